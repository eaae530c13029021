/*
 * Groups a list of PropValue entries under propId and propName; isChecked is mutable, and changing
 * it changes equals and hashCode.
 */
package com.evsavik.model.network.domain.response.goodsite

data class GoodsProp(
        val propId: String,
        val propName: String,
        val propValue: List<PropValue>,
        var isChecked: Boolean

)
