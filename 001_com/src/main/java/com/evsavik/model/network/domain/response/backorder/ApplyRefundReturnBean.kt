package com.evsavik.model.network.domain.response.backorder

/**
 * Goods of an order that may be refunded or returned, with the reasons offered to pick from.
 * isSelect, reason and remark are filled in on the screen before submitting.
 */
data class ApplyRefundReturnBean(
    val storeName: String,
    val reasons: List<String>,
    val skus: List<SkusBean>
) {
    data class SkusBean(
        val orderItemsId: Int,
        val skuId: Int,
        val brandName: String,
        val skuName: String,
        val goodsImg: String,
        val specs: String,
        val price: String,
        val maxNum: Int,
        val isXiaomei: Int,
        var isSelect: Boolean,
        var reason: String,
        var remark: String
    )
}
