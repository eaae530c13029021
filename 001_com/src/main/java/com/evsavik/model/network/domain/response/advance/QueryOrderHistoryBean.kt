/*
 * Carries a code and message with a list of HistoryBean entries; serializing it also serializes
 * each entry.
 */
package com.evsavik.model.network.domain.response.advance

import java.io.Serializable

data class QueryOrderHistoryBean(
    val code: String,
    val data: List<HistoryBean>,
    val message: String
):Serializable
