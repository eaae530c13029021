/*
 * Immutable holder for one coupon record: only id is a non-null Int, and every other field is a
 * nullable String.
 */
package com.evsavik.model.network.domain.response.goodsite

/**
 * Values such as amount or expireDate arrive unparsed, so readers must convert them and handle
 * null; equality compares all twenty-two fields.
 */
data class CouponCodeList(
        val id: Int,
        val status: String?,
        val amount: String?,
        val canSendNum: String?,
        val couponStatus: String?,
        val createId: String?,
        val createTime: String?,
        val description: String?,
        val effectDate: String?,
        val expireDate: String?,
        val isShowFlag: String?,
        val limitDesc: String?,
        val maxSendNum: String?,
        val name: String?,
        val receiveNum: String?,
        val remark: String?,
        val startPoint: String?,
        val storeId: String?,
        val storeName: String?,
        val type: String?,
        val updateId: String?,
        val updateTime: String?
)
