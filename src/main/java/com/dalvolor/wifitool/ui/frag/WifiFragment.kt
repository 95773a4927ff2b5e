/*
 * Hosts the Compose Wi-Fi screen inside a fragment and keeps DataRepository's Wi-Fi list current.
 * A broadcast receiver is registered in onCreate and unregistered in onDestroy, and it sends all
 * three of its callbacks to updateWifiList. onResume calls updateWifiList as well. The receiver is
 * tied to the fragment's lifetime, not its view's, so it keeps running across view re-creation.
 */
package com.dalvolor.wifitool.ui.frag

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.dalvolor.wifitool.receiver.WifiStateReceiver
import com.dalvolor.wifitool.repository.DataRepository
import com.dalvolor.wifitool.ui.screen.WiFiScreen
import com.dalvolor.wifitool.ui.theme.WifiToolTheme

/** The Wi-Fi tab; its receiver keeps the list and states fresh while the tab exists. */
class WifiFragment : Fragment() {
    companion object {
        fun create(): Fragment = WifiFragment()
    }

    /**
     * The three callbacks make the same refresh call and differ only in which receiver event
     * triggers them.
     */
    private val wifiStateReceiver = WifiStateReceiver(
        wifiAvailableRequest = { DataRepository.updateWifiList() },
        gpsIsOpenRequest = { DataRepository.updateWifiList() },
        refreshWifiListRequest = { DataRepository.updateWifiList() }
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // RECEIVER_NOT_EXPORTED keeps other apps from sending broadcasts to this receiver.
        ContextCompat.registerReceiver(
            requireContext(), wifiStateReceiver, wifiStateReceiver.wifiFilter,
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent { WifiToolTheme { WiFiScreen() } }
    }

    /** Also picks up a permission granted or a setting changed while the app was away. */
    override fun onResume() {
        super.onResume()
        DataRepository.updateWifiList()
    }

    override fun onDestroy() {
        // This must stay paired with the registration in onCreate. Unregistering a receiver that
        // was never registered throws IllegalArgumentException.
        requireContext().unregisterReceiver(wifiStateReceiver)
        super.onDestroy()
    }
}
