// Stand-in for the Google Mobile Ads SDK's InitializationStatus and OnInitializationCompleteListener (SDK not served).
package com.google.android.gms.ads.initialization

class InitializationStatus

fun interface OnInitializationCompleteListener {
    fun onInitializationComplete(status: InitializationStatus)
}
