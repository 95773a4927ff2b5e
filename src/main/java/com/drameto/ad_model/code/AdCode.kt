/*
 * Contract for ad unit ids per format; real always returns release().
 */
package com.drameto.ad_model.code

interface AdCode {
    fun debug(): String

    fun release(): String

    val real: String
        get() = release()
}
