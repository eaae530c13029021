/*
 * Holds one promotion record as an immutable data class; equals, hashCode, toString and copy are
 * generated from all twenty-nine constructor properties.
 */
package com.evsavik.model.network.domain.response.goodsite

/**
 * Only id, type and useType are non-null; every other field, including amounts, dates and flags,
 * is a nullable String, so callers must null-check and parse before doing arithmetic or
 * comparisons.
 */
data class PromotionList(
    val id: Int,
    val type: Int,
    val cashExpireDate: String?,
    val createId: String?,
    val createTime: String?,
    val description: String?,
    val discountRules: String?,
    val effectDate: String?,
    val erpConnectStatus: String?,
    val expireDate: String?,
    val icon: String?,
    val isCross: String?,
    val isShowFlag: String?,
    val limitAmount: String?,
    val mobileTag: String?,
    val name: String?,
    val pageId: String?,
    val pcTag: String?,
    val reduceAmounts: String?,
    val remark: String?,
    val ruleList: String?,
    val startAmounts: String?,
    val status: String?,
    val storeId: String?,
    val storeName: String?,
    val updateId: String?,
    val updateTime: String?,
    val useType: String,
    val purchasePrice: String?
)
