/*
 * Holds one coupon record, with amounts, start points and dates all kept as strings rather than
 * numbers.
 */
package com.evsavik.model.network.domain.response.store

data class CouponBean(
        val amount: String,
        val canSendNum: Int,
        val couponCodeId: Int,
        val couponDesc: String,
        val couponName: String,
        val couponType: Int,
        val effectDate: String,
        val expireDate: String,
        val limitDesc: String,
        val startPoint: String,
        val status: Int,
        val type: Int,
        val channelName: String,
        var isExpaned:Boolean
)
