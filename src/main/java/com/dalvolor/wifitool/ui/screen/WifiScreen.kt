/*
 * Builds the Wi-Fi home screen in Jetpack Compose: a state prompt, feature tiles, a password card
 * and the nearby-network list, plus a network-test dialog and a manual-password dialog, with a
 * separate bottom sheet for acting on one network. WiFiScreen and WifiFullScreen resolve the same
 * activity-scoped MainViewModel, and that shared state carries the flow. A list row sets
 * showWifiConnectPage to (true, ssid). The sheet then either opens password recovery, hands the
 * SSID to the enter-password dialog through showEnterPasswordDialog, or asks DataRepository to
 * ignore the network. WifiState.type decides which header, list body and clickResult action apply.
 * Native ads are inflated through AndroidView, registered as activity lifecycle observers and torn
 * down by releaseAdView.
 */
package com.dalvolor.wifitool.ui.screen

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.jeremyliao.liveeventbus.LiveEventBus
import com.dalvolor.common.util.PermissionsUtil
import com.dalvolor.common.util.ktx.clickableNoRipple
import com.dalvolor.common.util.ktx.angledGradientBackground
import com.dalvolor.wifitool.firebase.FireBaseManager
import com.dalvolor.wifitool.repository.DataRepository
import com.dalvolor.wifitool.ui.WifiState
import com.dalvolor.wifitool.ui.act.AgreeScreenActivity
import com.dalvolor.wifitool.ui.act.GetPasswordActivity
import com.dalvolor.wifitool.ui.act.MainActivity
import com.dalvolor.wifitool.ui.act.NetworkTestActivity
import com.dalvolor.wifitool.ui.act.ScanWifiActivity
import com.dalvolor.wifitool.ui.act.SecurityActivity
import com.dalvolor.wifitool.ui.compose.EnterPasswordDialog
import com.dalvolor.wifitool.ui.compose.LottieAnimationView
import com.dalvolor.wifitool.ui.compose.MainToolbar
import com.dalvolor.wifitool.ui.compose.NetworkTestDialog
import com.dalvolor.wifitool.ui.theme.color_99FFFFFF
import com.dalvolor.wifitool.ui.theme.color_B3000000
import com.dalvolor.wifitool.ui.theme.color_B3FFFFFF
import com.dalvolor.wifitool.ui.theme.color_E6292B33
import com.dalvolor.wifitool.ui.theme.color_E6FFFFFF
import com.dalvolor.wifitool.ui.theme.color_FF1D1E21
import com.dalvolor.wifitool.ui.theme.color_FF2781EB
import com.dalvolor.wifitool.ui.theme.color_FF3D3F46
import com.dalvolor.wifitool.ui.theme.color_FF42DFE2
import com.dalvolor.wifitool.ui.theme.color_FF4A4C56
import com.dalvolor.wifitool.ui.theme.color_FF595B66
import com.dalvolor.wifitool.ui.theme.color_FFD4D4D6
import com.dalvolor.wifitool.ui.theme.color_FFF2F2F2
import com.dalvolor.wifitool.ui.theme.color_FFF5F5F5
import com.dalvolor.wifitool.ui.theme.color_FFFFFFFF
import com.dalvolor.wifitool.ui.vm.MainViewModel
import com.dalvolor.wifitoolbutler.R
import com.drameto.ad_model.AdConfigs
import com.drameto.ad_model.view.AdmobNativeView

/**
 * Holds the ad view most recently inflated by WifiAdContent, so updateView can reach it from
 * outside composition. The lint suppression covers keeping a View, and through it a Context, in a
 * top-level field. The ad view built inside WifiConnection is kept in a local instead and is not
 * reachable through this field.
 */
@SuppressLint("StaticFieldLeak")
var admobNativeView: AdmobNativeView? = null

