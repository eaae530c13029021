/*
 * Covers parking: registering and removing car plates, listing cars, looking up and creating a
 * parking payment order, and applying points or a store coupon by amount. It also lists parking
 * records for a month and pages security guard management records. Actions such as adding or
 * removing a plate or using points return a bare BaseBean, while lookups return a typed bean
 * inside BaseResponse.
 */
package com.evsavik.model.network.api

import com.evsavik.model.network.domain.response.park.CreateOrderBean
import com.evsavik.model.network.domain.response.park.IntegralBean
import com.evsavik.model.network.domain.response.park.MyCarBean
import com.evsavik.model.network.domain.response.park.ParkManageBean
import com.evsavik.model.network.domain.response.park.ParkPageBean
import com.evsavik.model.network.domain.response.park.QueryOrderBean
import com.evsavik.model.network.domain.response.park.StoreCoupons

import evsavik.com.framework.network.domain.BaseBean
import evsavik.com.framework.network.domain.BaseResponse

import io.reactivex.Observable

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Types are not uniform. parkId is an Int in createOrder, queryOrder and usePoint but a String in
 * orderPage. amount is a String in both payment calls, so callers convert values before calling.
 * orderPage sends its year parameter under the key yearMonth. useStoreCoupon takes no parkId,
 * unlike usePoint. securityGuardManagePage is a GET and puts its paging, month and name filters
 * into the query string.
 */
interface ParkApi {
    //添加车辆信息
    @FormUrlEncoded
    @POST("park/addCarNumber.htm")
    fun addCarNumber(@Field("carNumber") carNumber: String
    ): Observable<BaseBean>

    //创建订单
    @FormUrlEncoded
    @POST("park/createOrder.htm")
    fun createOrder(
        @Field("carNumber") carNumber: String,
        @Field("parkId") parkId: Int
    ): Observable<BaseResponse<CreateOrderBean>>

    //我的车辆
    @GET("park/myCars.htm")
    fun myCars(
    ): Observable<BaseResponse<MyCarBean>>

    //停车记录列表
    @FormUrlEncoded
    @POST("park/orderPage.htm")
    fun orderPage(
        @Field("pageNo") pageNo: Int,
        @Field("pageSize") pageSize: Int,
        @Field("yearMonth") year: String,
        @Field("parkId") parkId: String
    ): Observable<BaseResponse<ParkPageBean>>

    //查询停车缴费信息
    @FormUrlEncoded
    @POST("park/queryOrder.htm")
    fun queryOrder(@Field("carNumber") carNumber: String
                   ,@Field("parkId") parkId: Int): Observable<BaseResponse<QueryOrderBean>>

    //查询积分
    @GET("park/queryPoint.htm")
    fun queryPoint(
    ): Observable<BaseResponse<IntegralBean>>

    //查询门店优惠券
    @GET("park/queryStoreCoupons.htm")
    fun queryStoreCoupons(
    ): Observable<BaseResponse<StoreCoupons>>

    //删除车辆信息
    @FormUrlEncoded
    @POST("park/removeCarNumber.htm")
    fun removeCarNumber(@Field("carNumber") carNumber: String
    ): Observable<BaseBean>

    //安保管理列表
    @GET("park/securityGuardManagePage.htm")
    fun securityGuardManagePage(
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int,
        @Query("month") month: String,
        @Query("securityGuardName") securityGuardName: String
    ): Observable<BaseResponse<ParkManageBean>>

    //使用积分
    @FormUrlEncoded
    @POST("park/usePoint.htm")
    fun usePoint(@Field("carNumber") carNumber: String
                 ,@Field("amount") amount: String
                 ,@Field("parkId") parkId: Int
    ): Observable<BaseBean>

    //使用店铺优惠券
    @FormUrlEncoded
    @POST("park/useStoreCoupon.htm")
    fun useStoreCoupon(@Field("carNumber") carNumber: String
                       , @Field("amount") amount: String
    ): Observable<BaseBean>
}
