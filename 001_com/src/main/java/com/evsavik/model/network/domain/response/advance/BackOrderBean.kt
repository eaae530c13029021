/*
 * Holds createTime as a string and refundOrderInfos as an untyped List<Any>.
 */
package com.evsavik.model.network.domain.response.advance

data class BackOrderBean(
        val createTime: String,
        val refundOrderInfos: List<Any>
)
