/*
 * Holds app-wide ad state in one singleton: unit ids, lazily built ad loaders, integer switches
 * that can be tuned remotely, and a cache of loaded ads keyed by position. initAdConfig replaces
 * the switch defaults with values from a fetched AdConfig. selectRatios picks a weighted index.
 * showAd and needLoad share adMap and loadingSet, so a cached ad is shown once and a new one is
 * requested only when none is cached or loading.
 */
package com.drameto.ad_model

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Build
import android.webkit.WebView
import androidx.lifecycle.MutableLiveData
import com.drameto.ad_model.bean.Ad
import com.drameto.ad_model.bean.AdConfig
import com.drameto.ad_model.code.InsertAdCode
import com.drameto.ad_model.code.NativeAdCode
import com.drameto.ad_model.code.OpenAdCode
import com.drake.net.time.Interval

object AdConfigs {

    var successBanner: String = "ca-app-pub-0000000000000000/0000000002"

    const val homeNativeId = "ca-app-pub-0000000000000000/0000000001"

    const val listNativeId = "ca-app-pub-0000000000000000/0000000001"

    const val resultNativeId = "ca-app-pub-0000000000000000/0000000001"

    const val wifiNativeId = "ca-app-pub-0000000000000000/0000000001"

    var interval: Interval? = null

    val openAdCode: OpenAdCode by lazy {
        //首页开屏
        OpenAdCode(
        )
    }

    val insertAdCode: InsertAdCode by lazy {
        //连接插屏
        InsertAdCode(
        )
    }
    val nativeAdCode: NativeAdCode by lazy {
        //连接原生
        NativeAdCode(
        )
    }

    var vpnFragmentIsHidde = false
    var fromLauncher = true
    var needShowVpnPop: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * These are defaults; they keep their values until initAdConfig supplies a non-empty value for
     * that key.
     */
    var home_native = 0
    var list_native = 1
    var result_native = 1
    var link_inter = 1
    var dis_link = 1
    var vpn_control = 100
    var compelete_type = 0
    var compelete_big = 0
    var windows_vpn = 100
    var time_out = 1
    /**
     * Each pair is an enter animation followed by its matching exit animation, so index 0 and 1 of
     * a pair must stay together.
     */
    private var list1: List<Int> = listOf(R.anim.in_scan, R.anim.out_scan)
    private var list2: List<Int> = listOf(R.anim.in_right, R.anim.out_left)
    private var list3: List<Int> = listOf(R.anim.in_top, R.anim.out_top)
    private var total: List<List<Int>> = listOf(list1, list2, list3)
    /**
     * Picks one of the three pairs at random and returns it as [enter, exit].
     */
    fun getShowAnim(): MutableList<Int> {
        var list = mutableListOf<Int>()
        val ind = (0..2).random()
        list.add(total[ind][0])
        list.add(total[ind][1])
        return list
    }

    /**
     * Android requires each process to use its own WebView data directory. In a secondary process,
     * the process name is used as the suffix, and this must happen before any WebView is created
     * in that process.
     */
    fun initAd(context: Context) {
        WifiAnalyticsUtils.initFirebase(context)
        // 处理 WebView 的数据目录，以避免多进程问题
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) { // Check for Android P and above
            val processName = Application.getProcessName()
            if (context.packageName != processName) {
                WebView.setDataDirectorySuffix(processName) // 处理多进程问题
            }
        }
    }

    /**
     * A null config changes nothing. A null or empty field keeps the current value. A non-numeric
     * string makes toInt throw, and fields already assigned before it stay changed.
     */
    fun initAdConfig(adConfig: AdConfig?) {
        adConfig?.let {
            it.a_1000302?.takeIf {it.isNotEmpty() }?.let { a_1000302->
                home_native = a_1000302.toInt()
            }
            it.a_1000305?.takeIf {it.isNotEmpty() }?.let { a_1000305->
                list_native= a_1000305.toInt()
            }
            it.a_1000304?.takeIf {it.isNotEmpty() }?.let { a_1000304->
                result_native= a_1000304.toInt()
            }
            it.a_1000303?.takeIf {it.isNotEmpty() }?.let { a_1000303->
                link_inter= a_1000303.toInt()
            }
            it.a_1000306?.takeIf {it.isNotEmpty() }?.let { a_1000306->
                dis_link= a_1000306.toInt()
            }
            it.vpn_control?.takeIf {it.isNotEmpty() }?.let { vpn_control->
                this.vpn_control = vpn_control.toInt()
            }
            it.windows_vpn?.takeIf {it.isNotEmpty() }?.let { windows_vpn->
                this.windows_vpn = windows_vpn.toInt()
            }
            it.compelete_type?.takeIf {it.isNotEmpty() }?.let { compelete_type->
                this.compelete_type = compelete_type.toInt()
            }
            it.compelete_big?.takeIf {it.isNotEmpty() }?.let { compelete_big->
                this.compelete_big = compelete_big.toInt()
            }
            it.time_out?.takeIf {it.isNotEmpty() }?.let { time_out->
                this.time_out = time_out.toInt()
            }
        }
    }

    /**
     * The result is a weighted random index. For example, with [1, 3] the total is 4: rand 0
     * returns 0, and rand 1 to 3 returns 1. An empty or all-zero list makes random() throw on the
     * empty range.
     */
    fun selectRatios(ratios: List<Int>): Int {
        val total = ratios.sum()
        val rand = (0 until total).random() // 生成 0 到 总和（不包括总和本身）之间的随机数

        // 计算随机数落入哪个区间
        var currentSum = 0
        for ((index, ratio) in ratios.withIndex()) {
            if (rand < currentSum + ratio) {
                return index
            }
            currentSum += ratio
        }
        // This point is reached only if no slot matched, which cannot happen for positive ratios.
        return 0
    }

    var AD_POSITION_OPEN: String = "AD_POSITION_OPEN"//首页开屏

    var showOpenAd = true//全局开屏控制
    var showInsertAd = true//全局插屏控制
    var showNativeAd = true//全局原生控制
    var loadingSet: MutableSet<String> = HashSet()
    var adMap = HashMap<String, Ad>()

    fun showAd(
        activity: Activity,
        position: String
    ): Boolean {
        // An activity that is closing or being recreated is rejected, and its cached ad is kept
        // for later.
        if (activity.isDestroyed || activity.isFinishing || activity.isChangingConfigurations) return false
        if (adMap.containsKey(position)) {
            val ad = adMap[position]
            ad?.appOpenManager?.showAd(activity)
            // The entry is removed so each loaded ad is shown only once. True is returned even if
            // the entry held no manager.
            adMap.remove(position)
            return true
        }
        return false
    }

    /**
     * Returns true only when the open position has neither a cached ad nor a load in progress,
     * which prevents duplicate requests.
     */
    fun needLoad(): Boolean {
        return !adMap.containsKey(AD_POSITION_OPEN) && !loadingSet.contains(AD_POSITION_OPEN)
    }

}
