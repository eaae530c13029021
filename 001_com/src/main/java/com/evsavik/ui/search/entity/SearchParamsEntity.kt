/*
 * Holds search filter values as nullable strings that all default to null, so a caller names only
 * the filters it sets.
 */
package com.evsavik.ui.search.entity

/**
 * Being a data class gives it equals, hashCode, copy and toString built from every property;
 * because the properties are var, hashCode changes after mutation.
 */
data class SearchParamsEntity(
        var goodIds: String? = null,
        var storeIds: String? = null,
        var keyWords: String? = null,
        var sort: String? = null,
        var showStock: String? = null,
        var priceMin: String? = null,
        var priceMax: String? = null,
        var brandIds: String? = null,
        var skuStrings: String? = null,
        var propValueIds: String? = null,
        var activityPromsTag: String? = null,
        var cates: String? = null,
        var storeCateIds: String? = null,
        var couponCodeIds: String? = null,
        var promotionIds: String? = null,
        var searchType: String? = null,
        var exchangeTicketId: String? = null,
        var page: String? = null,
        var promotionGoodsType: String? = null,
        var storeRecommendOnly: String? = null,
        var canOrder: String? = null,
        var deptCode: String? = null
)
