/*
 * Immutable data class for one order in the paged order list, carrying its goods lines in
 * itemsList as Items.
 */
package com.evsavik.model.network.domain.response.viporder

/**
 * status and statusStr are separate fields; the generated equals and hashCode compare all twenty
 * fields, itemsList included.
 */
data class ListBean(
        val amount: String,
        val createTimeStr: String,
        val customerPhone: String,
        val erpDeptName: String,
        val itemsList: List<Items>,
        val leaveMessage: String,
        val managerName: String,
        val orderId: String,
        val remark: String,
        val selfPickAddress: String,
        val shipperCode: String,
        val shippingAddress: String,
        val shippingPerson: String,
        val shippingPhone: String,
        val sn: String,
        val status: Int,
        val statusStr: String,
        val trackingNo: String,
        val type: Int,
        val selfPick: Int
)
