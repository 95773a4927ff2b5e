package org.strongswan.android.pop

import android.content.Context
import android.content.Intent
import android.view.View
import com.lxj.xpopup.core.CenterPopupView
import org.strongswan.android.R
import org.strongswan.android.ScanActivity

/**
 * The prompt shown when leaving a result page; its button opens the countdown scan, then runs
 * runnable.
 */
class MyScanPop(context: Context, private val runnable: Runnable) : CenterPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.pop_scan_layout
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<View>(R.id.ok).setOnClickListener {
            context.startActivity(Intent(context, ScanActivity::class.java))
            runnable.run()
        }
    }
}
