/*
 * Robolectric Compose tests take MainActivity into GetPasswordActivity and AgreeScreenActivity and
 * back, and check MainViewModel's dialog state. Robolectric only records started intents, so
 * openStarted reads the last one, drops MainActivity to STARTED and launches that intent by hand.
 * Tests then move MainActivity back to RESUMED to see how it reacts once the second screen
 * finishes. AdConfigs flags and DataRepository's list are static and shared across tests, so
 * resetGlobals restores them after each test.
 */
package com.dalvolor.wifitool.ui.act

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.dalvolor.wifitool.repository.DataRepository
import com.dalvolor.wifitool.ui.vm.MainViewModel
import com.drameto.ad_model.AdConfigs
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Get password (from the connect sheet) and the agreement (from the password dialog). */
@RunWith(RobolectricTestRunner::class)
class PasswordScreensTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @After
    fun resetGlobals() {
        AdConfigs.fromLauncher = true
        AdConfigs.vpnFragmentIsHidde = false
        DataRepository.finalLocalWifiList.clear()
        // Drains the main looper so these writes are applied before the next test resets it.
        shadowOf(app.mainLooper).idle()
    }

    /**
     * Tests that need the Wi-Fi tab pass form 1. waitForIdle lets the first composition settle
     * before any node lookup.
     */
    private fun main(form: Int = 0) = ActivityScenario.launch<MainActivity>(
        Intent(app, MainActivity::class.java).putExtra("form", form)
    ).also { compose.waitForIdle() }

    private fun ActivityScenario<MainActivity>.viewModel(): MainViewModel {
        lateinit var vm: MainViewModel
        // onActivity runs synchronously on the main thread, so vm is set before the return. The
        // provider hands back the instance the activity already holds.
        onActivity { vm = ViewModelProvider(it)[MainViewModel::class.java] }
        return vm
    }

    /** Launches the activity this one started last (checked to be [expected]), with this one paused. */
    private fun ActivityScenario<MainActivity>.openStarted(expected: Class<out Activity>): Activity {
        lateinit var intent: Intent
        onActivity { intent = shadowOf(it).nextStartedActivity }
        assertEquals(expected.name, intent.component?.className)
        // Mirrors a real launch, where the covered activity is paused but still started.
        moveToState(Lifecycle.State.STARTED)
        lateinit var activity: Activity
        ActivityScenario.launch<Activity>(intent).onActivity { activity = it }
        compose.waitForIdle()
        return activity
    }

    @Test
    fun enterPasswordReopensTheConnectSheetForTheNetwork(): Unit = main().use { scenario ->
        val vm = scenario.viewModel()
        // The pair is (shown, SSID). It is written on the main thread because Compose state is
        // read there.
        scenario.onActivity { vm.showWifiConnectPage.value = Pair(true, "HomeNet") }
        compose.onNodeWithText("Get password").performClick()
        // Tapping "Get password" hides the sheet before GetPasswordActivity opens.
        assertEquals(false, vm.showWifiConnectPage.value.first)

        val getPassword = scenario.openStarted(GetPasswordActivity::class.java)
        compose.onNodeWithText("Enter password").performClick()
        // "Enter password" only finishes the screen, and the result shows up once MainActivity
        // resumes.
        assertTrue(getPassword.isFinishing)
        // Resuming MainActivity is what lets it react and reopen the sheet for the same network.
        scenario.moveToState(Lifecycle.State.RESUMED)
        compose.waitForIdle()
        assertEquals(Pair(true, "HomeNet"), vm.showWifiConnectPage.value)
        compose.onNodeWithText("HomeNet").assertExists()
    }

    @Test
    fun bannerLetsTheUserPickANetworkThenEnterPasswordOpensTheSheetForIt() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // With mapIndexed, HomeNet gets BSSID aa:bb:cc:00:00:00 and Cafe gets aa:bb:cc:00:00:01.
        shadowOf(app.getSystemService(WifiManager::class.java)).setScanResults(listOf("HomeNet", "Cafe").mapIndexed { i, ssid ->
            ScanResult().apply { SSID = ssid; BSSID = "aa:bb:cc:00:00:0$i"; level = -50; capabilities = "[WPA2-PSK-CCMP]" }
        })
        main(form = 1).use { scenario ->
            compose.onNodeWithText("Get").performClick()
            scenario.openStarted(GetPasswordActivity::class.java)
            // No network has been picked yet, so the screen offers no "Enter password" button.
            compose.onNodeWithText("Enter password").assertDoesNotExist()
            // The Wi-Fi tab underneath lists the same networks.
            compose.onNode(hasText("Cafe") and hasAnyAncestor(hasAnySibling(hasText("Choose the network to connect to")))).performClick()
            // Once Cafe is chosen, the button appears and hands Cafe back to MainActivity.
            compose.onNodeWithText("Enter password").performClick()
            scenario.moveToState(Lifecycle.State.RESUMED)
            compose.waitForIdle()
            assertEquals(Pair(true, "Cafe"), scenario.viewModel().showWifiConnectPage.value)
        }
    }

    @Test
    fun agreementOpensFromThePasswordDialogAndClosesOnBack() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        main(form = 1).use { scenario ->
            val vm = scenario.viewModel()
            // Opens the password dialog for HomeNet directly through its state, without tapping
            // through the list.
            scenario.onActivity { vm.showEnterPasswordDialog.value = Pair(true, "HomeNet") }
            compose.onNodeWithText("By connecting you accept the user agreement").performClick()
            val agreement = scenario.openStarted(AgreeScreenActivity::class.java)
            compose.onNodeWithText("User agreement").assertExists()
            compose.onNodeWithContentDescription("Back").performClick()
            // Back on the agreement screen finishes it instead of navigating further.
            assertTrue(agreement.isFinishing)
        }
    }
}
