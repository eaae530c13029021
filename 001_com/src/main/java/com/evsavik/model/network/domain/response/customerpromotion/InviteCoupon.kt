/*
 * Holds one invite-promotion coupon, with the same fields as Coupon.
 */
package com.evsavik.model.network.domain.response.customerpromotion

data class InviteCoupon(
	val amount: String,
	val couponCodeId: Int,
	val id: Int,
	val limitDesc: String,
	val name: String,
	val startPoint: String
)
