/*
 * Immutable data class for one goods line of an order, nested in ListBean.itemsList.
 */
package com.evsavik.model.network.domain.response.viporder

/**
 * goodsNum is a String and orderId is an Int, while ListBean's orderId is a String.
 */
data class Items(
        val createId: Int,
        val createTime: String,
        val goodsCode: String,
        val goodsImage: String,
        val goodsName: String,
        val goodsNum: String,
        val goodsSn: String,
        val id: Int,
        val isPicked: Int,
        val orderId: Int,
        val orderSn: String
)
