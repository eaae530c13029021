package com.evsavik.model.network.domain.response.customercard

/**
 * 储值金额列表实体
 */
data class Rule(
    val increaseAmount: String,
    val inx: String,
    val payAmount: String
)
