/*
 * Shows a result screen whose status images and reconnect button depend on the PageType passed in
 * the start bundle. initParams reads that type before initView draws the status images, shows or
 * hides the reconnect button and loads an ad into nativeView. Reconnect, shown only for ERROR,
 * finishes with RESULT_OK. Leaving a non-error screen first shows a MyScanPop when
 * AdConfigs.time_out is 1, and otherwise just finishes.
 */
package org.strongswan.android

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.PopupInfo
import com.lxj.xpopup.enums.PopupAnimation
import com.drameto.ad_model.AdConfigs
import com.drameto.ad_model.view.AdmobNativeView
import com.drameto.m_base.ui.BaseActivity
import org.strongswan.android.databinding.ActivityResultBinding
import org.strongswan.android.pop.MyScanPop
import org.strongswan.android.vpnapi.PageType

class ResultActivity : BaseActivity<ActivityResultBinding>() {
    /**
     * Stays SUCCESS when the activity starts without a bundle.
     */
    private var type=PageType.SUCCESS
    var pop: BasePopupView? = null

    override fun initParams(bundle: Bundle?) {
        super.initParams(bundle)
        if (bundle != null) {
            // A bundle without a PageType under "type" makes this cast throw.
            type= bundle.getSerializable("type") as PageType
        }
    }

    override fun initView() {
        isShowToolbar(false)
        mBinding.back.setOnClickListener {
            onBackPressed()
        }
        // The two weights sum to 100; when selectRatios returns 0 a native ad is shown, any other
        // result shows a banner. Example: compelete_type 70 passes the weights 70 and 30.
        when(AdConfigs.selectRatios(listOf(AdConfigs.compelete_type, 100-AdConfigs.compelete_type))){
            0->{
                // The same split with compelete_big chooses ad type 5 or 1 for the native ad.
                val adType=if (AdConfigs.selectRatios(listOf(AdConfigs.compelete_big, 100-AdConfigs.compelete_big))==0){
                    5
                }else{
                    1
                }
                mBinding.nativeView.showNativeAd("ca-app-pub-0000000000000000/0000000000",
                    false,AdConfigs.result_native,adType,true,AdConfigs.successBanner)
            }
            else->{
                mBinding.nativeView.showBanner(AdConfigs.successBanner,AdConfigs.result_native,1,"ca-app-pub-0000000000000000/0000000000")
            }
        }
        // nativeView is added as an observer of this activity's lifecycle, so it receives its
        // lifecycle events.
        lifecycle.addObserver(mBinding.nativeView)
        when(type){
            PageType.SUCCESS->{
                mBinding.ivStatus.setImageResource(R.mipmap.result_success)
                mBinding.tvStatus.setImageResource(R.mipmap.tv_success)
                // Both success types hide reconnect; only ERROR shows it.
                mBinding.reconnect.visibility=View.GONE
            }
            PageType.DIS_SUCCESS->{
                mBinding.ivStatus.setImageResource(R.mipmap.result_success)
                mBinding.tvStatus.setImageResource(R.mipmap.tv_disconnected_successfully)
                mBinding.reconnect.visibility=View.GONE
            }
            PageType.ERROR->{
                mBinding.ivStatus.setImageResource(R.mipmap.result_faile)
                mBinding.tvStatus.setImageResource(R.mipmap.tv_result_failed)
                mBinding.reconnect.visibility=View.VISIBLE
                // Reconnect finishes with RESULT_OK, while back on this screen goes through
                // super.onBackPressed and sets no result here.
                mBinding.reconnect.setOnClickListener {
                    setResult(RESULT_OK)
                    finish()
                }
            }
        }
    }

    // Binds the layout and fails on a missing required view.
    override fun getViewBinding(): ActivityResultBinding {
        val view = layoutInflater.inflate(R.layout.activity_result, null, false)
        // id always holds the last looked-up view id, so on failure the exception names the first
        // required view that was missing. Example: if back is found but ivStatus isn't, id is
        // R.id.ivStatus when the code falls through.
        var id = R.id.back
        val back = ViewBindings.findChildViewById<ImageView>(view, id)
        if (back != null) {
            id = R.id.ivStatus
            val ivStatus = ViewBindings.findChildViewById<ImageView>(view, id)
            if (ivStatus != null) {
                id = R.id.nativeView
                val nativeView = ViewBindings.findChildViewById<AdmobNativeView>(view, id)
                if (nativeView != null) {
                    id = R.id.reconnect
                    val reconnect = ViewBindings.findChildViewById<TextView>(view, id)
                    if (reconnect != null) {
                        id = R.id.title
                        // title and topLayout must exist, but the binding does not keep them.
                        if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
                            id = R.id.topLayout
                            if (ViewBindings.findChildViewById<LinearLayout>(view, id) != null) {
                                id = R.id.tvStatus
                                val tvStatus = ViewBindings.findChildViewById<ImageView>(view, id)
                                if (tvStatus != null) {
                                    // The layout's root must be a ConstraintLayout, or this cast
                                    // throws.
                                    return ActivityResultBinding(view as ConstraintLayout,
                                        back, ivStatus, nativeView, reconnect, tvStatus)
                                }
                            }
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

    override fun onBackPressed() {
        // The error screen closes at once; the success screens go through the time_out check.
        if (type==PageType.ERROR){
            super.onBackPressed()
        }else{
            if (AdConfigs.time_out==1){
                try {
                    // Dismissing any earlier popup first keeps repeated back presses from stacking
                    // popups.
                    pop?.dismiss()
                    val popupInfo = PopupInfo()
                    // The popup can't be closed by back or an outside touch, so on this path its
                    // own callback is what finishes the activity.
                    popupInfo.isDismissOnBackPressed = false
                    popupInfo.isDismissOnTouchOutside = false
                    popupInfo.popupAnimation = PopupAnimation.NoAnimation
                    val scanPop: BasePopupView = MyScanPop(this) {
                        pop?.dismiss()
                        finish()
                    }
                    scanPop.popupInfo = popupInfo
                    pop = scanPop
                    scanPop.show()
                }catch (e:Exception){
                    e.printStackTrace()
                    finish()
                }
            }else{
                // Any time_out other than 1 finishes right away.
                finish()
            }


        }

    }
}
