package com.drameto.ad_model

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAdRevenue

import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.AdapterResponseInfo

object AdjustAdsTool {
    /**
     * Reports the revenue of a paid ad event to Adjust.
     */
    fun upload(info: AdapterResponseInfo, adValue: AdValue) {
        try {
            val adjustAdRevenue = AdjustAdRevenue("admob_sdk")
            // The micro-unit value becomes currency units, e.g. 1500000 gives 1.5 in the currency
            // adValue.currencyCode.
            adjustAdRevenue.setRevenue(adValue.valueMicros / 1000000.toDouble(), adValue.currencyCode)
            adjustAdRevenue.setAdRevenueNetwork(info.adSourceName)
            Adjust.trackAdRevenue(adjustAdRevenue)
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }
    }
}
