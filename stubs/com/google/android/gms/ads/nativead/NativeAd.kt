// Stand-in for the Google Mobile Ads SDK's NativeAd (SDK not served): only the members the app calls; never created, ads never fill.
package com.google.android.gms.ads.nativead

import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.ResponseInfo

abstract class NativeAd {
    abstract fun setOnPaidEventListener(listener: (AdValue) -> Unit)

    abstract val headline: String?

    abstract val responseInfo: ResponseInfo?
}
