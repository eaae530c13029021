/*
 * Holds booking details for one plate: booked place and status, end date, num, place and phone.
 */
package com.evsavik.model.network.domain.response.parkappointment

data class PlateInfo(
    val bookedParkingPlace: String,
    val bookedStatus: String,
    val endDateStr: String,
    val num: Int,
    val parkingPlace: String,
    val phone: String,
    val plateNo: String
)
