/*
 * Describes an invite promotion, grouping its coupons, goods, dates and display images.
 */
package com.evsavik.model.network.domain.response.customerpromotion

/**
 * Only isExpand is mutable. The background colour, share image and store image may be null.
 */
data class InviteDetail(
	val couponList: List<InviteCoupon>,
	val endDate: String,
	val goodsList: List<Goods>,
	val id: Int,
	val promotionBackgroundColor: String?,
	val promotionContent: String,
	val promotionImg: String,
	val promotionName: String,
	val shareBackgroundImg: String?,
	val startDate: String,
	val storeImg: String?,
	var isExpand:Boolean
)
