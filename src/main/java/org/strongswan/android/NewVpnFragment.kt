/*
 * Drives the VPN home screen: the base class calls the show…View hooks as the connection state
 * changes, and each hook sets which of the icon, animation, gesture hint, error row and timer row
 * are visible. initView must run first, because it sets mContext and registers resultLauncher, and
 * the ad, popup and result-page methods read both later. Tapping the main icon (directly, through
 * connectVpn, or through a replayed click from the result page or popup) calls connToVpnServer.
 * Tapping the server row opens a server list popup. Interstitials are chosen by PageType, and a
 * connect prompt popup is shown by weighted chance when the flag needShowVpnPop turns true.
 */
package org.strongswan.android

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import coil.Coil
import coil.ImageLoader
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.PopupInfo
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.interfaces.SimpleCallback
import com.drameto.ad_model.AdConfigs
import com.drameto.ad_model.InterAdUtils
import com.drameto.ad_model.api.AdModel
import com.drameto.m_base.ConstantService
import com.drameto.m_base.net.launchAndCollect
import com.drameto.m_base.utils.BaseUtils
import com.drameto.m_base.utils.ToastUtils
import org.strongswan.android.databinding.FragmentVpnBinding
import org.strongswan.android.logic.VpnStateService
import org.strongswan.android.vpnapi.PageType

class NewVpnFragment : BaseVpnNewFragment<FragmentVpnBinding>() {

    /**
     * Set only in initView. While it is null, the ad loaders, showAd and both popups do nothing.
     */
    private var mContext: Context? = null
    private val adModel: AdModel by viewModels()
    /**
     * Holds the last PopVpn shown, so needShowPop and the needShowVpnPop observer can dismiss it
     * before showing another or when the flag turns false.
     */
    private var popVpn: BasePopupView? = null
    /**
     * True between onResume and onPause.
     */
    private var isLook = true

    companion object {
        fun create() = NewVpnFragment()
    }


    /**
     * Takes View visibility constants. For example, (VISIBLE, GONE) shows the error row and hides
     * the timer row.
     */
    private fun isShowTimeAndError(errorView: Int, timeView: Int) {
        mBinding.conError.visibility = errorView
        mBinding.connectTimeLayout.visibility = timeView
    }

    override fun getViewBinding(inflater: LayoutInflater?, container: ViewGroup?): FragmentVpnBinding {
        // Builds the binding from the fragment's own layoutInflater with no parent view, not from
        // the inflater and container passed in.
        return FragmentVpnBinding.bind(layoutInflater.inflate(R.layout.fragment_vpn, null))
    }

    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun loadData() {

    }

    /**
     * Of the five state views, only default and error leave the gesture hint visible. Only
     * connecting and disconnecting show the animation.
     */
    override fun showConningView() {
        mBinding.conError.isVisible = false
        isShowTimeAndError(View.GONE, View.GONE)
        mBinding.iconBg.setImageResource(R.mipmap.icon_connecting)
        mBinding.animationView.isVisible = true
        mBinding.gesture.isVisible = false
    }


    override fun showDisconnectingView() {
        isShowTimeAndError(View.GONE, View.GONE)
        mBinding.iconBg.setImageResource(R.mipmap.icon_disconnect)
        mBinding.animationView.isVisible = true
        mBinding.gesture.isVisible = false
    }

    /**
     * The only state that shows the timer row, which the connectTime observer fills in.
     */
    override fun showSuccessView() {
        mBinding.conError.isVisible = false
        isShowTimeAndError(View.GONE, View.VISIBLE)
        mBinding.iconBg.setImageResource(R.mipmap.icon_success)
        mBinding.animationView.isVisible = false
        mBinding.gesture.isVisible = false
    }

    override fun showDefaultView() {
        isShowTimeAndError(View.GONE, View.GONE)
        mBinding.iconBg.setImageResource(R.mipmap.icon_connect)
        mBinding.animationView.isVisible = false
        mBinding.gesture.isVisible = true
    }

    override fun showErrorView() {
        mBinding.iconBg.setImageResource(R.mipmap.icon_error)
        isShowTimeAndError(View.VISIBLE, View.GONE)
        mBinding.animationView.isVisible = false
        mBinding.gesture.isVisible = true
    }

