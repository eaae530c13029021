package com.evsavik.model.network.domain.response.park

/**
 * Describ:停车历史订单
 */
data class ListBean(
    val address: String,
    val amount: String,
    val carNumber: String,
    val inTime: String,
    val num: String,
    val payTime: String,
    val elapsedTime: String,
    val sn: String,
    val type: Int
)
