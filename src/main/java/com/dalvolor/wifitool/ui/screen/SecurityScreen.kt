/*
 * Runs a Wi-Fi security check in two phases kept in local state. First a scanning animation plays;
 * when it ends and the view model's ad load calls back, the screen switches to a result page. The
 * result page stacks four cards in one scrolling column, and each card reads its text from
 * SecurityViewModel state, so a change in that state recomposes only the cards that read it. The
 * speed card turns one quality value into highlighted labels and a four-slot track drawn by
 * SecurityNetworkQuality, with both checked against the NetTestUtil.InternetSpeed thresholds. The
 * native ad view is inflated from an XML layout and follows the activity's lifecycle.
 */
package com.dalvolor.wifitool.ui.screen

import android.graphics.BitmapFactory
import android.view.LayoutInflater
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.lifecycle.viewmodel.compose.viewModel
import com.dalvolor.common.util.ktx.clickableNoRipple
import com.dalvolor.common.util.ktx.replaceXX
import com.dalvolor.wifitool.firebase.FireBaseManager
import com.dalvolor.wifitool.ui.act.SecurityActivity
import com.dalvolor.wifitool.ui.compose.LottieAnimationView
import com.dalvolor.wifitool.ui.compose.LottieBackgroundView
import com.dalvolor.wifitool.ui.compose.Toolbar
import com.dalvolor.wifitool.ui.theme.*
import com.dalvolor.wifitool.ui.vm.SecurityViewModel
import com.dalvolor.wifitool.utils.NetTestUtil
import com.dalvolor.wifitool.utils.WifiUtil
import com.dalvolor.wifitoolbutler.R
import com.drameto.ad_model.AdConfigs
import com.drameto.ad_model.view.AdmobNativeView

/**
 * The LocalContext cast requires this screen to be hosted by SecurityActivity, because the
 * activity is passed to the ad loader, the click handlers and the ad view's lifecycle
 * registration. The page is held with remember rather than saved state, so a fresh composition,
 * for example after the activity is recreated, starts again at Scan.
 */
@Composable
fun SecurityScreen() {
    val context = LocalContext.current as SecurityActivity
    val securityViewModel: SecurityViewModel = viewModel()
    val wifiPage = remember { mutableStateOf(SecurityPage.Scan) }

    when (wifiPage.value) {
        SecurityPage.Scan -> {
            // Drives Lottie playback. It is cleared only inside the ad-load callback, just before
            // the page switch, so the animation is stopped as the scan view is left.
            val animationPlaying = remember { mutableStateOf(true) }
            Box(
                modifier = Modifier.fillMaxSize()
            ) {
                LottieBackgroundView()
                // onAnimationEnd logs the event and then asks the view model to load the ad. The
                // page moves to Result only from that callback, so the scan view stays on screen
                // until the callback runs.
                LottieAnimationView(
                    animationPlaying.value, "scan_wifi.json",
                    "scan_wifi/", modifier = Modifier
                        .size(584.dp)
                        .align(Alignment.Center), onAnimationEnd = {
                        FireBaseManager.logEvent("Security_animation")
                        securityViewModel.loadSecurityAd(context) {
                            animationPlaying.value = false
                            wifiPage.value = SecurityPage.Result
                        }
                    })
                // Box stacks its children in order, so this label is drawn over the background and
                // the animation, pinned near the top.
                Text(
                    text = stringResource(id = R.string.common_scanning),
                    fontSize = 13.sp,
                    modifier = Modifier
                        .align(Alignment.TopCenter)
                        .padding(top = 76.dp),
                    color = Color_E6FFFFFF,
                )
            }
        }
        SecurityPage.Result -> {
            // The outer column stays fixed and keeps the content above the navigation bar, while
            // the inner column scrolls, so the toolbar does not scroll away.
            Column(modifier = Modifier
                .fillMaxSize()
                .background(Color_FF292B33)
                .navigationBarsPadding()) {
                Toolbar(Color_FFFFFFFF, R.string.security_title, Color_FFFFFFFF, true)
                Column(modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 14.dp)
                    .verticalScroll(rememberScrollState())) {
                    // The call order is the on-screen order. Each card emits its own top Spacer
                    // into this Column, so the gaps between cards depend on these calls sitting
                    // inside a Column.
                    SecurityNetworkSpeed(context, securityViewModel)
                    SecurityAdContent(context, securityViewModel)
                    SecurityOnlineEquipment(context, securityViewModel)
                    SecurityNetworkDetail(securityViewModel)
                    Spacer(modifier = Modifier.height(10.dp))
                }
            }
        }
        else -> {}
    }
}

