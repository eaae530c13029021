/*
 * Holds one card entry tied to a store, and is Serializable so it can be passed whole.
 */
package com.evsavik.model.network.domain.response.customercard

import java.io.Serializable

/**
 * customerCardId and customCardType are the only nullable fields, so callers must handle their
 * absence.
 */
data class ListBean(
    val carCodes: String,
    val cardCode: String,
    val cardTypeName: String,
    val customerCardId: String?,
    val customCardType: String?,
    val erpParkingPayStatus: Int,
    val storeId: Int,
    val storeLogo: String,
    val storeName: String
) : Serializable
