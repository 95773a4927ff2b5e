/*
 * Each test launches MainActivity through ActivityScenario, with or without a form extra, and
 * waits for Compose to go idle. It then drives the activity through taps, key events, lifecycle
 * moves or the shared ConsUtils and AdConfigs values. Results are read from the fragment manager,
 * started intents, analytics events or MainViewModel, and the shared globals are reset after every
 * test.
 */
package com.dalvolor.wifitool.ui.act

import android.app.Application
import android.content.Intent
import android.view.KeyEvent
import android.widget.TextView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.startup.InitializationProvider
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.dalvolor.wifitool.ui.frag.MineFragment
import com.dalvolor.wifitool.ui.frag.WifiFragment
import com.dalvolor.wifitool.ui.vm.MainViewModel
import com.drameto.ad_model.AdConfigs
import com.drameto.m_base.ui.WebViewActivity
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.strongswan.android.ConsUtils
import org.strongswan.android.NewVpnFragment
import java.util.concurrent.TimeUnit

/** The main screen: tabs, the `form` extra, back, the VPN-page request, first-visit analytics, Mine. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /**
     * An empty rule starts no activity itself, but it provides node lookup and waitForIdle for the
     * activities the tests launch.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * These objects outlive a single test in the same process, so each is put back to a fixed
     * value and no test sees another's leftovers.
     */
    @After
    fun resetGlobals() {
        AdConfigs.fromLauncher = true
        AdConfigs.vpnFragmentIsHidde = false
        FirebaseAnalytics.events.clear()
        ConsUtils.goToVpnPage.value = null
        AdConfigs.needShowVpnPop.value = null
    }

    private fun launch(form: Int? = null): ActivityScenario<MainActivity> {
        val intent = Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java)
        // Left out when form is null, so the activity receives no extra at all instead of a
        // default.
        form?.let { intent.putExtra("form", it) }
        return ActivityScenario.launch<MainActivity>(intent).also { compose.waitForIdle() }
    }

    private fun ActivityScenario<MainActivity>.activity(): MainActivity {
        lateinit var a: MainActivity
        // onActivity runs the block on the main thread before returning, so a is set by the time
        // it is read.
        onActivity { a = it }
        return a
    }

    /** The tab whose fragment is added and not hidden. */
    private fun MainActivity.shownTab(): Class<out Fragment> =
        supportFragmentManager.fragments
            .single { (it is NewVpnFragment || it is WifiFragment || it is MineFragment) && !it.isHidden }.javaClass

    /**
     * Moving to CREATED sends the app to the background, which sets the VPN prompt flag to false
     * and starts nothing. Resuming then starts SplashActivity with isOnStart true and sets the
     * flag to true.
     */
    @Test
    fun backgroundDismissesTheVpnPrompt_andReturningStartsTheSplashAndPostsIt() {
        // Robolectric installs no manifest providers: this one starts the process lifecycle.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.dalvolor.wifitoolbutler.androidx-startup")
        val app = ApplicationProvider.getApplicationContext<Application>()
        // The start intents from the launch itself are cleared inside, so only the ones caused by
        // the lifecycle moves below are seen.
        launch().use { scenario ->
            shadowOf(app).clearNextStartedActivities()
            scenario.moveToState(Lifecycle.State.CREATED)
            // One second of looper time lets work posted during the move to CREATED run before the
            // checks.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
            assertEquals(false, AdConfigs.needShowVpnPop.value)
            assertNull(shadowOf(app).nextStartedActivity)

            scenario.moveToState(Lifecycle.State.RESUMED)
            val splash = shadowOf(app).nextStartedActivity
            assertEquals(SplashActivity::class.java.name, splash.component?.className)
            assertTrue(splash.getBooleanExtra("isOnStart", false))
            assertEquals(true, AdConfigs.needShowVpnPop.value)
        }
    }

    @Test
    fun startsOnVpnTabAndBottomBarSwitchesTabs() = launch().use { scenario ->
        val activity = scenario.activity()
        // The VPN tab is the one shown when no form extra is given.
        assertEquals(NewVpnFragment::class.java, activity.shownTab())
        compose.onNodeWithText("Mine").performClick()
        compose.waitForIdle()
        assertEquals(MineFragment::class.java, activity.shownTab())
        compose.onNodeWithText("VPN").performClick()
        compose.waitForIdle()
        assertEquals(NewVpnFragment::class.java, activity.shownTab())
        compose.onNodeWithText("Wi-Fi").performClick()
        compose.waitForIdle()
        assertEquals(WifiFragment::class.java, activity.shownTab())
    }

    @Test
    fun formOneOpensWifiAndGoToVpnPageReturnsToVpn() = launch(form = 1).use { scenario ->
        val activity = scenario.activity()
        assertEquals(WifiFragment::class.java, activity.shownTab())
        // Setting the shared flag alone, without any tap, must bring the VPN tab back.
        ConsUtils.goToVpnPage.value = true
        compose.waitForIdle()
        assertEquals(NewVpnFragment::class.java, activity.shownTab())
    }

    @Test
    fun vpnSignalsSetTheSwitchState() = launch().use { scenario ->
        val status = ViewModelProvider(scenario.activity())[MainViewModel::class.java].switchStatus
        // connectedSignal has no replay, so this emit reaches the activity only because launch has
        // already started its collector.
        runBlocking { ConsUtils.connectedSignal.emit(true) }
        compose.waitForIdle()
        assertTrue(status.value.switchOpen)
        runBlocking { ConsUtils.disconnectedSignal.emit(true) }
        compose.waitForIdle()
        assertFalse(status.value.switchOpen)
    }

    @Test
    fun backMovesTaskBackWithoutFinishing() = launch().use { scenario ->
        val activity = scenario.activity()
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        // Back moves the task behind others instead of finishing it, so the activity stays alive.
        assertTrue(shadowOf(activity).isTaskMovedToBack)
        assertFalse(activity.isFinishing)
    }

    @Test
    fun firstWifiVisitLogsUserNewThenUserOld() {
        // Cleared first, because earlier tests in the same process may have logged either event.
        FirebaseAnalytics.events.clear()
        launch(form = 1).use { }
        assertTrue("user_new" in FirebaseAnalytics.events)
        assertFalse("user_old" in FirebaseAnalytics.events)
        FirebaseAnalytics.events.clear()
        // The second launch in the same process must log user_old, so the first launch has to
        // leave state that marks the user as seen.
        launch(form = 1).use { }
        assertTrue("user_old" in FirebaseAnalytics.events)
        assertFalse("user_new" in FirebaseAnalytics.events)
    }

    @Test
    fun mineEntryOpensPrivacyPolicyPage() = launch().use { scenario ->
        compose.onNodeWithText("Mine").performClick()
        compose.waitForIdle()
        val activity = scenario.activity()
        // The Mine fragment's root view is itself a TextView, and clicking it must start the web
        // page.
        val mine = activity.supportFragmentManager.fragments.single { it is MineFragment }
        (mine.requireView() as TextView).performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, started.component?.className)
        // The page address travels as the url extra, not as the intent's data.
        assertEquals("http://127.0.0.1:18080/privacy.html", started.getStringExtra("url"))
    }
}
