/*
 * Describes one goods property by id and name, with a list of PropValue entries.
 */
package com.evsavik.model.network.domain.response.xiaomei

data class GoodsProp (
    val propId: String,
    val propName: String,
    val propValue : List<PropValue>,
)
