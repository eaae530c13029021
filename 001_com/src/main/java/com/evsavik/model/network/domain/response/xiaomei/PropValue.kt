/*
 * Pairs an integer id with its string value, both non-null.
 */
package com.evsavik.model.network.domain.response.xiaomei

data class PropValue(
    val id: Int,
    val value: String
)
