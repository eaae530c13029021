/*
 * Pairs a value id and its text with a mutable isChecked flag; because isChecked is a constructor
 * property, toggling it changes equals and hashCode results.
 */
package com.evsavik.model.network.domain.response.goodsite

data class PropValue (
    val id :String,
    val value: String,
    var isChecked:Boolean
)
