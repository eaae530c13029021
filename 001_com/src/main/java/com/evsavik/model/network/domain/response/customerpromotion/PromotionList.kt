/*
 * A response envelope that pairs a code and a message with a list of Promotion entries.
 */
package com.evsavik.model.network.domain.response.customerpromotion

data class PromotionList (

	val code : String,
	val data : List<Promotion>,
	val message : String
)
