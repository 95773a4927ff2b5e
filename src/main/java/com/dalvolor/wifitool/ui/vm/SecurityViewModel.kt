package com.dalvolor.wifitool.ui.vm

import android.app.Activity
import android.app.Application
import android.content.Context
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.text.format.Formatter
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.dalvolor.wifitool.utils.NetTestUtil
import com.dalvolor.wifitool.utils.WifiUtil
import com.drameto.ad_model.AdConfigs
import com.drameto.ad_model.AdManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The security check's results: the connection's details from [WifiManager], then the measured
 * download speed and the devices found, as they come in.
 */
class SecurityViewModel(application: Application) : AndroidViewModel(application) {

    val wifiName = mutableStateOf("")
    val strength = mutableStateOf("")
    val speed = mutableStateOf("")
    val ipAddress = mutableStateOf("")
    val macAddress = mutableStateOf("")
    val downSpeed = mutableStateOf(NetTestUtil.speedText(0f))
    /** The measured speed in Mbit/s, compared with the tiers' qualities. */
    val videoQuality = mutableStateOf(0f)
    val updateConnections = mutableStateOf(false)

    init {
        val wifiManager = application.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        val info = wifiManager.connectionInfo
        wifiName.value = info.ssid.removeSurrounding("\"")
        strength.value = "${info.rssi} dBm"
        speed.value = "${info.linkSpeed} ${WifiInfo.LINK_SPEED_UNITS}"
        ipAddress.value = Formatter.formatIpAddress(info.ipAddress)
        macAddress.value = info.macAddress
        viewModelScope.launch {
            val mbps = withContext(Dispatchers.IO) { NetTestUtil.downloadSpeed(application) }
            downSpeed.value = NetTestUtil.speedText(mbps)
            videoQuality.value = mbps
            withContext(Dispatchers.IO) { WifiUtil.findConnections() }
            updateConnections.value = true
        }
    }

    /** Asks for the interstitial, then runs [onDone] (after it closes, or at once without one). */
    fun loadSecurityAd(activity: Activity, onDone: () -> Unit) {
        AdManager.loadInsertAd(activity, AdConfigs.insertAdCode.real, onDone) {
            AdManager.showInsertAd(activity, onDone)
        }
    }
}
