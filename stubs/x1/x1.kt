// Stand-in for the Google Mobile Ads SDK's AppOpenAd (R8-renamed x1.a_2; SDK not served): only the members the app calls; it has no ads to serve, so every load is answered no fill unless a test's own call places one.
package x1

import android.app.Activity
import android.content.Context

abstract class a_2 {
    /** Sets the full-screen content callback. */
    abstract fun c(callback: v1.i_2)

    /** Shows the ad over [activity]. */
    abstract fun e(activity: Activity)

    /** AppOpenAdLoadCallback. */
    abstract class b_2 {
        open fun onAdLoaded(ad: a_2) {}
        open fun onAdFailedToLoad(error: v1.a_2) {}
    }

    companion object {
        /** An ad a test places here answers the next load; the app never sets it. */
        @JvmField
        var placed: a_2? = null

        /** AppOpenAd.load: with no inventory here, the answer is no fill (error code 3). */
        @JvmStatic
        fun b(context: Context, adUnitId: String, request: v1.e_2, callback: b_2) {
            val ad = placed ?: return callback.onAdFailedToLoad(v1.a_2(3, "No fill."))
            placed = null
            callback.onAdLoaded(ad)
        }
    }
}
