/*
 * Holds the disType and disName strings of one discount, both non-null.
 */
package com.evsavik.model.network.domain.response.goodsite

data class DiscountData(
        val  disType: String,
        val  disName: String
)
