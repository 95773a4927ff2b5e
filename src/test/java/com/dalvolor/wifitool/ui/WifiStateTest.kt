/*
 * Drives WifiState through DataRepository's shared state and checks which Type it reports. All
 * writes happen inside the test's own mutable snapshot. One WifiState is reread after each change,
 * so its type must follow the repository's current values, not the values it saw when it was
 * created.
 */
package com.dalvolor.wifitool.ui

import androidx.compose.runtime.snapshots.Snapshot
import com.dalvolor.wifitool.model.LocalWifiModel
import com.dalvolor.wifitool.repository.DataRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WifiStateTest {
    /** Own snapshot, dropped after the test: no global write is left for Compose tests to wait on. */
    private val snapshot = Snapshot.takeMutableSnapshot()

    @After
    fun reset() = snapshot.dispose()

    /**
     * Sets all four inputs every time, so each assertion sees a full set of values and none
     * carries over from the step before.
     */
    private fun set(permission: Boolean, gps: Boolean, wifi: Boolean, nearby: Boolean) {
        DataRepository.locationPermissionState.value = permission
        DataRepository.gpsOpenState.value = gps
        DataRepository.wifiOpenState.value = wifi
        // Cleared first, so nearby = false leaves the list empty and nearby = true leaves exactly
        // one network.
        DataRepository.finalLocalWifiList.clear()
        if (nearby) DataRepository.finalLocalWifiList.add(LocalWifiModel("Net"))
    }

    /** Each unmet condition hides every later one: permission, location, Wi-Fi, then the list. */
    @Test
    fun firstUnmetConditionWins() = snapshot.enter {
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