/**
 * The Spacer before the ConstraintLayout is emitted into the caller's Column as the gap above the
 * card. Inside the card, the speed line sits top-left, the quality track and its labels sit below
 * it, and the depth test button sits on the right.
 */
@Composable
private fun SecurityNetworkSpeed(activity: SecurityActivity, securityViewModel: SecurityViewModel) {
    Spacer(modifier = Modifier.height(10.dp))
    ConstraintLayout(modifier = Modifier
        .fillMaxWidth()
        .height(123.dp)
        .background(Color_FF3D3F46, RoundedCornerShape(10.dp))) {
        val (networkSpeed, qualityBar, testTag) = createRefs()
        // The speed text is replaceXX applied to the resource string and downSpeed, with "/S"
        // appended. Reading downSpeed.value here recomposes this text whenever the value changes.
        Text(
            text = replaceXX(stringResource(id = R.string.security_net_speed), securityViewModel.downSpeed.value) + "/S",
            fontSize = 16.sp,
            color = Color_99FFFFFF,
            modifier = Modifier.constrainAs(networkSpeed) {
                start.linkTo(parent.start, 14.dp)
                top.linkTo(parent.top, 14.dp)
            },
        )
        // Converted to Int once, so the drawn track and all four label colours compare the same
        // number against the thresholds.
        val quality = securityViewModel.videoQuality.value
            .toInt()
        Column(modifier = Modifier
            .width(212.dp)
            .constrainAs(qualityBar) {
                start.linkTo(parent.start, 14.dp)
                top.linkTo(networkSpeed.bottom, 5.dp)
                width = Dimension.matchParent
            }) {
            SecurityNetworkQuality(quality)
            Spacer(modifier = Modifier.height(8.dp))
            // Each label lights when quality is at least its own threshold: chat at Low, internet
            // at Medium, game at Height and video at Ultrahigh. The three equal weighted Spacers
            // spread the four labels across the row.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 18.dp), verticalAlignment = Alignment.Top
            ) {
                Text(
                    text = stringResource(id = R.string.security_net_speed_chat),
                    fontSize = 11.sp,
                    color = if (quality >= NetTestUtil.InternetSpeed.Low.quality) Color_FF8DEEF1 else Color_99FFFFFF,
                    textAlign = TextAlign.Start
                )
                Spacer(Modifier.weight(1f))
                Text(
                    text = stringResource(id = R.string.security_net_speed_internet),
                    fontSize = 11.sp,
                    color = if (quality >= NetTestUtil.InternetSpeed.Medium.quality) Color_FF8DEEF1 else Color_99FFFFFF,
                    textAlign = TextAlign.Center
                )
                Spacer(Modifier.weight(1f))
                Text(
                    text = stringResource(id = R.string.security_net_speed_game),
                    fontSize = 11.sp,
                    color = if (quality >= NetTestUtil.InternetSpeed.Height.quality) Color_FF8DEEF1 else Color_99FFFFFF,
                    textAlign = TextAlign.Center
                )
                Spacer(Modifier.weight(1f))
                Text(
                    text = stringResource(id = R.string.security_net_speed_video),
                    fontSize = 11.sp,
                    color = if (quality >= NetTestUtil.InternetSpeed.Ultrahigh.quality) Color_FF8DEEF1 else Color_99FFFFFF,
                    textAlign = TextAlign.End
                )
            }
        }
        // Placed at the card's right edge and centred vertically on the speed line. Its click
        // lambda is built by SecurityNetworkSpeedResultClick from the activity.
        Text(
            text = stringResource(id = R.string.security_depth_test),
            fontSize = 12.sp,
            color = Color_E62AFCED,
            modifier = Modifier
                .border(1.dp, Color_E62AFCED, CircleShape)
                .padding(horizontal = 14.dp, vertical = 8.dp)
                .clickableNoRipple(onClick = SecurityNetworkSpeedResultClick(activity))
                .constrainAs(testTag) {
                    end.linkTo(parent.end, 14.dp)
                    centerVerticallyTo(networkSpeed)
                },
        )
    }
}

