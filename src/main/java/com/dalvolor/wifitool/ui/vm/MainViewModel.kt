package com.dalvolor.wifitool.ui.vm

import android.net.wifi.SupplicantState
import android.net.wifi.WifiConfiguration
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dalvolor.wifitool.model.LocalWifiModel
import com.dalvolor.wifitool.repository.DataRepository
import com.dalvolor.wifitool.ui.act.MainActivity
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

data class SwitchStatus(val switchOpen: Boolean = false)

class MainViewModel : ViewModel() {
    val currentFragType = mutableStateOf(MainActivity.FragmentType.Scan)
    val switchStatus = MutableStateFlow(SwitchStatus())

    private val connectPage = mutableStateOf(Pair(false, ""))

    /** (visible, ssid) of the connect sheet; remembers the last network shown on it. */
    val showWifiConnectPage = object : MutableState<Pair<Boolean, String>> by connectPage {
        override var value: Pair<Boolean, String>
            get() = connectPage.value
            set(value) {
                if (value.first) DataRepository.lastConnectSsid = value.second
                connectPage.value = value
            }
    }

    /** (visible, ssid) of the password dialog. */
    val showEnterPasswordDialog = mutableStateOf(Pair(false, ""))

    /** Reopens the connect sheet for the last network shown on it or picked to get its password. */
    fun showWifiConnectPage() {
        showWifiConnectPage.value = Pair(true, DataRepository.lastConnectSsid)
    }

    /** Joins a saved network. */
    fun connectionWifi(wifi: LocalWifiModel) {
        val saved = DataRepository.wifiManager.configuredNetworks.orEmpty()
            .firstOrNull { it.SSID == "\"${wifi.ssid}\"" }
        connect(wifi, saved?.networkId ?: DataRepository.wifiManager.addNetwork(config(wifi.ssid)))
    }

    /** Saves [password] for network [name] and joins it. */
    fun saveWifiInfo(name: String, password: String) {
        val wifi = DataRepository.finalLocalWifiList.firstOrNull { it.ssid == name } ?: LocalWifiModel(name)
        connect(wifi, DataRepository.wifiManager.addNetwork(config(name, password)))
    }

    /** A WPA-PSK configuration with [password], an open one without. */
    private fun config(ssid: String, password: String? = null) = WifiConfiguration().apply {
        SSID = "\"$ssid\""
        if (password == null) allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE)
        else {
            allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK)
            preSharedKey = "\"$password\""
        }
    }

    /**
     * Enables [netId] and reports success once the connection shows [wifi] joined; a wrong password
     * is reported by WifiStateReceiver, which clears the pending request.
     */
    private fun connect(wifi: LocalWifiModel, netId: Int) {
        DataRepository.isConnectChanged = Pair(true, wifi)
        DataRepository.wifiManager.enableNetwork(netId, true)
        viewModelScope.launch {
            repeat(30) {
                delay(1000)
                if (DataRepository.isConnectChanged.second !== wifi) return@launch
                val info = DataRepository.wifiManager.connectionInfo
                if (info?.supplicantState == SupplicantState.COMPLETED && info.ssid.trim('"') == wifi.ssid) {
                    DataRepository.isConnectChanged = Pair(false, LocalWifiModel())
                    LiveEventBus.get<Any>("WIFI_SWITCH_CONNECTED").post(Pair(true, wifi))
                    return@launch
                }
            }
        }
    }
}
