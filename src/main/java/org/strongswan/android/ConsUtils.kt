package org.strongswan.android

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.flow.MutableSharedFlow
import org.strongswan.android.bean.VpnServerInfo

object ConsUtils {
    /** The back end's VPN servers. */
    val serverList = MutableLiveData<MutableList<VpnServerInfo>>()

    /** true asks the main screen to show the VPN tab. */
    val goToVpnPage = MutableLiveData<Boolean?>()

    /** Emits true when the VPN has connected / disconnected. */
    val connectedSignal = MutableSharedFlow<Boolean>()
    val disconnectedSignal = MutableSharedFlow<Boolean>()
}
