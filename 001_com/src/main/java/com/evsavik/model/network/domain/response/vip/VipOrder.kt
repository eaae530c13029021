/*
 * Holds an order record; data class equality compares all eight fields, including id and sn.
 */
package com.evsavik.model.network.domain.response.vip

data class VipOrder(
        val amount: String,
        val createTime: String,
        val customerName: String,
        val customerPhone: String,
        val deptName: String,
        val id: Int,
        val sendStatus: Int,
        val sn: String
)
