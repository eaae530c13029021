/*
 * Immutable record of sixteen read-only values, where disAmount is the only nullable one and
 * limitNum is typed Any.
 */
package com.evsavik.model.network.domain.response.xiaoshe

/**
 * The generated equals, hashCode and copy use all sixteen fields.
 */
data class TicketData(
    val amount: String,
    val companyAddress: String,
    val consumerCouponCodeName: String,
    val couponIds: String,
    val disAmount: String?,
    val enterParkNotice: String,
    val experienceCouponIds: String,
    val id: String,
    val limitNum: Any,
    val name: String,
    val servicePhone: String,
    val ticketImg: String,
    val ticketImgs: String,
    val useDate: String,
    val useEndDate: String,
    val useStartDate: String
)
