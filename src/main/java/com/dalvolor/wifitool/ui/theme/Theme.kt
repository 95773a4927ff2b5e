/*
 * Wraps content in MaterialTheme with its default colours, typography and shapes.
 */
package com.dalvolor.wifitool.ui.theme

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable

@Composable
fun WifiToolTheme(content: @Composable () -> Unit) {
    MaterialTheme(content = content)
}
