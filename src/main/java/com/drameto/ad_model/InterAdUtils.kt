/*
 * Looks up ad settings by type key in map and hands loading and showing to the matching
 * RequestBean along with the isShow flag. When the key is missing, the given runnable runs at once
 * so the caller still continues.
 */
package com.drameto.ad_model

import android.app.Activity
import android.content.Context

import com.drameto.ad_model.bean.RequestBean

object InterAdUtils {

    const val interAd = "interAd"
    /**
     * Only interAd is configured, but map is a var and can be replaced with other keys.
     */
    var map: Map<String, RequestBean> = mapOf(
        interAd to RequestBean("ca-app-pub-0000000000000000/0000000000", 1),
    )

    fun load(adType: String, isShow: Int, context: Context, successRunnable: Runnable? = null) {
        map[adType]?.apply {
            loadAd(context, isShow, successRunnable)
        } ?: run {
            successRunnable?.run()
        }
    }

    fun show(adType: String, isShow: Int, activity: Activity, runnable: Runnable) {
        map[adType]?.apply {
            showAd(activity, isShow, runnable)
        } ?: run {
            runnable.run()
        }
    }

}
