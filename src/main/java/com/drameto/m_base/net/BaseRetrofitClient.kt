/*
 * Builds one lazily created OkHttpClient per instance, with a logging interceptor and a 20-second
 * connect timeout, and lets subclasses add to the builder through handleBuilder before it is
 * built. getService creates a new Retrofit with Gson conversion for the given base URL on every
 * call, all sharing that one client.
 */
package com.drameto.m_base.net

import com.blankj.utilcode.util.AppUtils
import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

abstract class BaseRetrofitClient {

    companion object CLIENT {
        private const val TIME_OUT = 20
    }

    /**
     * Built on the first getService call, so handleBuilder runs once and later subclass state
     * changes don't reach the client.
     */
    private val client: OkHttpClient by lazy {

        val builder = OkHttpClient.Builder()
            .addInterceptor(getHttpLoggingInterceptor())
            .connectTimeout(TIME_OUT.toLong(), TimeUnit.SECONDS)
        handleBuilder(builder)
        builder.build()

    }

    /**
     * Called after logging and timeout are set, so interceptors added here run after the logger.
     */
    abstract fun handleBuilder(builder: OkHttpClient.Builder)

    private fun getHttpLoggingInterceptor(): HttpLoggingInterceptor {

        val loggingInterceptor = HttpLoggingInterceptor()
        // Debug builds log headers and full request and response bodies; release builds log nothing.
        loggingInterceptor.level =
            if (AppUtils.isAppDebug()) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE

        return loggingInterceptor
    }

    /**
     * Retrofit.Builder throws if baseUrl is malformed or its path doesn't end with a slash.
     */
    open fun <Service> getService(serviceClass: Class<Service>, baseUrl: String): Service {

        val retrofit = Retrofit.Builder()
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl(baseUrl)
            .build()

        return retrofit.create(serviceClass)
    }
}