@Composable
fun WiFiScreen() {
    // The cast assumes the screen is hosted in MainActivity; under any other host it throws
    // ClassCastException. The activity is then used as the lifecycle owner for the observers and
    // as the launcher for every screen opened below.
    val activity = LocalContext.current as MainActivity
    // Scoping the view model to the activity rather than to this composable gives WiFiScreen and
    // WifiFullScreen one shared instance. That is how a row tapped in the list opens the
    // connection sheet drawn by WifiFullScreen.
    val viewModel: MainViewModel =
        viewModel(modelClass = MainViewModel::class.java, viewModelStoreOwner = activity)

    // Kept across recompositions of this screen. Its type is read by WifiHeaderState, WifiList and
    // clickResult to choose the prompt, the list body and the button action.
    val wifiState = remember { WifiState() }

    // The observer is tied to the activity's lifecycle, not to this composable. It reacts only to
    // an emitted true; false or null leave the shared ad view untouched.
    DataRepository.needUpdateNativeAdView.observe(activity) {
        if (it == true) {
            updateView()
        }
    }

    // Runs once each time the screen enters composition without location permission. Both fine
    // and coarse location are requested together.
    LaunchedEffect(Unit) {
        if (!PermissionsUtil.hasLocationPermission(activity)) {
            XXPermissions.with(activity)
                .permission(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                )
                .request(object : OnPermissionCallback {
                    // The never flag is true when the user has blocked further prompts, and only
                    // then is the system permission screen opened through XXPermissions. A plain
                    // denial just shows the permission title as a toast.
                    override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                        if (never) {
                            XXPermissions.startPermissionActivity(activity, permissions)
                        } else {
                            Toast.makeText(
                                activity,
                                activity.resources.getString(R.string.wifi_permission_title),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }

                    // The all flag is true only when both requested permissions were granted.
                    // Example: granting coarse but not fine location gives all = false, so the
                    // toast appears and the repository's permission flag and list refresh are
                    // skipped.
                    override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                        if (all) {
                            // The permission flag is raised first, then a refresh is requested
                            // with true. The refresh in clickResult uses updateWifiList's default
                            // argument instead.
                            DataRepository.locationPermissionState.value = true
                            DataRepository.updateWifiList(true)
                        } else {
                            Toast.makeText(
                                activity,
                                activity.resources.getString(R.string.wifi_permission_title),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                })
        }
    }

    // Visibility comes straight from the repository's showNetworkTestDialog state, so any code
    // that writes that state controls the dialog. Its main action opens NetworkTestActivity, and
    // dismissal is handled by WiFiScreenDismissNetworkTestDialog.
    NetworkTestDialog(
        show = DataRepository.showNetworkTestDialog.value,
        dismiss = WiFiScreenDismissNetworkTestDialog,
        onMainClick = {
            NetworkTestActivity.create(activity)
        }
    )

    // Driven by the (visible, ssid) pair that WifiConnection fills when the manual-entry tile is
    // tapped. Closing resets the pair to (false, ""). Saving passes the entered name and password
    // to saveWifiInfo, and the main action opens AgreeScreenActivity.
    EnterPasswordDialog(
        visible = viewModel.showEnterPasswordDialog.value,
        onClose = {
            viewModel.showEnterPasswordDialog.value = Pair(false, "")
        },
        onMainClick = {
            AgreeScreenActivity.create(activity)
        }, onSave = { name, password ->
            viewModel.saveWifiInfo(name, password)
        }
    )

    // Children stack in declaration order: the cropped background image is drawn first and
    // WifiContent is laid over it. The navigation-bar inset applies to both.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(color_FF3D3F46)
            .navigationBarsPadding()
    ) {
        // Fixed-height artwork cropped to the full width. It sits behind the top of WifiContent,
        // while the rest of the page shows the solid box colour.
        Image(
            painter = painterResource(R.drawable.common_medium_background),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .height(321.dp),
            contentScale = ContentScale.Crop
        )

        WifiContent(wifiState, activity, viewModel)
    }

    // Events posted on "wifi_page" only trigger clickResult while location permission is missing.
    // In every other state they are ignored. Observed once each time the screen enters composition.
    LaunchedEffect(Unit) {
        // The payload is typed Any and ignored, so only the arrival of an event matters. The
        // permission check runs when an event is delivered, not when the observer is registered.
        LiveEventBus.get<Any>("wifi_page").observe(activity) {
            if (!PermissionsUtil.hasLocationPermission(activity)) {
                clickResult(activity, wifiState)
            }
        }
    }

}

/**
 * Builds the native ad placed as the last item of the network list. Unlike the copy inside
 * WifiConnection, it stores the view in the top-level admobNativeView, which is what updateView
 * refreshes. The third argument to showNativeAd is 1 or 0 following AdConfigs.showNativeAd, and
 * the last argument is 3 here versus 2 in the sheet.
 */
@Composable
private fun WifiAdContent(activity: MainActivity) {
    // The factory runs once per view creation. The ad view is registered as an activity lifecycle
    // observer so it follows the activity's lifecycle, until the view leaves composition. If
    // findViewById returns null, the `!!` throws.
    AndroidView(
        modifier = Modifier
            .fillMaxWidth(), factory = { context ->
            val view = LayoutInflater.from(context)
                .inflate(R.layout.wifi_native_ad_layout, null)
            admobNativeView = view.findViewById(R.id.nativeView)
            admobNativeView?.showNativeAd(
                "ca-app-pub-0000000000000000/0000000000",
                false,
                if (AdConfigs.showNativeAd) 1 else 0,
                3
            )
            activity.lifecycle.addObserver(admobNativeView!!)
            view
        },
        onRelease = { releaseAdView(it, activity) }
    )
}

/**
 * For an ad view leaving composition: its banner is released and it stops observing [owner].
 */
internal fun releaseAdView(view: View, owner: LifecycleOwner) {
    // The lookup uses the same id that both ad factories use, so it finds the AdmobNativeView
    // inside whichever inflated layout is being released. The ad is destroyed before the view
    // stops observing the lifecycle.
    val adView = view.findViewById<AdmobNativeView>(R.id.nativeView)
    adView.destroyAd()
    owner.lifecycle.removeObserver(adView)
}

/**
 * Refreshes only the ad view last stored in admobNativeView. Before WifiAdContent has created one,
 * the ?. call makes this a no-op.
 */
fun updateView() {
    admobNativeView?.updateView()
}

@Composable
private fun WifiConnection(activity: MainActivity, viewModel: MainViewModel) {
    // showWifiConnectPage pairs a visibility flag with the tapped SSID. The SSID is captured here,
    // before the early return and before any handler resets the pair to (false, ""). The tile
    // lambdas therefore still see the original name after a reset.
    val ssid = viewModel.showWifiConnectPage.value.second

    if (!viewModel.showWifiConnectPage.value.first) {
        return
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(color_B3000000), verticalArrangement = Arrangement.Top
    ) {
        // Dim backdrop: the weighted spacer fills whatever height the sheet leaves above it.
        // Tapping it closes the sheet by resetting the pair.
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .clickableNoRipple {
                    viewModel.showWifiConnectPage.value = Pair(false, "")
                }
        )
        // The empty click handler makes the sheet consume taps, so a tap on its blank areas does
        // not reach the content underneath.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    color = color_FFFFFFFF,
                    shape = RoundedCornerShape(
                        topStart = 10.dp, topEnd = 10.dp
                    )
                )
                .clickableNoRipple { },
            verticalArrangement = Arrangement.Top
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(height = 42.dp)
                    .background(
                        color = color_FFF5F5F5,
                        shape = RoundedCornerShape(
                            topStart = 10.dp, topEnd = 10.dp
                        )
                    ),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Spacer(modifier = Modifier.width(width = 14.dp))
                Image(
                    painterResource(id = R.drawable.wifi_connect), contentDescription = null,
                    modifier = Modifier.size(size = 23.dp)
                )
                Spacer(modifier = Modifier.width(width = 12.dp))
                Text(
                    text = ssid,
                    color = color_FF1D1E21,
                    fontSize = 14.sp
                )
            }
            Spacer(modifier = Modifier.height(height = 18.dp))
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(height = 108.dp)
                    .padding(horizontal = 14.dp), verticalAlignment = Alignment.Top
            ) {
                Column(
                    modifier = Modifier
                        .size(width = 104.dp, height = 108.dp)
                        .background(
                            color_FFF5F5F5, shape = RoundedCornerShape(10.dp)
                        )
                        .clickableNoRipple {
                            // Each tile logs its own analytics event first, then acts, then hides
                            // the sheet. This tile opens GetPasswordActivity for the captured
                            // SSID.
                            FireBaseManager.logEvent("Wifi_pin")
                            GetPasswordActivity.create(activity, ssid)
                            viewModel.showWifiConnectPage.value = Pair(false, "")
                        },
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Spacer(modifier = Modifier.height(height = 12.dp))
                    Image(
                        painter = painterResource(id = R.drawable.wifi_connect_get_password),
                        contentDescription = null,
                        modifier = Modifier.size(size = 64.dp),
                        contentScale = ContentScale.Crop
                    )
                    Text(
                        text = stringResource(id = R.string.wifi_connect_get_password),
                        color = color_FF595B66,
                        fontSize = 12.sp
                    )
                }
                Spacer(modifier = Modifier.weight(weight = 1f))
                Column(
                    modifier = Modifier
                        .size(width = 104.dp, height = 108.dp)
                        .background(color_FFF5F5F5, shape = RoundedCornerShape(10.dp))
                        .clickableNoRipple {
                            FireBaseManager.logEvent("Wifi_hand")
                            // The dialog pair is filled before the sheet is reset, which hands the
                            // SSID over. Because ssid was captured earlier, clearing
                            // showWifiConnectPage on the next line does not blank the value
                            // already given to the dialog.
                            viewModel.showEnterPasswordDialog.value = Pair(true, ssid)
                            viewModel.showWifiConnectPage.value = Pair(false, "")
                        },
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Spacer(modifier = Modifier.height(height = 12.dp))
                    Image(
                        painter = painterResource(id = R.drawable.wifi_connect_enter_password),
                        contentDescription = null,
                        modifier = Modifier.size(size = 64.dp),
                        contentScale = ContentScale.Crop
                    )
                    Text(
                        text = stringResource(id = R.string.wifi_connect_enter_password),
                        color = color_FF595B66,
                        fontSize = 12.sp
                    )
                }
                Spacer(modifier = Modifier.weight(weight = 1f))
                Column(
                    modifier = Modifier
                        .size(width = 104.dp, height = 108.dp)
                        .background(
                            color_FFF5F5F5, shape = RoundedCornerShape(10.dp)
                        )
                        .clickableNoRipple {
                            FireBaseManager.logEvent("Wifi_miss")
                            // Unlike the other tiles, this one reads the SSID from the state again
                            // rather than from the captured ssid. It must stay ahead of the reset
                            // on the next line; otherwise ignoreWifi would receive the reset value
                            // instead of the tapped network.
                            DataRepository
                                .ignoreWifi(viewModel.showWifiConnectPage.value.second)
                            viewModel.showWifiConnectPage.value = Pair(false, "")
                            Toast.makeText(
                                activity,
                                activity.resources.getString(R.string.wifi_list_success),
                                Toast.LENGTH_SHORT
                            ).show()
                        },
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Spacer(modifier = Modifier.height(height = 12.dp))
                    Image(
                        painter = painterResource(id = R.drawable.wifi_connect_ignore),
                        contentDescription = null,
                        modifier = Modifier.size(size = 64.dp),
                        contentScale = ContentScale.Crop
                    )
                    Text(
                        text = stringResource(id = R.string.wifi_connect_ignore),
                        color = color_FF595B66,
                        fontSize = 12.sp
                    )
                }
            }
            // Same layout as WifiAdContent, but the AdmobNativeView is kept in a local, so
            // updateView does not reach it, and the last showNativeAd argument is 2. It joins the
            // activity lifecycle here and leaves it through releaseAdView when the sheet closes.
            AndroidView(
                modifier = Modifier
                    .fillMaxWidth(), factory = { context ->
                    val view = LayoutInflater.from(context)
                        .inflate(R.layout.wifi_native_ad_layout, null)
                    val admobNativeView: AdmobNativeView = view.findViewById(R.id.nativeView)
                    admobNativeView.showNativeAd(
                        "ca-app-pub-0000000000000000/0000000000",
                        false,
                        if (AdConfigs.showNativeAd) 1 else 0,
                        2
                    )
                    activity.lifecycle.addObserver(admobNativeView)
                    view
                },
                onRelease = { releaseAdView(it, activity) }
            )
            // Cancel only hides the sheet; it logs no analytics event and changes no other state.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(height = 35.dp)
                    .padding(horizontal = 14.dp)
                    .border(
                        width = 0.5.dp, color = color_FF2781EB, shape = CircleShape
                    )
                    .clickableNoRipple {
                        viewModel.showWifiConnectPage.value = Pair(false, "")
                    },
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = stringResource(id = R.string.wifi_connect_cancel),
                    color = color_FF2781EB,
                    fontSize = 14.sp
                )
            }
            Spacer(modifier = Modifier.height(height = 10.dp))
        }
    }
}

