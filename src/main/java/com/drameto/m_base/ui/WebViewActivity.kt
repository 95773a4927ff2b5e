/*
 * Shows a full-screen web page whose address comes from the "url" entry of the launch bundle.
 * initParams reads that address before initView loads it into the WebView and applies its
 * settings. The page can be closed by the back button or by tapping the root layout.
 */
package com.drameto.m_base.ui

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import com.drameto.m_base.R
import com.drameto.m_base.databinding.ActivityWebViewBinding

class WebViewActivity : BaseActivity<ActivityWebViewBinding>(), View.OnClickListener {
    var url: String = ""

    override fun initParams(bundle: Bundle?) {
        super.initParams(bundle)
        if (bundle != null) {
            // If the bundle has no "url" key, the default empty value is loaded.
            url = bundle.getString("url", "")

        }
    }

    override fun initView() {
        // The base toolbar is hidden, so the layout's own back button is the visible close
        // control.
        isShowToolbar(false)
        mBinding.btnBack.setOnClickListener(this)
        mBinding.webview.loadUrl(url)
        mBinding.webview.webViewClient = object : WebViewClient() {
            /**
             * 页面开始加载
             */
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)

            }

            /**
             * 页面加载结束
             */
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)

            }

        }

        val webViewSetting = mBinding.webview.settings
        // JavaScript is enabled, and the page is laid out in a single column without a wide
        // viewport or any zoom.
        webViewSetting.javaScriptEnabled = true
        webViewSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN)
        webViewSetting.loadWithOverviewMode = true
        webViewSetting.setSupportZoom(false)
        webViewSetting.useWideViewPort = false
        webViewSetting.builtInZoomControls = false
        // A tap on the surrounding layout closes the screen, just as the back button does.
        mBinding.layout.setOnClickListener {
            finish()
        }
    }

    override fun initData() {
    }

    override fun onClick(v: View?) {
        // Only the back button has this listener, so other ids are ignored.
        when(v?.id){
            R.id.btn_back->{
                finish()
            }
        }
    }

    override fun getViewBinding(): ActivityWebViewBinding {
        return ActivityWebViewBinding.inflate(layoutInflater)
    }
}
