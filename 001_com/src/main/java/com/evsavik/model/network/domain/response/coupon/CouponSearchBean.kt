/*
 * Carries one page of coupon search results, with paging counts beside the list.
 */
package com.evsavik.model.network.domain.response.coupon

data class CouponSearchBean(
    val currPage: Int,
    val pageSize: Int,
    val totalCount: Int,
    val totalPage: Int,
    val list: List<CouponSearchDetail>
)
