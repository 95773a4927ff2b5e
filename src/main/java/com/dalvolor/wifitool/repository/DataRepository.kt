package com.dalvolor.wifitool.repository

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiManager
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.ActivityUtils
import com.dalvolor.common.util.PermissionsUtil
import com.dalvolor.wifitool.WifiToolApp
import com.dalvolor.wifitool.model.LocalWifiModel
import com.dalvolor.wifitool.utils.GpsUtil
import com.drameto.ad_model.AdConfigs
import com.drameto.ad_model.InterAdUtils

/** The Wi-Fi tab's data: the scanned networks and the states that decide what the tab shows. */
object DataRepository {
    val wifiManager: WifiManager
        get() = WifiToolApp.appContext.getSystemService(WifiManager::class.java)

    /** Scan results minus ignored networks, strongest first; empty without location permission. */
    val finalLocalWifiList = mutableStateListOf<LocalWifiModel>()
    val locationPermissionState = mutableStateOf(false)
    val gpsOpenState = mutableStateOf(false)
    val wifiOpenState = mutableStateOf(false)
    val showNetworkTestDialog = mutableStateOf(false)
    val needUpdateNativeAdView = MutableLiveData<Boolean>()

    /** (connect pending, target network) of the last connect request. */
    var isConnectChanged = Pair(false, LocalWifiModel())

    /** The network the connect sheet last showed, or the one picked to get its password. */
    var lastConnectSsid = ""

    /** Last list position acted on; cleared after each connect result. */
    var lastLocation: Int? = null

    private val ignoredWifi = mutableSetOf<String>()

    fun updateWifiList(
        hasPermission: Boolean = PermissionsUtil.hasLocationPermission(WifiToolApp.appContext)
    ) {
        locationPermissionState.value = hasPermission
        gpsOpenState.value = GpsUtil.getGpsIsOpen()
        wifiOpenState.value = wifiManager.isWifiEnabled
        val list = if (!hasPermission) emptyList() else {
            val saved = wifiManager.configuredNetworks.orEmpty().map { it.SSID.trim('"') }
            val linked = wifiManager.connectionInfo?.bssid
            wifiManager.scanResults.orEmpty()
                .filter { it.SSID.isNotEmpty() && it.SSID !in ignoredWifi }
                .sortedByDescending { it.level }
                .map { LocalWifiModel(it.SSID, it.BSSID, it.level, it.SSID in saved, it.BSSID == linked) }
        }
        finalLocalWifiList.clear()
        finalLocalWifiList.addAll(list)
    }

    /** Hides [ssid] from the list from now on. */
    fun ignoreWifi(ssid: String) {
        ignoredWifi.add(ssid)
        finalLocalWifiList.removeAll { it.ssid == ssid }
    }

    /**
     * After joining [wifi]: it counts as available once the active network reaches the internet,
     * and the Wi-Fi tab then offers the speed test.
     */
    fun checkWifiIsAvailable(context: Context, wifi: LocalWifiModel) {
        val cm = context.getSystemService(ConnectivityManager::class.java)
        if (cm.getNetworkCapabilities(cm.activeNetwork)
                ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
        ) {
            wifi.isAvailable = true
            showNetworkTestDialog.value = true
        }
    }

    fun shouldShowAdCondition(): Boolean = AdConfigs.showInsertAd

    /**
     * Shows the connect interstitial on the top activity, then runs [onFinish]. [empty] (callers
     * pass true) lets the flow go on without an ad; so does a missing activity.
     */
    fun showInterstitialAd(empty: Boolean, onFinish: () -> Unit) {
        val activity = ActivityUtils.getTopActivity()
        if (activity == null) onFinish()
        else InterAdUtils.show(InterAdUtils.interAd, AdConfigs.link_inter, activity) { onFinish() }
    }
}
