package com.dalvolor.wifitool.model

import org.junit.Assert.assertEquals
import org.junit.Test

class LocalWifiModelTest {
    /** Bars step down every 11 dB from -55 dBm; the boundaries belong to the stronger bar. */
    @Test
    fun levelResFollowsSignalStrength() {
        val bars = listOf(-40, -55, -56, -66, -67, -77, -78, -88, -89, -100)
            .map { LocalWifiModel(level = it).levelRes }
        assertEquals(listOf(4, 4, 3, 3, 2, 2, 1, 1, 0, 0), bars)
    }
}
