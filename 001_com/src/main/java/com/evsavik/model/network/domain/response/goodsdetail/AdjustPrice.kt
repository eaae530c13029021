/*
 * One price adjustment tied to a goods id and SKU id, with the price held as a String and the
 * begin and end dates as Long values.
 */
package com.evsavik.model.network.domain.response.goodsdetail

data class AdjustPrice(

    val adjustId: Int,
    val adjustPrice: String,
    val beginDate: Long,
    val endDate: Long,
    val goodsId: Int,
    val promName: String,
    val skuId: Int
)
