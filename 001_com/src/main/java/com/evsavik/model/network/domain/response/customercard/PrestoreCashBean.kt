package com.evsavik.model.network.domain.response.customercard

/**
 * 储值金额实体
 */
data class PrestoreCashBean(
    val increaseAmount: Double,
    val originalAmount: Double
)
