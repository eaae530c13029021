/*
 * Four required strings; date and timeGap get no format checking here.
 */
package com.evsavik.model.network.domain.request.vip

data class VipReserveRequest(
    val timeGap: String,
    val deptCode: String,
    val mobile: String,
    val date: String
)
