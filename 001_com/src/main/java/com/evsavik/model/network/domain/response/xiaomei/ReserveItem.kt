/*
 * Holds one reservation record whose dates and times are kept as unparsed strings, with status
 * given both as an integer and as text.
 */
package com.evsavik.model.network.domain.response.xiaomei

data class ReserveItem(
    val createTime: String,
    val customerId: Int,
    val date: String,
    val deptCode: String,
    val deptName: String,
    val end: String,
    val id: Int,
    val mobile: String,
    val num: Int,
    val start: String,
    val status: Int,
    val statusStr: String,
    val storeId: Int,
    val timeGap: String
)
