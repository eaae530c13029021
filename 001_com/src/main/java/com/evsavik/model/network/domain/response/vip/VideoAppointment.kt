/*
 * Only isSelect is mutable; every other field is fixed at construction.
 */
package com.evsavik.model.network.domain.response.vip

data class VideoAppointment(
        val id: String,
        val num: Int,
        val timeGap: String,
        val total: Int,
        var isSelect:Boolean
)
