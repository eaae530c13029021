package com.evsavik.model.network.domain.response.customercard

/**
 数据实体
 */
data class PrestorageRulesBean(
        val couIncrease: CouIncrease,
        val couOriginal: CouOriginal,
        val id: Int,
        val name: String,
        val remarks: String,
        val rules: List<Rule>
)
