package com.drameto.ad_model

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAdRevenue

import v1.g_2
import v1.h_2

object AdjustAdsTool {
    /**
     * Reports the revenue of a paid ad event to Adjust.
     */
    fun upload(info: h_2, adValue: g_2) {
        try {
            val adjustAdRevenue = AdjustAdRevenue("admob_sdk")
            // The micro-unit value becomes currency units, e.g. 1500000 gives 1.5 in the currency
            // adValue.a.
            adjustAdRevenue.setRevenue(adValue.b / 1000000.toDouble(), adValue.a)
            adjustAdRevenue.setAdRevenueNetwork(info.a.q)
            Adjust.trackAdRevenue(adjustAdRevenue)
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }
    }
}
