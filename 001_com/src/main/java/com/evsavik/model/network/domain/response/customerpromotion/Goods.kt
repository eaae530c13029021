/*
 * Holds one promoted goods item; its price is kept as text.
 */
package com.evsavik.model.network.domain.response.customerpromotion

data class Goods(
	val goodsId: Int,
	val goodsImg: String,
	val goodsName: String,
	val price: String
)
