package com.evsavik.model.network.domain.response.goodsdetail

/**
 * Coupons of a store that can be claimed; isExpaned is the row's open state in the popup. The
 * fields of CouponsBean are those of store.CouponBean, in the order the callers pass them.
 */
data class CouponBean(
    val coupons: List<CouponsBean>
) {
    data class CouponsBean(
        val amount: String,
        val canSendNum: Int,
        val couponCodeId: Int,
        val couponDesc: String,
        val couponName: String,
        var couponType: Int,
        val type: Int,
        val effectDate: String,
        val expireDate: String,
        val limitDesc: String,
        val startPoint: String,
        val channelName: String,
        var isExpaned: Boolean
    )
}
