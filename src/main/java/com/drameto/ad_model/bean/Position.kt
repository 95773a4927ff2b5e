/*
 * Plain data holder for one ad placement: type, channel, ids, ratios and order values.
 */
package com.drameto.ad_model.bean

data class Position(
    val ad_type: Int,
    val adv: String, //渠道 gg谷歌 fb facebook
    var pos_id: String,
    val ratio: Int,
    val type_ratio: Int,
    var positionId: String,
    var order: Int,
    var order_config: Int
)
