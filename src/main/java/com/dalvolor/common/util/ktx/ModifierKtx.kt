package com.dalvolor.common.util.ktx

import android.os.SystemClock
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import kotlin.math.cos
import kotlin.math.sin

/** A click without the ripple. */
fun Modifier.clickableNoRipple(onClick: () -> Unit): Modifier = composed {
    clickable(
        interactionSource = remember { MutableInteractionSource() },
        indication = null,
        onClick = onClick
    )
}

/** A click that ignores taps within [debounceMillis] of the last one it let through. */
fun Modifier.debouncedClickable(enabled: Boolean, debounceMillis: Long, onClick: () -> Unit): Modifier = composed {
    val lastClick = remember { mutableLongStateOf(0L) }
    clickable(enabled = enabled) {
        val now = SystemClock.elapsedRealtime()
        if (lastClick.longValue == 0L || now - lastClick.longValue >= debounceMillis) {
            lastClick.longValue = now
            onClick()
        }
    }
}

/** A linear gradient across the element at [angle] degrees (0 = left to right, 90 = top to bottom). */
fun Modifier.angledGradientBackground(colors: List<Color>, angle: Float): Modifier = drawBehind {
    val radians = Math.toRadians(angle.toDouble())
    val half = Offset(cos(radians).toFloat() * size.width / 2, sin(radians).toFloat() * size.height / 2)
    drawRect(Brush.linearGradient(colors, start = center - half, end = center + half))
}

/** Puts [value] in place of the XX placeholder of [text]. */
fun replaceXX(text: String, value: String): String = text.replace("XX", value)
