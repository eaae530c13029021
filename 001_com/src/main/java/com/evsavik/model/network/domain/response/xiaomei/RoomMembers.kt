/*
 * Identifies one room member by string id, customer name and avatar string.
 */
package com.evsavik.model.network.domain.response.xiaomei

data class RoomMembers(
    val id: String,
    val customerName: String,
    val customerAvatar: String
)
