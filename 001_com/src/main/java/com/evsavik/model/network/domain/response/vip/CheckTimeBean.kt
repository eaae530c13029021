/*
 * Immutable value carrying only a numeric code and a message string.
 */
package com.evsavik.model.network.domain.response.vip

data class CheckTimeBean(val code: Int, val msg: String)
