package com.drameto.ad_model.bean

/**
 * The ad settings from the back end, as numbers in strings; the JSON keys are the field names.
 */
data class AdConfig(
    val a_1000302: String? = null,
    val a_1000305: String? = null,
    val a_1000304: String? = null,
    val a_1000303: String? = null,
    val a_1000306: String? = null,
    val vpn_control: String? = null,
    val windows_vpn: String? = null,
    val compelete_type: String? = null,
    val compelete_big: String? = null,
    val time_out: String? = null
)