    override fun initView() {
        super.initView()
        try {
            mContext = requireContext()
            // Adding the native view as a lifecycle observer lets it follow this fragment's
            // lifecycle after the ad is requested.
            mBinding.nativeView.showNativeAd("ca-app-pub-0000000000000000/0000000000", true, AdConfigs.home_native)
            lifecycle.addObserver(mBinding.nativeView)
            getVpnServer()
            mBinding.serverLayout.setOnClickListener {
                // Starts a new fetch when the list is null or empty. The popup below still opens
                // with whatever value the list holds at that moment.
                ConsUtils.serverList.value?.let {
                    if (it.isEmpty())
                        getVpnServer()
                } ?: getVpnServer()
                // The fetch above still runs while connecting. Only the popup is blocked.
                if (currentIsConnecting) {
                    ToastUtils.shortToast(getString(R.string.please_wait))
                    return@setOnClickListener
                }
                mContext?.let { context ->
                    PopupInfo().let {
                        it.isDestroyOnDismiss = true
                        it.hasShadowBg = false
                        // Choosing a server in the popup runs linkToVpn.
                        PopServerList(context, ConsUtils.serverList.value) {
                            linkToVpn()
                        }.apply {
                            popupInfo = it
                        }.show()
                    }
                }
            }
            ConstantService.connectTime.observe(this) {
                it?.let {
                    // Each non-null emission is formatted by BaseUtils.formatTime into the timer
                    // text.
                    mBinding.tvConnectedTime.text = BaseUtils.formatTime(it)
                }
            }
            mBinding.iconBg.setOnClickListener {
                // Both guards apply to every caller that replays this click, including connectVpn,
                // the result launcher and the PopVpn action.
                if (BaseUtils.isFastClick()) return@setOnClickListener
                if (currentIsConnecting) return@setOnClickListener
                connToVpnServer()
            }
            // When ResultActivity returns RESULT_OK, the icon click is replayed, so the same
            // guards and connToVpnServer run again.
            resultLauncher =
                registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                    if (it?.resultCode == Activity.RESULT_OK) {
                        mBinding.iconBg.performClick()
                    }
                }
            // True goes through needShowPop, which may still show nothing. False closes any open
            // prompt. Null is ignored.
            AdConfigs.needShowVpnPop.observe(this) {
                it?.let {
                    if (it) {
                        needShowPop()
                    } else {
                        popVpn?.dismiss()
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    private fun getVpnServer() {
        // The collect block is empty, so any effect comes from getVpnList itself.
        launchAndCollect({
            vpnModel.getVpnList()
        }) {}
    }


    /**
     * Stays null until initView registers it. Until then, nextStep's launch does nothing.
     */
    private var resultLauncher: ActivityResultLauncher<Intent>? = null

    override fun nextStep(pageType: PageType) {

        val intent = Intent(requireContext(), ResultActivity::class.java)
        val bundle = Bundle()
        // The PageType travels as the serializable extra "type".
        bundle.putSerializable("type", pageType)
        intent.putExtras(bundle)
        resultLauncher?.launch(intent)
    }

    override fun showPopLinkOrDis(connecting: Boolean, runnable: Runnable) {


    }


    /**
     * Public entry that goes through the icon's click listener, with its fast-click and connecting
     * guards.
     */
    fun connectVpn() {
        mBinding.iconBg.performClick()
    }

    override fun loadDisAd() {
        mContext?.let {
            // Preloads the disconnect interstitial under the key "interAd". loadLinkAd below does
            // the same for the connect slot.
            InterAdUtils.load("interAd", AdConfigs.dis_link, it)
        }
    }

    override fun loadLinkAd() {
        mContext?.let {
            InterAdUtils.load("interAd", AdConfigs.link_inter, it)
        }
    }

    override fun onPause() {
        super.onPause()
        isLook = false
    }

    /**
     * Ad config and IP address are requested again on every resume. Failures are only printed.
     */
    override fun onResume() {
        super.onResume()
        isLook = true

        try {
            launchAndCollect({
                adModel.getAdConfig()
            }) {}
            vpnModel.getIpAddress()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    fun updateNativeView() {
        mBinding.nativeView.updateView()
    }


    override fun needShowPop() {
        // Index 0 is picked with a weight of windows_vpn out of 100
        if (AdConfigs.selectRatios(listOf(AdConfigs.windows_vpn, 100 - AdConfigs.windows_vpn)) == 0) {
            val state = mStateService?.state
            // Shows the prompt only when the state is known, is not CONNECTED, and the fragment's
            // root view is visible. For example, with windows_vpn = 30 the weights are [30, 70].
            if (state != null && state != VpnStateService.State.CONNECTED && view?.visibility == View.VISIBLE) {
                // Stays true while the prompt is open. onDismiss resets it.
                AdConfigs.fromLauncher = true
                mContext?.let { context ->
                    mBinding.nativeView.clearNativeAd()
                    popVpn?.dismiss()
                    PopupInfo().let {
                        it.xPopupCallback = object : SimpleCallback() {
                            override fun onDismiss(popupView: BasePopupView?) {
                                super.onDismiss(popupView)
                                AdConfigs.fromLauncher = false
                                mBinding.nativeView.showNativeAd(
                                    "ca-app-pub-0000000000000000/0000000000",
                                    true,
                                    AdConfigs.home_native
                                )
                            }
                        }
                        // Touching outside cannot close the prompt. Its action replays the icon
                        // click.
                        it.isDismissOnTouchOutside = false
                        it.popupAnimation = PopupAnimation.NoAnimation
                        PopVpn(context) {
                            mBinding.iconBg.performClick()
                        }.apply {
                            popupInfo = it
                        }.show().run {
                            // Keeps the shown view so a later needShowPop or a false flag can
                            // dismiss it.
                            popVpn = this
                        }
                    }

                }
            }
        }
    }

    override fun showAd(pageType: PageType, runnable: Runnable) {
        try {
            // As a when expression with no else, it covers every PageType. SUCCESS and ERROR share
            // the connect slot.
            val adId = when (pageType) {
                PageType.SUCCESS, PageType.ERROR -> {
                    AdConfigs.link_inter
                }

                PageType.DIS_SUCCESS -> {
                    AdConfigs.dis_link
                }
            }
            mContext?.let {
                // Casts the context to Activity and hands the runnable to InterAdUtils.show.
                InterAdUtils.show("interAd", adId, it as Activity, runnable)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun updateServerInfo() {
        val value: String = VpnPrefs.instance.getString("vpnName")
        // An empty stored name shows the auto label instead.
        if (value.isEmpty()) {
            mBinding.vpnName.text = getString(R.string.auto)
        } else {
            mBinding.vpnName.text = value
        }
        val imageView = mBinding.vpnImage
        val imageLoader: ImageLoader = Coil.imageLoader(imageView.context)
        // Loads the stored image into a circle crop. The logo is both the placeholder and the
        // fallback on error.
        val request = ImageRequest.Builder(imageView.context)
            .data(VpnPrefs.instance.getString("vpnImage"))
            .target(imageView)
            .placeholder(R.mipmap.icon_logo)
            .error(R.mipmap.icon_logo)
            .transformations(CircleCropTransformation())
            .build()
        imageLoader.enqueue(request)
    }
}
