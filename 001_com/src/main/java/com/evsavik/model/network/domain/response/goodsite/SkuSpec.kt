/*
 * Pairs a spec's raw value strings with SkuContent entries; skuContent and isChecked are
 * reassignable after creation.
 */
package com.evsavik.model.network.domain.response.goodsite

data class SkuSpec(
    val id: String,
    val name: String,
    val value: List<String>,
    var skuContent: List<SkuContent>,
    var isChecked: Boolean
)
