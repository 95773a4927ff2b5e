/*
 * Checks that InternetSpeed tiers are declared in ascending quality and that internetSpeed returns
 * the highest tier whose quality a speed reaches.
 */
package com.dalvolor.wifitool.utils

import com.dalvolor.wifitool.utils.NetTestUtil.InternetSpeed
import org.junit.Assert.assertEquals
import org.junit.Test

class NetTestUtilTest {

    @Test
    fun eachTierStartsAtItsQualityAndTiersAscend() {
        assertEquals(InternetSpeed.values().sortedBy { it.quality }, InternetSpeed.values().toList())
        assertEquals(InternetSpeed.NoNetwork, NetTestUtil.internetSpeed(0f))
        for ((lower, tier) in InternetSpeed.values().toList().zipWithNext()) {
            // Each boundary is inclusive: 0.01 below a tier's quality still gives the tier before
            // it.
            assertEquals(lower, NetTestUtil.internetSpeed(tier.quality - 0.01f))
            assertEquals(tier, NetTestUtil.internetSpeed(tier.quality.toFloat()))
        }
        assertEquals(InternetSpeed.Ultrahigh, NetTestUtil.internetSpeed(10_000f))
    }
}
