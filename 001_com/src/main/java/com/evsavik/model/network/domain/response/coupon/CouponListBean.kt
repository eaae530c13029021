/*
 * Pairs a response code and message with a list of CouponDetail entries.
 */
package com.evsavik.model.network.domain.response.coupon

data class CouponListBean(
    val code: String,
    val data: List<CouponDetail>,
    val message: String
)
