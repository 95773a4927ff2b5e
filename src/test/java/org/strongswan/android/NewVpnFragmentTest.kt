/*
 * Runs the VPN tab fragment inside a bare FragmentActivity against the local back end and the real
 * VpnStateService. It checks what the connect button, the result pages, the server picker and the
 * connect prompt do. setUp registers the service's binder so that the fragment's bindService
 * works, then waits until the fragment holds the service and both servers have arrived. Outcomes
 * are read as ResultActivity starts recorded on the host. tearDown clears the shared LiveData
 * values and flags that the tests change.
 */
package org.strongswan.android

import android.app.Activity
import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import backend.StubBackend
import com.drameto.ad_model.AdConfigs
import com.drameto.m_base.ConstantService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowLooper
import org.strongswan.android.logic.VpnStateService
import org.strongswan.android.vpnapi.PageType
import java.util.concurrent.TimeUnit

/** The VPN tab (NewVpnFragment on BaseVpnNewFragment) against the stub back end: 1 "Local" is reachable, 2 "Offline" is not. */
@RunWith(RobolectricTestRunner::class)
class NewVpnFragmentTest {

    private lateinit var service: ServiceController<VpnStateService>
    private lateinit var controller: ActivityController<FragmentActivity>
    private lateinit var host: FragmentActivity
    private lateinit var fragment: NewVpnFragment
    private val prefs get() = VpnPrefs.instance

