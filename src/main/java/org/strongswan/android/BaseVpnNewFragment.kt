/*
 * Base for the VPN screen: it binds VpnStateService, listens for its state and maps each state to
 * a show*View hook. A connect or disconnect request sets currentIsConnecting, and the next
 * CONNECTED or DISABLED state clears it, emits a signal, shows an ad and then opens the result
 * page. While connected, a main-thread ticker publishes the seconds since connecting.
 */
package org.strongswan.android

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.drameto.m_base.ConstantService
import kotlinx.coroutines.launch
import org.strongswan.android.logic.VpnStateService
import org.strongswan.android.vpnapi.PageType
import org.strongswan.android.vpnapi.VpnModel

/**
 * The VPN page: binds [VpnStateService], turns its state into the show*View hooks, connects to the
 * stored server or disconnects, and opens the result page after the ad.
 */
abstract class BaseVpnNewFragment<VB : ViewBinding> : Fragment(), VpnStateService.VpnStateListener {

    lateinit var mBinding: VB
    val vpnModel: VpnModel by viewModels()
    var mStateService: VpnStateService? = null

    /** True from a connect or disconnect request until its outcome. */
    var currentIsConnecting = false

    private var connectedAt = 0L
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Reposts itself each second until removed. Example: connectedAt 10000 ms and now 75500 ms
     * publishes 65.
     */
    private val ticker = object : Runnable {
        override fun run() {
            ConstantService.connectTime.value = (SystemClock.elapsedRealtime() - connectedAt) / 1000
            handler.postDelayed(this, 1000)
        }
    }

    /**
     * stateChanged runs right after binding so the view shows the service's current state at once.
     */
    private val serviceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            mStateService = (service as? VpnStateService.LocalBinder)?.service
            mStateService?.registerListener(this@BaseVpnNewFragment)
            stateChanged()
        }

        // While this is null, stateChanged, connToVpnServer and linkToVpn return without effect.
        override fun onServiceDisconnected(name: ComponentName?) {
            mStateService = null
        }
    }

    abstract fun getViewBinding(inflater: LayoutInflater?, container: ViewGroup?): VB
    abstract fun initData(savedInstanceState: Bundle?)
    abstract fun loadData()
    abstract fun showConningView()
    abstract fun showDisconnectingView()
    abstract fun showSuccessView()
    abstract fun showDefaultView()
    abstract fun showErrorView()
    abstract fun nextStep(pageType: PageType)
    abstract fun showPopLinkOrDis(connecting: Boolean, runnable: Runnable)
    abstract fun loadDisAd()
    abstract fun loadLinkAd()
    abstract fun needShowPop()
    abstract fun showAd(pageType: PageType, runnable: Runnable)
    abstract fun updateServerInfo()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = getViewBinding(inflater, container)
        initView()
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData(savedInstanceState)
        loadData()
        updateServerInfo()
    }

    /** Seeds the current server id ("auto" = 0) and binds the VPN state service. */
    open fun initView() {
        val prefs = VpnPrefs.instance
        // Only an empty stored id is replaced, so an earlier choice is kept.
        if (prefs.getString("currentVpnId").isEmpty()) prefs.putString("currentVpnId", "0")
        requireContext().bindService(
            Intent(requireContext(), VpnStateService::class.java), serviceConnection, Context.BIND_AUTO_CREATE
        )
    }

    /**
     * The ticker stops first so connectTime is no longer updated after the view is gone.
     */
    override fun onDestroyView() {
        handler.removeCallbacks(ticker)
        mStateService?.unregisterListener(this)
        mStateService = null
        requireContext().unbindService(serviceConnection)
        super.onDestroyView()
    }

    override fun stateChanged() {
        val service = mStateService ?: return
        when (service.state) {
            VpnStateService.State.CONNECTING -> {
                // Cleared so the CONNECTED branch records a new start time.
                connectedAt = 0L
                showConningView()
            }
            VpnStateService.State.DISCONNECTING -> showDisconnectingView()
            VpnStateService.State.CONNECTED -> {
                showSuccessView()
                // Repeated CONNECTED callbacks keep the first start time, so the count does not
                // restart.
                if (connectedAt == 0L) connectedAt = SystemClock.elapsedRealtime()
                // With no request pending, for instance when binding finds the VPN already up,
                // only the view is updated.
                if (currentIsConnecting) {
                    currentIsConnecting = false
                    lifecycleScope.launch { ConsUtils.connectedSignal.emit(true) }
                    showAd(PageType.SUCCESS) { nextStep(PageType.SUCCESS) }
                }
                // Removing first keeps a single ticker chain however often CONNECTED arrives.
                handler.removeCallbacks(ticker)
                ticker.run()
            }
            VpnStateService.State.DISABLED -> {
                handler.removeCallbacks(ticker)
                connectedAt = 0L
                // DISABLED with an error leads to the error page; without one it counts as a
                // finished disconnect.
                val failed = service.errorState != VpnStateService.ErrorState.NO_ERROR
                if (failed) showErrorView() else showDefaultView()
                if (currentIsConnecting) {
                    currentIsConnecting = false
                    val pageType = if (failed) PageType.ERROR else PageType.DIS_SUCCESS
                    // The disconnect signal is emitted only on a clean stop, not after a failed
                    // attempt.
                    if (!failed) lifecycleScope.launch { ConsUtils.disconnectedSignal.emit(true) }
                    showAd(pageType) { nextStep(pageType) }
                }
            }
        }
    }

    /** Connects to the stored server when idle or after an error, disconnects when connected. */
    fun connToVpnServer() {
        val service = mStateService ?: return
        // Any other state, such as CONNECTING or DISCONNECTING, is ignored, so taps during a
        // change do nothing.
        when (service.state) {
            VpnStateService.State.CONNECTED -> {
                loadDisAd()
                currentIsConnecting = true
                service.disconnect()
            }
            VpnStateService.State.DISABLED -> connect(service)
            else -> {}
        }
    }

    /** Connects to the server just picked in the server list. */
    fun linkToVpn() {
        // Unlike connToVpnServer, this connects without checking the current state.
        updateServerInfo()
        mStateService?.let { connect(it) }
    }

    private fun connect(service: VpnStateService) {
        loadLinkAd()
        currentIsConnecting = true
        // Zeroed so the previous session's time is not shown while connecting.
        ConstantService.connectTime.value = 0L
        val vpnId = VpnPrefs.instance.sharedPreferences().getInt("vpnId", 0)
        val servers = ConsUtils.serverList.value
        // Uses the server whose b01 equals the stored vpnId, else the first server; with no list
        // or an empty one, connect gets an empty string. Example: vpnId 3 with no match uses the
        // first entry.
        val server = servers?.firstOrNull { it.b01 == vpnId } ?: servers?.firstOrNull()
        service.connect(server?.b03 ?: "")
    }
}
