/*
 * Holds one advance history record from a network response: all fields are non-null strings except
 * the integer typeValue, and Serializable allows Java object serialization.
 */
package com.evsavik.model.network.domain.response.advance

import java.io.Serializable

/**
 * Data class, so equality and copy compare every field.
 */
data class HistoryBean(

    val address: String,
    val amount: String,
    val consignee: String,
    val date: String,
    val erpOuName: String,
    val erpStoreName: String,
    val memberName: String,
    val ouPayee: String,
    val phone:String,
    val recePhone:String,
    val receiveType: String,

    val remarks: String,
    val sn: String,
    val typeName: String,
    val typeValue: Int
):Serializable {
}
