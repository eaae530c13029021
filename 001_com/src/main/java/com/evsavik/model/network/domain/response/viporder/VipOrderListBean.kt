/*
 * Immutable page wrapper: list holds one page of ListBean orders alongside the paging counters.
 */
package com.evsavik.model.network.domain.response.viporder

data class VipOrderListBean(
        val currPage: Int,
        val list: List<ListBean>,
        val pageSize: Int,
        val totalCount: Int,
        val totalPage: Int
)
