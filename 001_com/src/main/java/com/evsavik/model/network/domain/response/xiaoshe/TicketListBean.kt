/*
 * Wraps a list of TicketData together with a code and message.
 */
package com.evsavik.model.network.domain.response.xiaoshe

data class TicketListBean(
    val code: String,
    val `data`: List<TicketData>,
    val message: String
)