/**
 * Lays out the page beneath the toolbar: header prompt, feature tiles, password card and network
 * list, in that vertical order.
 */
@Composable
private fun WifiContent(wifiState: WifiState, activity: MainActivity, viewModel: MainViewModel) {
    // A vertical scroll is attached only while finalLocalWifiList is empty. With entries present,
    // scrolling is left to the LazyColumn in WifiListContent, because a lazy list cannot be
    // measured inside a parent that gives it unbounded height.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(bottom = 49.dp)
            .then(
                if (DataRepository.finalLocalWifiList.size > 0) Modifier else Modifier.verticalScroll(
                    state = rememberScrollState()
                )
            ), verticalArrangement = Arrangement.Top
    ) {
        MainToolbar()
        WifiHeaderState(activity, viewModel, wifiState)
        // Panel holding the lower part of the page; only its top-start corner is rounded, and its
        // fill matches the outer box colour.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = 10.dp)
                .background(
                    color_FF3D3F46, shape = RoundedCornerShape(topStart = 58.dp)
                ), verticalArrangement = Arrangement.Top
        ) {
            WifiFunction(activity)
            WifiPassword(activity)
            WifiList(activity, wifiState, viewModel)
        }
    }
}

/**
 * Separate entry point for the connection sheet. It resolves the same activity-scoped
 * MainViewModel as WiFiScreen and shows nothing while showWifiConnectPage's flag is false.
 */
