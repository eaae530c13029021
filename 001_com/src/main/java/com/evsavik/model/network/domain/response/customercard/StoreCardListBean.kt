package com.evsavik.model.network.domain.response.customercard

/**
 * 全部门店会员卡Bean
 */
 data class StoreCardListBean(
        val currPage: Int,
        val list: List<ListBean>,
        val pageSize: Int,
        val totalCount: Int,
        val totalPage: Int
)
