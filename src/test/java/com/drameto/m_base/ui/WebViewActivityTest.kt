/*
 * Opens the web page activity with a url extra that points at the privacy page of the local back
 * end. It checks that the toolbar is hidden, that the WebView was asked to load exactly that URL,
 * and that the back button finishes the activity.
 */
package com.drameto.m_base.ui

import android.content.Intent
import android.view.View
import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
import com.drameto.m_base.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WebViewActivityTest {

    @Test
    fun loadsTheUrlExtra_andTheBackButtonCloses() {
        val url = "http://127.0.0.1:18080/privacy.html"
        val intent = Intent(ApplicationProvider.getApplicationContext(), WebViewActivity::class.java)
            .putExtra("url", url)
        val activity = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()

        assertEquals(View.GONE, activity.findViewById<View>(R.id.toolbar).visibility)
        val webView = activity.findViewById<WebView>(R.id.webview)
        // Robolectric's shadow WebView only records the requested URL and fetches nothing.
        assertEquals(url, shadowOf(webView).lastLoadedUrl)

        activity.findViewById<View>(R.id.btn_back).performClick()
        assertTrue(activity.isFinishing)
    }
}
