package com.dalvolor.wifitool.model

/**
 * One scanned network. [ssid] and [sssId] are the same name under the two spellings the screens
 * use; [level] is the signal in dBm.
 */
class LocalWifiModel(
    val sssId: String = "",
    val bssid: String = "",
    val level: Int = 0,
    var isAvailable: Boolean = false,
    val isLinkSignal: Boolean = false
) {
    val ssid: String get() = sssId

    /** Signal bars 0..4: -55 dBm and stronger is 4, each 11 dB weaker one bar less, below -88 is 0. */
    val levelRes: Int
        get() = when {
            level >= -55 -> 4
            level >= -66 -> 3
            level >= -77 -> 2
            level >= -88 -> 1
            else -> 0
        }
}
