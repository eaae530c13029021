/*
 * Immutable record of four non-null strings: address, id, name and phone.
 */
package com.evsavik.model.network.domain.response.vip

data class Data(
    val address: String,
    val id: String,
    val name: String,
    val phone: String
)
