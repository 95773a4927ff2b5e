/*
 * Fetches the ad configuration from the back end and stores a successful result in AdConfigs.
 */
package com.drameto.ad_model.api

import com.drameto.ad_model.AdConfigs
import com.drameto.ad_model.bean.AdConfig
import com.drameto.m_base.net.ApiResponse
import com.drameto.m_base.net.BaseViewModel
import com.drameto.m_base.net.RetrofitClient
import retrofit2.http.GET

interface AdService {
    @GET("ad/config")
    suspend fun getAdConfig(): ApiResponse<AdConfig>
}

class AdModel : BaseViewModel() {

    /**
     * A successful answer goes into AdConfigs before it is returned.
     */
    suspend fun getAdConfig(): ApiResponse<AdConfig> {
        // Failed responses skip the store but are still returned, so the caller must check
        // isSuccess itself.
        val response = RetrofitClient.create(AdService::class.java).getAdConfig()
        if (response.isSuccess()) {
            AdConfigs.initAdConfig(response.result)
        }
        return response
    }
}
