package org.strongswan.android.bean

/**
 * A VPN server of the back end's list: b01 id, b02 name, b03 the "host:port" endpoint, b04 flag URL,
 * type 1 = VIP; select marks the current one in the list.
 */
class VpnServerInfo(
    var b01: Int = 0,
    var b02: String = "",
    var b03: String = "",
    var b04: String = "",
    var type: Int = 0,
    var select: Boolean = false
)
