/*
 * Read-only gift, pickup-site address, store and uuid fields, with storeId held as a Double.
 */
package com.evsavik.model.network.domain.response.xiaoshe

data class CodeInfo(
    val giftName: String,
    val giftNum: String,
    val selfPickSiteAddress: String,
    val storeId: Double,
    val uuid: String
)
