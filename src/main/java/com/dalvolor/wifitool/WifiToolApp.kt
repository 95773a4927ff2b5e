package com.dalvolor.wifitool

import android.app.Application
import android.content.Context
import com.drameto.ad_model.AdConfigs
import com.drameto.ad_model.AdManager

class WifiToolApp : Application() {

    companion object {
        lateinit var appContext: Context
    }

    override fun onCreate() {
        super.onCreate()
        appContext = this
        AdConfigs.initAd(this)
        AdManager.initialize(this)
    }
}
