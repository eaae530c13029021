/*
 * Immutable record of four string values; generated equality compares all four.
 */
package com.evsavik.ui.vipvideo.model

data class OrderInfo(
        val amount: String,
        val deptId: String,
        val storeId: String,
        val brandName: String

)
