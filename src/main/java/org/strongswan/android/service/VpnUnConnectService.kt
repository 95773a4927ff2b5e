/*
 * Runs an unbound service that creates a notification channel and moves itself to the foreground
 * as soon as it is created.
 */
package org.strongswan.android.service

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.IBinder

class VpnUnConnectService : Service() {

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    private lateinit var notificationUtil: NotificationUtil

    override fun onCreate() {
        super.onCreate()
        notificationUtil = NotificationUtil(this)
        // On Android O and later, the channel must exist before startForeground posts the
        // notification.
        notificationUtil.createChannel()
        startForeground(10003, notificationUtil.notification)
    }

    companion object {
        // 启动 Service 方法
        fun start(context: Context) {
            val intent = Intent(context, VpnUnConnectService::class.java)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // From Android O, this obliges the service to call startForeground soon after
                // starting, which onCreate does.
                context.startForegroundService(intent)
            } else {
                context.startService(intent)
            }
        }
    }
}
