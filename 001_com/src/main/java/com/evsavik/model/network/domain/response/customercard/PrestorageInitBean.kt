package com.evsavik.model.network.domain.response.customercard

/**
 * 储值初始化信息实体
 */
data class PrestorageInitBean(
    val cardTypeName: String,
    val childStoreList: List<ChildStore>,
    val customerName: String,
    val storeLogo: String,
    val storeName: String
)
