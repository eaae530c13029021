/*
 * Holds the two string values, under non-Latin property names, that Sku.skuSpecValueIdsList
 * carries.
 */
package com.evsavik.model.network.domain.response.goodsdetail

data class SkuSpecValueIdsList(
    val 型号: String,
    val 容量: String
)
