// Stand-in for the Adjust SDK (not on Maven Central): ad revenue is recorded in [Adjust.tracked], nothing else.
package com.adjust.sdk

class AdjustAdRevenue(val source: String) {
    var revenue: Double? = null
    var currency: String? = null
    var network: String? = null

    fun setRevenue(revenue: Double?, currency: String?) {
        this.revenue = revenue
        this.currency = currency
    }

    fun setAdRevenueNetwork(network: String?) {
        this.network = network
    }
}

object Adjust {
    val tracked: MutableList<AdjustAdRevenue> = java.util.Collections.synchronizedList(mutableListOf())

    fun trackAdRevenue(adRevenue: AdjustAdRevenue) {
        tracked.add(adRevenue)
    }
}