    @Before
    fun setUp() {
        StubBackend.start(18080)
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Robolectric hands bindService a null binder unless one is registered: the state service's own.
        service = Robolectric.buildService(VpnStateService::class.java).create()
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, VpnStateService::class.java), service.get().onBind(null)
        )
        controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        host = controller.get()
        fragment = NewVpnFragment.create()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // The service binding and the server list both arrive asynchronously, so this polls
        // instead of idling once.
        waitFor { fragment.mStateService != null && ConsUtils.serverList.value?.size == 2 }
    }

    @After
    fun tearDown() {
        controller.pause().stop().destroy()
        service.destroy()
        // ConsUtils, ConstantService and AdConfigs are process-wide, so without this reset the
        // values set here would carry into the next test.
        ConsUtils.serverList.value = null
        ConstantService.connectTime.value = null
        AdConfigs.needShowVpnPop.value = null
        AdConfigs.fromLauncher = true
    }

    /**
     * Each round moves the main looper's clock on by 10 ms and sleeps 10 ms of wall time so that
     * other threads can progress. After ten seconds of wall time it throws IllegalStateException
     * with the message "timed out".
     */
    private fun waitFor(cond: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!cond()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS)
            Thread.sleep(10)
        }
    }

    /** BaseUtils.isFastClick drops taps within 500 ms (wall clock) of the last one. */
    private fun tap(view: View) {
        // 510 ms puts each tap just past that window.
        Thread.sleep(510)
        view.performClick()
    }

    private fun resultStarted(type: PageType): Boolean {
        // Peeking leaves the start queued, so several waits can see the same start. It returns
        // false while nothing has been started.
        val intent = shadowOf(host).peekNextStartedActivityForResult()?.intent ?: return false
        return intent.component?.className == ResultActivity::class.java.name &&
            intent.getSerializableExtra("type") == type
    }

    private fun useServer(id: Int) {
        // Uses commit, not apply, so the id is written synchronously before the tap that follows.
        prefs.sharedPreferences().edit().putInt("vpnId", id).commit()
    }

    @Test
    fun connectReachesSuccessAndTicks_thenDisconnectReachesDisSuccess() {
        val b = fragment.mBinding
        useServer(1)
        tap(b.iconBg)
        assertTrue(b.animationView.isVisible)
        assertFalse(b.gesture.isVisible)
        waitFor { resultStarted(PageType.SUCCESS) }
        assertTrue(b.connectTimeLayout.isVisible)
        assertFalse(b.conError.isVisible)
        // After 3.5 s of looper time the timer shows 00:00:03: three whole seconds have passed and
        // the half second does not show.
        ShadowLooper.idleMainLooper(3500, TimeUnit.MILLISECONDS)
        assertEquals("00:00:03", b.tvConnectedTime.text.toString())

        tap(b.iconBg)
        // The state is already DISCONNECTING right after the click, before the looper runs.
        assertEquals(VpnStateService.State.DISCONNECTING, fragment.mStateService!!.state)
        waitFor { resultStarted(PageType.DIS_SUCCESS) }
        assertFalse(b.connectTimeLayout.isVisible)
        assertTrue(b.gesture.isVisible)
        assertFalse(fragment.currentIsConnecting)
    }

    @Test
    fun unreachableServerGivesError_andReconnectConnectsAgain() {
        val b = fragment.mBinding
        useServer(2)
        tap(b.iconBg)
        waitFor { resultStarted(PageType.ERROR) }
        assertTrue(b.conError.isVisible)
        assertFalse(b.connectTimeLayout.isVisible)

        // Taking the request here (not peeking) removes this ERROR start from the queue, so the
        // wait at the end needs a new one.
        val request = shadowOf(host).nextStartedActivityForResult
        // The result page is built from the recorded intent, so it gets the same ERROR type extra.
        val result = Robolectric.buildActivity(ResultActivity::class.java, request.intent).setup().get()
        val reconnect = result.findViewById<View>(R.id.reconnect)
        assertTrue(reconnect.isVisible)
        reconnect.performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(result).resultCode)
        assertTrue(result.isFinishing)

        // Sleeps past the 500 ms click window, as tap does, before the result is handed back to
        // the host.
        Thread.sleep(510)
        // RESULT_OK goes back to the host as the answer to that request, and the state is
        // CONNECTING right away. Server 2 is still stored, so this attempt also ends in ERROR.
        shadowOf(host).receiveResult(request.intent, Activity.RESULT_OK, Intent())
        assertEquals(VpnStateService.State.CONNECTING, fragment.mStateService!!.state)
        assertFalse(b.conError.isVisible)
        waitFor { resultStarted(PageType.ERROR) }
    }

    @Test
    fun serverListHeadsWithCurrentServer_andPickStoresItAndConnects() {
        // With currentVpnId 2, Offline becomes the selected header of the picker, and Local is the
        // only other row.
        prefs.putString("currentVpnId", "2")
        fragment.mBinding.serverLayout.performClick()
        val list = host.findViewById<RecyclerView>(R.id.recyclerView)
        // The picker appears in the host's view tree, and its second row exists only once it has
        // been laid out, hence the wait.
        waitFor { list.findViewHolderForAdapterPosition(1) != null }
        assertEquals(2, list.adapter!!.itemCount)
        val header = list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.itemTitle)
        assertEquals("Offline", header.text.toString())
        assertTrue(header.isSelected)
        val row = list.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("Local", row.findViewById<TextView>(R.id.itemTitle).text.toString())
        assertEquals(View.GONE, row.findViewById<View>(R.id.imageVip).visibility)

        // Picking a row stores the server's name, image, numeric id and string id, closes the
        // picker and starts a connect to server 1.
        row.findViewById<View>(R.id.item).performClick()
        assertEquals("Local", prefs.getString("vpnName"))
        assertEquals("http://127.0.0.1:18080/flag.png", prefs.getString("vpnImage"))
        assertEquals(1, prefs.sharedPreferences().getInt("vpnId", 0))
        assertEquals("1", prefs.getString("currentVpnId"))
        assertEquals("Local", fragment.mBinding.vpnName.text.toString())
        assertNull(host.findViewById<View>(R.id.recyclerView))
        waitFor { resultStarted(PageType.SUCCESS) }
    }

    @Test
    fun serverListOpenedBeforeTheListCame_keepsOneHeaderOnceItComes() {
        prefs.putString("currentVpnId", "2")
        // With the list set empty, the picker opens before any server is known. Waiting until both
        // servers are back then checks that the adapter holds one header plus one row, not a
        // second header.
        ConsUtils.serverList.value = mutableListOf()
        fragment.mBinding.serverLayout.performClick()
        val list = host.findViewById<RecyclerView>(R.id.recyclerView)
        waitFor { ConsUtils.serverList.value?.size == 2 }
        assertEquals(2, list.adapter!!.itemCount)
    }

    @Test
    fun vpnPromptShowsOnlyWhenNotConnected_andFalseDismissesIt() {
        AdConfigs.windows_vpn = 100
        // true shows the prompt at once and false removes it.
        AdConfigs.needShowVpnPop.value = true
        assertNotNull(host.findViewById<View>(R.id.connect))
        AdConfigs.needShowVpnPop.value = false
        assertNull(host.findViewById<View>(R.id.connect))

        AdConfigs.needShowVpnPop.value = true
        useServer(1)
        // The prompt's connect button closes it and connects to server 1. Raising the flag again
        // while connected shows nothing.
        tap(host.findViewById(R.id.connect))
        assertNull(host.findViewById<View>(R.id.connect))
        waitFor { resultStarted(PageType.SUCCESS) }
        AdConfigs.needShowVpnPop.value = true
        assertNull(host.findViewById<View>(R.id.connect))
    }

    @Test
    fun resumeFetchesTheIpAddress() {
        waitFor { fragment.vpnModel.ipAddress.value == "127.0.0.1" }
    }
}
