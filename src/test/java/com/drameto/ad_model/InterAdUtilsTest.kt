package com.drameto.ad_model

import android.os.Looper
import com.drameto.ad_model.bean.RequestBean
import com.drameto.m_base.ui.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class InterAdUtilsTest {

    @Test
    fun theFlowAlwaysGoesOnWithoutAnAd() {
        val activity = Robolectric.buildActivity(WebViewActivity::class.java).setup().get()
        var runs = 0
        val count = Runnable { runs++ }

        // isShow 0: nothing loads and the load callback never runs.
        RequestBean().loadAd(activity, 0, count)
        assertEquals(0, runs)
        // A first load reports ready; a second one while loading returns quietly.
        val bean = RequestBean()
        bean.loadAd(activity, 1, count)
        bean.loadAd(activity, 1, count)
        assertEquals(1, runs)
        // Unknown keys go straight on.
        InterAdUtils.load("nope", 1, activity, count)
        InterAdUtils.show("nope", 1, activity, count)
        assertEquals(3, runs)
        // No ad to show, or shows switched off: the runnable runs at once.
        InterAdUtils.show(InterAdUtils.interAd, 1, activity, count)
        RequestBean().showAd(activity, 0, count)
        assertEquals(5, runs)
        // An open ad switched off goes on after 3 s.
        RequestBean(adType = 2).showAd(activity, 0, count)
        shadowOf(Looper.getMainLooper()).idleFor(2999, TimeUnit.MILLISECONDS)
        assertEquals(5, runs)
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.MILLISECONDS)
        assertEquals(6, runs)
    }
}
