// Stand-in for the Google Mobile Ads SDK's AppOpenAd (SDK not served): only the members the app calls; it has no ads to serve, so every load is answered no fill unless a test's own call places one.
package com.google.android.gms.ads.appopen

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback

abstract class AppOpenAd {
    abstract fun setFullScreenContentCallback(callback: FullScreenContentCallback)

    /** Shows the ad over [activity]. */
    abstract fun show(activity: Activity)

    abstract class AppOpenAdLoadCallback {
        open fun onAdLoaded(ad: AppOpenAd) {}
        open fun onAdFailedToLoad(error: AdError) {}
    }

    companion object {
        /** An ad a test places here answers the next load; the app never sets it. */
        @JvmField
        var placed: AppOpenAd? = null

        /** With no inventory here, the answer is no fill (error code 3). */
        @JvmStatic
        fun load(context: Context, adUnitId: String, request: AdRequest, callback: AppOpenAdLoadCallback) {
            val ad = placed ?: return callback.onAdFailedToLoad(AdError(3, "No fill."))
            placed = null
            callback.onAdLoaded(ad)
        }
    }
}
