package zzscratch

import android.Manifest
import android.view.KeyEvent
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import com.adjust.sdk.Adjust
import com.drake.net.time.Interval
import com.drameto.ad_model.AdManager
import com.drameto.ad_model.AdjustAdsTool
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.strongswan.android.PopVpn
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class StubsScratchTest {
    @Test
    fun ads() {
        val act = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        AdManager.initialize(act)
        AdManager.initialize(act)
        assertTrue(c2.m2_2.b().d)
        AdManager.loadNativeAd(act, "x", Runnable {}) { fail() }
        var ok = false
        AdManager.loadInsertAd(act, "x") { ok = true }
        AdManager.showInsertAd(act) { ok = ok && true }
        assertTrue(ok)
        AdjustAdsTool.upload(v1.h_2(v1.h_2.Source("net")), v1.g_2("USD", 1_500_000))
        assertEquals(1.5, Adjust.tracked.last().revenue!!, 0.0)
        Adjust.tracked.clear()
    }

    @Test
    fun interval() {
        val act = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val ticks = mutableListOf<Long>()
        var done = false
        Interval(0, 1, TimeUnit.SECONDS, 5).life(act.get()).subscribe { ticks.add(it) }.finish { done = true }.start()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(listOf(5L), ticks)
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS)
        assertEquals(listOf(5L, 4, 3, 2, 1, 0), ticks)
        assertTrue(done)
        val t2 = mutableListOf<Long>()
        Interval(3, 1, TimeUnit.SECONDS).life(act.get()).subscribe { t2.add(it) }.start()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        act.pause().stop().destroy()
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS)
        assertEquals(listOf(0L), t2)
    }

    @Test
    fun popup() {
        val ctl = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val act = ctl.get()
        var ran = false
        var dismissed = 0
        val info = b5.c_2().apply { e = object : d5.c_2() { override fun onDismiss(popupView: com.lxj.xpopup.core.BasePopupView?) { dismissed++ } } }
        val pop = PopVpn(act) { ran = true }.apply { popupInfo = info }.show()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val content = act.findViewById<ViewGroup>(android.R.id.content)
        assertSame(content, pop.parent)
        assertEquals(Lifecycle.State.RESUMED, pop.lifecycle.currentState)
        assertTrue(pop.hasFocus() || pop.isFocused)
        act.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        act.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        assertNull(pop.parent)
        assertEquals(1, dismissed)
        assertEquals(Lifecycle.State.CREATED, pop.lifecycle.currentState)
        pop.show(); shadowOf(android.os.Looper.getMainLooper()).idle()
        pop.findViewById<android.view.View>(org.strongswan.android.R.id.connect).performClick()
        assertTrue(ran); assertEquals(2, dismissed); assertNull(pop.parent)
        // back flag off
        val p2 = PopVpn(act) {}.apply { popupInfo = b5.c_2().apply { a = false; b = false } }.show()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        act.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        p2.performClick()
        assertNotNull(p2.parent)
        p2.popupInfo = b5.c_2()
        p2.performClick()
        assertNull(p2.parent)
        val p3 = PopVpn(act) {}.show()
        ctl.pause().stop().destroy()
        assertEquals(Lifecycle.State.DESTROYED, p3.lifecycle.currentState)
    }

    @Test
    fun permissions() {
        val act = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val log = mutableListOf<String>()
        val cb = object : OnPermissionCallback {
            override fun onGranted(permissions: MutableList<String>, all: Boolean) { log.add("g$permissions$all") }
            override fun onDenied(permissions: MutableList<String>, never: Boolean) { log.add("d$permissions$never") }
        }
        XXPermissions.with(act).permission(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION).request(cb)
        val req = shadowOf(act).lastRequestedPermission
        assertNotNull(req)
        shadowOf(act).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
        // deliver result
        act.onRequestPermissionsResult(req.requestCode, req.requestedPermissions, intArrayOf(-1, 0))
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(listOf("g[android.permission.ACCESS_COARSE_LOCATION]false", "d[android.permission.ACCESS_FINE_LOCATION]true"), log)
        log.clear()
        shadowOf(act).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        XXPermissions.with(act).permission(Manifest.permission.ACCESS_FINE_LOCATION).request(cb)
        assertEquals(listOf("g[android.permission.ACCESS_FINE_LOCATION]true"), log)
    }
}
