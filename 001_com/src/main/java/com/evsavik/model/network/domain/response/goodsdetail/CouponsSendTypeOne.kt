package com.evsavik.model.network.domain.response.goodsdetail

/**
 * 第一种类型的优惠券
 *
 */
data class CouponsSendTypeOne (
        val amount: String,
        val channelName: String,
        val couponCodeId: Int,
        val couponDesc: String,
        val couponId: Int,
        val couponName: String,
        var couponType:Int,
        val effectDate: String,
        val expireDate: String,
        val limitDesc: String,
        val startPoint: String,
        val status: Int,
        var isExpaned: Boolean
)
