/*
 * Immutable holder for one order record: amount and price are strings, createTime, expireTime and
 * updateTime are Long values, and the rest are store, department and user ids.
 */
package com.evsavik.model.network.domain.response.advance

/**
 * Generated equals, hashCode and copy cover all twenty fields.
 */
data class AdvanceOrderBean(
        val amount: String,
        val counterPhone: String,
        val createId: Int,
        val createTime: Long,
        val deptErpId: Int,
        val deptName: String,
        val descImg: String,
        val expireTime: Long,
        val goodsName: String,
        val id: Int,
        val jumpToCardBindPage: Boolean,
        val managerId: Int,
        val price: String,
        val promotionChannel: Int,
        val qrCode: String,
        val remark: String,
        val storeId: Int,
        val storeName: String,
        val updateId: Int,
        val updateTime: Long
)
