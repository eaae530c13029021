/*
 * Immutable store category with an integer id, a name, and its tree path kept as a string.
 */
package com.evsavik.model.network.domain.response.goodsite

data class StoreCate(
    val storeCateId: Int,
    val storeCateName: String,
    val storeCateTreePath: String
)
