/*
 * Supplies fixed debug and release unit ids for native ads; real uses release.
 */
package com.drameto.ad_model.code

class NativeAdCode : AdCode {
    override fun debug(): String {
        return "ca-app-pub-3940256099942544/2247696110"
    }

    override fun release(): String {
        return "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX"
    }
}
