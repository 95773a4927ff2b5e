/*
 * Builds an ImageView with no image set, scaled with FIT_END so content keeps its aspect ratio and
 * aligns to the end and bottom.
 */
package com.dalvolor.wifitool.ui.screen

import android.content.Context
import android.widget.ImageView

object WifiHeaderImageFactory : (Context) -> ImageView {
    override fun invoke(context: Context): ImageView {
        return ImageView(context).apply { this.scaleType = ImageView.ScaleType.FIT_END }
    }

}
