/*
 * Pairs a response code and message with the paged coupon Data.
 */
package com.evsavik.model.network.domain.response.coupon

data class XiaoSheCoupon(
    val code: String,
    val data: Data,
    val message: String
)
