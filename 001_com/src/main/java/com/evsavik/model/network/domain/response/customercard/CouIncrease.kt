/*
 * Named entry whose amount and historyAmount are strings, so arithmetic needs parsing first.
 */
package com.evsavik.model.network.domain.response.customercard

data class CouIncrease(
        val amount: String,
        val couName: String,
        val historyAmount: String,
        val id: String
)
