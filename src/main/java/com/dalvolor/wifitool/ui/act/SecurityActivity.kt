/*
 * Hosts SecurityScreen as the whole content of a themed activity started through create. The scan
 * logic and its state live in that composable.
 */
package com.dalvolor.wifitool.ui.act

import android.app.Activity
import android.content.Intent
import androidx.compose.runtime.Composable
import com.dalvolor.wifitool.ui.screen.SecurityScreen

/** The security check: the scan animation, then the results. */
class SecurityActivity : AbstractActivity() {

    companion object {
        fun create(context: Activity) {
            context.startActivity(Intent(context, SecurityActivity::class.java))
        }
    }

    @Composable
    override fun Content() {
        SecurityScreen()
    }
}
