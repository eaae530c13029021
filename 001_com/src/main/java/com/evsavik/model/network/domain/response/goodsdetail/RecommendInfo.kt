/*
 * Immutable goods summary with ids, name, image and a price kept as text.
 */
package com.evsavik.model.network.domain.response.goodsdetail

data class RecommendInfo(
    val goodsId: Int,
    val goodsImg: String,
    val goodsName: String,
    val price: String,
    val storeId: Int
)
