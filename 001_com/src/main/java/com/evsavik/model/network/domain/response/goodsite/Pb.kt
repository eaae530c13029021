/*
 * Holds one page of Data items with page-number, row-range and total-page counters, and has no
 * logic of its own.
 */
package com.evsavik.model.network.domain.response.goodsite

/**
 * As a data class, equality and copy cover all eighteen properties; list, objectBean and url are
 * typed Any, so readers must cast them.
 */
data class Pb(
    val `data`: List<Data>,
    val end: Int,
    val endNo: Int,
    val endRowNum: Int,
    val firstPageNo: Int,
    val lastPageNo: Int,
    val list: Any,
    val nextPageNo: Int,
    val objectBean: Any,
    val pageNo: Int,
    val pageSize: Int,
    val prePageNo: Int,
    val rows: Int,
    val start: Int,
    val startNo: Int,
    val startRowNum: Int,
    val totalPages: Int,
    val url: Any
)
