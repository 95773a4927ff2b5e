package com.dalvolor.wifitool.ui.vm

import android.app.Activity
import androidx.lifecycle.ViewModel
import com.drameto.ad_model.AdConfigs
import com.drameto.ad_model.AdManager

class ScanWifiViewModel : ViewModel() {

    /** Asks for the interstitial and shows it; [onClose] runs after it closes, or at once without one. */
    fun loadAndShowInsertAd(activity: Activity, onClose: () -> Unit) {
        AdManager.loadInsertAd(activity, AdConfigs.insertAdCode.real, onClose) {
            AdManager.showInsertAd(activity, onClose)
        }
    }
}
