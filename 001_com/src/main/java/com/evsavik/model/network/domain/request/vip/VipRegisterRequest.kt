/*
 * Immutable value holding registration id, customer id, name, avatar and mobile, all non-null.
 */
package com.evsavik.model.network.domain.request.vip

data class VipRegisterRequest(
    val id: String,
    val customerId: String,
    val name: String,
    val avatar: String,
    val mobile: String
)
