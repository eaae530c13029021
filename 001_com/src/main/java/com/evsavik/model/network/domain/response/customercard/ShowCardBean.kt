/*
 * Carries a customer's cards, customer info, store rules text, auth status and a boolean flag.
 */
package com.evsavik.model.network.domain.response.customercard

import java.io.Serializable

/**
 * Java serialization of this object also needs the Card and CustomerInfo values to be
 * serializable.
 */
data class ShowCardBean(
        val cards: List<Card>,
        val customerInfo: CustomerInfo,
        val storeRules: String,
        val authStatus: String,
        val another: Boolean
):Serializable
