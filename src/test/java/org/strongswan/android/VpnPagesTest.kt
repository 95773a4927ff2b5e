/*
 * Opens ResultActivity directly with a PageType extra and follows its back handling and the
 * countdown screen it leads to. AdConfigs.time_out decides what back does: at 1 it shows a prompt
 * whose ok starts ScanActivity, and at 0 the page just finishes. tearDown puts time_out back to 1.
 * Started activities are only recorded by Robolectric, so countdownFromThePrompt builds
 * ScanActivity from the intent the page recorded.
 */
package org.strongswan.android

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.dalvolor.wifitool.ui.act.MainActivity
import com.drameto.ad_model.AdConfigs
import com.google.android.gms.ads.AdView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.strongswan.android.vpnapi.PageType
import java.util.concurrent.TimeUnit

/** The result page's back and the countdown screen. */
@RunWith(RobolectricTestRunner::class)
class VpnPagesTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()

    @After
    fun tearDown() {
        AdConfigs.time_out = 1
    }

    private fun resultPage(type: PageType) = Robolectric.buildActivity(
        ResultActivity::class.java, Intent(app, ResultActivity::class.java).putExtra("type", type)
    ).setup().get()

    @Test
    fun successShowsTheBanner_andBackWithTimeOutOffersTheScan_otherwiseClosesAtOnce() {
        AdConfigs.time_out = 1
        val success = resultPage(PageType.SUCCESS)
        assertTrue(success.findViewById<ViewGroup>(R.id.nativeView).getChildAt(0) is AdView) // compelete_type 0: the banner
        success.findViewById<View>(R.id.back).performClick()
        // The first back press only opens the prompt and does not close the page.
        assertFalse(success.isFinishing)
        val ok = success.findViewById<View>(R.id.ok)
        assertNotNull(ok)
        ok.performClick()
        assertEquals(ScanActivity::class.java.name, shadowOf(success).nextStartedActivity.component?.className)
        assertTrue(success.isFinishing)
        // Clicking ok also dismisses the prompt.
        assertNull(success.findViewById<View>(R.id.ok))

        AdConfigs.time_out = 0
        val disconnected = resultPage(PageType.DIS_SUCCESS)
        disconnected.onBackPressed()
        assertTrue(disconnected.isFinishing)
        assertNull(disconnected.findViewById<View>(R.id.ok))
    }

    /** The countdown as the result page's scan prompt opens it. */
    private fun countdownFromThePrompt(): ScanActivity {
        val page = resultPage(PageType.SUCCESS)
        page.onBackPressed()
        page.findViewById<View>(R.id.ok).performClick()
        // Built from the intent the page started, so ScanActivity gets the extras the page put in
        // it.
        return Robolectric.buildActivity(ScanActivity::class.java, shadowOf(page).nextStartedActivity).setup().get()
    }

    @Test
    fun countdownEndsInGetPassword_andCloseOpensTheWifiTab() {
        val scan = countdownFromThePrompt()
        // Lets the countdown's first update run, so the text reads 5.
        shadowOf(Looper.getMainLooper()).idle()
        val text = scan.findViewById<TextView>(R.id.scan_tv)
        assertEquals(app.getString(R.string.scan_5s, 5L), text.text.toString())
        // Back is ignored during the countdown: 4 s later the screen is still open and has started
        // nothing.
        scan.onBackPressed()
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS)
        assertFalse(scan.isFinishing)
        assertNull(shadowOf(scan).peekNextStartedActivity())
        // At 6 s in all the count reads 0, GetPasswordActivity has been started and the screen is
        // finishing.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        assertEquals(app.getString(R.string.scan_5s, 0L), text.text.toString())
        val next = shadowOf(scan).nextStartedActivity
        assertEquals("GetPasswordActivity", app.packageManager.resolveActivity(next, 0)!!.activityInfo.name.substringAfterLast('.'))
        assertTrue(scan.isFinishing)

        val closed = countdownFromThePrompt()
        closed.findViewById<View>(R.id.close).performClick()
        val main = shadowOf(closed).nextStartedActivity
        assertEquals(MainActivity::class.java.name, app.packageManager.resolveActivity(main, 0)!!.activityInfo.name)
        assertEquals(1, main.getIntExtra("form", 0))
        assertTrue(closed.isFinishing)
        // Close opens MainActivity with form 1 and finishes. The 6 s after that start nothing
        // more, so the countdown no longer moves on to GetPasswordActivity.
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS)
        assertNull(shadowOf(closed).peekNextStartedActivity())
    }
}
