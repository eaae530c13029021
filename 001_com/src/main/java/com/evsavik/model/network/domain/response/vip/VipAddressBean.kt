/*
 * Wraps a Data payload with code and message strings.
 */
package com.evsavik.model.network.domain.response.vip

data class VipAddressBean(
        val code: String,
        val data: Data,
        val message: String
)
