/*
 * Five required strings: contact details plus customer and service group ids.
 */
package com.evsavik.model.network.domain.request.vip

data class VipMessageRequest(
    val name: String,
    val mobile: String,
    val gender: String,
    val customerId: String,
    val serviceGroupId: String
)