/**
 * The online device card is laid out like the speed card: a title, a count line under it, and a
 * button on the right whose click lambda is built from both the activity and the view model.
 */
@Composable
private fun SecurityOnlineEquipment(activity: SecurityActivity, viewModel: SecurityViewModel) {
    Spacer(modifier = Modifier.height(10.dp))
    ConstraintLayout(modifier = Modifier
        .fillMaxWidth()
        .height(93.dp)
        .background(Color_FF3D3F46, RoundedCornerShape(10.dp))) {
        val (title, content, depthTag) = createRefs()
        Text(
            text = stringResource(id = R.string.security_online_equipment_title),
            fontSize = 16.sp,
            color = Color_99FFFFFF,
            modifier = Modifier.constrainAs(title) {
                start.linkTo(parent.start, 14.dp)
                top.linkTo(parent.top, 13.dp)
            },
        )
        // The count comes from WifiUtil.currentConnections only while updateConnections is true;
        // otherwise "0" is shown. Reading the flag's value subscribes this text to it, so setting
        // the flag triggers a recomposition that picks up the list size at that moment.
        Text(
            text = replaceXX(
                stringResource(id = R.string.security_online_equipment_content),
                if (viewModel.updateConnections.value) {
                    WifiUtil.currentConnections.size.toString()
                } else "0",
            ),
            fontSize = 14.sp,
            color = Color_FFFFFFFF,
            modifier = Modifier
                .width(171.dp)
                .constrainAs(content) {
                    start.linkTo(parent.start, 14.dp)
                    top.linkTo(title.bottom, 5.dp)
                    width = Dimension.matchParent
                },
        )
        // The top and bottom are both linked to the content text, with margins of 11dp and -3dp.
        // ConstraintLayout therefore centres the button between those shifted edges instead of
        // aligning it with either edge.
        Text(
            text = stringResource(id = R.string.security_depth_view_device),
            fontSize = 12.sp,
            color = Color_E62AFCED,
            modifier = Modifier
                .border(1.dp, Color_E62AFCED, CircleShape)
                .padding(horizontal = 14.dp, vertical = 8.dp)
                .clickableNoRipple(onClick = SecurityOnlineEquipmentDetailClick(activity, viewModel))
                .constrainAs(depthTag) {
                    end.linkTo(parent.end, 14.dp)
                    top.linkTo(content.top, 11.dp)
                    bottom.linkTo(content.bottom, (-3).dp)
                },
        )
    }
}

/**
 * Bridges the XML native ad view into Compose. When the AndroidView is removed, onRelease passes
 * the inflated root view and the activity to releaseAdView. The third argument to showNativeAd is
 * 1 or 0, following AdConfigs.showNativeAd.
 */
@Composable
private fun SecurityAdContent(activity: SecurityActivity, viewModel: SecurityViewModel) {
    // The factory runs when the view is first created, not on every recomposition, so the ad is
    // requested once per view instance. Registering the view as a lifecycle observer lets it
    // follow the activity's lifecycle until the view leaves composition.
    AndroidView(
        factory = { context ->
            val view =
                LayoutInflater.from(context).inflate(R.layout.wifi_native_ad_layout, null)
            val nativeAdView =
                view.findViewById<AdmobNativeView>(R.id.nativeView)
            nativeAdView.showNativeAd("ca-app-pub-0000000000000000/0000000000", false, if (AdConfigs.showNativeAd) 1 else 0, 4)
            activity.lifecycle.addObserver(nativeAdView)
            view
        },
        modifier = Modifier.fillMaxWidth(),
        onRelease = { releaseAdView(it, activity) },
    )
}

