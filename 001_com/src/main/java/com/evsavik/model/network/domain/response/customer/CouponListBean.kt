package com.evsavik.model.network.domain.response.customer

/**
 * @function 我的优惠券 满减券
 */
data class CouponListBean(
        val currPage: Int,
        val list: List<CouponBean>,
        val pageSize: Int,
        val totalCount: Int,
        val totalPage: Int
)
