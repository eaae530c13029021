/*
 * Holds one coupon entry from a goods-detail response.
 */
package com.evsavik.model.network.domain.response.goodsdetail

/**
 * couponType and isExpaned are mutable; as data-class properties, changing them also changes
 * equals and hashCode.
 */
data class CouponsSendTypeZero(
    val amount: String,
    val channelName: String,
    val couponCodeId:Int,
    val couponDesc: String,
    val couponId:Int,
    val couponName: String,
    var couponType:Int,
    val effectDate: String,
    val expireDate: String,
    val limitDesc: String,
    val startPoint: String,
    val status: Int,
    val storeId: Int,
    var isExpaned:Boolean
)
