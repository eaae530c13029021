/*
 * Immutable value grouping four required strings, all compared by value in equality checks.
 */
package com.evsavik.model.network.domain.response.user

data class WeChatLoginBean(
    val phone: String,
    val customerId: String,
    val token: String,
    val showRights: String
)
