package org.strongswan.android.service

import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import androidx.test.core.app.ApplicationProvider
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
    fun startRunsInTheForegroundWithTheReminder() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        VpnUnConnectService.start(app)
        val intent = shadowOf(app).nextStartedService
        assertEquals(VpnUnConnectService::class.java.name, intent.component!!.className)

        val service = Robolectric.buildService(VpnUnConnectService::class.java, intent).create().get()
        assertEquals(10003, shadowOf(service).lastForegroundNotificationId)
        val notification = shadowOf(service).lastForegroundNotification
        assertEquals(app.getString(R.string.vpn_notify_title), notification.extras.getString(Notification.EXTRA_TITLE))
        assertNotNull(app.getSystemService(NotificationManager::class.java).getNotificationChannel(notification.channelId))
    }
}
