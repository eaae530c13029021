/*
 * Holds one exchange-application record, as found in FindExchangeRecordListBean's list, and
 * implements java.io.Serializable so Java serialization can write it whole.
 */
package com.evsavik.model.network.domain.response.offintegral

import java.io.Serializable

/**
 * The amount and points fields are strings, so any arithmetic on them must parse them first.
 */
data class DataBean(
        // 兑换金额
        val amount: String,
        // 申请时间
        val applyTimeStr: String,
        val customerId: Int,
        // 申请id
        val id: Int,
        // 兑换积分
        val obtainIntegral: String,
        // 审核状态
        val status: Int,
        // 店名
        val storeName: String,
        val imgUrl: String,
        val brandName: String,
        val rejectReason: String
) : Serializable
