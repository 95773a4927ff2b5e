package org.strongswan.android.vpnapi

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.drameto.m_base.net.ApiResponse
import com.drameto.m_base.net.BaseViewModel
import com.drameto.m_base.net.RetrofitClient
import kotlinx.coroutines.launch
import org.strongswan.android.ConsUtils
import org.strongswan.android.bean.VpnServerInfo

/** The VPN tab's API calls: the server list and the caller's IP address. */
class VpnModel : BaseViewModel() {

    private val api by lazy { RetrofitClient.create(VpnApi::class.java) }

    /** The caller's IP address as the back end sees it. */
    val ipAddress = MutableLiveData<String>()

    /** Fetches the servers; a successful answer becomes [ConsUtils.serverList]. */
    suspend fun getVpnList(): ApiResponse<MutableList<VpnServerInfo>> {
        val response = api.getVpnList()
        if (response.isSuccess()) {
            response.result?.let { ConsUtils.serverList.postValue(it) }
        }
        return response
    }

    fun getIpAddress() {
        viewModelScope.launch {
            try {
                val response = api.getIp()
                if (response.isSuccess()) ipAddress.value = response.result
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
