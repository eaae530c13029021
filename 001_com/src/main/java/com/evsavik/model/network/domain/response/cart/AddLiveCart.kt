/*
 * Holds only a cart count, the same shape as AddToCartBean but a separate type.
 */
package com.evsavik.model.network.domain.response.cart

data class AddLiveCart(
    val cartCount: Int
)
