/*
 * Holds a promotion's id, name and date range, all as unparsed strings.
 */
package com.evsavik.model.network.domain.response.goodsdetail

data class CustomerPromotionInfo(
    val id: String,
    val promotionName: String,
    val startDate: String,
    val endDate: String
)
