/*
 * Renders one row of a lazy list of LocalWifiModel entries, deciding the layout from the entry at
 * the given index. Header rows show only a bold label, and the unavailable-section header also
 * draws a divider above its label. Network rows lay out a signal icon, the name, an optional
 * connected label, an optional Wi-Fi icon and a trailing more icon in a ConstraintLayout. Taps on
 * a network row go through debouncedClickable to the handler built by WifiListItemClick from the
 * model, activity and view model.
 */
package com.dalvolor.wifitool.ui.screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ChainStyle
import androidx.constraintlayout.compose.ConstraintLayout

import com.dalvolor.common.util.ktx.debouncedClickable
import com.dalvolor.wifitool.model.LocalWifiModel
import com.dalvolor.wifitool.ui.act.MainActivity
import com.dalvolor.wifitool.ui.theme.color_80707070
import com.dalvolor.wifitool.ui.theme.color_99FFFFFF
import com.dalvolor.wifitool.ui.theme.color_CCFFFFFF
import com.dalvolor.wifitool.ui.theme.color_FF3BF9EB
import com.dalvolor.wifitool.ui.theme.color_FFFFFFFF
import com.dalvolor.wifitool.ui.vm.MainViewModel
import com.dalvolor.wifitoolbutler.R

/**
 * Renders the row at index. A blank ssid makes the row a section header; any other value makes it
 * a network row.
 */
@Composable
private fun LazyItemScope.WifiListItemContent(
    localWifiList: SnapshotStateList<LocalWifiModel>,
    context: MainActivity, mainViewModel: MainViewModel, index: Int
) {
    // The index must be within localWifiList; an index outside it throws before anything is drawn.
    val wifiModel = localWifiList[index]
    if (wifiModel.ssid.isBlank()) {
        // isAvailable picks which section header this is: available networks, or the password
        // section below them.
        if (wifiModel.isAvailable) {
            Text(
                text = stringResource(id = R.string.wifi_list_available),
                modifier = Modifier.padding(start = 14.dp, top = 19.dp, bottom = 8.dp),
                color = color_99FFFFFF,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold
            )
        } else {
            // Modifier order matters here. The top padding comes before the 0.5dp height, and the
            // horizontal padding comes before the background, so the grey line is 0.5dp tall, sits
            // 14dp below the row above and is inset 14dp from each side.
            Spacer(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(top = 14.dp)
                    .height(0.5.dp)
                    .padding(horizontal = 14.dp)
                    .background(color_80707070)
            )

            Text(
                text = stringResource(id = R.string.wifi_list_password),
                modifier = Modifier.padding(start = 14.dp, top = 19.dp, bottom = 8.dp),
                color = color_99FFFFFF,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold
            )
        }
    } else {
        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp)
                .debouncedClickable(
                    true,
                    1500L,
                    WifiListItemClick(wifiModel, context, mainViewModel)
                )
        ) {
            // The connected and wifiIcon references are created every time, even when their
            // composables are skipped below.
            val (wifiSignal, ssid, connected, wifiIcon, more) = createRefs()

            // The packed chain keeps the name and the connected label together as one block in the
            // middle of the 48dp row.
            createVerticalChain(ssid, connected, chainStyle = ChainStyle.Packed)

            // The signal strength picks one of three bars, and availability picks the artwork set.
            // For example, -50 gives bar 3, -70 gives bar 2 and -90 gives bar 1.
            val rationalInt: Int = when {
                wifiModel.level >= -55 -> {
                    if (wifiModel.isAvailable) R.drawable.wifi_list_available_3 else R.drawable.wifi_list_un_available_3
                }

                wifiModel.level < -55 && wifiModel.level >= -88 -> {
                    if (wifiModel.isAvailable) R.drawable.wifi_list_available_2 else R.drawable.wifi_list_un_available_2
                }

                else -> {
                    if (wifiModel.isAvailable) R.drawable.wifi_list_available_1 else R.drawable.wifi_list_un_available_1
                }
            }
            // The signal icon is pinned 14dp from the start and centred vertically by linking to
            // both the top and bottom of the parent.
            Image(
                painter = painterResource(id = rationalInt),
                contentDescription = null,
                modifier = Modifier
                    .size(23.dp)
                    .constrainAs(wifiSignal) {
                        start.linkTo(parent.start, margin = 14.dp)
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                    }
            )

            Text(
                text = wifiModel.ssid.ifBlank { "Unknown" },
                modifier = Modifier.constrainAs(ssid) {
                    // The negative margin pulls the name down against the label beneath it.
                    bottom.linkTo(connected.top, margin = (-7).dp)
                    // The name shares the 14dp start offset from the signal icon with the
                    // connected label, so the two texts line up at the left.
                    start.linkTo(wifiSignal.end, margin = 14.dp)
                },
                color = if (wifiModel.isLinkSignal && wifiModel.isAvailable) color_FF3BF9EB else color_FFFFFFFF,
                fontSize = 14.sp
            )

            // The connected label depends only on isLinkSignal. The name above is highlighted only
            // when the network is also available.
            if (wifiModel.isLinkSignal) {
                Text(
                    text = stringResource(id = R.string.wifi_list_connected),
                    modifier = Modifier.constrainAs(connected) {
                        top.linkTo(ssid.bottom)
                        start.linkTo(wifiSignal.end, margin = 14.dp)
                    },
                    color = color_CCFFFFFF,
                    fontSize = 12.sp
                )
            }

            if (wifiModel.isAvailable) {
                Image(
                    painter = painterResource(id = R.drawable.wifi_list_available_wifi),
                    contentDescription = null,
                    modifier = Modifier
                        .size(23.dp)
                        .constrainAs(wifiIcon) {
                            // The Wi-Fi icon is anchored to the more icon rather than to the
                            // parent, so it sits 14dp to its left and is centred on it.
                            end.linkTo(more.start, margin = 14.dp)
                            top.linkTo(more.top)
                            bottom.linkTo(more.bottom)
                        }
                )
            }

            Image(
                painter = painterResource(id = R.drawable.wifi_list_more),
                contentDescription = null,
                modifier = Modifier
                    .size(23.dp)
                    .constrainAs(more) {
                        // The more icon is always drawn at the far end, 14dp in and centred
                        // vertically, and the optional Wi-Fi icon positions itself from it.
                        end.linkTo(parent.end, margin = 14.dp)
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                    }
            )
        }
    }
}
