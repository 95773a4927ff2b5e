/*
 * Checks that opening and then closing MainActivity starts VpnUnConnectService. The service,
 * created from that intent, must run in the foreground with notification id 10003 and the app's
 * reminder title, on a channel that is registered with the NotificationManager.
 */
package org.strongswan.android.service

import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.dalvolor.wifitool.ui.act.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.strongswan.android.R

@RunWith(RobolectricTestRunner::class)
class VpnUnConnectServiceTest {

    @Test
    fun theMainScreenStartsTheReminderInTheForeground() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        ActivityScenario.launch(MainActivity::class.java).close()
        val intent = shadowOf(app).nextStartedService
        assertEquals(VpnUnConnectService::class.java.name, intent.component!!.className)

        // Robolectric only records the started service, so it is created by hand from the same
        // intent.
        val service = Robolectric.buildService(VpnUnConnectService::class.java, intent).create().get()
        assertEquals(10003, shadowOf(service).lastForegroundNotificationId)
        val notification = shadowOf(service).lastForegroundNotification
        assertEquals(app.getString(R.string.vpn_notify_title), notification.extras.getString(Notification.EXTRA_TITLE))
        assertNotNull(app.getSystemService(NotificationManager::class.java).getNotificationChannel(notification.channelId))
    }
}
