/*
 * Hides the network test dialog by setting the shared repository flag to false.
 */
package com.dalvolor.wifitool.ui.screen

import com.dalvolor.wifitool.repository.DataRepository

object WiFiScreenDismissNetworkTestDialog: () -> Unit {
    override fun invoke() {
        DataRepository.showNetworkTestDialog.value = false
    }

}
