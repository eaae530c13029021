/*
 * Holds only a cart count; two instances are equal exactly when their counts match.
 */
package com.evsavik.model.network.domain.response.cart

data class AddToCartBean(
    val cartCount: Int
)
