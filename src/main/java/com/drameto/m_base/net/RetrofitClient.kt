package com.drameto.m_base.net

import com.dalvolor.wifitool.WifiToolApp
import com.dalvolor.wifitoolbutler.R
import okhttp3.OkHttpClient

/**
 * The app's client; the base URL is the base_url setting.
 */
object RetrofitClient : BaseRetrofitClient() {

    override fun handleBuilder(builder: OkHttpClient.Builder) {
    }

    fun <S> create(serviceClass: Class<S>): S =
        getService(serviceClass, WifiToolApp.appContext.getString(R.string.base_url))
}
