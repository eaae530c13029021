/*
 * Holds one coupon's fields, most of them nullable. Serializable allows Java serialization, and
 * isExpaned is the only var, so it can change after construction.
 */
package com.evsavik.model.network.domain.response.coupon

import java.io.Serializable

data class CouponDetail(
    val beginDate: String?,
    val channelName: String?,
    val checkWords: String?,
    val couponAmount: String?,
    val couponDesc: String?,
    val couponId: String?,
    val couponCodeId: String?,
    val couponName: String?,
    val couponType: Int,
    val endDate: String?,
    val isOnline: Int?,
    val startPoint: String?,
    val storeId: String?,
    var isExpaned: Boolean
): Serializable
