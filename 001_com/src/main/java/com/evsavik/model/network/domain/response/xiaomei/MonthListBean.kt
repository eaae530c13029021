/*
 * Pairs a string code and message with a list of strings.
 */
package com.evsavik.model.network.domain.response.xiaomei

data class MonthListBean(
    val code: String,
    val `data`: List<String>,
    val message: String
)
