/*
 * Driven by a remembered ssid seeded from the intent extra. While it is empty, the screen lists
 * DataRepository's nearby networks, and a tap fills it, which recomposes into the password step.
 * The enter button stores the name in DataRepository.lastConnectSsid, posts the
 * ENTER_PASSWORD_TO_CONNECT event and closes, so the event's receiver has to read the network from
 * lastConnectSsid.
 */
package com.dalvolor.wifitool.ui.act

import android.app.Activity
import android.content.Intent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dalvolor.common.util.ktx.clickableNoRipple
import com.dalvolor.wifitool.repository.DataRepository
import com.dalvolor.wifitool.ui.compose.Toolbar
import com.dalvolor.wifitool.ui.screen.NearbyWifiRow
import com.dalvolor.wifitool.ui.theme.color_E6FFFFFF
import com.dalvolor.wifitool.ui.theme.color_FF2781EB
import com.dalvolor.wifitool.ui.theme.color_FF292B33
import com.dalvolor.wifitool.ui.theme.color_FFFFFFFF
import com.dalvolor.wifitoolbutler.R
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * Getting a network's password: with no password-sharing service, it offers entering the password,
 * which reopens the main screen's connect sheet for the network. Reached with no network chosen
 * (the Wi-Fi tab's banner, the countdown), it first lets the user pick one of the nearby networks.
 */
class GetPasswordActivity : AbstractActivity() {

    companion object {
        /**
         * The default empty ssid is what opens the pick step.
         */
        fun create(context: Activity, ssid: String = "") {
            context.startActivity(Intent(context, GetPasswordActivity::class.java).putExtra("ssid", ssid))
        }
    }

    @Composable
    override fun Content() {
        // remember keeps a picked name across recompositions but not across activity recreation,
        // which falls back to the intent's value.
        var ssid by remember { mutableStateOf(intent.getStringExtra("ssid").orEmpty()) }
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(color_FF292B33),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Toolbar(color_FFFFFFFF, R.string.get_password_title, color_FFFFFFFF, true)
            if (ssid.isEmpty()) {
                // This is the snapshot-state list itself, so the rows and the empty text follow
                // every rescan with no further wiring.
                val nearby = DataRepository.finalLocalWifiList
                // Keyed on Unit, so the rescan runs once each time the pick step enters
                // composition.
                LaunchedEffect(Unit) { DataRepository.updateWifiList() }
                Text(
                    text = stringResource(if (nearby.isEmpty()) R.string.wifi_state_no_nearby else R.string.get_password_pick),
                    color = color_E6FFFFFF,
                    fontSize = 14.sp,
                    modifier = Modifier.padding(14.dp)
                )
                LazyColumn(modifier = Modifier.fillMaxWidth()) {
                    items(nearby) { wifi -> NearbyWifiRow(wifi, Modifier.clickableNoRipple { ssid = wifi.ssid }) }
                }
                // Ends the Column's content early, so the password step below is not drawn while
                // no network is chosen.
                return@Column
            }
            Text(
                text = stringResource(id = R.string.get_password_desc),
                color = color_E6FFFFFF,
                fontSize = 14.sp,
                modifier = Modifier.padding(14.dp)
            )
            Spacer(modifier = Modifier.height(20.dp))
            Text(
                text = stringResource(id = R.string.get_password_enter),
                color = color_FFFFFFFF,
                fontSize = 16.sp,
                modifier = Modifier
                    .background(color_FF2781EB, CircleShape)
                    .clickableNoRipple {
                        // Set before posting, because the event carries only true and the receiver
                        // finds the network here.
                        DataRepository.lastConnectSsid = ssid
                        LiveEventBus.get<Any>("ENTER_PASSWORD_TO_CONNECT").post(true)
                        finish()
                    }
                    .padding(horizontal = 24.dp, vertical = 10.dp)
            )
        }
    }
}
