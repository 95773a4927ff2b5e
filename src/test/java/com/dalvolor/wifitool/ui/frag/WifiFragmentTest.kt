/*
 * Robolectric Compose tests drive the Wi-Fi tab through its header states, network list, action
 * sheet and password flow. Permission, location, Wi-Fi state and scan results are set on shadows.
 * The tab learns of each change either from a broadcast sent by send or from a lifecycle move, and
 * waitForIdle lets Compose redraw before asserting. withNetworks grants location, sets the scan
 * list and opens the tab before running its block. resetGlobals restores DataRepository and
 * AdConfigs statics that the tab writes, such as the connect-change pair and the speed-test flag.
 */
package com.dalvolor.wifitool.ui.frag

import android.Manifest
import android.app.Application
import android.content.Intent
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.ScanResult
import android.net.wifi.SupplicantState
import android.net.wifi.WifiManager
import android.os.Looper
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.dalvolor.wifitool.model.LocalWifiModel
import com.dalvolor.wifitool.repository.DataRepository
import com.dalvolor.wifitool.ui.act.MainActivity
import com.drameto.ad_model.AdConfigs
import com.google.firebase.analytics.FirebaseAnalytics
import com.jeremyliao.liveeventbus.LiveEventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

/** The Wi-Fi tab as MainActivity opens it with `form` 1, on Robolectric's Wi-Fi and location shadows. */
@RunWith(RobolectricTestRunner::class)
class WifiFragmentTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val wifi = app.getSystemService(WifiManager::class.java)

    @After
    fun resetGlobals() {
        AdConfigs.fromLauncher = true
        AdConfigs.vpnFragmentIsHidde = false
        DataRepository.finalLocalWifiList.clear()
        DataRepository.isConnectChanged = Pair(false, LocalWifiModel())
        DataRepository.showNetworkTestDialog.value = false
        // Lets Compose's snapshot manager see the write before the looper is reset for the next test.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Signal drops 10 dBm for each later entry: -50, -60 and so on. BSSIDs end in the index.
     */
    private fun scanResults(vararg ssids: String) = shadowOf(wifi).setScanResults(ssids.mapIndexed { i, ssid ->
        ScanResult().apply { SSID = ssid; BSSID = "aa:bb:cc:00:00:0$i"; level = -50 - 10 * i; capabilities = "[WPA2-PSK-CCMP]" }
    })

    /**
     * Broadcasts the action with any extras, then waits for Compose to redraw.
     */
    private fun send(action: String, extras: Intent.() -> Unit = {}) {
        app.sendBroadcast(Intent(action).apply(extras))
        compose.waitForIdle()
    }

    private fun openWifiTab(): ActivityScenario<MainActivity> = ActivityScenario
        .launch<MainActivity>(Intent(app, MainActivity::class.java).putExtra("form", 1))
        .also { compose.waitForIdle() }

    private fun withNetworks(vararg ssids: String, block: () -> Any) {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        scanResults(*ssids)
        openWifiTab().use { block() }
    }

    private fun text(s: String) = compose.onNodeWithText(s)

    @Test
    fun headerFollowsPermissionLocationWifiAndScanBroadcasts(): Unit = openWifiTab().use { scenario ->
        text("No location access").assertExists()
        text("Allow location").assertExists()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).setLocationEnabled(false)
        // Going from STARTED back to RESUMED re-runs the resume checks, which read the new
        // permission and location state.
        scenario.moveToState(Lifecycle.State.STARTED)
        scenario.moveToState(Lifecycle.State.RESUMED)
        compose.waitForIdle()
        text("Location is off").assertExists()

        shadowOf(app.getSystemService(LocationManager::class.java)).setLocationEnabled(true)
        compose.waitForIdle()
        wifi.isWifiEnabled = false
        // The location broadcast alone makes the header check again, and it now sees Wi-Fi off.
        send(LocationManager.PROVIDERS_CHANGED_ACTION)
        text("Wi-Fi is off").assertExists()

        wifi.isWifiEnabled = true
        send(WifiManager.WIFI_STATE_CHANGED_ACTION) {
            putExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_ENABLED)
        }
        // Wi-Fi and location are both on but no results are set, so the empty-list header shows.
        text("No Wi-Fi nearby").assertExists()

        scanResults("HomeNet", "Cafe")
        send(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION)
        text("No Wi-Fi nearby").assertDoesNotExist()
        text("HomeNet").assertExists()
        // BSSIDs are displayed under the network names.
        text("aa:bb:cc:00:00:00").assertExists()
        text("Cafe").assertExists()
        text("aa:bb:cc:00:00:01").assertExists()
    }

    @Test
    fun withoutLocationAccessRedrawsAskOnceAndTheTabEventActsOnce(): Unit = openWifiTab().use { scenario ->
        lateinit var asked: Any
        // Without permission, the tab asks once at launch. The later check compares the same
        // object by identity.
        scenario.onActivity { asked = shadowOf(it).lastRequestedPermission }
        // Flipping this flag twice forces recompositions that must not ask for permission again.
        repeat(2) {
            DataRepository.showNetworkTestDialog.value = true
            compose.waitForIdle()
            DataRepository.showNetworkTestDialog.value = false
            compose.waitForIdle()
        }
        scenario.onActivity { assertSame(asked, shadowOf(it).lastRequestedPermission) }

        val before = FirebaseAnalytics.events.size
        LiveEventBus.get<Any>("wifi_page").post(null)
        compose.waitForIdle()
        // One post of "wifi_page" logs exactly one unusual_location_click event.
        assertEquals(1, FirebaseAnalytics.events.drop(before).count { it == "unusual_location_click" })
    }

        @Test
    fun tappingANetworkOpensTheSheetAndCancelClosesIt(): Unit = withNetworks("HomeNet") {
        text("HomeNet").performClick()
        text("Get password").assertExists()
        text("Cancel").performClick()
        text("Get password").assertDoesNotExist()
    }

    @Test
    fun ignoreRemovesTheNetworkAndToasts(): Unit = withNetworks("IgnoreMe", "Cafe") {
        text("IgnoreMe").performClick()
        text("Ignore").performClick()
        text("IgnoreMe").assertDoesNotExist()
        text("Cafe").assertExists()
        assertEquals("Network ignored", ShadowToast.getTextOfLatestToast())
    }

    private fun enterPassword(ssid: String, password: String) {
        text(ssid).performClick()
        text("Enter password").performClick()
        // Types into the last editable field, which belongs to the password dialog.
        compose.onAllNodes(hasSetTextAction()).onLast().performTextInput(password)
        text("Save").performClick()
        compose.waitForIdle()
        text("Enter the Wi-Fi password").assertDoesNotExist()
        // WifiConfiguration stores the SSID and the pre-shared key inside double quotes, as
        // Android expects.
        val config = wifi.configuredNetworks.single { it.SSID == "\"$ssid\"" }
        assertEquals("\"$password\"", config.preSharedKey)
    }

    @Test
    fun savedPasswordConnectsToastsSuccessAndOffersTheSpeedTest(): Unit = withNetworks("HomeNet") {
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        // Marks the active network as having internet, so the speed-test prompt can be offered.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance().apply {
            shadowOf(this).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        })
        enterPassword("HomeNet", "secret12")
        // Saving the password alone does not report success until the connection completes.
        text("Test your network speed now?").assertDoesNotExist()
        shadowOf(wifi.connectionInfo).apply {
            setSSID("HomeNet")
            setSupplicantState(SupplicantState.COMPLETED)
        }
        // One second of looper time lets the tab's check see the completed supplicant state.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        compose.waitForIdle()
        assertEquals("Wi-Fi connected", ShadowToast.getTextOfLatestToast())
        text("Test your network speed now?").assertExists()
    }

    @Test
    fun authenticationErrorToastsAndReopensThePasswordDialog(): Unit = withNetworks("HomeNet") {
        enterPassword("HomeNet", "wrong123")
        // An authentication error in the supplicant broadcast counts as a failed connection.
        send(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION) {
            putExtra(WifiManager.EXTRA_SUPPLICANT_ERROR, WifiManager.ERROR_AUTHENTICATING)
        }
        assertEquals("Wi-Fi connection failed", ShadowToast.getTextOfLatestToast())
        text("Enter the Wi-Fi password").assertExists()
        // The reopened dialog has a field already filled with the network name.
        compose.onNode(hasSetTextAction() and hasText("HomeNet")).assertExists()
    }
}
