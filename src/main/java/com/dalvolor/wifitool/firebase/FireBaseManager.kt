/*
 * Logs a named analytics event with the application context, which must already be set.
 */
package com.dalvolor.wifitool.firebase

import com.dalvolor.wifitool.WifiToolApp
import com.drameto.ad_model.WifiAnalyticsUtils

object FireBaseManager {
    fun logEvent(name: String) {
        WifiAnalyticsUtils.setAnalyticsEvent(name, WifiToolApp.appContext)
    }
}
