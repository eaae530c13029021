/*
 * Pairs a non-null integer id with a string value, compared field by field.
 */
package com.evsavik.model.network.domain.response.goodsite

data class DataBean(
    val  id: Int,
    val  value: String
)
