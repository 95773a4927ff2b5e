package org.strongswan.android

import android.content.Context
import android.view.View
import com.lxj.xpopup.core.CenterPopupView

/**
 * The "connect the VPN?" prompt; its button closes it and runs runnable.
 */
class PopVpn(context: Context, private val runnable: Runnable) : CenterPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.pop_vpn_layout
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<View>(R.id.connect).setOnClickListener {
            dismiss()
            runnable.run()
        }
    }
}
