package com.evsavik.model.network.domain.response.orc

/** 身份证识别
 *
 */
data class IdResultBean(
    val httpStatusCode: Int,
    val result: Result
)
