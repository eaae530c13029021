/*
 * Coupon search criteria plus paging; the coupon ids and storeId are nullable.
 */
package com.evsavik.model.network.domain.request.coupon

data class CouponSearch(
    val type: Int,
    val couponId: String?,
    val couponCodeId: String?,
    val goodsName: String,
    val storeId: Int?,
    val pageNo: Int,
    val pageSize: Int
)
