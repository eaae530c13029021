/*
 * Immutable record of store, card and group fields, with amount kept as a string and ids as ints.
 */
package com.evsavik.model.network.domain.response.advance

data class QueryByErpDeptBean(
    val address: String,
    val amount: String,
    val cardCode: String,
    val cardTypeName: String,
    val customerCardId: Int,
    val groupName: String,
    val storeId: Int,
    val storeLogo: String,
    val storeName: String
)
