/*
 * Shows the agreement text as one scrollable block under a toolbar on the dark background.
 * AbstractActivity's onCreate already wraps Content in the app theme, so this screen supplies only
 * the layout.
 */
package com.dalvolor.wifitool.ui.act

import android.app.Activity
import android.content.Intent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dalvolor.wifitool.ui.compose.Toolbar
import com.dalvolor.wifitool.ui.theme.color_E6FFFFFF
import com.dalvolor.wifitool.ui.theme.color_FF292B33
import com.dalvolor.wifitool.ui.theme.color_FFFFFFFF
import com.dalvolor.wifitoolbutler.R

/** The user agreement, opened from the password dialog. */
class AgreeScreenActivity : AbstractActivity() {

    companion object {
        /**
         * Takes an Activity rather than any Context, so the intent starts from an activity and
         * needs no new-task flag.
         */
        fun create(context: Activity) {
            context.startActivity(Intent(context, AgreeScreenActivity::class.java))
        }
    }

    @Composable
    override fun Content() {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(color_FF292B33)
        ) {
            Toolbar(color_FFFFFFFF, R.string.agree_title, color_FFFFFFFF, true)
            // verticalScroll comes before padding, so the padding scrolls with the text while the
            // toolbar above stays fixed.
            Text(
                text = stringResource(id = R.string.agree_text),
                color = color_E6FFFFFF,
                fontSize = 14.sp,
                modifier = Modifier
                    .verticalScroll(rememberScrollState())
                    .padding(14.dp)
            )
        }
    }
}
