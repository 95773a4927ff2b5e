package com.dalvolor.wifitool.ui

import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import com.dalvolor.wifitool.repository.DataRepository

/** What the Wi-Fi tab shows: the first unmet condition in [Type]'s order, else the list. */
class WifiState {
    enum class Type { NoPermission, NotOpenGps, NotOpenWifi, NoWifNearby, ShowContent }

    val type: Type by derivedStateOf {
        when {
            !DataRepository.locationPermissionState.value -> Type.NoPermission
            !DataRepository.gpsOpenState.value -> Type.NotOpenGps
            !DataRepository.wifiOpenState.value -> Type.NotOpenWifi
            DataRepository.finalLocalWifiList.isEmpty() -> Type.NoWifNearby
            else -> Type.ShowContent
        }
    }
}
