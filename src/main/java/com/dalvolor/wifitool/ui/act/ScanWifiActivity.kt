/*
 * Shows the Wi-Fi scan screen, tells it where the screen was launched from, and closes once a
 * Wi-Fi connection succeeds. On creation it records whether GPS is on, listens for the success
 * event and asks the system to start a scan. The launch source travels as a serializable enum
 * extra and falls back to Other when missing.
 */
package com.dalvolor.wifitool.ui.act

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import com.jeremyliao.liveeventbus.LiveEventBus
import com.dalvolor.wifitool.repository.DataRepository
import com.dalvolor.wifitool.ui.screen.ScanWifiScreen
import com.dalvolor.wifitool.ui.vm.ScanWifiViewModel
import com.dalvolor.wifitool.utils.GpsUtil
import com.drameto.ad_model.AdConfigs

class ScanWifiActivity : AbstractActivity() {

    private val scanWifiViewModel by viewModels<ScanWifiViewModel>()

    companion object {
        // Puts the source enum in the intent as a serializable extra and starts the screen with no
        // transition animation.
        fun create(context: Activity, source: LaunchSource) {
            val intent = Intent(context, ScanWifiActivity::class.java).apply {
                putExtra("PAGE_SOURCE", source)
            }
            context.startActivity(intent)
            context.overridePendingTransition(0, 0)
        }
    }

    enum class LaunchSource {
        Launcher, BackLauncher, Other
    }

    /**
     * Read on first use; a missing extra falls back to Other.
     */
    private val pageSource by lazy {
        (intent.getSerializableExtra("PAGE_SOURCE") ?: LaunchSource.Other) as LaunchSource
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initializeObserver()
        // Fresh results reach the list through the Wi-Fi tab's WifiStateReceiver.
        DataRepository.wifiManager.startScan()
    }

    @Composable
    override fun Content() {
        ScanWifiScreen(pageSource)
    }

    /**
     * The body is empty and super is not called, so the back button does nothing on this screen.
     */
    override fun onBackPressed() {
    }

    private fun initializeObserver() {
        // GPS state is read once here at creation and is not refreshed by this class.
        DataRepository.gpsOpenState.value = GpsUtil.getGpsIsOpen()
        LiveEventBus.get<Any>("WIFI_CONNECT_SUCCESS").observe(this) {
            // The screen closes after the interstitial ad finishes when ads are enabled with a
            // non-blank code, and at once otherwise.
            if (AdConfigs.showInsertAd && AdConfigs.insertAdCode.real.isNotBlank()) {
                scanWifiViewModel.loadAndShowInsertAd(this) {
                    finish()
                }
            } else {
                finish()
            }
        }
    }
}
