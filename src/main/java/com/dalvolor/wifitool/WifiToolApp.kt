/*
 * Application start-up stores the process-wide context and sets up the ad modules. It then
 * registers an app-open observer on the lifecycle of the whole process.
 */
package com.dalvolor.wifitool

import android.app.Application
import android.content.Context
import androidx.lifecycle.ProcessLifecycleOwner
import com.drameto.ad_model.AdConfigs
import com.drameto.ad_model.AdManager
import com.drameto.ad_model.AppOpenManager

class WifiToolApp : Application() {

    companion object {
        lateinit var appContext: Context
    }

    override fun onCreate() {
        super.onCreate()
        // Set before anything else runs, because reading appContext before this line throws.
        appContext = this
        AdConfigs.initAd(this)
        AdManager.initialize(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(AppOpenManager(this))
    }
}
