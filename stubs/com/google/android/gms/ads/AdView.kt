// Stand-in for the Google Mobile Ads SDK's AdView (SDK not served): only the members the app calls; a load finds no ad, so the view stays empty.
package com.google.android.gms.ads

import android.content.Context
import android.widget.FrameLayout

class AdView(context: Context) : FrameLayout(context) {
    var adUnitId = ""
    var adSize: AdSize? = null

    fun loadAd(request: AdRequest) {}

    fun destroy() {}
}
