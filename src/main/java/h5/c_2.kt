package h5

import android.content.Context
import android.content.SharedPreferences
import com.dalvolor.wifitool.WifiToolApp

/**
 * The app's SharedPreferences store (the chosen VPN server and its details); `c_2.b.a` is the instance.
 */
class c_2 private constructor() {

    object b {
        @JvmField
        val a = c_2()
    }

    fun b(): SharedPreferences =
        WifiToolApp.appContext.getSharedPreferences("vpn_prefs", Context.MODE_PRIVATE)

    fun c(key: String): String = b().getString(key, "") ?: ""

    fun d(key: String, value: String?) {
        b().edit().putString(key, value).apply()
    }

    fun e(key: String, value: Boolean) {
        b().edit().putBoolean(key, value).apply()
    }
}
