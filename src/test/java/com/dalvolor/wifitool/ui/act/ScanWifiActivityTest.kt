/*
 * Robolectric tests check that ScanWifiActivity lists the networks it scans and finishes once a
 * connection succeeds. The first test reaches the screen as a user does, from MainActivity's Wi-Fi
 * tab. It reads the started intent and launches it as its own scenario. The second test launches
 * the screen directly and posts the success event on LiveEventBus. scanned feeds WifiManager's
 * shadow and then broadcasts SCAN_RESULTS_AVAILABLE_ACTION, so the screen's receiver reads the new
 * list.
 */
package com.dalvolor.wifitool.ui.act

import android.Manifest
import android.app.Application
import android.content.Intent
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.dalvolor.wifitool.repository.DataRepository
import com.drameto.ad_model.AdConfigs
import com.jeremyliao.liveeventbus.LiveEventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowWifiInfo

/** The Wi-Fi scan screen, opened from the Wi-Fi tab's "none nearby" header. */
@RunWith(RobolectricTestRunner::class)
class ScanWifiActivityTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val wifi = app.getSystemService(WifiManager::class.java)

    @After
    fun resetGlobals() {
        AdConfigs.fromLauncher = true
        AdConfigs.vpnFragmentIsHidde = false
        // Restores the interstitial switch turned off by the second test.
        AdConfigs.showInsertAd = true
        DataRepository.finalLocalWifiList.clear()
        // Lets Compose apply the write: a looper reset with it pending stalls later Compose tests.
        shadowOf(app.mainLooper).idle()
    }

    private fun scanned(vararg ssids: String) {
        shadowOf(wifi).setScanResults(ssids.mapIndexed { i, ssid ->
            ScanResult().apply { SSID = ssid; BSSID = "aa:bb:cc:00:00:0$i"; level = -50; capabilities = "[WPA2-PSK-CCMP]" }
        })
        // Setting shadow results alone does not notify anyone. The broadcast makes registered
        // receivers read them.
        app.sendBroadcast(Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION))
        compose.waitForIdle()
    }

    @Test
    fun listsTheNetworksFoundAndClosesOnceConnected() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        ActivityScenario.launch(MainActivity::class.java).use { main ->
            compose.onNodeWithText("Wi-Fi").performClick()
            compose.onNodeWithText("Scan Wi-Fi").performClick()
            lateinit var intent: Intent
            main.onActivity { intent = shadowOf(it).nextStartedActivity }
            assertEquals(ScanWifiActivity::class.java.name, intent.component?.className)
            // Pauses MainActivity as if the scan screen covered it.
            main.moveToState(Lifecycle.State.STARTED)

            ActivityScenario.launch<ScanWifiActivity>(intent).use { scan ->
                compose.waitForIdle()
                scanned("HomeNet", "Cafe")
                compose.onNodeWithText("HomeNet").assertExists()
                // This is Cafe's BSSID, the second result, so both rows are drawn.
                compose.onNodeWithText("aa:bb:cc:00:00:01").assertExists()
                lateinit var activity: ScanWifiActivity
                scan.onActivity { activity = it }
                assertFalse(activity.isFinishing)

                // The connection now matches HomeNet's SSID and BSSID from the scan list.
                val info = ShadowWifiInfo.newInstance()
                shadowOf(info).apply { setSSID("HomeNet"); setBSSID("aa:bb:cc:00:00:00"); setNetworkId(3) }
                shadowOf(wifi).setConnectionInfo(info)
                Thread.sleep(1100) // the receiver takes scan results once a second (wall clock)
                // The list is unchanged, so only the new connection info can make the activity
                // finish on this scan.
                scanned("HomeNet", "Cafe")
                assertTrue(activity.isFinishing)
            }
        }
    }

    @Test
    fun closesOnceConnectedAlsoWithInterstitialsOff() {
        // Interstitials are off, so finishing must not wait on an ad.
        AdConfigs.showInsertAd = false
        ActivityScenario.launch(ScanWifiActivity::class.java).use { scan ->
            lateinit var activity: ScanWifiActivity
            scan.onActivity { activity = it }
            // Posts the same event key the screen listens for, without any real connection.
            LiveEventBus.get<Any>("WIFI_CONNECT_SUCCESS").post(true)
            compose.waitForIdle()
            assertTrue(activity.isFinishing)
        }
    }
}
