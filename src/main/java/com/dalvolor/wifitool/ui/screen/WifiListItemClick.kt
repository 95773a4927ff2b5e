/*
 * Handles a tap on a wifi list entry by logging a Home_wifi event and then choosing one of three
 * outcomes. An available network that is already linked only shows a short toast. An available
 * network that is not linked is passed to the view model's connectionWifi. An unavailable network
 * takes the last branch.
 */
package com.dalvolor.wifitool.ui.screen

import android.widget.Toast

import com.dalvolor.wifitool.firebase.FireBaseManager
import com.dalvolor.wifitool.model.LocalWifiModel
import com.dalvolor.wifitool.ui.act.MainActivity
import com.dalvolor.wifitool.ui.vm.MainViewModel
import com.dalvolor.wifitoolbutler.R

class WifiListItemClick(
    val wifiInfo: LocalWifiModel,
    val context: MainActivity,
    private val mainViewModel: MainViewModel
): () -> Unit {
    override fun invoke() {
        FireBaseManager.logEvent("Home_wifi")
        // These branches are mutually exclusive and together cover every combination of the two
        // flags. isLinkSignal is ignored whenever the network is unavailable.
        if (wifiInfo.isAvailable && wifiInfo.isLinkSignal) {
            Toast.makeText(context,context.resources.getString(R.string.wifi_list_connected), Toast.LENGTH_SHORT).show()
        } else if (wifiInfo.isAvailable && !wifiInfo.isLinkSignal) mainViewModel.connectionWifi(wifiInfo)
        else if (!wifiInfo.isAvailable) {
            // Unavailable networks get a second event and open the connect page for this ssid.
            FireBaseManager.logEvent("Wifi_detail")
            mainViewModel.showWifiConnectPage.value = Pair(true, wifiInfo.ssid)
        }
    }

}
