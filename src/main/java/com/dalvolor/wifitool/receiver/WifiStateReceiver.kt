/*
 * Turns system Wi-Fi and location broadcasts into the three callbacks passed to the constructor,
 * and registers for them through wifiFilter. Wi-Fi on/off goes to wifiAvailableRequest, scan
 * results go to refreshWifiListRequest, and location provider or mode changes go to
 * gpsIsOpenRequest. A supplicant authentication error is reported on the event bus, but only while
 * DataRepository.isConnectChanged marks a connection switch as pending. The receiver keeps its own
 * last-refresh timestamp to throttle list refreshes.
 */
package com.dalvolor.wifitool.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.LocationManager
import android.net.wifi.WifiManager

import com.dalvolor.wifitool.model.LocalWifiModel
import com.dalvolor.wifitool.repository.DataRepository

import com.jeremyliao.liveeventbus.LiveEventBus

class WifiStateReceiver(
    private val wifiAvailableRequest: (Boolean) -> Unit = {},
    private val gpsIsOpenRequest: () -> Unit = {},
    private val refreshWifiListRequest: () -> Unit = {}
) : BroadcastReceiver() {

    private var lastRefreshTime = 0L

    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent == null) return
        when (intent.action) {
            WifiManager.WIFI_STATE_CHANGED_ACTION -> {
                // The missing-extra default, like the enabling, disabling and unknown states,
                // matches neither branch, so no callback fires.
                when (intent.getIntExtra(
                    WifiManager.EXTRA_WIFI_STATE,
                    WifiManager.WIFI_STATE_DISABLING
                )) {
                    WifiManager.WIFI_STATE_ENABLED -> {
                        // WIFI已打开
                        wifiAvailableRequest(true)
                    }

                    WifiManager.WIFI_STATE_DISABLED -> {
                        // WIFI已关闭
                        wifiAvailableRequest(false)
                    }
                }
            }
            WifiManager.SCAN_RESULTS_AVAILABLE_ACTION -> {
                //（1s 内只刷新一次列表）
                if (System.currentTimeMillis() - lastRefreshTime <= 1000) {
                    return
                }
                refreshWifiListRequest()
                // The timestamp is set only after a refresh runs, so dropped scans do not extend
                // the window.
                lastRefreshTime = System.currentTimeMillis()
            }

            LocationManager.PROVIDERS_CHANGED_ACTION,
            LocationManager.MODE_CHANGED_ACTION -> {
                gpsIsOpenRequest()
            }
            WifiManager.SUPPLICANT_STATE_CHANGED_ACTION -> {
                // Supplicant errors are acted on only while a switch to the network held in the
                // pair's second element is pending.
                if (DataRepository.isConnectChanged.first) {
                    // A missing extra yields -1, which does not match the authentication error.
                    val errorCode = intent.getIntExtra(WifiManager.EXTRA_SUPPLICANT_ERROR, -1)
                    if (errorCode == WifiManager.ERROR_AUTHENTICATING) {
                        LiveEventBus.get<Any>("WIFI_SWITCH_CONNECTED").post(
                            Pair(
                                false,
                                DataRepository.isConnectChanged.second
                            )
                        )
                        // Clearing the pending flag makes later supplicant broadcasts for the same
                        // attempt post nothing more.
                        DataRepository.isConnectChanged = Pair(false, LocalWifiModel())
                    }
                }
            }
        }
    }

    // Lists every action that onReceive handles; the caller passes this filter when registering
    // the receiver.
    val wifiFilter by lazy {
        IntentFilter().apply {
            addAction(WifiManager.WIFI_STATE_CHANGED_ACTION)
            addAction(LocationManager.PROVIDERS_CHANGED_ACTION)
            addAction(LocationManager.MODE_CHANGED_ACTION)
            addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION)
            addAction(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION)
        }
    }
}
