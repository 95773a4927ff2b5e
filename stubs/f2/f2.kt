// Stand-in for the Google Mobile Ads SDK's InterstitialAd (R8-renamed f2.a_2; SDK not served): only the members the app calls; never created, ads never fill.
package f2

import android.app.Activity

abstract class a_2 {
    abstract fun c(callback: v1.i_2)
    abstract fun e(activity: Activity)
}
