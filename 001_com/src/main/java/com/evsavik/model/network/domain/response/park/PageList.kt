/*
 * Immutable record whose fields are all strings except the Int type field.
 */
package com.evsavik.model.network.domain.response.park

data class PageList(

	val amount: String,
	val carNumber: String,
	val customerPhone: String,
	val id: String,
	val inTime: String,
	val num: String,
	val securityGuardName: String,
	val securityGuardPhone: String,
	val type: Int
)
