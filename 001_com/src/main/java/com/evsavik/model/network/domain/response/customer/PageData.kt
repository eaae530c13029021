/*
 * One page of invite records with its paging counts.
 */
package com.evsavik.model.network.domain.response.customer

data class PageData(
    val currPage: Int,
    val list: List<InviteRecord>,
    val pageSize: Int,
    val totalCount: Int,
    val totalPage: Int
):java.io.Serializable