@Composable
fun WifiFullScreen() {
    val activity = LocalContext.current as MainActivity
    val viewModel: MainViewModel =
        viewModel(modelClass = MainViewModel::class.java, viewModelStoreOwner = activity)

    WifiConnection(activity, viewModel)
}

/**
 * Three equal-width tiles, each a Lottie animation over a caption. A tap logs a Home_ event and
 * then opens the security screen, opens the network test screen, or calls the activity.
 */
@SuppressLint("UnrememberedMutableState")
@Composable
private fun WifiFunction(activity: MainActivity) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(height = 108.dp), verticalAlignment = Alignment.Top
    ) {
        Box(
            modifier = Modifier
                .fillMaxHeight()
                .weight(weight = 1f)
                .clickableNoRipple {
                    FireBaseManager.logEvent("Home_security")
                    SecurityActivity.create(activity)
                }
        ) {
            LottieAnimationView(
                isReloadForce = true, lottiesName = "sun/sun.json", lottieImageAssets = "sun/",
                modifier = Modifier
                    .size(size = 95.dp)
                    .align(alignment = Alignment.TopCenter)
            ) { }
            Text(
                text = stringResource(id = R.string.wifi_function_security),
                color = color_FFFFFFFF,
                fontSize = 12.sp,
                modifier = Modifier
                    .padding(bottom = 19.dp)
                    .align(alignment = Alignment.BottomCenter)
            )
        }
        Box(
            modifier = Modifier
                .fillMaxHeight()
                .weight(weight = 1f)
                .clickableNoRipple {
                    FireBaseManager.logEvent("Home_test")
                    NetworkTestActivity.create(activity)
                }
        ) {
            LottieAnimationView(
                isReloadForce = true, lottiesName = "sun/data3.json", lottieImageAssets = "sun/",
                modifier = Modifier
                    .size(size = 95.dp)
                    .align(alignment = Alignment.TopCenter)
            ) { }
            Text(
                text = stringResource(id = R.string.wifi_function_test),
                color = color_FFFFFFFF,
                fontSize = 12.sp,
                modifier = Modifier
                    .padding(bottom = 19.dp)
                    .align(alignment = Alignment.BottomCenter)
            )
        }
        Box(
            modifier = Modifier
                .fillMaxHeight()
                .weight(weight = 1f)
                .clickableNoRipple {
                    FireBaseManager.logEvent("Home_clean")
                    // The tile captioned with main_nav_scan calls connectVpn on the activity
                    // rather than starting a screen from here.
                    activity.connectVpn()
                }
        ) {
            LottieAnimationView(
                isReloadForce = true, lottiesName = "sun/data2.json", lottieImageAssets = "sun/",
                modifier = Modifier
                    .size(size = 95.dp)
                    .align(alignment = Alignment.TopCenter)
            ) { }
            Text(
                text = stringResource(id = R.string.main_nav_scan),
                color = color_FFFFFFFF,
                fontSize = 12.sp,
                modifier = Modifier
                    .padding(bottom = 19.dp)
                    .align(alignment = Alignment.BottomCenter)
            )
        }
    }
}

