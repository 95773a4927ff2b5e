package com.drameto.m_base.utils

import java.util.Locale

object BaseUtils {
    /**
     * A second click within this many milliseconds counts as fast.
     */
    private const val FAST_CLICK_DELAY = 500
    private var lastClickTime = 0L

    /**
     * Seconds connected as HH:mm:ss.
     */
    fun formatTime(seconds: Long): String {
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60)
    }

    /**
     * True for a click within FAST_CLICK_DELAY of the last accepted one; only accepted clicks
     * move the mark.
     */
    fun isFastClick(): Boolean {
        val time = System.currentTimeMillis()
        if (time - lastClickTime < FAST_CLICK_DELAY) return true
        lastClickTime = time
        return false
    }
}