/**
 * Shows five label and value rows from view model state. The MAC address row passes false, so the
 * card ends without a divider under its last row.
 */
@Composable
private fun SecurityNetworkDetail(viewModel: SecurityViewModel) {
    Spacer(modifier = Modifier.height(10.dp))
    Column(modifier = Modifier
        .fillMaxWidth()
        .background(Color_FF3D3F46, RoundedCornerShape(10.dp))
        .padding(horizontal = 14.dp, vertical = 15.dp)) {
        Text(text = stringResource(id = R.string.security_wifi_detail_title), color = Color_99FFFFFF, fontSize = 16.sp)
        Spacer(modifier = Modifier.height(4.dp))
        NetworkDetailItem(R.string.security_wifi_detail_name, viewModel.wifiName.value)
        NetworkDetailItem(R.string.security_wifi_detail_strength, viewModel.strength.value)
        NetworkDetailItem(R.string.security_wifi_detail_speed, viewModel.speed.value)
        NetworkDetailItem(R.string.security_wifi_detail_ip_address, viewModel.ipAddress.value)
        NetworkDetailItem(R.string.security_wifi_detail_mac_address, viewModel.macAddress.value, false)
    }
}

/**
 * The label is on the left, and the value is pushed to the right edge by a weighted Spacer. With
 * isShowLine true, a second sibling, a 0.5dp coloured Spacer, is emitted below the row as a
 * divider, so the caller must be a Column for it to stack.
 */
@Composable
private fun NetworkDetailItem(@StringRes name: Int, value: String, isShowLine: Boolean = true) {
    Row(modifier = Modifier
        .fillMaxWidth()
        .padding(vertical = 14.dp), verticalAlignment = Alignment.Top) {
        Text(text = stringResource(id = name), color = Color_FFFFFFFF, fontSize = 14.sp)
        Spacer(modifier = Modifier.weight(1f))
        Text(text = value, color = Color_99FFFFFF, fontSize = 12.sp)
    }
    if (isShowLine) {
        Spacer(modifier = Modifier
            .fillMaxWidth()
            .height(0.5.dp)
            .background(Color_80707070))
    }
}

/**
 * Draws the quality track behind an empty 35dp Spacer. lineWidth insets both ends of the track,
 * circleRadius sizes the dots for slots not yet reached, and shapeRadius is used as the segment
 * stroke width. The pixel sizes are taken from LocalDensity outside the draw lambda because
 * drawing works in pixels.
 */
