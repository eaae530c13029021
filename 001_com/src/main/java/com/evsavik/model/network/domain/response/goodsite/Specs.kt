/*
 * Immutable spec record that pairs integer spec and value ids with their names, plus an integer
 * type.
 */
package com.evsavik.model.network.domain.response.goodsite

data class Specs(
    val specId: Int,
    val specName: String,
    val specValue: String,
    val specValueId: Int,
    val type: Int
)
