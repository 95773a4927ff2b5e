/*
 * Supplies fixed debug and release unit ids for insertion ads.
 */
package com.drameto.ad_model.code

class InsertAdCode : AdCode {

    override fun debug(): String = "ca-app-pub-3940256099942544/1033173712"
    override fun release(): String = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX"
}
