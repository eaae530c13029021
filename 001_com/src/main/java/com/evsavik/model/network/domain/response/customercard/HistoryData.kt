/*
 * Describes one past order, with amounts and dates kept as strings, plus its Coupon list.
 */
package com.evsavik.model.network.domain.response.customercard

data class HistoryData(
    val channelName: String,
    val coupons: List<Coupon>,
    val orderDate: String,
    val payOrderNo: String,
    val total: String
)
