/*
 * Immutable per-SKU purchase record: completed count, limit, text price and integer default flag.
 */
package com.evsavik.model.network.domain.response.goodsdetail

data class PurchaseSkuListBean(
        val purchaseCompleteNum: Int,
        val purchaseNumLimit: Int,
        val purchasePrice: String,
        val skuId: Int,
        val skuIsDefault: Int
)
