/*
 * Holds the coupons for a store as a response list of CouponsBean entries.
 */
package com.evsavik.model.network.domain.response.park

data class StoreCoupons(
    val coupons: List<CouponsBean>
)
