/*
 * Tests the time formatting and the fast-click guard. The guard's private lastClickTime is reset
 * to 0 by reflection before and after each test, so taps from other tests do not count.
 */
package com.drameto.m_base.utils

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test

class BaseUtilsTest {

    private fun resetClicks() {
        BaseUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }
            .setLong(BaseUtils, 0L)
    }

    @Before
    fun setUp() = resetClicks()

    @After
    fun tearDown() = resetClicks()

    @Test
    fun formatTime_showsSecondsConnectedAsHoursMinutesSeconds() {
        assertEquals("00:00:00", BaseUtils.formatTime(0))
        assertEquals("01:02:05", BaseUtils.formatTime(3725))
        // 90059 s is 25 h, 0 min and 59 s, so the hours do not wrap at 24.
        assertEquals("25:00:59", BaseUtils.formatTime(90059))
    }

    @Test
    fun isFastClick_onlyASecondTapWithinTheIntervalIsFast() {
        assertFalse(BaseUtils.isFastClick())
        assertTrue(BaseUtils.isFastClick())
        Thread.sleep(600)
        assertFalse(BaseUtils.isFastClick())
    }
}
