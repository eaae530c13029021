/*
 * Response envelope pairing a code and message with history entries and service info.
 */
package com.evsavik.model.network.domain.response.customercard

data class CashHistoryBean(
        val code: String,
        val customerServiceInfo: CustomerServiceInfo,
        val data: List<HistoryData>,
        val message: String
)
