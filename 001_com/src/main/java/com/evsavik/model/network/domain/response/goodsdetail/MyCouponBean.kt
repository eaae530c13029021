/*
 * Groups coupons into two non-null lists, one per send type.
 */
package com.evsavik.model.network.domain.response.goodsdetail

data class MyCouponBean(
        val couponsSendTypeOneList: List<CouponsSendTypeOne>,
        val couponsSendTypeZeroList: List<CouponsSendTypeZero>
)
