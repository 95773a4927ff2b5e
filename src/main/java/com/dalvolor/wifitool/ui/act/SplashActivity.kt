/*
 * Shows a splash screen with a progress bar while an app-open ad loads, then either shows that ad
 * or moves on to the main screen. initView calls initAd, which starts the bar animation and, when
 * open ads are on, an Rx chain around loadOpenAd. That chain's single result speeds the bar to
 * 100, and the end of the animation calls showAd. A closed ad, a missing ad or disabled ads all
 * lead to toMainPage.
 */
package com.dalvolor.wifitool.ui.act

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.view.animation.DecelerateInterpolator
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ThreadUtils
import com.dalvolor.wifitool.databinding.ActivitySplashBinding
import com.drameto.ad_model.AdConfigs
import com.drameto.ad_model.AppOpenManager
import com.drameto.ad_model.bean.Ad
import com.drameto.m_base.ui.BaseActivity
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.TimeUnit

@SuppressLint("CheckResult")
class SplashActivity : BaseActivity<ActivitySplashBinding>() {
    /**
     * Read from the launching intent; when true, toMainPage only finishes this activity and does
     * not open MainActivity.
     */
    var isOnStart: Boolean = false
    /**
     * Set from AdConfigs.showAd; onRestart checks it before starting the flow again.
     */
    private var adShown = false
    private var disposable: Disposable? = null
    private fun initAd() {
        isOnStart = intent.getBooleanExtra("isOnStart", false)
        val animator = ValueAnimator.ofInt(0, 100)
        animator.addUpdateListener { animation: ValueAnimator ->
            mBinding.progressIndicator.progress = animation.animatedValue as Int
        }
        animator.interpolator = DecelerateInterpolator()
        // The long 10.5 second run keeps the bar short of 100 while the ad loads; the subscriber
        // below then finishes it in one second.
        animator.duration = 10500
        animator.start()

        if (AdConfigs.showOpenAd) {
            // Cancels a chain left from an earlier run, such as one started by onRestart.
            disposable?.dispose()
            disposable = Observable.create<Int> { emitter ->
                loadOpenAd(emitter, true)
            }
                // 最初启动有广告时，有些广告判断还没加载完成，可以延迟一些处理
                .delay(1, TimeUnit.SECONDS)
                // 广告最多只加载3秒，超时后按加载失败处理
                .timeout(3, TimeUnit.SECONDS, ObservableSource<Int> { observer ->
                    observer.onNext(0)
                    observer.onComplete()
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    animator.pause()
                    animator.setIntValues(animator.animatedValue as Int, 100)
                    animator.duration = 1000
                    animator.addListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            showAd()
                        }
                    })
                    animator.start()
                }

        } else {
            // With open ads off, the main screen follows after a fixed three seconds.
            Handler(Looper.getMainLooper()).postDelayed({
                toMainPage()
            }, 3000)

        }
    }

    private fun loadOpenAd(emitter: ObservableEmitter<Int>, isFirstReq: Boolean) {
        if (!AdConfigs.needLoad()) {
            return
        }
        val appOpenManager = AppOpenManager()
        appOpenManager.loadAd(
            application,
            AdConfigs.openAdCode.real,
            object : AppOpenManager.SimpleAppOpenCallback() {
                override fun onAdLoaded() {
                    // Storing the ad under AD_POSITION_OPEN is what lets showAd find it later.
                    AdConfigs.adMap[AdConfigs.AD_POSITION_OPEN] = Ad(appOpenManager)
                    emitter.onNext(1)
                    emitter.onComplete()
                }

                override fun onAdClosed() {
                    toMainPage()
                }

                // The first failure triggers one retry with isFirstReq false; a second failure
                // emits 0.
                override fun onAdFailedToLoad() {
                    if (!isFirstReq) {
                        emitter.onNext(0)
                        emitter.onComplete()
                    } else {
                        loadOpenAd(emitter, false)
                    }
                }

            }
        )
    }

    private fun showAd() {
        if (AdConfigs.adMap.containsKey(AdConfigs.AD_POSITION_OPEN)) {
            // In the background nothing is shown and adShown stays false, so a later onRestart
            // runs initAd again.
            if (AppUtils.isAppForeground()) {
                adShown = AdConfigs.showAd(this, AdConfigs.AD_POSITION_OPEN)
            }
        } else {
            toMainPage()
        }
    }

    private fun toMainPage() {
        if (!isOnStart) {
            AdConfigs.fromLauncher = true
            MainActivity.create(this)
        }

        // Runs on every path, so the splash always closes, half a second after MainActivity is
        // started.
        ThreadUtils.runOnUiThreadDelayed({ finish() }, 500)
    }

    override fun initView() {
        isShowToolbar(false)

        initAd()
    }

    override fun onRestart() {
        super.onRestart()
        // Each restart builds a new animator and starts a new ad load, unless the open ad has
        // shown: its closing goes on to the main screen.
        if (!adShown) initAd()
    }

    override fun onDestroy() {
        super.onDestroy()
        disposable?.dispose()
    }

    override fun getViewBinding(): ActivitySplashBinding {
        return ActivitySplashBinding.inflate(layoutInflater)
    }

    override fun initData() {
    }

    /**
     * Empty, so back presses are ignored while the splash is showing.
     */
    override fun onBackPressed() {

    }
}
