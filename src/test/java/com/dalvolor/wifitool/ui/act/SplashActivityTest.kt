/*
 * Robolectric tests check how SplashActivity moves on to MainActivity in three cases: no open ad,
 * a loaded open ad, and open ads turned off. Choreographer frames are paused and the main looper
 * is advanced by hand, so delays can be counted to the millisecond. advanceUntil steps time in
 * small slices until a condition holds. Each started intent is read from the splash's shadow, and
 * reading one removes it. tearDown resets the static ad settings, so one test's object in
 * AppOpenAd.placed does not reach the next.
 */
package com.dalvolor.wifitool.ui.act

import android.app.Activity
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.blankj.utilcode.util.Utils
import com.drameto.ad_model.AdConfigs
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.appopen.AppOpenAd
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit.MILLISECONDS

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {

    /**
     * Frames only when the test moves the clock, so the 3 s can be counted. Utils follows this
     * test's Application, as its provider makes it do on Android, so the splash is in front.
     */
    @Before
    fun setUp() {
        ShadowChoreographer.setPaused(true)
        Utils.init(ApplicationProvider.getApplicationContext())
    }

    @After
    fun tearDown() {
        ShadowChoreographer.setPaused(false)
        AdConfigs.showOpenAd = true
        AppOpenAd.placed = null
    }

    /**
     * At most 600 rounds of 20 ms looper time, so 12 s in all. Each round also sleeps 10 ms of
     * wall time for work timed by the real clock. It stops at the first round where done is true.
     */
    private fun advanceUntil(done: () -> Boolean) {
        for (i in 0 until 600) {
            if (done()) break
            ShadowLooper.idleMainLooper(20, MILLISECONDS)
            Thread.sleep(10)
        }
    }

    @Test
    fun noOpenAd_goesOnToMainActivity_andFinishes() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        var started: Intent? = null
        // The ad load fails twice, waits its second, then the bar fills in one second.
        advanceUntil {
            // Each call removes what it returns, so the loop stops on the first start.
            started = shadowOf(splash).nextStartedActivity
            started != null
        }
        assertEquals(MainActivity::class.java.name, started?.component?.className)
        // The bar reads 100 by the time MainActivity is started.
        assertEquals(100, splash.mBinding.progressIndicator.progress)
        assertFalse(splash.isFinishing)
        ShadowLooper.idleMainLooper(500, MILLISECONDS)
        // The splash finishes within 500 ms after starting MainActivity, not at the same moment.
        assertTrue(splash.isFinishing)
    }

    @Test
    fun loadedOpenAdShows_andOnlyItsClosingGoesOn() {
        var shownOver: Activity? = null
        lateinit var closing: FullScreenContentCallback
        // Records the dismissal callback and the activity the ad is shown over, so the test can
        // close the ad itself.
        AppOpenAd.placed = object : AppOpenAd() {
            override fun setFullScreenContentCallback(callback: FullScreenContentCallback) { closing = callback }
            override fun show(activity: Activity) { shownOver = activity }
        }
        val controller = Robolectric.buildActivity(SplashActivity::class.java).setup()
        val splash = controller.get()
        advanceUntil { shownOver != null }
        assertSame(splash, shownOver)
        // While the ad is up, nothing has started MainActivity.
        assertNull(shadowOf(splash).nextStartedActivity)

        // The ad's own screen covers the splash until it closes.
        controller.pause().stop()
        // Dismissing the ad is the only thing that lets the splash go on.
        closing.onAdDismissedFullScreenContent()
        controller.restart().resume()
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity?.component?.className)
        var again: Intent? = null
        // This loop runs all 600 rounds, so it shows that no second MainActivity start comes
        // later.
        advanceUntil {
            again = shadowOf(splash).nextStartedActivity
            again != null
        }
        assertNull(again)
    }

    @Test
    fun openAdsOff_goesOnAfterThreeSeconds() {
        AdConfigs.showOpenAd = false
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // One millisecond short of 3 s, nothing has been started.
        ShadowLooper.idleMainLooper(2999, MILLISECONDS)
        assertNull(shadowOf(splash).nextStartedActivity)
        // At exactly 3000 ms, MainActivity is started.
        ShadowLooper.idleMainLooper(1, MILLISECONDS)
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity?.component?.className)
        ShadowLooper.idleMainLooper(500, MILLISECONDS)
        assertTrue(splash.isFinishing)
    }
}
