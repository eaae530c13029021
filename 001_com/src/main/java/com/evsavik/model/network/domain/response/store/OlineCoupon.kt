/*
 * Wraps a list of CouponBean records in a single object.
 */
package com.evsavik.model.network.domain.response.store

data class OlineCoupon(
        val list:List<CouponBean>
)
