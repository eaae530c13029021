/*
 * Holds a coupon's amount and expiry as strings; isSelect stays mutable.
 */
package com.evsavik.model.network.domain.response.park

data class CouponsBean (
    val amount: String,
    var expireDate: String,
    var isSelect: Boolean
)
