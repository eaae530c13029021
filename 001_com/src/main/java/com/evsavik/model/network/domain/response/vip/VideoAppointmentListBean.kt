/*
 * Groups VideoAppointment entries with a mobile and a name string.
 */
package com.evsavik.model.network.domain.response.vip

data class VideoAppointmentListBean(
        val list: List<VideoAppointment>,
        val mobile: String,
        val name: String
)
