/*
 * Carries a code and message with a list of OrderBack entries; serializing it also serializes each
 * entry.
 */
package com.evsavik.model.network.domain.response.advance

import java.io.Serializable

data class QueryOrderBackBean(
    val code: String,
    val data: List<OrderBack>,
    val message: String
):Serializable
