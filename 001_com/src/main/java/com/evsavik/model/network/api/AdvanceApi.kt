/*
 * Declares the Retrofit endpoints of the advance-payment feature: reserving by an id, confirming
 * that order with shipping details, querying the balance and histories, and creating a back order
 * for an amount. Every method returns an RxJava Observable. Most wrap their payload in
 * BaseResponse, but the history queries return QueryOrderHistoryBean or QueryOrderBackBean
 * directly, so the converter maps the body onto those beans without the wrapper. POST calls send
 * form-encoded fields, and GET calls append query parameters.
 */
package com.evsavik.model.network.api

import com.evsavik.model.network.domain.response.advance.AdvanceOrderBean
import com.evsavik.model.network.domain.response.advance.BackOrderBean
import com.evsavik.model.network.domain.response.advance.CreateAdvanceOrderBean
import com.evsavik.model.network.domain.response.advance.QueryBalanceBean
import com.evsavik.model.network.domain.response.advance.QueryByErpDeptBean
import com.evsavik.model.network.domain.response.advance.QueryOrderBackBean
import com.evsavik.model.network.domain.response.advance.QueryOrderHistoryBean

import evsavik.com.framework.network.domain.BaseResponse

import io.reactivex.Observable

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Paths are relative, so each one resolves against the base URL of the Retrofit instance that
 * creates this interface.
 */
interface AdvanceApi {
    /**
     * 预约
     */
    @FormUrlEncoded
    @POST("advance/scanQrcode.htm")
    fun scanQrcode(@Field("id") id: String): Observable<BaseResponse<AdvanceOrderBean>>

    /**
     * 确定预约
     */
    @FormUrlEncoded
    @POST("advance/createAdvanceOrder.htm")
    fun createAdvanceOrder(@Field("id") id: String,
                           @Field("selfPick") selfPick: String,
                           @Field("shippingAddress") shippingAddress: String,
                           @Field("shippingPerson") shippingPerson: String,
                           @Field("shippingPhone") shippingPhone: String,
                           @Field("areaId") areaId: String,
                           @Field("remark") remark: String
    ):Observable<BaseResponse<CreateAdvanceOrderBean>>

    /**
     * 预付款记录
     */
    @GET("advance/queryAdvanceOrderHistory.htm")
    fun queryAdvanceOrderHistory(@Query("erpId") erpId: String,
                                 @Query("startDate") startDate: String,
                                 @Query("endDate") endDate: String,
                                 @Query("type") type: String):Observable<QueryOrderHistoryBean>

    /**
     * 预付款使用记录
     */
    @GET("advance/queryAdvanceUseHistory.htm")
    fun queryAdvanceUseHistory(@Query("erpId") erpId: String):Observable<QueryOrderHistoryBean>

    /**
     * Sends no parameters, so nothing in the request built here identifies an account.
     */
    @GET("advance/queryBalance.htm")
    fun queryBalance():Observable<BaseResponse<QueryBalanceBean>>

    /**
     * Uses the same erpId and date-range shape as queryAdvanceOrderHistory but filters by status
     * instead of type. All four values are Strings, so the caller chooses any date format.
     */
    @GET("advance/queryAdvanceBackOrderHistory.htm")
    fun queryAdvanceBackOrderHistory(@Query("erpId") erpId: String,
                                     @Query("startDate") startDate: String,
                                     @Query("endDate") endDate: String,
                                     @Query("status") status: String):Observable<QueryOrderBackBean>

    /**
     * 获取DeptId
     */
    @GET("advance/queryByErpDeptId.htm")
    fun queryByErpDeptId(@Query("erpId") erpId: String):Observable<BaseResponse<QueryByErpDeptBean>>

    /**
     * The amount travels as a String form field, so its formatting and any numeric checks must
     * happen before this call.
     */
    @FormUrlEncoded
    @POST("advance/createAdvanceBackOrder.htm")
    fun createAdvanceBackOrder(@Field("erpId") erpId: String,
                               @Field("amount") amount: String,
                               @Field("remark") remark: String):Observable<BaseResponse<BackOrderBean>>
}
