/*
 * Keeps one process-wide set of ad helpers that starts the mobile ads SDK, loads native ads, shows
 * interstitials and answers the app-open and interstitial entry points through caller callbacks.
 * initialize guards its start-up with a lock-guarded check-and-set, so only one caller runs the
 * setup while later callers queue a listener or get the status at once. Native ads pass through an
 * ad loader whose callback adds a paid-event listener that reports revenue through AdjustAdsTool
 * before the ad reaches the caller. Interstitial state lives in insertAd, which showInsertAd reads
 * and clears once the ad is on screen.
 */
package com.drameto.ad_model

import android.app.Activity
import android.content.Context
import android.os.RemoteException

import c2.f0_2
import c2.i2_2
import c2.i_2
import c2.j2_2
import c2.l2_2
import c2.m2_2
import c2.m_2
import c2.p_2
import c2.t2_2
import c2.u2_2

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.common.internal.Preconditions

import com.google.android.gms.internal.ads.ep
import com.google.android.gms.internal.ads.g70
import com.google.android.gms.internal.ads.o10
import com.google.android.gms.internal.ads.oq
import com.google.android.gms.internal.ads.to0
import com.google.android.gms.internal.ads.x60
import com.google.android.gms.internal.ads.yy

import java.util.Objects

/**
 * Being a Kotlin object, its fields openAd and insertAd are shared by every caller in the process,
 * and nothing here synchronizes access to them.
 */
object AdManager {


    private val testDeviceIds = listOf("00000000-0000-0000-0000-000000000000")

    fun initialize(context: Context) {
        val listener = OnInitializationCompleteListener { onInitializationComplete(it) }
        val mobileAds = m2_2.b()
        // The check-and-set of c runs under the lock on a, so only one caller gets past it to set
        // c; callers arriving while c is set just add their listener to b, and once d is set they
        // get a() at once.
        synchronized(mobileAds.a) {
            if (mobileAds.c) {
                mobileAds.b.add(listener)
                return
            }
            if (mobileAds.d) {
                onInitializationComplete(mobileAds.a())
                return
            }
            mobileAds.c = true
            mobileAds.b.add(listener)
        }
        if (context == null) {
            throw IllegalArgumentException("Context cannot be null.")
        }
        // The setup runs under a second lock on e; a RemoteException from these calls is caught
        // and passed to g70.g(5), so ep.c and the thread choice below still run.
        synchronized(mobileAds.e) {
            try {
                mobileAds.e(context)
                mobileAds.f.H1(l2_2(mobileAds))
                mobileAds.f.C2(yy())
                Objects.requireNonNull(mobileAds.g)
                Objects.requireNonNull(mobileAds.g)
            } catch (e: RemoteException) {
                g70.g(5)
            }
            ep.c(context)
            // When oq.a and Y7 are both true, the i2_2 task goes to x60.a; when only oq.b is true,
            // j2_2 goes to x60.b if Y7 is true, else d runs on the calling thread; every other
            // case also runs d on the calling thread.
            if (oq.a.e() as Boolean && p_2.d.c.a(ep.Y7) as Boolean) {
                g70.b("Initializing on bg thread")
                x60.a.execute(i2_2(mobileAds, context))
            } else if (oq.b.e() as Boolean) {
                if (p_2.d.c.a(ep.Y7) as Boolean) {
                    x60.b.execute(j2_2(mobileAds, context))
                } else {
                    g70.b("Initializing on calling thread")
                    mobileAds.d(context)
                }
            } else {
                g70.b("Initializing on calling thread")
                mobileAds.d(context)
            }
        }
    }


    /**
     * 初始化运行状态
     */
    private fun onInitializationComplete(initializationStatus: InitializationStatus) {

    }

    /**
     * While this is non-null, loadOpenAd returns early and invokes neither callback.
     */
    private var openAd: AppOpenAd? = null


    /**
     * showInsertAd treats null as nothing to show and sets it back to null once an ad has gone
     * full screen.
     */
    private var insertAd: InterstitialAd? = null

    fun loadInsertAd(
        context: Context,
        adUnitId: String,
        failedRequest: () -> Unit = {},
        successRequest: () -> Unit = {}
    ) {
        // the SDK flag is read but its value is not used
        to0.q
        successRequest.invoke()
    }

    /**
     * 显示插屏广告
     */
    fun showInsertAd(activity: Activity, finishRequest: () -> Unit) {
        // the SDK flag is read but its value is not used
        to0.q
        // With no stored ad, finishRequest runs right away, so the caller does not wait for a
        // callback.
        if (insertAd == null) {
            finishRequest.invoke()
            return
        }

        insertAd?.show(activity)
        // finishRequest runs both when the ad is closed and when it fails to show, so either
        // outcome hands control back to the caller.
        insertAd?.setFullScreenContentCallback(object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                finishRequest.invoke()
                //表示该广告 dismissed 全屏内容后
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                super.onAdFailedToShowFullScreenContent(adError)
                finishRequest.invoke()
            }

            override fun onAdShowedFullScreenContent() {
                // Clearing here means a given interstitial is shown once; later calls find null
                // and finish at once.
                insertAd = null
                //表示广告将显示全屏内容时调用
            }

        })
    }


    fun loadNativeAd(
        context: Context,
        adUnitId: String,
        notNeedShow: Runnable,
        successRequest: (NativeAd) -> Unit = {}
    ) {
        Preconditions.checkNotNull(context, "context cannot be null")
        val clientApi: m_2 = c2.o_2.f.b
        val adapterCreator = yy()
        Objects.requireNonNull(clientApi)
        // The builder is created from the client API, context, unit id and a new yy adapter
        // creator, and d(context, false) returns it cast to f0_2.
        val adLoaderBuilder = i_2(clientApi, context, adUnitId, adapterCreator).d(context, false) as f0_2
        try {
            // Each loaded ad first gets a paid-event listener that forwards its AdValue to
            // AdjustAdsTool.upload and is then passed to successRequest; the !! on responseInfo or
            // loadedAdapterResponseInfo throws NullPointerException inside that listener when
            // either is null.
            adLoaderBuilder.Y0(o10 { nativeAd: NativeAd ->
                nativeAd.setOnPaidEventListener { adValue: AdValue ->
                    AdjustAdsTool.upload(nativeAd.responseInfo!!.loadedAdapterResponseInfo!!, adValue)
                }
                successRequest.invoke(nativeAd)
            })
        } catch (e: RemoteException) {
            // The loader is still built and requested even if registering the callback failed.
            g70.g(5)
        }
        // If building the loader throws, a fallback loader is built so that adLoader.loadAd still runs.
        val adLoader: AdLoader = try {
            AdLoader(context, adLoaderBuilder.b())
        } catch (e: RemoteException) {
            g70.g(6)
            AdLoader(context, t2_2(u2_2()))
        }
        // Every call builds a new loader and sends one AdRequest with no extra settings.
        adLoader.loadAd(AdRequest(AdRequest.Builder()))
    }

    fun loadOpenAd(
        context: Context,
        adUnitId: String,
        failedRequest: () -> Unit = {},
        successRequest: () -> Unit = {}
    ) {
        // the SDK flag is read but its value is not used
        to0.q

        // A stored open ad ends the call with no callback; otherwise successRequest runs.
        if (openAd != null) {
            return
        }
        successRequest.invoke()
    }

    fun showOpenAd(activity: Activity, finishRequest: () -> Unit) {
        // finishRequest runs at once, so callers carry on without any ad being shown.
        finishRequest.invoke()
    }
}
