/*
 * Boolean flags kept in the private preferences file named kv.
 */
package com.dalvolor.wifitool.mdr

import android.content.Context
import com.dalvolor.wifitool.WifiToolApp

/** Small key-value store on the app's shared preferences. */
object KvManger {
    /**
     * Fetched again on each access, so WifiToolApp.appContext must be set first.
     */
    private val prefs get() = WifiToolApp.appContext.getSharedPreferences("kv", Context.MODE_PRIVATE)

    /**
     * A key that was never written reads as false.
     */
    fun getBoolean(key: String): Boolean = prefs.getBoolean(key, false)

    /**
     * apply updates memory at once and writes to disk asynchronously.
     */
    fun put(key: String, value: Boolean) = prefs.edit().putBoolean(key, value).apply()
}
