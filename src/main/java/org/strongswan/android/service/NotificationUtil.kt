/*
 * Builds the ongoing reminder notification and the low-importance channel it is posted on. Both
 * use channelId, so on Android 8 and later createChannel must run before the notification is
 * posted.
 */
package org.strongswan.android.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import com.dalvolor.wifitoolbutler.R

/**
 * The "VPN not connected" reminder: its channel and its ongoing notification, which opens the app.
 */
class NotificationUtil(private val context: Context) {

    private val channelId = "vpn_state"

    /**
     * Below API 26 channels do not exist and the builder ignores the id, so nothing is created.
     */
    fun createChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                channelId, context.getString(R.string.vpn_notify_channel), NotificationManager.IMPORTANCE_LOW
            )
            context.getSystemService(NotificationManager::class.java).createNotificationChannel(channel)
        }
    }

    /**
     * Each read builds a new Notification.
     */
    val notification: Notification
        get() {
            // Null when the package has no launcher activity; the content intent is then null, and
            // tapping the notification does nothing. FLAG_IMMUTABLE is required from Android 12
            // on.
            val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)
            return NotificationCompat.Builder(context, channelId)
                .setSmallIcon(R.mipmap.icon_logo)
                .setContentTitle(context.getString(R.string.vpn_notify_title))
                .setContentText(context.getString(R.string.vpn_notify_text))
                .setOngoing(true)
                .setContentIntent(
                    launch?.let { PendingIntent.getActivity(context, 0, it, PendingIntent.FLAG_IMMUTABLE) }
                )
                .build()
        }
}
