// Stand-in for the Google Mobile Ads SDK's request, size, value and callback classes (SDK not served): only the members the app calls; ads never fill.
package com.google.android.gms.ads

import android.content.Context

/** A load finds no ad. */
class AdLoader(context: Context, loader: c2.t2_2) {
    fun loadAd(request: AdRequest) {}
}

class AdRequest(builder: Builder) {
    class Builder
}

class AdSize(width: Int, height: Int) {
    var d = false

    companion object {
        val q = AdSize(0, 0)
    }
}

class AdValue(val currencyCode: String, val valueMicros: Long)

class AdapterResponseInfo(val adSourceName: String?)

class ResponseInfo(val loadedAdapterResponseInfo: AdapterResponseInfo?)

abstract class FullScreenContentCallback {
    open fun onAdDismissedFullScreenContent() {}
    open fun onAdFailedToShowFullScreenContent(adError: AdError) {}
    open fun onAdShowedFullScreenContent() {}
}

class AdError(val code: Int, val message: String)

interface OnPaidEventListener
