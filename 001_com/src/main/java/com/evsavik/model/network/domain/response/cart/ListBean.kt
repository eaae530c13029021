package com.evsavik.model.network.domain.response.cart

import com.evsavik.model.network.domain.response.goodsdetail.CouponBean

/**
 * 门店以及购物车列表数据
 */
data class ListBean(
    val coupons: List<CouponBean.CouponsBean>,
    var skus: List<Sku>,
    val storeId: Int,
    val storeName: String,
    var isSelect :Boolean
)
