// Stand-in for strongSwan's VpnStateService (the VPN tunnel is a device): a TCP connection to the server stands in for the tunnel.
package org.strongswan.android.logic

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import java.net.InetSocketAddress
import java.net.Socket

/**
 * Connection state lives on the main thread: connect and disconnect first set CONNECTING or
 * DISCONNECTING, open or close a socket on a new thread (the connect times out after 5000 ms),
 * then post the end state back, and each change calls every registered listener. No VPN interface
 * is set up and no traffic is routed.
 */
class VpnStateService : Service() {

    enum class State { DISABLED, CONNECTING, CONNECTED, DISCONNECTING }

    enum class ErrorState { NO_ERROR, UNREACHABLE }

    /** Told on the main thread whenever the state or error changes. */
    interface VpnStateListener {
        fun stateChanged()
    }

    inner class LocalBinder : Binder() {
        val service: VpnStateService get() = this@VpnStateService
    }

    private val binder = LocalBinder()
    private val handler = Handler(Looper.getMainLooper())
    private val listeners = HashSet<VpnStateListener>()
    private var socket: Socket? = null

    var state = State.DISABLED
        private set
    var errorState = ErrorState.NO_ERROR
        private set

    override fun onBind(intent: Intent?): IBinder = binder

    fun registerListener(listener: VpnStateListener) {
        listeners.add(listener)
    }

    fun unregisterListener(listener: VpnStateListener) {
        listeners.remove(listener)
    }

    /** Connects to [endpoint] ("host:port"): CONNECTED once a TCP connection opens, else UNREACHABLE and DISABLED. */
    fun connect(endpoint: String) {
        socket?.close()
        socket = null
        setState(State.CONNECTING, ErrorState.NO_ERROR)
        Thread {
            val s = Socket()
            try {
                s.connect(InetSocketAddress(endpoint.substringBeforeLast(':'), endpoint.substringAfterLast(':').toInt()), 5000)
                handler.post {
                    socket = s
                    setState(State.CONNECTED, ErrorState.NO_ERROR)
                }
            } catch (e: Exception) {
                s.close()
                handler.post { setState(State.DISABLED, ErrorState.UNREACHABLE) }
            }
        }.start()
    }

    fun disconnect() {
        val s = socket
        socket = null
        setState(State.DISCONNECTING, ErrorState.NO_ERROR)
        Thread {
            s?.close()
            handler.post { setState(State.DISABLED, ErrorState.NO_ERROR) }
        }.start()
    }

    private fun setState(state: State, errorState: ErrorState) {
        this.state = state
        this.errorState = errorState
        listeners.toList().forEach { it.stateChanged() }
    }

    override fun onDestroy() {
        socket?.close()
        super.onDestroy()
    }
}
