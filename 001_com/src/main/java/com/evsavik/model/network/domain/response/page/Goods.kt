/*
 * Holds one product entry from a page response, with prices, purchase counts, store and origin
 * fields, and an optional list of DiscountData.
 */
package com.evsavik.model.network.domain.response.page

import com.evsavik.model.network.domain.response.goodsite.DiscountData

/**
 * Prices are kept as strings; adjustPrice, vrUrl, discountList and the other nullable fields may
 * be absent, while every other field must be supplied.
 */
data class Goods(
    val adjustPrice: String?,
    val brandName: String,
    val goodRate: String?,
    val goodsId: Int,
    val goodsImg: String,
    val goodsName: String,
    val hasCoupon: Int,
    val isPurchase: Int,
    val price: String,
    val promotionIcons: String?,
    val promotionTags: String?,
    val purchaseCompleteNum: Int,
    val purchaseCompleteSkuSum: Int,
    val purchasePrice: String,
    val storeId: Int,
    val storeName: String,
    val type: String,
    val offlineType: Int,
    val vrUrl: String?,
    val erpDeptCode: String?,
    val crType: String?,
    val nationalFlagLogo: String?,
    val nationalName: String?,
    val discountList: List<DiscountData>?
)