@Composable
fun SecurityNetworkQuality(quality: Int) {
    val context = LocalContext.current
    val density = LocalDensity.current
    val lineWidth = with(density) { 17.5.dp.toPx() }
    val circleRadius = with(density) { 5.dp.toPx() }
    val shapeRadius = with(density) { 0.5.dp.toPx() }
    Spacer(
        modifier = Modifier
            .fillMaxWidth()
            .height(35.dp)
            .padding(start = 14.dp)
            .drawBehind {
                // Horizontal track of three segments joining four slots; a reached slot shows its icon, others a dot
                val width = size.width - lineWidth * 2
                // Each segment stays grey while quality is below the threshold of the slot it
                // leads into and turns teal once that threshold is reached. The first segment
                // therefore lights at Medium, the second at Height and the third at Ultrahigh.
                val isFirst = quality < NetTestUtil.InternetSpeed.Medium.quality
                val isSecond = quality < NetTestUtil.InternetSpeed.Height.quality
                val isThird = quality < NetTestUtil.InternetSpeed.Ultrahigh.quality
                val firstColor = if (isFirst) Color_FF5F636B else Color_FF34DBD8
                // Example: if the drawing area is 300px wide at density 2, lineWidth is 35px and
                // width is 230px. The segments then run from x 35 to about 111.7, from 111.7 to
                // 188.3, and from 188.3 to 265, all at half the height.
                drawLine(
                    color = firstColor,
                    start = Offset(lineWidth, size.height / 2),
                    end = Offset(lineWidth + width / 3, size.height / 2),
                    strokeWidth = shapeRadius,
                )
                val secondColor = if (isSecond) Color_FF5F636B else Color_FF34DBD8
                drawLine(
                    color = secondColor,
                    start = Offset(width / 3 + lineWidth, size.height / 2),
                    end = Offset(lineWidth + width / 3 * 2, size.height / 2),
                    strokeWidth = shapeRadius,
                )
                val thirdColor = if (isThird) Color_FF5F636B else Color_FF34DBD8
                drawLine(
                    color = thirdColor,
                    start = Offset(width / 3 * 2 + lineWidth, size.height / 2),
                    end = Offset(lineWidth + width, size.height / 2),
                    strokeWidth = shapeRadius,
                )
                // Each slot shows its icon when quality is strictly greater than the threshold one
                // step below it: chat above NoNetwork, internet above Low, game above Medium and
                // video above Height. Otherwise a grey dot is centred on the slot.
                val isShowChatIcon = quality > NetTestUtil.InternetSpeed.NoNetwork.quality
                if (isShowChatIcon) {
                    val imageBitmap =
                        BitmapFactory.decodeResource(context.resources, R.drawable.security_chat).asImageBitmap()
                    // No topLeft is given, so the chat icon is drawn from the drawing area's
                    // top-left corner, which is lineWidth to the left of the first slot's centre.
                    drawImage(image = imageBitmap)
                } else {
                    drawCircle(color = Color_FF5F636B, radius = circleRadius, center = Offset(lineWidth, size.height / 2))
                }
                val isShowInternetIcon = quality > NetTestUtil.InternetSpeed.Low.quality
                if (isShowInternetIcon) {
                    val imageBitmap =
                        BitmapFactory.decodeResource(context.resources, R.drawable.security_internet).asImageBitmap()
                    // The icon's left edge is at width / 3, which is lineWidth to the left of the
                    // dot centre width / 3 + lineWidth. With the numbers above, that is x 76.7
                    // against a dot centre of 111.7.
                    drawImage(image = imageBitmap, topLeft = Offset(width / 3, 0f))
                } else {
                    drawCircle(color = Color_FF5F636B, radius = circleRadius, center = Offset(width / 3 + lineWidth, size.height / 2))
                }
                val isShowGameIcon = quality > NetTestUtil.InternetSpeed.Medium.quality
                if (isShowGameIcon) {
                    val imageBitmap =
                        BitmapFactory.decodeResource(context.resources, R.drawable.security_game).asImageBitmap()
                    // The game icon is offset the same way, lineWidth to the left of the third
                    // slot's centre.
                    drawImage(image = imageBitmap, topLeft = Offset(width / 3 * 2, 0f))
                } else {
                    drawCircle(color = Color_FF5F636B, radius = circleRadius, center = Offset(lineWidth + width / 3 * 2, size.height / 2))
                }
                val isShowVideoIcon = quality > NetTestUtil.InternetSpeed.Height.quality
                if (isShowVideoIcon) {
                    val imageBitmap =
                        BitmapFactory.decodeResource(context.resources, R.drawable.security_video).asImageBitmap()
                    // The video icon starts at width, lineWidth to the left of the track's end
                    // point, where the last dot would otherwise be centred.
                    drawImage(image = imageBitmap, topLeft = Offset(width, 0f))
                } else {
                    drawCircle(color = Color_FF5F636B, radius = circleRadius, center = Offset(width + lineWidth, size.height / 2))
                }
            }
    )
}