/**
 * Renders nothing once wifiState.type is ShowContent. For the other types it shows an image, a
 * title and a description, then a gradient button whose label and action depend on the type.
 */
@SuppressLint("UnrememberedMutableState")
@Composable
private fun WifiHeaderState(activity: MainActivity, viewModel: MainViewModel, wifiState: WifiState) {
    if (wifiState.type != WifiState.Type.ShowContent) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(height = 115.dp)
        ) {
            AndroidView(
                modifier = Modifier.fillMaxSize(),
                factory = { context ->
                    ImageView(context)
                },
                update = { imageView ->
                    // 当状态变化时更新图片
                    imageView.setImageResource(
                        when (wifiState.type) {
                            // NotOpenWifi and NoWifNearby have their own images. NoPermission,
                            // NotOpenGps and any other type fall through to the location image.
                            WifiState.Type.NotOpenWifi -> R.drawable.wifi_no_turn_on
                            WifiState.Type.NoWifNearby -> R.drawable.wifi_no_nearby
                            else -> R.drawable.wifi_no_location
                        }
                    )
                }
            )

            Column(
                modifier = Modifier
                    .fillMaxHeight()
                    .width(250.dp)
                    .padding(start = 14.dp),
                verticalArrangement = Arrangement.Top
            ) {
                Spacer(modifier = Modifier.height(height = 24.dp))
                // The title, description and button label follow one mapping. NoPermission,
                // NotOpenGps and NotOpenWifi have dedicated strings, and every remaining type,
                // NoWifNearby included, uses the nearby strings.
                Text(
                    text = stringResource(
                        when (wifiState.type) {
                            WifiState.Type.NoPermission -> R.string.wifi_state_no_permission
                            WifiState.Type.NotOpenGps -> R.string.wifi_state_no_gps
                            WifiState.Type.NotOpenWifi -> R.string.wifi_state_not_open_wifi
                            else -> R.string.wifi_state_no_nearby
                        }
                    ),
                    color = color_FFFFFFFF,
                    fontSize = 23.sp,
                    fontWeight = FontWeight.Bold,
                    modifier = Modifier.fillMaxWidth()
                )
                Spacer(modifier = Modifier.height(height = 8.dp))
                Text(
                    text = stringResource(
                        when (wifiState.type) {
                            WifiState.Type.NoPermission -> R.string.wifi_state_no_permission_desc
                            WifiState.Type.NotOpenGps -> R.string.wifi_state_no_gps_desc
                            WifiState.Type.NotOpenWifi -> R.string.wifi_state_not_open_wifi_desc
                            else -> R.string.wifi_state_no_nearby_des
                        }
                    ),
                    color = color_E6FFFFFF,
                    fontSize = 13.sp,
                    modifier = Modifier.fillMaxWidth()
                )
            }
        }
        Spacer(modifier = Modifier.height(12.dp))

        // The button routes through clickResult with the same wifiState, so its action follows the
        // same type that picks the label below.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(43.dp)
                .padding(horizontal = 14.dp)
                .clip(CircleShape)
                .angledGradientBackground(
                    colors = listOf(
                        color_FF42DFE2,
                        color_FF2781EB
                    ),
                    angle = 0f
                )
                .clickable {
                    clickResult(activity, wifiState)
                },
            contentAlignment = Alignment.Center,
        ) {
            Text(
                text = stringResource(
                    when (wifiState.type) {
                        WifiState.Type.NoPermission -> R.string.wifi_open_location
                        WifiState.Type.NotOpenGps -> R.string.wifi_open_gps
                        WifiState.Type.NotOpenWifi -> R.string.wifi_open_wifi
                        else -> R.string.wifi_scan_wifi
                    }
                ),
                color = color_FFFFFFFF,
                fontSize = 14.sp,
                textAlign = TextAlign.Center
            )
        }
        Spacer(modifier = Modifier.height(height = 14.dp))
    }
}

