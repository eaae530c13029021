package com.evsavik.model.network.domain.response.customercard

/**
 *  储值提交响应实体
 */
data class PrestorageSubmitBean(
    val code: String,
    val data: String,
    val message: String
)
