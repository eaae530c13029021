/*
 * Describes one class entry; isSelect is the only var, so it can change after construction, and
 * because data class equality includes it, changing it changes equals and hashCode.
 */
package com.evsavik.model.network.domain.response.xiaomei

data class VRClassDetail(
    val createId: String,
    val createTime: String,
    val erpCode: String,
    val id: Int,
    val name: String,
    val remark: String,
    val sort: Int,
    val storeId: Int,
    val updateId: String,
    val updateTime: String,
    var isSelect: Boolean
)
