package org.strongswan.android

import android.content.Context
import android.content.SharedPreferences
import com.dalvolor.wifitool.WifiToolApp

/**
 * The app's SharedPreferences store (the chosen VPN server and its details); [instance] is the one store.
 */
class VpnPrefs private constructor() {

    companion object {
        @JvmField
        val instance = VpnPrefs()
    }

    fun sharedPreferences(): SharedPreferences =
        WifiToolApp.appContext.getSharedPreferences("vpn_prefs", Context.MODE_PRIVATE)

    fun getString(key: String): String = sharedPreferences().getString(key, "") ?: ""

    fun putString(key: String, value: String?) {
        sharedPreferences().edit().putString(key, value).apply()
    }

    fun putBoolean(key: String, value: Boolean) {
        sharedPreferences().edit().putBoolean(key, value).apply()
    }
}
