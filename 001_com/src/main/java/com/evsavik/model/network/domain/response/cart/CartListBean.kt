/*
 * Holds a read-only list of ListBean plus crLimitAmount, which is a var and can be reassigned
 * after construction.
 */
package com.evsavik.model.network.domain.response.cart

data class CartListBean(
    val list: List<ListBean>,
    var crLimitAmount:String
)
