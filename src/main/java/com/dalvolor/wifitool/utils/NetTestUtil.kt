package com.dalvolor.wifitool.utils

import android.content.Context
import com.dalvolor.wifitoolbutler.R
import okhttp3.OkHttpClient
import okhttp3.Request
import java.util.Locale

/**
 * The speed test: times a download of the back end's payload.
 */
object NetTestUtil {

    /** Speed tiers, ascending; [quality] is the lowest speed of the tier in Mbit/s. */
    enum class InternetSpeed(val quality: Int) {
        NoNetwork(0),
        Low(1),
        Medium(5),
        Height(10),
        Ultrahigh(30)
    }

    /** The highest tier whose lowest speed [mbps] reaches. */
    fun internetSpeed(mbps: Float): InternetSpeed = InternetSpeed.values().last { mbps >= it.quality }

    /** Downloads the payload (blocking) and gives the speed in Mbit/s, 0 when the download fails. */
    fun downloadSpeed(context: Context): Float {
        val client = OkHttpClient()
        val request = Request.Builder().url(context.getString(R.string.base_url) + "speed/payload").build()
        val start = System.nanoTime()
        val bytes = runCatching {
            client.newCall(request).execute().use { if (it.isSuccessful) it.body!!.bytes().size else 0 }
        }.getOrDefault(0)
        val seconds = (System.nanoTime() - start) / 1e9f
        return bytes * 8 / 1e6f / seconds
    }

    /** The speed as megabytes, e.g. "2.5MB" (callers add "/S"). */
    fun speedText(mbps: Float): String = String.format(Locale.US, "%.1fMB", mbps / 8)
}
