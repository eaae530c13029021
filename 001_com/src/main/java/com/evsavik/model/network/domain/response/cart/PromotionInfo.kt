/*
 * Holds one promotion entry listed on a cart item.
 */
package com.evsavik.model.network.domain.response.cart

data class PromotionInfo(
    val icon: String,
    val mobileTag: String,
    val pcTag: String,
    val promotionId: Int,
    val title: String
)
