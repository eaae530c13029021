/*
 * Holds one page of PageList items with page size, counts and current page.
 */
package com.evsavik.model.network.domain.response.park

data class PageBean(
    val totalPage: Int,
    val totalCount: Int,
    val pageSize: Int,
    val currPage: Int,
    val list: List<PageList>
)
