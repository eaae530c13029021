/*
 * Immutable promotion rule: start and reduce amounts as text, plus create and update audit fields.
 */
package com.evsavik.model.network.domain.response.goodsdetail

data class RuleListBean(
    val createId: Int,
    val createTime: String,
    val id: Int,
    val promotionId: Int,
    val reduceAmount: String,
    val startAmount: String,
    val updateId: String,
    val updateTime: String
)
