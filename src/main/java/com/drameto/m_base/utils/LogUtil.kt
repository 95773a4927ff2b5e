/*
 * Writes debug messages to the Android log under one fixed tag.
 */
package com.drameto.m_base.utils

import android.util.Log

object LogUtil {
    private const val TAG = "m_base"

    fun log(msg: String) {
        Log.d(TAG, msg)
    }
}
