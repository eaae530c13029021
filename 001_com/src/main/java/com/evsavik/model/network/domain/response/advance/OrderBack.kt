/*
 * Carries one advance order record from a network response as immutable values; amounts stay
 * strings, and the brand and kf review stages each keep their own verifying user, date and refusal
 * reason.
 */
package com.evsavik.model.network.domain.response.advance

import java.io.Serializable

/**
 * Because it implements Serializable, writing an instance out needs every field value, including
 * the untyped createId, to be serializable.
 */
data class OrderBack(
        val advanceOrderId: String,
        val amount: String,
        val brandRefuseReason: String,
        val brandVerifyDate: String,
        val brandVerifyUser: String,
        val cardId: Int,
        val createId: Any,
        val createTime: String,
        val customerId: Int,
        val customerName: String,
        val customerPhone: String,
        val erpDeptId: Int,
        val erpDeptName: String,
        val id: Int,
        val kfRefuseReason: String,
        val kfRemark: String,
        val kfVerifyDate: String,
        val kfVerifyUser: String,
        val managerName: String,
        val originalOrderAmount: String,
        val originalOrderSn: String,
        val reason: String,
        val sn: String,
        val status: Int,
        val statusName: String,
        val storeId: Int,
        val storeName: String,
        val type: Int,
        val updateId: String,
        val updateTime: String
):Serializable
