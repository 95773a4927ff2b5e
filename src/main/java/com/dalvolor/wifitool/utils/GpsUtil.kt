/*
 * Reports whether device location is on, via the application context's LocationManager.
 */
package com.dalvolor.wifitool.utils

import android.location.LocationManager
import androidx.core.location.LocationManagerCompat
import com.dalvolor.wifitool.WifiToolApp

/**
 * Holds no state; each call asks afresh.
 */
object GpsUtil {
    /** Whether location services are on. */
    fun getGpsIsOpen(): Boolean = LocationManagerCompat.isLocationEnabled(
        WifiToolApp.appContext.getSystemService(LocationManager::class.java)
    )
}
