/*
 * Runs one download speed measurement when the activity is created. A testing text shows until it
 * finishes, then the speed and a tier label replace it. The result lives in snapshot state written
 * from lifecycleScope, so the composable switches from waiting to result without further calls.
 */
package com.dalvolor.wifitool.ui.act

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.lifecycleScope
import com.dalvolor.common.util.ktx.replaceXX
import com.dalvolor.wifitool.ui.compose.Toolbar
import com.dalvolor.wifitool.ui.theme.color_99FFFFFF
import com.dalvolor.wifitool.ui.theme.color_FF292B33
import com.dalvolor.wifitool.ui.theme.color_FFFFFFFF
import com.dalvolor.wifitool.utils.NetTestUtil
import com.dalvolor.wifitoolbutler.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** The speed test: downloads from the back end once and shows the speed and its tier. */
class NetworkTestActivity : AbstractActivity() {

    companion object {
        fun create(context: Activity) {
            context.startActivity(Intent(context, NetworkTestActivity::class.java))
        }
    }

    /** Mbit/s, null while the download runs. */
    private val mbps = mutableStateOf<Float?>(null)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The measurement runs on the IO dispatcher and the assignment happens back on the main
        // thread. Because it starts in onCreate, a recreated activity measures again.
        lifecycleScope.launch {
            mbps.value = withContext(Dispatchers.IO) { NetTestUtil.downloadSpeed(this@NetworkTestActivity) }
        }
    }

    @Composable
    override fun Content() {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(color_FF292B33),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Toolbar(color_FFFFFFFF, R.string.network_test_title, color_FFFFFFFF, true)
            Spacer(modifier = Modifier.height(60.dp))
            // Read into a local, so the null check smart-casts and the whole branch uses one
            // value.
            val result = mbps.value
            if (result == null) {
                Text(text = stringResource(id = R.string.network_test_testing), color = color_99FFFFFF, fontSize = 16.sp)
            } else {
                // speedText formats the number, and replaceXX puts it into the XX slot of the
                // localized template.
                Text(
                    text = replaceXX(stringResource(id = R.string.network_test_speed), NetTestUtil.speedText(result)),
                    color = color_FFFFFFFF,
                    fontSize = 23.sp
                )
                Spacer(modifier = Modifier.height(8.dp))
                Text(
                    text = stringArrayResource(id = R.array.network_test_tiers)[NetTestUtil.internetSpeed(result).ordinal],
                    color = color_99FFFFFF,
                    fontSize = 16.sp
                )
            }
        }
    }
}
