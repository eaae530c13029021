/*
 * Declares the Retrofit endpoints of a customer video-service backend: messages, RTM tokens, video
 * appointments and their dates, service info, registration, call-record actions and comments.
 * Unlike the .htm endpoints in the other interfaces of this package, these paths carry no suffix
 * and put identifiers in path segments. The POSTs take a caller-built okhttp RequestBody, which
 * Retrofit sends without conversion, so the caller chooses the body's format and content type.
 */
package com.evsavik.model.network.api

import com.evsavik.model.network.domain.response.vip.CheckTimeBean
import com.evsavik.model.network.domain.response.vip.DateListBean
import com.evsavik.model.network.domain.response.vip.ParamsBean
import com.evsavik.model.network.domain.response.vip.RegisterVipBean
import com.evsavik.model.network.domain.response.vip.ServiceInfoBean
import com.evsavik.model.network.domain.response.vip.VideoAppointmentListBean
import com.evsavik.model.network.domain.response.vip.VipTokenBean

import evsavik.com.framework.network.domain.BaseBean
import evsavik.com.framework.network.domain.BaseResponse
import evsavik.com.framework.network.domain.MessageBean

import io.reactivex.Observable

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Path values are URL-encoded before substitution, so an id containing a slash stays within one
 * segment. For example, getVideoAppointmentList("A", "B", "C", "D") requests
 * customer/videoAppointmentList/A/B/C?date=D. addVideoAppointment replies with a MessageBean,
 * while most other calls use BaseBean or BaseResponse.
 */
interface VipApi {

    /**
     * addMessage
     */
    @POST("customer/addMessage")
    fun addMessage(@Body body: RequestBody): Observable<BaseBean>
    /**
     * getRtmToken
     */
    @GET("customer/getRtmToken/{userId}")
    fun getRtmToken(@Path("userId") userId: String): Observable<BaseResponse<VipTokenBean>>


    /**
     * addVideoAppointment
     */
    @POST("customer/addVideoAppointment")
    fun addVideoAppointment(@Body body: RequestBody): Observable<MessageBean>



    /**
     * cancelVideoAppointment
     */
    @GET("customer/cancelVideoAppointment/{appointmentId}")
    fun cancelVideoAppointment(
        @Path("appointmentId") appointmentId: String
    ): Observable<BaseBean>

    /**
     * serviceInfo
     */
    @GET("customer/serviceInfo/{imUsername}")
    fun serviceInfo(@Path("imUsername") imUsername: String): Observable<BaseResponse<ServiceInfoBean>>



    /**
     * vipRegister
     */
    @POST("customer/register")
    fun register(@Body body: RequestBody): Observable<BaseResponse<RegisterVipBean>>
    /**
     * videoAppointmentList
     */
    @GET("customer/videoAppointmentList/{serviceGroupId}/{customerId}/{mobile}")
    fun getVideoAppointmentList(@Path("serviceGroupId") serviceGroupId: String,
                           @Path("customerId") customerId: String,
                           @Path("mobile") mobile: String,
                           @Query("date") date: String
    ): Observable<BaseResponse<VideoAppointmentListBean>>

    /**
     * leave and answer both put a recordId in the path and return a bare BaseBean.
     */
    @GET("customer/leave/{recordId}")
    fun leave(@Path("recordId") recordId: String): Observable<BaseBean>

    @GET("customer/answer/{recordId}")
    fun answer(@Path("recordId") recordId: String): Observable<BaseBean>

    /**
     * checkTime and getParams sit under api/ rather than customer/. checkTime returns a bare
     * CheckTimeBean, while getParams wraps its ParamsBean.
     */
    @GET("api/checkTime")
    fun checkTime(): Observable<CheckTimeBean>
    @GET("api/getParams")
    fun getParams(@Query("deptId") deptId: String): Observable<BaseResponse<ParamsBean>>


    @GET("customer/appointmentDateList")
    fun appointmentDateList(): Observable<DateListBean>

    /**
     * comment is the only call here that combines a path segment with a RequestBody body.
     */
    @POST("customer/comment/{recordId}")
    fun comment(
        @Path("recordId") recordId: String, @Body body: RequestBody
    ): Observable<BaseBean>
}
