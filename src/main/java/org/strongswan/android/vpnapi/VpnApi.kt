/*
 * Retrofit turns each suspend method into one GET request relative to the client's base URL, with
 * the response body wrapped in ApiResponse.
 */
package org.strongswan.android.vpnapi

import com.drameto.m_base.net.ApiResponse
import org.strongswan.android.bean.VpnServerInfo
import retrofit2.http.GET

/** The back end's VPN endpoints. */
interface VpnApi {
    @GET("vpn/list")
    suspend fun getVpnList(): ApiResponse<MutableList<VpnServerInfo>>

    @GET("ip")
    suspend fun getIp(): ApiResponse<String>
}
