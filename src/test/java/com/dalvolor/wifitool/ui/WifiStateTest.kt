package com.dalvolor.wifitool.ui

import android.os.Looper
import com.dalvolor.wifitool.model.LocalWifiModel
import com.dalvolor.wifitool.repository.DataRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WifiStateTest {
    @After
    fun reset() {
        set(permission = false, gps = false, wifi = false, nearby = false)
        // Lets Compose's snapshot manager see the writes before the looper is reset for the next test.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun set(permission: Boolean, gps: Boolean, wifi: Boolean, nearby: Boolean) {
        DataRepository.locationPermissionState.value = permission
        DataRepository.gpsOpenState.value = gps
        DataRepository.wifiOpenState.value = wifi
        DataRepository.finalLocalWifiList.clear()
        if (nearby) DataRepository.finalLocalWifiList.add(LocalWifiModel("Net"))
    }

    /** Each unmet condition hides every later one: permission, location, Wi-Fi, then the list. */
    @Test
    fun firstUnmetConditionWins() {
        val state = WifiState()
        set(permission = false, gps = false, wifi = false, nearby = true)
        assertEquals(WifiState.Type.NoPermission, state.type)
        set(permission = true, gps = false, wifi = false, nearby = true)
        assertEquals(WifiState.Type.NotOpenGps, state.type)
        set(permission = true, gps = true, wifi = false, nearby = true)
        assertEquals(WifiState.Type.NotOpenWifi, state.type)
        set(permission = true, gps = true, wifi = true, nearby = false)
        assertEquals(WifiState.Type.NoWifNearby, state.type)
        set(permission = true, gps = true, wifi = true, nearby = true)
        assertEquals(WifiState.Type.ShowContent, state.type)
    }
}
