package com.evsavik.ui.search.entity

/**
 * Search filters for the search screens, all held as nullable strings, so numbers and lists travel
 * as text.
 */
data class SearchParamsEntity(
        var goodIds: String?,
        var storeIds: String?,
        var keyWords: String?,
        var sort: String?,
        var showStock: String?,
        var priceMin: String?,
        var priceMax: String?,
        var brandIds: String?,
        var skuStrings: String?,
        var propValueIds: String?,
        var activityPromsTag: String?,
        var cates: String?,
        var storeCateIds: String?,
        var couponCodeIds: String?,
        var promotionIds: String?,
        var searchType: String?,
        var exchangeTicketId: String?,
        var page: String?,
        var promotionGoodsType: String?,
        var storeRecommendOnly: String?,
        var canOrder: String?,
        var deptCode: String?
)
