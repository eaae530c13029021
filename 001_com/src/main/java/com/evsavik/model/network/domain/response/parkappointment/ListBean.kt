/*
 * Carries one parking appointment record: plate, place, area, phone, sn, dates and status.
 */
package com.evsavik.model.network.domain.response.parkappointment

data class ListBean(
    val startDateStr: String,
    val statusStr: String,
    val endDate: String,
    val plateNo: String,
    val parkingPlaceNo: String,
    val phone: String,
    val sn: String,
    val parkingAreaName: String,
    val status: Int
)