@SuppressLint("UnrememberedMutableState", "MutableCollectionMutableState")
@Composable
private fun WifiList(
    activity: MainActivity,
    wifiState: WifiState,
    viewModel: MainViewModel
) {
    // The three states where scanning is blocked share one illustration with a state-specific
    // hint. NoWifNearby shows an empty-list illustration, and any other type, such as ShowContent,
    // renders the live list.
    when (wifiState.type) {
        WifiState.Type.NoPermission, WifiState.Type.NotOpenGps, WifiState.Type.NotOpenWifi -> {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 24.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Spacer(modifier = Modifier.height(height = 72.dp))
                // The factory runs only when the AndroidView is first created, and no update block
                // is given. A later change between the three blocked types keeps the same image
                // view and changes only the text.
                AndroidView(
                    modifier = Modifier.size(width = 155.dp, height = 104.dp),
                    factory = { context ->
                        WifiListUnavailableImageFactory(context)
                    }
                )
                Spacer(modifier = Modifier.height(height = 14.dp))
                Text(
                    text = stringResource(when (wifiState.type) {
                        // Inside this branch the type is one of the three blocked states, so else
                        // here means NoPermission.
                        WifiState.Type.NotOpenGps -> R.string.wifi_list_no_gps
                        WifiState.Type.NotOpenWifi -> R.string.wifi_list_no_open
                        else -> R.string.wifi_list_no_permission
                    }), color = color_B3FFFFFF, fontSize = 11.sp
                )
                Spacer(modifier = Modifier.height(height = 106.dp))
            }
        }

        WifiState.Type.NoWifNearby -> {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 24.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Spacer(modifier = Modifier.height(height = 58.dp))
                // Built once by WifiListEmptyImageFactory; the text below is fixed for this state.
                AndroidView(
                    modifier = Modifier.size(width = 171.dp, height = 132.dp),
                    factory = { context ->
                        WifiListEmptyImageFactory(context)
                    }
                )
                Spacer(modifier = Modifier.height(height = 14.dp))
                Text(
                    text = stringResource(R.string.wifi_list_no_nearby),
                    color = color_B3FFFFFF,
                    fontSize = 11.sp
                )
                Spacer(modifier = Modifier.height(height = 106.dp))
            }
        }

        else -> {
            WifiListContent(activity, viewModel)
        }
    }
}

