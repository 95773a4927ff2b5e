/*
 * Shows the Wi-Fi scan page: a white title bar with a back arrow, a scanning animation, a status
 * line and the nearby networks from DataRepository.finalLocalWifiList. Entering composition
 * requests one list refresh. After that, each change in the list's contents triggers a connection
 * check through WifiManager, and the screen posts only when the device is on a network. Rows
 * display data only and take no taps.
 */
package com.dalvolor.wifitool.ui.screen

import android.content.Context
import android.net.wifi.WifiManager
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dalvolor.wifitool.model.LocalWifiModel
import com.dalvolor.wifitool.repository.DataRepository
import com.dalvolor.wifitool.ui.act.ScanWifiActivity
import com.dalvolor.wifitool.ui.compose.LottieAnimationView
import com.dalvolor.wifitool.ui.compose.Toolbar
import com.dalvolor.wifitool.ui.theme.color_99FFFFFF
import com.dalvolor.wifitool.ui.theme.color_E6FFFFFF
import com.dalvolor.wifitool.ui.theme.color_FF292B33
import com.dalvolor.wifitool.ui.theme.color_FFFFFFFF
import com.dalvolor.wifitoolbutler.R
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * Scans for Wi-Fi networks and lists them; once the device is on a Wi-Fi network (looked at again
 * whenever the list changes) it posts WIFI_CONNECT_SUCCESS.
 */
@Composable
fun ScanWifiScreen(pageSource: ScanWifiActivity.LaunchSource) {
    val context = LocalContext.current
    val wifiList = DataRepository.finalLocalWifiList
    // Keyed on Unit, this refresh runs once each time the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        DataRepository.updateWifiList()
    }
    // The key is a copy of the list, so the effect restarts when the contents differ. If the same
    // list instance were the key, changes made to it in place would compare equal and the check
    // would not run again.
    LaunchedEffect(wifiList.toList()) {
        val wifiManager = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        // A networkId of -1 means the device is not joined to any network, so nothing is posted.
        if (wifiManager.connectionInfo.networkId != -1) {
            // This posts again on every later list change while the device stays connected, so
            // observers may receive true more than once.
            LiveEventBus.get<Any>("WIFI_CONNECT_SUCCESS").post(true)
        }
    }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color_FF292B33),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Toolbar(color_FFFFFFFF, R.string.scan_wifi_title, color_FFFFFFFF, true)
        LottieAnimationView(true, "scan_wifi.json", "scan_wifi/", modifier = Modifier.size(200.dp))
        Text(text = stringResource(id = R.string.common_scanning), color = color_E6FFFFFF, fontSize = 13.sp)
        LazyColumn(modifier = Modifier.fillMaxWidth()) {
            // Each entry becomes one NearbyWifiRow, in list order.
            items(wifiList) { wifi -> NearbyWifiRow(wifi) }
        }
    }
}

/** A nearby network by name and BSSID. */
@Composable
fun NearbyWifiRow(wifi: LocalWifiModel, modifier: Modifier = Modifier) {
    // The caller's modifier comes first, and full width plus the 14dp by 8dp padding are appended
    // after it.
    Column(modifier = modifier.fillMaxWidth().padding(horizontal = 14.dp, vertical = 8.dp)) {
        Text(text = wifi.ssid, color = color_FFFFFFFF, fontSize = 14.sp)
        Text(text = wifi.bssid, color = color_99FFFFFF, fontSize = 12.sp)
    }
}
