/*
 * Immutable goods entry holding brand, store, price and purchase-progress fields for one item.
 */
package com.evsavik.model.network.domain.response.xiaomei

/**
 * Prices such as 6.00 are strings, flags like hasCoupon are Ints such as 0, and adjustPrice,
 * purchaseCompleteNum and purchasePrice may be null, so callers must parse and null-check them.
 */
data class GoodsInfo (
    val brandName: String, // 阿斯利康
    val goodsId: Int, // 270437471
    val goodsImg: String,
    val goodsName: String, // 欧赐力(阿斯利康)
    val hasCoupon: Int, // 0
    val isPurchase: Int, // 0
    val offlineType: Int, // 1
    val price: String, // 6.00
    val adjustPrice: String?,
    val promotionIcons: String?,
    val promotionTags: String?,
    val purchaseCompleteSkuSum: Int, // 0
    val storeId: Int, // 10
    val storeName: String, // 图片测试用门店仓库
    val type: String, // 10
    val purchaseCompleteNum: Int?, // 0
    val purchasePrice: String? // 0.00
)
