package com.drameto.ad_model.bean

/**
 * Slots listed overall and per channel (gg, fb), with one shared order_config.
 */
data class Positions(
    val position: List<Position>,
    val gg: List<Position>, //谷歌 admob 配置
    val fb: List<Position>, //facebook 配置
    var order_config: Int
)
