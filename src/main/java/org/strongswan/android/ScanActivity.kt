/*
 * Runs a countdown screen that writes each tick's value into scan_tv once per second and, when the
 * countdown ends, opens the activity for the "get_password_activity" action and closes. The close
 * button cancels the countdown and instead opens the "wifi_vpn_MainActivity" action with form set
 * to 1. Back is ignored, so those are the only ways off this screen.
 */
package org.strongswan.android

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.airbnb.lottie.LottieAnimationView
import com.drameto.m_base.ui.BaseActivity
import com.drake.net.time.Interval
import java.util.concurrent.TimeUnit
import org.strongswan.android.databinding.ActivityScanBinding

class ScanActivity : BaseActivity<ActivityScanBinding>() {
    override fun initView() {
        try {
            isShowToolbar(false)
            // Ticks once per second, passing each tick's count to the scan_5s string; life(this)
            // ties the countdown to this activity's lifecycle.
            val interval= Interval(0,1, TimeUnit.SECONDS, 5)
                .life(this)
                .subscribe {
                    mBinding.scanTv.text=getString(R.string.scan_5s, it)
                }
                .finish {
                    startActivity(Intent("get_password_activity"))
                    finish()
                }
            mBinding.close.setOnClickListener {
                // Cancelled first so the countdown stops ticking before this screen is replaced.
                interval.cancel()
               val intent= Intent("wifi_vpn_MainActivity")
                val bundle=Bundle()
                bundle.putInt("form",1)
                intent.putExtras(bundle)
                startActivity(intent)
                finish()
            }
            // The countdown starts only after its callbacks and the close listener are in place.
            interval.start()
        }catch (e:Exception){
            e.printStackTrace()
        }

    }

    // Binds the layout and fails on a missing required view.
    override fun getViewBinding(): ActivityScanBinding {
        val view = layoutInflater.inflate(R.layout.activity_scan, null, false)
        // id always holds the last looked-up view id, so the exception below names the first
        // missing view.
        var id = R.id.animationView
        if (ViewBindings.findChildViewById<LottieAnimationView>(view, id) != null) {
            id = R.id.close
            val close = ViewBindings.findChildViewById<ImageView>(view, id)
            if (close != null) {
                id = R.id.scanAnimationView
                if (ViewBindings.findChildViewById<LottieAnimationView>(view, id) != null) {
                    id = R.id.scan_tv
                    val scanTv = ViewBindings.findChildViewById<TextView>(view, id)
                    if (scanTv != null) {
                        id = R.id.tv
                        if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
                            // animationView, scanAnimationView and tv must exist, but the binding
                            // keeps only close and scanTv.
                            return ActivityScanBinding(view as ConstraintLayout, close, scanTv)
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun initData() {

    }

    /**
     * Back does nothing, so the screen is left only through close or the end of the countdown.
     */
    override fun onBackPressed() {

    }
}
