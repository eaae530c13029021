package com.evsavik.model.network.domain.response.customerpromotion

/**
 * 优惠券
 */
data class Coupon(
	val amount: String,
	val couponCodeId: Int,
	val id: Int,
	val limitDesc: String,
	val name: String,
	val startPoint: String
)
