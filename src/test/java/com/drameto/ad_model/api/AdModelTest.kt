/*
 * Checks that fetching the ad config from the local back end fills the shared AdConfigs ints, and
 * that a later partial or null config leaves unset values alone. Each test snapshots the ten
 * AdConfigs values through property references before it runs and writes them back after, so the
 * values it overwrites do not reach other tests. The fetch is launched from a real activity while
 * java.util.logging output is captured, and the test pumps the main looper until the callback
 * fires.
 */
package com.drameto.ad_model.api

import android.os.Looper
import backend.StubBackend
import com.drameto.ad_model.AdConfigs
import com.drameto.ad_model.bean.AdConfig
import com.drameto.m_base.net.ApiResponse
import com.drameto.m_base.net.ApiSuccessResponse
import com.drameto.m_base.net.launchAndCollect
import com.drameto.m_base.ui.WebViewActivity
import com.google.gson.Gson
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.util.logging.Handler
import java.util.logging.LogRecord
import java.util.logging.Logger
import kotlin.reflect.KMutableProperty0

@RunWith(RobolectricTestRunner::class)
class AdModelTest {

    /**
     * Kept in the same order as the served keys in expected below, so index 6 is windows_vpn.
     */
    private val fields: List<KMutableProperty0<Int>> = listOf(
        AdConfigs::home_native, AdConfigs::list_native, AdConfigs::result_native,
        AdConfigs::link_inter, AdConfigs::dis_link, AdConfigs::vpn_control, AdConfigs::windows_vpn,
        AdConfigs::compelete_type, AdConfigs::compelete_big, AdConfigs::time_out
    )
    private lateinit var saved: List<Int>

    @Before
    fun setUp() {
        saved = fields.map { it.get() }
        StubBackend.start(18080)
    }

    @After
    fun tearDown() {
        fields.forEachIndexed { i, f -> f.set(saved[i]) }
        StubBackend.stop()
    }

    @Test
    fun servedConfigLandsInAdConfigs_andMissingOrEmptyFieldsKeepTheirValue() {
        val json = JsonParser.parseString(File("stubs/backend/data.json").readText())
        val served = Gson().fromJson(json.asJsonObject["ad/config"], AdConfig::class.java)
        // Every field is set to 7 first, so the equality check below shows that the served values
        // were written and were not left over.
        fields.forEach { it.set(7) }

        val activity = Robolectric.buildActivity(WebViewActivity::class.java).setup().get()
        val model = AdModel()
        var got: ApiResponse<AdConfig>? = null
        val logged = java.util.Collections.synchronizedList(mutableListOf<String>())
        val log = object : Handler() {
            override fun publish(record: LogRecord) { logged += record.message }
            override fun flush() {}
            override fun close() {}
        }
        Logger.getLogger("").addHandler(log)
        activity.launchAndCollect({ model.getAdConfig() }) { got = it }
        // Up to 1000 rounds of draining the main looper and sleeping 10 ms gives about ten seconds
        // for the HTTP answer. If it never comes, got stays null and the assertion below fails.
        for (i in 0 until 1000) {
            if (got != null) break
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        Logger.getLogger("").removeHandler(log)
        assertEquals(ApiSuccessResponse(served), got)
        // Not a debug build: the response body stays out of the log.
        assertTrue(logged.none { "a_1000302" in it })
        val expected = with(served) {
            listOf(a_1000302, a_1000305, a_1000304, a_1000303, a_1000306, vpn_control,
                windows_vpn, compelete_type, compelete_big, time_out).map { it!!.toInt() }
        }
        assertEquals(expected, fields.map { it.get() })

        // The empty a_1000302 and the nine fields left out keep their values. Only windows_vpn
        // changes: "30" becomes 30 at index 6, and a null config afterwards changes nothing.
        AdConfigs.initAdConfig(AdConfig(a_1000302 = "", windows_vpn = "30"))
        val afterPartial = expected.toMutableList().also { it[6] = 30 }
        assertEquals(afterPartial, fields.map { it.get() })
        AdConfigs.initAdConfig(null)
        assertEquals(afterPartial, fields.map { it.get() })
    }
}
