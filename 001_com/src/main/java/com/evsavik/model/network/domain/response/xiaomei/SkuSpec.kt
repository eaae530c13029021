/*
 * Holds one SKU spec: an id, a name and its list of string values.
 */
package com.evsavik.model.network.domain.response.xiaomei

data class SkuSpec(
    val id: String,
    val name: String,
    val value: List<String>
)
