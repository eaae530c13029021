/*
 * Links a property id and name to one value and that value's id; all four fields are non-null.
 */
package com.evsavik.model.network.domain.response.goodsite

data class Props(
    val propId: Int,
    val propName: String,
    val propValue: String,
    val propValueId: Int
)
