// Stand-in for the Google Mobile Ads SDK's AdView (SDK not served): only the members the app calls; a load finds no ad, so the view stays empty.
package com.google.android.gms.ads

import android.content.Context
import android.widget.FrameLayout

class AdView(context: Context) : FrameLayout(context) {
    var adUnitId = ""
    var adSize: v1.f_2? = null

    fun loadAd(request: v1.e_2) {}

    fun destroy() {}
}
