package com.dalvolor.wifitool.model

/**
 * One scanned network: [ssid] is its name, [level] the signal in dBm.
 */
class LocalWifiModel(
    val ssid: String = "",
    val bssid: String = "",
    val level: Int = 0,
    var isAvailable: Boolean = false,
    val isLinkSignal: Boolean = false
) {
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
