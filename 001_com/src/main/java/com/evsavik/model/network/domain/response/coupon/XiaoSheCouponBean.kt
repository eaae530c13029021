/*
 * Describes one coupon entry: its amount, effective and expiry dates kept as strings, range,
 * limits, status and audit ids. Every field is read-only except isExpaned, which callers can
 * change after construction.
 */
package com.evsavik.model.network.domain.response.coupon

data class XiaoSheCouponBean(
    val amount: String,
    val couponCodeId: Int,
    val couponCodeType: Int,
    val couponType: Int,
    val createId: Int,
    val createTime: String,
    val customerId: Int,
    val description: String,
    val effectDate: String,
    val effectRange: String,
    val expireDate: String,
    val id: Int,
    val limitDesc: String,
    val name: String,
    val status: Int,
    val updateId: Int,
    val updateTime: String,
    var isExpaned: Boolean
)
