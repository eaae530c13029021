/*
 * Same string fields as CouIncrease but a separate type, so instances never compare equal.
 */
package com.evsavik.model.network.domain.response.customercard

data class CouOriginal(
        val amount: String,
        val couName: String,
        val historyAmount: String,
        val id: String
)
