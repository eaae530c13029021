/*
 * Holds one cart item from the response: its goods, price, quantity and stock.
 */
package com.evsavik.model.network.domain.response.cart

/**
 * Only num and isSelect are var, so quantity and selection change in place; adjustPrice and
 * pushUserId may be null, and prices stay as strings.
 */
data class Sku(
    val adjustPrice: String?,
    val brandId: Int,
    val brandName: String,
    val canOrder: Int,
    val cartId: Int,
    val code: Int,
    val couponTag: String,
    val discountRules: List<String>,
    val goodsId: Int,
    val goodsImg: String,
    val mobileTag: String,
    var num: Int,
    val pcTag: List<String>,
    val pickType: Int,
    val price: String,
    val promotionInfo: List<PromotionInfo>,
    val selfPickSiteId: Int,
    val skuId: Int,
    val skuImg: String,
    val skuName: String,
    val specs: String,
    val stock: Int,
    val storeId: Int,
    val storeName: String,
    var isSelect: Boolean,
    val isXiaomei: Int,
    val pushUserId: String?,
    val isSale: Int,
    val crType: Int
)
