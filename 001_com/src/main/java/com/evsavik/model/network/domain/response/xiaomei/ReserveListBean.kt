/*
 * Wraps one page of ReserveItem records with its page number, page size and total counts.
 */
package com.evsavik.model.network.domain.response.xiaomei

data class ReserveListBean(
    val currPage: Int,
    val list: List<ReserveItem>,
    val pageSize: Int,
    val totalCount: Int,
    val totalPage: Int
)
