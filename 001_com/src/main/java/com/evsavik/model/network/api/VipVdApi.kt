/*
 * Retrofit calls under vipvd: a form-encoded order list, an order detail addressed by a path id, a
 * payment request, and the default address returned as a bare VipAddressBean.
 */
package com.evsavik.model.network.api

import com.evsavik.model.network.domain.response.pay.PayKeyBean
import com.evsavik.model.network.domain.response.vip.ListVipOrdersBean
import com.evsavik.model.network.domain.response.vip.VipAddressBean
import com.evsavik.model.network.domain.response.vip.VipOrderDetailBean

import evsavik.com.framework.network.domain.BaseResponse

import io.reactivex.Observable

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface VipVdApi {
    /**
     * All five form fields are non-null Strings, so every key is always posted. The page number
     * goes under the key page, not pageNo.
     */
    @FormUrlEncoded
    @POST("vipvd/listVipOrders.htm")
    fun listVipOrders(
        @Field("page") page: String,
        @Field("pageSize") pageSize: String,
        @Field("deptName") deptName: String,
        @Field("deptId") deptId: String,
        @Field("storeId") storeId: String
    ): Observable<BaseResponse<ListVipOrdersBean>>

    @GET("vipvd/vipOrderDetail/{orderId}")
    fun vipOrderDetail(@Path("orderId") orderId: String): Observable<BaseResponse<VipOrderDetailBean>>

    /**
     * pay writes selfPick as an Int through toString, so selfPick = 1 yields selfPick=1 beside the
     * five string queries. It replies with a wrapped PayKeyBean.
     */
    @GET("vipvd/pay.htm")
    fun pay(
        @Query("addressId") addressId: String,
        @Query("storeId") storeId: String,
        @Query("deptId") deptId: String,
        @Query("amount") amount: String,
        @Query("type") type: String,
        @Query("selfPick") selfPick: Int
    ): Observable<BaseResponse<PayKeyBean>>

    @GET("vipvd/defaultAddress.htm")
    fun defaultAddress( ): Observable<VipAddressBean>
}
