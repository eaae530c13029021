/*
 * Describes one goods item from a coupon search, with its store, price and origin fields. Most
 * strings are non-null, while discountList is a nullable mutable list of DiscountData.
 */
package com.evsavik.model.network.domain.response.coupon

import com.evsavik.model.network.domain.response.goodsite.DiscountData

data class CouponSearchDetail(
    val brandName: String,
    val goodsId: Int,
    val goodsImg: String,
    val goodsName: String,
    val offlineType: Int,
    val price: String,
    val storeId: Int,
    val storeName: String,
    val adjustPrice: String,
    val vrUrl: String?,
    val erpDeptCode: String?,
    val crType: String?,
    val nationalFlagLogo: String?,
    val nationalName: String?,
    val discountList: MutableList<DiscountData>?
)
