/*
 * Checks that FireBaseManager.logEvent adds exactly the given name to FirebaseAnalytics.events,
 * comparing only the entries after the size recorded first.
 */
package com.dalvolor.wifitool.firebase

import com.google.firebase.analytics.FirebaseAnalytics
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FireBaseManagerTest {

    @Test
    fun logEventReachesAnalytics() {
        val before = FirebaseAnalytics.events.size
        FireBaseManager.logEvent("Home_test")
        try {
            assertEquals(listOf("Home_test"), FirebaseAnalytics.events.drop(before))
        } finally {
            // Removes only this test's additions and leaves the events recorded earlier in place.
            while (FirebaseAnalytics.events.size > before) FirebaseAnalytics.events.removeAt(before)
        }
    }
}
