/*
 * Immutable holder for skuId, num and pushUserId; equality compares all three.
 */
package com.evsavik.model.network.domain.request.xiaomei

data class AddCartRequest(
        val skuId: String,
        val num: Int,
        val pushUserId: String
)
