/*
 * Builds an ImageView showing the password artwork, cropped to fill its bounds, in the (Context)
 * -> ImageView shape that AndroidView's factory parameter takes.
 */
package com.dalvolor.wifitool.ui.screen

import android.content.Context
import android.widget.ImageView

import com.dalvolor.wifitoolbutler.R

val WifiPasswordImage: (Context) -> ImageView = { context ->
    ImageView(context).apply {
        setImageResource(R.drawable.wifi_get_password)
        scaleType = ImageView.ScaleType.CENTER_CROP
    }
}
