/*
 * Holds one customer's card and profile details as an immutable value that is Serializable, so it
 * can be passed whole.
 */
package com.evsavik.model.network.domain.response.customercard

import java.io.Serializable

/**
 * Only identityId is nullable; every other field must be supplied when constructed.
 */
data class CustomerInfo(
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
