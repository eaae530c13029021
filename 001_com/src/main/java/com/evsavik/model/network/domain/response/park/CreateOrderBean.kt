/*
 * Carries a created order's hbSn, creation time and amount, all immutable strings.
 */
package com.evsavik.model.network.domain.response.park

data class CreateOrderBean(
        val hbSn : String,
        val createTime : String,
        val amount: String
)
