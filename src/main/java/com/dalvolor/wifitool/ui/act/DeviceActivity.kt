/*
 * Lists the devices on the current network under the network name passed in the intent. The screen
 * first shows WifiUtil's last known connections. It then runs WifiUtil.findConnections on the IO
 * dispatcher and swaps in the refreshed list, and the state change recomposes the LazyColumn.
 */
package com.dalvolor.wifitool.ui.act

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.lifecycleScope
import com.dalvolor.wifitool.ui.compose.Toolbar
import com.dalvolor.wifitool.ui.theme.color_99FFFFFF
import com.dalvolor.wifitool.ui.theme.color_FF292B33
import com.dalvolor.wifitool.ui.theme.color_FFFFFFFF
import com.dalvolor.wifitool.utils.WifiUtil
import com.dalvolor.wifitoolbutler.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** The devices [WifiUtil] finds on the current network, under the network's name. */
class DeviceActivity : AbstractActivity() {

    companion object {
        fun create(context: Activity, wifiName: String) {
            context.startActivity(Intent(context, DeviceActivity::class.java).putExtra("WIFI_NAME", wifiName))
        }
    }

    /**
     * Seeded with the cached list, so the screen is not empty while the search runs. The state
     * belongs to this activity instance, so a recreated activity starts again from the cache.
     */
    private val devices = mutableStateOf(WifiUtil.currentConnections)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The coroutine is tied to the activity's lifecycle. The result is read from
        // WifiUtil.currentConnections after findConnections returns, not from its return value.
        lifecycleScope.launch {
            withContext(Dispatchers.IO) { WifiUtil.findConnections() }
            // Runs back on the main thread after withContext, where the Compose state is written.
            devices.value = WifiUtil.currentConnections
        }
    }

    @Composable
    override fun Content() {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(color_FF292B33)
        ) {
            Toolbar(color_FFFFFFFF, R.string.device_title, color_FFFFFFFF, true)
            Text(
                text = intent.getStringExtra("WIFI_NAME").orEmpty(),
                color = color_FFFFFFFF,
                fontSize = 16.sp,
                modifier = Modifier.padding(14.dp)
            )
            LazyColumn {
                // Each element is destructured into its first and second components, which are
                // shown as ip and mac.
                items(devices.value) { (ip, mac) ->
                    Row(modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 14.dp, vertical = 10.dp)) {
                        Text(text = ip, color = color_FFFFFFFF, fontSize = 14.sp)
                        // The weighted spacer pushes the second value to the right edge of the
                        // row.
                        Spacer(modifier = Modifier.weight(1f))
                        Text(text = mac, color = color_99FFFFFF, fontSize = 12.sp)
                    }
                }
            }
        }
    }
}
