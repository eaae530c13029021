/*
 * Holds one spec value; isChecked is a var, so its selection can be changed in place.
 */
package com.evsavik.model.network.domain.response.goodsite

data class SkuContent(
    val specId: String,
    val specValue: String,
    var isChecked: Boolean
)
