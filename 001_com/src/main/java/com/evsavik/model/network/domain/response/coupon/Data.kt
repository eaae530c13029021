/*
 * Holds one page of coupon entries plus its paging counters.
 */
package com.evsavik.model.network.domain.response.coupon

data class Data(
    val currPage: Int,
    val list: List<XiaoSheCouponBean>,
    val pageSize: Int,
    val totalCount: Int,
    val totalPage: Int
)
