/*
 * Holds a coupon's two display image strings, oblong and square.
 */
package com.evsavik.model.network.domain.response.customer

data class OffCouponVo(
        val oblongShowImg: String,
        val squareShowImg: String
)
