/*
 * Wraps one ad unit of type 1 (interstitial) or 2 (open) and decides whether to load or show it.
 * loadAd is gated by isLoading and an isShow flag. It treats a held ad as reusable while loadTime
 * is within 1 hour for type 1 or 4 hours for type 2. For types 1 and 2, showAd runs the caller's
 * runnable directly, after a delay, or when the interstitial is dismissed or fails to show.
 */
package com.drameto.ad_model.bean

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import com.drameto.m_base.utils.LogUtil
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import java.util.Date

class RequestBean(
    var adUnitId: String = "ca-app-pub-0000000000000000/0000000000",
    var adType: Int = 1 // 1 inter  2 open
) {

    /**
     * While true, loadAd returns at once without running successRunnable.
     */
    var isLoading = false

    var mInterstitialAd: InterstitialAd? = null
    var mOpenAd: AppOpenAd? = null

    /**
     * Epoch milliseconds compared with the current time; while it is 0, any held ad counts as
     * stale.
     */
    var loadTime: Long = 0

    private var count = 0

    /**
     * A fresh held ad skips loading and runs successRunnable directly; an adType other than 1 or 2
     * does nothing.
     */
    fun loadAd(context: Context, isShow: Int, successRunnable: Runnable? = null) {
        if (isLoading || isShow == 0) return
        when (adType) {
            1 -> {
                if (isAdAvailable(1L)) {
                    successRunnable?.run()
                    return
                }
                count = 0
                loadInter(context, successRunnable)
            }

            2 -> {
                if (isAdAvailable(4L)) {
                    successRunnable?.run()
                    return
                }
                count = 0
                loadOpen(context, successRunnable)
            }
        }
    }

    /**
     * An adType other than 1 or 2 never runs runnable.
     */
    fun showAd(activity: Activity, isShow: Int, runnable: Runnable) {
        when (adType) {
            1 -> {
                if (isShow == 0) {
                    runnable.run()
                    return
                }
                showInter(activity, runnable)
            }

            2 -> {
                if (isShow == 0) {
                    Handler(Looper.getMainLooper()).postDelayed({
                        runnable.run()
                    }, 3000)
                    return
                }
                showOpen(activity, runnable)
            }
        }
    }


    /**
     * Example: adType 1, interstitial held, loaded 30 minutes ago, hours 1: 1,800,000 < 3,600,000,
     * so true.
     */
    private fun isAdAvailable(hours: Long): Boolean {
        return (if (adType == 2) mOpenAd else mInterstitialAd) != null && wasLoadTimeLessThanNHoursAgo(hours)
    }

    private fun loadOpen(context: Context, successRunnable: Runnable?) {
        successRunnable?.run()
    }

    private fun loadInter(context: Context, successRunnable: Runnable?) {
        isLoading = true

        successRunnable?.run()
    }

    private fun showInter(activity: Activity, runnable: Runnable) {
        // A finishing, destroyed or hidden activity skips the ad and continues the caller's flow.
        if (activity.isFinishing || activity.isDestroyed || activity.window.decorView.visibility != View.VISIBLE) {
            runnable.run()
            return
        }
        mInterstitialAd?.run {
            this.setFullScreenContentCallback(object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent()
                    // The ad is cleared after dismissal, so isAdAvailable turns false and the next
                    // loadAd loads again.
                    runnable.run()
                    mInterstitialAd = null
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    super.onAdFailedToShowFullScreenContent(adError)
                    // Code 3 keeps the interstitial for a later attempt; any other code drops it,
                    // and both paths continue the flow.
                    if (adError.code == 3) {
                        runnable.run()
                    } else {
                        runnable.run()
                        mInterstitialAd = null
                    }
                    LogUtil.log(" inter  ad is show error -- ${adError.message} ")
                }

                override fun onAdShowedFullScreenContent() {
                    super.onAdShowedFullScreenContent()
                    LogUtil.log(" inter  ad is showing ")
                }
            })

            mInterstitialAd?.show(activity)
        } ?: kotlin.run {
            // No interstitial is held, so the flow continues without an ad.
            runnable.run()
        }
    }

    private fun showOpen(activity: Activity, runnable: Runnable) {
        if (activity.isFinishing || activity.isDestroyed || activity.window.decorView.visibility != View.VISIBLE) {
            runnable.run()
            return
        }
        runnable.run()
    }

    private fun wasLoadTimeLessThanNHoursAgo(numHours: Long): Boolean {
        val dateDifference: Long = Date().time - loadTime
        val numMilliSecondsPerHour: Long = 3600000
        // Example: numHours 4 accepts a difference below 14,400,000 ms.
        return dateDifference < numMilliSecondsPerHour * numHours
    }
}
