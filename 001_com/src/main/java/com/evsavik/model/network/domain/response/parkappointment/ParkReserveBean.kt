/*
 * Wraps one page of ListBean records with page number, page size and total counts.
 */
package com.evsavik.model.network.domain.response.parkappointment

data class ParkReserveBean(
    val currPage: Int,
    val list: List<ListBean>,
    val pageSize: Int,
    val totalCount: Int,
    val totalPage: Int
)
