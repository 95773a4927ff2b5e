/*
 * Hosts either a native ad, shown only as its headline text, or an adaptive banner inside a
 * FrameLayout. showNativeAd and showBanner first copy their arguments into fields, so updateView
 * can later replay showBanner with the last settings. Both clear existing children before adding
 * the new ad view, so at most one ad view is attached. Once registered with a lifecycle, the view
 * marks itself stopped on ON_STOP and destroys the banner on ON_DESTROY. Banner sizing requires
 * the view's context to be an Activity.
 */
package com.drameto.ad_model.view

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.widget.FrameLayout
import android.widget.TextView

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import com.drameto.ad_model.AdManager
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.nativead.NativeAd

class AdmobNativeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr), LifecycleObserver {

    private var googleNativeAdView: NativeAd? = null
    private var bannerGoogleAd: AdView? = null
    private var admobId = ""
    private var layoutType = 1
    private var isShowNativeAd = 1
    private var bannerId = ""
    private var isSuccessPage = false
    private var isHome = false
    private var viewIsVisibility = true
    private var isDestoryView = false
    var time: Long = 0



    fun showNativeAd(
        admobId: String,
        isHome: Boolean,
        isShowNativeAd: Int,
        layoutType: Int = 1,
        isSuccessPage: Boolean = false,
        bannerId: String = ""
    ) {
        this.admobId = admobId
        this.isHome = isHome
        this.isShowNativeAd = isShowNativeAd
        this.layoutType = layoutType
        this.isSuccessPage = isSuccessPage
        this.bannerId = bannerId
        // Only the value 1 starts a load; any other value just records the settings.
        if (isShowNativeAd == 1) {
            AdManager.loadNativeAd(context, admobId, {}) { showAdmobAd(it) }
        }
    }

    private fun showAdmobAd(it: NativeAd) {
        showGoogleAd(it)
    }

    private fun showGoogleAd(nativeAd: NativeAd) {
        // Keeps the ad reference and replaces all children, so repeated loads show one headline.
        googleNativeAdView = nativeAd
        removeAllViews()
        addView(TextView(context).apply { text = nativeAd.headline })
    }

    fun showBanner(
        posId: String,
        isShowAd: Int = 1,
        layoutType: Int = 1,
        admobId: String = ""
    ) {
        bannerId = posId
        isShowNativeAd = isShowAd
        this.layoutType = layoutType
        this.admobId = admobId
        // Fields are already stored, so even a skipped call changes what updateView replays.
        if (isShowAd != 1 || posId.isEmpty()) return
        // Releases the previous banner before a new AdView replaces it.
        bannerGoogleAd?.destroy()
        removeAllViews()
        bannerGoogleAd = AdView(context).also {
            it.adUnitId = posId
            it.adSize = getAdSize()
            addView(it)
            it.loadAd(AdRequest(AdRequest.Builder()))
        }
    }

    private fun getAdSize(): AdSize {
        // The cast throws ClassCastException if the view was inflated with a non-Activity context.
        val display = (context as Activity).windowManager.defaultDisplay
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)

        val density = outMetrics.density
        // Width in dp, e.g. 1080 px at density 2.75 gives 392.
        val adWidth = (outMetrics.widthPixels / density).toInt()

        // Anchored adaptive banner size for the current orientation
        val appContext: Context? = context
        val resources: Resources? = appContext?.let { it.applicationContext ?: it }?.resources
        val displayMetrics = resources?.displayMetrics
        val screenHeightDp = if (displayMetrics != null && resources.configuration != null) {
            Math.round(displayMetrics.heightPixels / displayMetrics.density)
        } else {
            -1
        }
        val adSize = if (screenHeightDp == -1) {
            AdSize.q
        } else {
            // Height is capped at 90 dp and at 15% of screen height, e.g. an 800 dp screen gives
            // min(90, 120) = 90.
            val maxHeight = Math.min(90, Math.round(screenHeightDp * 0.15f))
            // Example: adWidth 392 takes the else branch, round(392 / 320 * 50) = 61, clamped to
            // between 50 and maxHeight, giving AdSize(392, 61).
            val height = when {
                adWidth > 655 -> Math.round(adWidth / 728.0f * 90.0f)
                adWidth > 632 -> 81
                adWidth > 526 -> Math.round(adWidth / 468.0f * 60.0f)
                adWidth > 432 -> 68
                else -> Math.round(adWidth / 320.0f * 50.0f)
            }
            AdSize(adWidth, Math.max(Math.min(height, maxHeight), 50))
        }
        adSize.d = true
        return adSize
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun stop() {
        viewIsVisibility = false
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun destroyAd() {
        isDestoryView = true
        bannerGoogleAd?.destroy()
    }

    fun updateView() {
        // Replays the last values stored by either show method, so it reloads a banner only if
        // bannerId is non-empty and isShowNativeAd is 1.
        showBanner(bannerId, isShowNativeAd, layoutType, admobId)
    }

    fun clearNativeAd() {
        // Only clears the ids; attached views and the held ads stay in place.
        admobId = ""
        bannerId = ""
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
    }
}
