/*
 * Carries a store's customer-service settings, including separate Android and iOS keys.
 */
package com.evsavik.model.network.domain.response.customercard

/**
 * face, partnerId and uname are typed Any, so readers must check or cast them.
 */
data class CustomerServiceInfo(
    val androidAppKey: String,
    val bsetPhone: String,
    val face: Any,
    val groupId: String,
    val iosAppKey: String,
    val partnerId: Any,
    val storeName: String,
    val sysNum: String,
    val uname: Any
)
