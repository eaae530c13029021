/*
 * Describes a promotion, with its coupon list and an integer reward type.
 */
package com.evsavik.model.network.domain.response.customerpromotion

/**
 * isExpand is the only var, so it changes in place.
 */
data class Promotion(
	val couponList: List<Coupon>,
	val endDate: String,
	val id: Int,
	val promotionContent: String,
	val promotionName: String,
	val rewardType: Int,
	val startDate: String,
	var isExpand:Boolean
)