@Composable
private fun WifiListContent(activity: MainActivity, viewModel: MainViewModel) {
    // The list is read straight from DataRepository, and the row lambdas index into this same
    // reference.
    val wifiList = DataRepository.finalLocalWifiList
    LazyColumn(modifier = Modifier.fillMaxWidth()) {
        try {
            // The empty first item occupies index 0, so the header row is index 1, the network
            // rows follow, and the ad comes last. Example: with 3 networks the LazyColumn holds 6
            // items.
            item { }
            item {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(height = 55.dp)
                        .padding(horizontal = 14.dp), verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = stringResource(id = R.string.wifi_list_local),
                        color = color_FFFFFFFF,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold
                    )
                    Spacer(modifier = Modifier.weight(weight = 1f))
                    Text(
                        text = stringResource(id = R.string.wifi_list_connect_description),
                        color = color_FFD4D4D6,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Medium
                    )
                    Spacer(modifier = Modifier.width(width = 8.dp))
                    Image(
                        painter = painterResource(id = R.drawable.wifi_list_connect),
                        contentDescription = null,
                        modifier = Modifier.size(size = 16.dp),
                        contentScale = ContentScale.Crop
                    )
                }
            }
            // One 60dp row per entry of finalLocalWifiList, with a thin divider drawn over the
            // bottom edge of each row.
            items(count = wifiList.size) { index ->
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(height = 60.dp),
                    contentAlignment = Alignment.CenterStart
                ) {
                    // An entry whose ssid is the literal text "null" is drawn the same way but
                    // gets no click handler, so it cannot open the connection sheet.
                    Row(
                        modifier = if (wifiList[index].ssid != "null") Modifier
                            .fillMaxSize()
                            .padding(start = 14.dp)
                            .clickableNoRipple {
                                // When the repository says an ad is due, opening the sheet is
                                // moved into the callback passed to showInterstitialAd; otherwise
                                // the sheet opens at once. Both paths log wifiList_connect_sum and
                                // set showWifiConnectPage to (true, ssid).
                                if (DataRepository.shouldShowAdCondition()) {
                                    DataRepository.showInterstitialAd(empty = true) {
                                        FireBaseManager.logEvent("wifiList_connect_sum")
                                        viewModel.showWifiConnectPage.value =
                                            Pair(true, wifiList[index].ssid)
                                    }
                                } else {
                                    FireBaseManager.logEvent("wifiList_connect_sum")
                                    viewModel.showWifiConnectPage.value =
                                        Pair(true, wifiList[index].ssid)
                                }
                            } else Modifier
                            .fillMaxSize()
                            .padding(start = 14.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Box(
                            modifier = Modifier
                                .size(size = 36.dp)
                                .background(
                                    color_FF4A4C56,
                                    shape = CircleShape
                                ),
                            contentAlignment = Alignment.Center,
                        ) {
                            Image(
                                painter = painterResource(id = R.drawable.wifi_find_icon), contentDescription = null,
                                modifier =Modifier.size(17.dp)
                            )
                            // Signal icon overlaid at the bottom-end of the circle. levelRes
                            // values 1 to 4 map to their own drawables, and 0, negative or larger
                            // values use wifi_level_0. Example: levelRes 5 shows wifi_level_0.
                            Image(
                                painter = painterResource(
                                    id = when (wifiList[index].levelRes) {
                                        1 -> R.drawable.wifi_level_1
                                        2 -> R.drawable.wifi_level_2
                                        3 -> R.drawable.wifi_level_3
                                        4 -> R.drawable.wifi_level_4
                                        else -> R.drawable.wifi_level_0
                                    }
                                ), contentDescription = null,
                                modifier = Modifier
                                    .size(size = 18.dp)
                                    .align(alignment = Alignment.BottomEnd),
                                contentScale = ContentScale.FillBounds
                            )
                        }
                        Spacer(modifier = Modifier.width(3.dp))
                        Column(verticalArrangement = Arrangement.Top) {
                            Text(
                                text = wifiList[index].ssid,
                                color = color_FFF2F2F2,
                                fontSize = 13.sp
                            )
                            Spacer(modifier = Modifier.height(height = 3.dp))
                            Text(
                                text = wifiList[index].bssid,
                                color = color_B3FFFFFF,
                                fontSize = 12.sp
                            )
                        }
                        Spacer(modifier = Modifier.weight(1f))
                        Image(
                            painter = painterResource(id = R.drawable.wifi_find_go),
                            contentDescription = null,
                            modifier = Modifier
                                .padding(end = 12.dp)
                                .size(16.dp)
                        )
                        Spacer(modifier = Modifier.width(1.dp))
                    }
                    Spacer(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(height = 0.5.dp)
                            .background(color_B3FFFFFF)
                            .align(alignment = Alignment.BottomCenter)
                    )
                }
            }
            // The native ad is appended after the last network row, so it scrolls with the list;
            // this is the view that updateView refreshes.
            item { WifiAdContent(activity) }
        } catch (e: ClassCastException) {
            // A ClassCastException thrown while the list items are being declared is printed
            // rather than propagated.
            e.printStackTrace()
        }

    }
}

