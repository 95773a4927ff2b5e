package org.strongswan.android.bean

import androidx.lifecycle.Lifecycle

/**
 * The server list's header: the current server. Its defaults are the "auto" server.
 */
class VpnListHead(lifecycle: Lifecycle) {
    var b01: Int = 0
    var b02: String = ""
    var b03: String = ""
    var b04: String = ""
    var type: Int = 0
    var select: Boolean = false
}
