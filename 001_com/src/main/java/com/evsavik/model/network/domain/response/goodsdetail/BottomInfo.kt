/*
 * Carries a cart count plus flags for following the goods and the store.
 */
package com.evsavik.model.network.domain.response.goodsdetail

data class BottomInfo (

     val cartCount : Int,
     val followGoods : Boolean,
     val followStore : Boolean
)
