/*
 * Robolectric tests check AdConfigs' weighted index pick, its random enter/exit animation pairs,
 * and the open-ad cache. The cache test stores an AppOpenManager loaded through the object in
 * AppOpenAd.placed under AD_POSITION_OPEN. It then checks how showAd and needLoad change the
 * cache. adMap and loadingSet are static, so tearDown clears them after each test.
 */
package com.drameto.ad_model

import android.app.Activity
import android.view.animation.AnimationUtils
import androidx.test.core.app.ApplicationProvider
import com.drameto.ad_model.bean.Ad
import com.drameto.m_base.ui.WebViewActivity
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.appopen.AppOpenAd
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AdConfigsTest {

    @After
    fun tearDown() {
        AdConfigs.adMap.clear()
        AdConfigs.loadingSet.clear()
    }

    @Test
    fun selectRatios_picksByWeight() {
        // With a single weight, index 0 is the only choice.
        assertEquals(0, AdConfigs.selectRatios(listOf(7)))
        repeat(200) {
            // A zero weight is never drawn, whichever position it holds.
            assertEquals(1, AdConfigs.selectRatios(listOf(0, 100)))
            assertEquals(0, AdConfigs.selectRatios(listOf(100, 0)))
        }
        val firsts = (1..4000).count { AdConfigs.selectRatios(listOf(1, 3)) == 0 }
        // Weights 1 and 3 give index 0 a 1/4 chance, about 1000 of 4000, so 800..1200 leaves room
        // for randomness.
        assertTrue("index 0 drawn $firsts times of 4000", firsts in 800..1200)
    }

    @Test
    fun getShowAnim_givesOneOfTheThreeEnterExitPairs() {
        val pairs = setOf(
            listOf(R.anim.in_scan, R.anim.out_scan),
            listOf(R.anim.in_right, R.anim.out_left),
            listOf(R.anim.in_top, R.anim.out_top)
        )
        val seen = (1..200).map { AdConfigs.getShowAnim().toList() }.toSet()
        // 200 draws must hit all three pairs and nothing else.
        assertEquals(pairs, seen)
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        for (pair in pairs) for (id in pair) {
            assertNotNull(AnimationUtils.loadAnimation(context, id))
        }
        assertEquals("in_scan", context.resources.getResourceEntryName(R.anim.in_scan))
        assertEquals("out_left", context.resources.getResourceEntryName(R.anim.out_left))
    }

    @Test
    fun openAdCache_isKeptForAFinishingActivity_andShownOnce() {
        // With an empty cache and nothing loading, a load is needed.
        assertTrue(AdConfigs.needLoad())
        var shown = 0
        AppOpenAd.placed = object : AppOpenAd() {
            override fun setFullScreenContentCallback(callback: FullScreenContentCallback) {}
            override fun show(activity: Activity) { shown++ }
        }
        val loaded = AppOpenManager()
        loaded.loadAd(ApplicationProvider.getApplicationContext(), "", AppOpenManager.SimpleAppOpenCallback())
        AdConfigs.adMap[AdConfigs.AD_POSITION_OPEN] = Ad(loaded)
        assertFalse(AdConfigs.needLoad())

        val finishing = Robolectric.buildActivity(WebViewActivity::class.java).setup().get()
        finishing.finish()
        // A finishing activity gets no ad, and the cached ad is kept for later.
        assertFalse(AdConfigs.showAd(finishing, AdConfigs.AD_POSITION_OPEN))
        assertTrue(AdConfigs.adMap.containsKey(AdConfigs.AD_POSITION_OPEN))

        val live = Robolectric.buildActivity(WebViewActivity::class.java).setup().get()
        assertTrue(AdConfigs.showAd(live, AdConfigs.AD_POSITION_OPEN))
        // A shown ad leaves the cache, so a second show fails and show runs only once.
        assertFalse(AdConfigs.showAd(live, AdConfigs.AD_POSITION_OPEN))
        assertEquals(1, shown)
        assertTrue(AdConfigs.needLoad())

        AdConfigs.loadingSet.add(AdConfigs.AD_POSITION_OPEN)
        // A load already in progress also means no new load is needed.
        assertFalse(AdConfigs.needLoad())
    }
}
