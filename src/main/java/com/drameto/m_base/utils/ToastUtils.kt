/*
 * Shows a short toast using the application context, so callers pass no activity.
 */
package com.drameto.m_base.utils

import android.widget.Toast
import com.dalvolor.wifitool.WifiToolApp

object ToastUtils {
    fun shortToast(msg: String) {
        Toast.makeText(WifiToolApp.appContext, msg, Toast.LENGTH_SHORT).show()
    }
}
