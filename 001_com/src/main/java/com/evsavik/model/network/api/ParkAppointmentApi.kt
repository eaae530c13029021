/*
 * Manages parking-space reservations by plate number: reading reservation info, confirming or
 * cancelling a reservation for a given space, and listing past reservations.
 */
package com.evsavik.model.network.api

import com.evsavik.model.network.domain.response.parkappointment.ParkReserveBean
import com.evsavik.model.network.domain.response.parkappointment.PlateInfo

import evsavik.com.framework.network.domain.BaseBean
import evsavik.com.framework.network.domain.BaseResponse

import io.reactivex.Observable

import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Every call is a GET, including confirm and cancel, so all values travel percent-encoded in the
 * query string. The paging values are Strings here, and searchDate is sent exactly as passed.
 */
interface ParkAppointmentApi {
    //取消预定
    @GET("parkAppointment/cancelAppoint.htm")
    fun cancelAppoint(@Query("plateNo") plateNo: String,
                      @Query("parkingPlaceNo") parkingPlaceNo: String): Observable<BaseBean>

    //确认预定
    @GET("parkAppointment/confirmAppoint.htm")
    fun confirmAppoint(@Query("plateNo") plateNo: String,
                       @Query("parkingPlaceNo") parkingPlaceNo: String): Observable<BaseBean>

    //预定记录
    @GET("parkAppointment/findList.htm")
    fun findList(@Query("pageNo") pageNo: String,
                 @Query("pageSize") pageSize: String,
                 @Query("searchDate") searchDate: String): Observable<BaseResponse<ParkReserveBean>>

    //车位预约信息
    @GET("parkAppointment/info.htm")
    fun info(@Query("plateNo") plateNo: String): Observable<BaseResponse<PlateInfo>>
}
