/*
 * Turns a permission result into location access. Either coarse or fine location in the second
 * list counts as granted. The result is written to DataRepository.locationPermissionState and then
 * passed to DataRepository.updateWifiList.
 */
package com.dalvolor.wifitool.ui.screen

import android.Manifest

import com.dalvolor.wifitool.repository.DataRepository

private val WifiPermissionResult: (Boolean, List<String>, List<String>) -> Unit =
    { bol, result, _ ->
        val hasPermission =
            result.contains(Manifest.permission.ACCESS_COARSE_LOCATION) || result.contains(
                Manifest.permission.ACCESS_FINE_LOCATION
            )
        DataRepository.locationPermissionState.value = hasPermission
        DataRepository.updateWifiList(hasPermission)
    }
