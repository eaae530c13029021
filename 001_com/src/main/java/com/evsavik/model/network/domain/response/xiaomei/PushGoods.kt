/*
 * Holds one goods entry whose var fields, such as isSelect and skuNum, can change, which alters
 * equals and hashCode.
 */
package com.evsavik.model.network.domain.response.xiaomei

data class PushGoods(
    val skuName: String,
    val brandName: String,
    val price: String,
    var pushUserId: String,
    val skuId: String,
    var skuNum: Int,
    val url: String,
    var isSelect: Boolean,
    var isKd: Int,
    var isZt: Int,
    var specs: String?
)
