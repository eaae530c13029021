/*
 * Immutable record of one customer card: member details, card identifiers, type and QR code.
 */
package com.evsavik.model.network.domain.response.customercard

import java.io.Serializable

/**
 * Java-serializable; identityId is its only nullable field.
 */
data class Card(
        val birthday: String,
        val cardCode: String,
        val cardId: Int,
        val cardType: Int,
        val cardTypeName: String,
        val contactAddress: String,
        val identityId: String?,
        val memberName: String,
        val province: String,
        val qrCode: String,
        val sex: String
) : Serializable
