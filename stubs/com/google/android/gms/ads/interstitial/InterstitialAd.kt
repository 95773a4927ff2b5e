// Stand-in for the Google Mobile Ads SDK's InterstitialAd (SDK not served): only the members the app calls; never created, ads never fill.
package com.google.android.gms.ads.interstitial

import android.app.Activity
import com.google.android.gms.ads.FullScreenContentCallback

abstract class InterstitialAd {
    abstract fun setFullScreenContentCallback(callback: FullScreenContentCallback)
    abstract fun show(activity: Activity)
}
