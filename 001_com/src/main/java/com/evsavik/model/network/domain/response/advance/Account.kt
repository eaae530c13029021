package com.evsavik.model.network.domain.response.advance

/**
 * 可用账户
 */
data class Account(
        val ableAmount: String,
        val erpOuId: String,
        val erpOuName: String,
        val erpStoreName: String,
        var isSelect: Boolean,
        val refoundAmount: String
)
