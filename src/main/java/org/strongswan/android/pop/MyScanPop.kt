package org.strongswan.android.pop

import android.content.Context
import android.view.View
import com.lxj.xpopup.core.CenterPopupView
import org.strongswan.android.R

/**
 * The prompt shown when leaving a result page; its button runs runnable.
 */
class MyScanPop(context: Context, private val runnable: Runnable) : CenterPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.pop_scan_layout
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<View>(R.id.ok).setOnClickListener {
            runnable.run()
        }
    }
}
