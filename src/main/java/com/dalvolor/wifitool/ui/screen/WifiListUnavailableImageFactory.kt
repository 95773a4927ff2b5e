/*
 * Creates an ImageView showing the wifi_list_unavailable drawable with CENTER_CROP, so the image
 * fills the view and excess is cropped evenly around the center.
 */
package com.dalvolor.wifitool.ui.screen

import android.content.Context
import android.widget.ImageView

import com.dalvolor.wifitoolbutler.R

object WifiListUnavailableImageFactory : (Context) -> ImageView {
    override fun invoke(context: Context): ImageView {
        return ImageView(context).apply {
            this.setImageResource(R.drawable.wifi_list_unavailable)
            this.scaleType = ImageView.ScaleType.CENTER_CROP
        }
    }

}
