// Stand-in for the Google Mobile Ads SDK's AdView (SDK not served): only destroy(); ads never fill.
package com.google.android.gms.ads

import android.content.Context
import android.widget.FrameLayout

class AdView(context: Context) : FrameLayout(context) {
    fun destroy() {}
}
