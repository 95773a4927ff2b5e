/*
 * Builds the entry screen for the WiFi security scan: a dark full-screen box with a fixed header
 * image, and over it a scrolling column with the toolbar, title texts, an animated button and a
 * native ad. ScanScreen takes the hosting MainActivity from the composition context. It passes
 * that activity to the button, which logs an event and opens SecurityActivity, and to
 * ScanAdContent, which ties the ad view to that activity's lifecycle.
 */
package com.dalvolor.wifitool.ui.screen

import android.view.LayoutInflater
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.dalvolor.common.util.ktx.clickableNoRipple
import com.dalvolor.wifitool.firebase.FireBaseManager
import com.dalvolor.wifitool.ui.act.MainActivity
import com.dalvolor.wifitool.ui.act.SecurityActivity
import com.dalvolor.wifitool.ui.compose.LottieAnimationView
import com.dalvolor.wifitool.ui.compose.MainToolbar
import com.dalvolor.wifitool.ui.theme.color_E6FFFFFF
import com.dalvolor.wifitool.ui.theme.color_FF292B33
import com.dalvolor.wifitool.ui.theme.color_FFFFFFFF
import com.dalvolor.wifitoolbutler.R
import com.drameto.ad_model.AdConfigs
import com.drameto.ad_model.view.AdmobNativeView

/**
 * Hosts an inflated native-ad layout inside Compose; the activity is needed so the ad view can
 * observe its lifecycle and be released against it.
 */
@Composable
private fun ScanAdContent(activity: MainActivity) {
        AndroidView(
            factory = {
                // 使用 context 创建视图
                LayoutInflater.from(it).inflate(R.layout.wifi_native_ad_layout, null).apply {
                    val nativeAdView = findViewById<AdmobNativeView>(R.id.nativeView)
                    nativeAdView.showNativeAd(
                        "YOUR_NATIVE_AD_UNIT_ID",
                        false,
                        if (AdConfigs.showNativeAd) 1 else 0
                    )
                    // The ad view follows the activity lifecycle. The factory runs once per new
                    // AndroidView node, so each node adds one observer, removed on release.
                    activity.lifecycle.addObserver(nativeAdView)
                }
            },
            modifier = Modifier.fillMaxWidth(),
            onRelease = { releaseAdView(it, activity) }
        )
}

/**
 * WiFi安全扫描入口页面，点击中间按钮进入 [SecurityActivity]
 */
@Composable
fun ScanScreen() {
    val context = LocalContext.current
    // The cast throws ClassCastException unless this screen is hosted in a MainActivity, so that
    // hosting is a precondition for using it.
    val activity = context as MainActivity
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(color = color_FF292B33)
            .navigationBarsPadding()
    ) {
        // Drawn first inside the Box and outside the scrolling column, so the 321dp header image
        // stays behind the content and does not scroll with it.
        Image(
            painter = painterResource(id = R.drawable.common_medium_background),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .height(321.dp),
            contentScale = ContentScale.Crop
        )

        // Scrolling lets the fixed-size button area, the ad and the bottom spacer fit on short
        // screens.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            MainToolbar()
            Spacer(modifier = Modifier.height(15.dp))
            Text(
                text = stringResource(id = R.string.scan_start),
                color = color_FFFFFFFF,
                fontSize = 23.sp
            )
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = stringResource(id = R.string.scan_start_desc),
                color = color_E6FFFFFF,
                fontSize = 13.sp
            )
            Spacer(modifier = Modifier.height(40.dp))
            // The 323dp area layers the animation and, on top of it, an invisible centered tap
            // target, so only its central 100dp responds to taps.
            Box(
                modifier = Modifier.size(323.dp)
            ) {
                LottieAnimationView(
                    auto = true,
                    name = "button_effect.json",
                    imagePath = "button_effect/",
                    modifier = Modifier.fillMaxSize(),
                    needRestart = false,
                    onFinish = {}
                )
                // Declared after the animation so it is drawn above it and receives the clicks; an
                // empty Spacer has no visuals, only the hit area.
                Spacer(
                    modifier = Modifier
                        .size(100.dp)
                        .align(Alignment.Center)
                        .clickableNoRipple {
                            // The analytics event is logged before SecurityActivity is launched
                            // from the MainActivity.
                            FireBaseManager.logEvent("Security_click")
                            SecurityActivity.create(activity)
                        }
                )
            }
            ScanAdContent(activity)
            // Leaves 100dp of empty scrollable space after the ad at the end of the column.
            Spacer(modifier = Modifier.height(100.dp))
        }
    }
}
