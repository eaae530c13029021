/*
 * One price adjustment entry, in which every field except adjustPrice may be null.
 */
package com.evsavik.model.network.domain.response.goodsite

data class AdjustPriceList(
    val adjustId: String?,
    val adjustPrice: Double,
    val beginDate: String?,
    val endDate: String?,
    val goodsId: String?,
    val promName: String?,
    val skuId: String?
)
