/*
 * Immutable record of one goods line, tied to its order by orderId and orderSn; all twelve fields
 * are non-null.
 */
package com.evsavik.model.network.domain.response.vip

data class Item(
    val createId: Int,
    val createTime: String,
    val goodsCode: String,
    val goodsImage: String,
    val goodsName: String,
    val goodsNum: Int,
    val goodsSn: String,
    val id: Int,
    val orderId: Int,
    val orderSn: String,
    val updateId: String,
    val updateTime: String
)
