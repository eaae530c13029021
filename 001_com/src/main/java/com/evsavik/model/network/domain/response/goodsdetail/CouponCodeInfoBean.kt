/*
 * Holds one coupon code record as immutable values. Only id is a non-null Int; amounts, counts,
 * dates and flags are all nullable Strings, so callers must null-check and parse them before doing
 * arithmetic or date comparisons.
 */
package com.evsavik.model.network.domain.response.goodsdetail

/**
 * As a data class, equality, hashCode and copy cover every constructor field, so two records match
 * only when all their values match.
 */
data class CouponCodeInfoBean(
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
