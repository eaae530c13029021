/*
 * Immutable coupon record, with amounts and dates kept as strings and couponType, status and type
 * as raw ints.
 */
package com.evsavik.model.network.domain.response.cart

data class Coupon(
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
    val type: Int
)
