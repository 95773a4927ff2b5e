/*
 * Draws two 48dp top bars. MainToolbar shows the app name in bold, left-aligned, with a 14dp side
 * inset. Toolbar centres a title over the full width and can show a tinted back arrow at the
 * start. Neither keeps state. The only action, the arrow tap, ends the hosting activity.
 */
package com.dalvolor.wifitool.ui.compose

import android.app.Activity
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dalvolor.common.util.ktx.clickableNoRipple
import com.dalvolor.wifitool.ui.theme.color_FFFFFFFF
import com.dalvolor.wifitoolbutler.R

/** The top bar of the main tabs: the app's name. */
@Composable
fun MainToolbar() {
    // The height is fixed before the horizontal padding, so the 14dp inset narrows the content but
    // never changes the 48dp bar height.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(48.dp)
            .padding(horizontal = 14.dp),
        contentAlignment = Alignment.CenterStart
    ) {
        Text(text = stringResource(id = R.string.app_name), color = color_FFFFFFFF, fontSize = 18.sp, fontWeight = FontWeight.Bold)
    }
}

/** A screen's title bar; its back arrow (in [tint]) closes the activity. */
@Composable
fun Toolbar(tint: Color, @StringRes title: Int, titleColor: Color, showBack: Boolean) {
    // The composition's context must itself be an Activity, or this cast throws ClassCastException
    // before anything is drawn.
    val activity = LocalContext.current as Activity
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(48.dp)
    ) {
        // With showBack false the start area stays empty, and nothing else shifts.
        if (showBack) {
            Image(
                painter = painterResource(id = R.drawable.toolbar_back),
                contentDescription = stringResource(id = R.string.toolbar_back),
                colorFilter = ColorFilter.tint(tint),
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .padding(start = 14.dp)
                    .size(24.dp)
                    .clickableNoRipple { activity.finish() }
            )
        }
        // The title is aligned to the centre of the whole Box rather than placed after the arrow,
        // so it sits in the same spot with or without the back arrow.
        Text(
            text = stringResource(id = title),
            color = titleColor,
            fontSize = 17.sp,
            modifier = Modifier.align(Alignment.Center)
        )
    }
}
