/*
 * Coupon name with its amount, the amount kept as a string.
 */
package com.evsavik.model.network.domain.response.customercard

data class Coupon(
        val couAmount: String,
        val couName: String
)
