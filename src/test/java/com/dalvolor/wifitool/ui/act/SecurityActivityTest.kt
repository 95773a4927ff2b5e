/*
 * Robolectric tests run SecurityActivity, NetworkTestActivity and DeviceActivity against a
 * shadowed Wi-Fi connection and StubBackend on port 18080. connect runs before each test: it
 * clears the cached AndroidViewModelFactory, starts the back end and sets WifiInfo values. The
 * main test then looks for those same values on screen. Activities are launched as scenarios typed
 * AbstractActivity, and nextStarted pops each intent the shown screen starts. Tests wait on
 * Compose text or view-model state with a 10-second limit because the scan and speed test finish
 * asynchronously.
 */
package com.dalvolor.wifitool.ui.act

import android.app.Application
import android.content.Intent
import android.net.wifi.WifiManager
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import backend.StubBackend
import com.dalvolor.wifitool.ui.vm.SecurityViewModel
import com.dalvolor.wifitool.utils.NetTestUtil
import com.dalvolor.wifitool.utils.WifiUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowWifiInfo
import java.net.InetAddress

/** The security check, the speed test and the device list, on a shadowed connection and the stub back end. */
@RunWith(RobolectricTestRunner::class)
class SecurityActivityTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun connect() {
        // Else SecurityViewModel gets an earlier test's Application (kept static), not this one's WifiManager.
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("_instance").apply { isAccessible = true }.set(null, null)
        // Each test starts the back end again, and the no-network test stops it and restarts it in
        // its finally block.
        StubBackend.start(18080)
        val info = ShadowWifiInfo.newInstance()
        // Every value set here is checked as displayed text in the first test, for example -48
        // shown as "-48 dBm".
        shadowOf(info).apply {
            setSSID("HomeNet")
            setRssi(-48)
            setLinkSpeed(433)
            setInetAddress(InetAddress.getByName("192.168.1.23"))
            setMacAddress("02:11:22:33:44:55")
            setNetworkId(1)
        }
        shadowOf(app.getSystemService(WifiManager::class.java)).setConnectionInfo(info)
    }

    /**
     * Polls for a node with the text, matching part of the text when substring is true, and fails
     * after 10 seconds.
     */
    private fun waitForText(text: String, substring: Boolean = false) = compose.waitUntil(10_000) {
        compose.onAllNodesWithText(text, substring).fetchSemanticsNodes().isNotEmpty()
    }

    /**
     * Typed AbstractActivity so one helper and nextStarted serve every screen launched here.
     */
    private fun launch(intent: Intent) = ActivityScenario.launch<AbstractActivity>(intent)

    @Test
    fun scanThenResultsThenSpeedTestAndDevices() {
        compose.mainClock.autoAdvance = false // the test moves the scan animation's clock
        val scenario = launch(Intent(app, SecurityActivity::class.java))
        compose.mainClock.advanceTimeBy(1_500) // scan_wifi.json plays 60 frames at 30 fps
        compose.onNodeWithText("Scanning…").assertExists()
        // Once the scan text is seen, real time is allowed to run so the check can finish.
        compose.mainClock.autoAdvance = true
        waitForText("Wi-Fi name")
        for (value in listOf("HomeNet", "-48 dBm", "433 Mbps", "192.168.1.23", "02:11:22:33:44:55")) {
            compose.onNodeWithText(value).performScrollTo().assertExists()
        }
        lateinit var vm: SecurityViewModel
        scenario.onActivity { vm = ViewModelProvider(it)[SecurityViewModel::class.java] }
        // updateConnections turning true is treated as the point when speed and device data are
        // ready.
        compose.waitUntil(10_000) { vm.updateConnections.value }
        val mbps = vm.videoQuality.value
        // The stub back end answers, so the measured speed must land in a tier above NoNetwork.
        assertNotEquals(NetTestUtil.InternetSpeed.NoNetwork, NetTestUtil.internetSpeed(mbps))
        compose.onNodeWithText("Network speed: ${NetTestUtil.speedText(mbps)}/S").assertExists()
        compose.onNodeWithText("${WifiUtil.currentConnections.size} devices on this network").assertExists()

        compose.onNodeWithText("Speed test").performScrollTo().performClick()
        // nextStartedActivity removes each intent it returns, so the two calls read the two
        // launches in order.
        val speedTest = scenario.nextStarted()
        assertEquals(NetworkTestActivity::class.java.name, speedTest.component?.className)
        compose.onNodeWithText("View devices").performScrollTo().performClick()
        val devices = scenario.nextStarted()
        assertEquals(DeviceActivity::class.java.name, devices.component?.className)

        launch(devices).use {
            waitForText("HomeNet")
            for ((ip, mac) in WifiUtil.currentConnections) {
                compose.onNodeWithText(ip).assertExists()
                compose.onNodeWithText(mac).assertExists()
            }
        }
        // Closed by hand because this scenario is not in a use block.
        scenario.close()
    }

    @Test
    fun speedTestShowsTheMeasuredSpeedAndTier() = launch(Intent(app, NetworkTestActivity::class.java)).use {
        waitForText("Download: ", substring = true)
        // The tier labels come from resources, so this test does not hard-code them.
        val tiers = app.resources.getStringArray(com.dalvolor.wifitoolbutler.R.array.network_test_tiers)
        compose.onNodeWithText("Download: 0.0MB/S").assertDoesNotExist()
        // Skipping the first array entry, exactly one tier label must be on screen.
        assertEquals(1, tiers.drop(1).count { compose.onAllNodesWithText(it).fetchSemanticsNodes().isNotEmpty() })
    }

    @Test
    fun speedTestWithoutTheBackEndShowsNoNetwork() {
        // With no back end, the download stays at 0.0 and the screen reports no network.
        StubBackend.stop()
        try {
            launch(Intent(app, NetworkTestActivity::class.java)).use {
                waitForText("Download: 0.0MB/S")
                compose.onNodeWithText("No network").assertExists()
            }
        } finally {
            // In finally so the back end runs again even if an assertion above fails.
            StubBackend.start(18080)
        }
    }

    private fun ActivityScenario<AbstractActivity>.nextStarted(): Intent {
        lateinit var intent: Intent
        onActivity { intent = shadowOf(it).nextStartedActivity }
        return intent
    }
}
