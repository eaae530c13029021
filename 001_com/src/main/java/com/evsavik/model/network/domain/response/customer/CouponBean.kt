/*
 * Describes one coupon group and its nested OffCouponVo list. Amounts and times are Strings, while
 * offCouponGroupId and payType are Int.
 */
package com.evsavik.model.network.domain.response.customer

/**
 * isExpaned is the only var, so it can be toggled in place, and that changes equals and hashCode.
 */
data class CouponBean(
        val amount: String,
        val des: String,
        val endTimeStr: String,
        val name: String,
        val offCouponGroupId: Int,
        val offCouponVoList:
        List<OffCouponVo>,
        val promotionRangeDes: String,
        val startTimeStr: String,
        var isExpaned:Boolean,
        val payType: Int,
        val integralAmount: String
)