/**
 * The whole card is one tap target: it logs Home_pin and opens GetPasswordActivity without an
 * SSID, unlike the sheet's tile, which passes the tapped network's name. The right-hand pill is
 * styled text and has no handler of its own.
 */
@Composable
private fun WifiPassword(activity: MainActivity) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(height = 73.dp)
            .padding(horizontal = 14.dp)
            .clickableNoRipple {
                FireBaseManager.logEvent("Home_pin")
                GetPasswordActivity.create(activity)
            },
        contentAlignment = Alignment.TopStart
    ) {
        Image(
            painter = painterResource(id = R.drawable.wifi_get_password_background),
            contentDescription = null,
            modifier = Modifier
                .fillMaxSize()
                .clip(
                    shape = RoundedCornerShape(10.dp)
                ), contentScale = ContentScale.Crop
        )
        Row(modifier = Modifier.fillMaxSize(), verticalAlignment = Alignment.CenterVertically) {
            // The 73dp square matches the card height, so the image spans the card vertically; its
            // view comes from WifiPasswordImage.
            AndroidView(
                modifier = Modifier.size(73.dp),
                factory = { context ->
                    WifiPasswordImage(
                        context
                    )
                }
            )
            Spacer(modifier = Modifier.width(width = 10.dp))
            Text(
                text = stringResource(id = R.string.wifi_get_password_desc),
                color = color_FFFFFFFF,
                fontSize = 14.sp,
                modifier = Modifier.width(134.dp)
            )
            Spacer(modifier = Modifier.weight(1f))
            Text(
                text = stringResource(id = R.string.wifi_get_password),
                color = color_E6292B33,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
                modifier = Modifier
                    .clip(shape = RoundedCornerShape(19.dp))
                    .angledGradientBackground(
                        colors = listOf(
                            color_99FFFFFF,
                            color_FFFFFFFF
                        ),
                        angle = 0f
                    )
                    .padding(horizontal = 24.dp, vertical = 6.dp)
            )
            Spacer(modifier = Modifier.width(width = 14.dp))
        }
    }
}

/**
 * Shared action for the header button and for wifi_page events. Both unusual_ counters are logged
 * on every call, before the type decides what happens.
 */
private fun clickResult(context: MainActivity, wifiState: WifiState) {
    FireBaseManager.logEvent("unusual_tips_sum")
    FireBaseManager.logEvent("unusual_click_sum")
    when (wifiState.type) {
        WifiState.Type.NoPermission -> {
            FireBaseManager.logEvent("unusual_location_click")
            // Requests coarse and fine location through PermissionsUtil. The first lambda receives
            // a scope and the denied list and offers a dialog that forwards to settings, using the
            // permission title, confirm and cancel strings. The grant callback is empty, so
            // nothing in this function refreshes the list after a grant.
            PermissionsUtil.requestPermission(
                context,
                arrayOf(
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ),
                { scope, deniedList ->
                    scope.showForwardToSettingsDialog(
                        deniedList,
                        context.resources.getString(R.string.wifi_permission_title),
                        context.resources.getString(R.string.wifi_permission_confirm),
                        context.resources.getString(R.string.wifi_permission_cancel)
                    )
                },
                {}
            )
        }

        // With GPS off, the system location-source settings are opened; no result is awaited.
        WifiState.Type.NotOpenGps -> {
            FireBaseManager.logEvent("unusual_gps_click")
            context.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
        }

        // With Wi-Fi off, the system Wi-Fi settings are opened, again without awaiting a result.
        WifiState.Type.NotOpenWifi -> {
            FireBaseManager.logEvent("unusual_wifi_click")
            context.startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
        }

        else -> {
            // Every other type, including NoWifNearby and ShowContent, lands here. It logs
            // unusual_null_click, asks the repository for a refresh with the default argument and
            // opens ScanWifiActivity with LaunchSource.Other.
            FireBaseManager.logEvent("unusual_null_click")
            DataRepository.updateWifiList()
            ScanWifiActivity.create(context, ScanWifiActivity.LaunchSource.Other)
        }
    }
}

/**
 * Runs action directly when overlay drawing is allowed. On API 23 and above without that
 * permission, it opens the overlay-permission settings page and returns without running action, so
 * the caller has to invoke it again after the user comes back.
 */
private fun hasOverlayPermission(context: MainActivity, action: () -> Unit) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        if (Settings.canDrawOverlays(context)) {
            // 已经有权限，执行需要权限的操作
            action()
            return
        }

        // 没有权限，引导用户去设置页开启
        val intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION).apply {
            // The package URI scopes the settings page to this app instead of showing the full app
            // list.
            data = Uri.parse("package:${context.packageName}")
        }
        context.startActivity(intent)
    } else {
        // Below API 23, overlay drawing is granted at install time, so no runtime check is made.
        action()
    }

}
