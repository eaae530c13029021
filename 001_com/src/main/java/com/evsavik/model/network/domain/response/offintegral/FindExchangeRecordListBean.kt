/*
 * Holds one page of exchange records together with the paging counters for the full result.
 */
package com.evsavik.model.network.domain.response.offintegral

data class FindExchangeRecordListBean(
        val currPage: Int,
        val list: List<DataBean>,
        val pageSize: Int,
        val totalCount: Int,
        val totalPage: Int
)
