/*
 * Declares the Retrofit endpoints for back orders: starting one from an order sn, creating it from
 * a prebuilt body, listing, viewing, deleting, adding shipping details and confirming the balance.
 * Most calls after creation are keyed by a backOrderId string. delete returns a bare BaseBean, and
 * the rest return a BaseResponse around a typed bean.
 */
package com.evsavik.model.network.api

import com.evsavik.model.network.domain.response.backorder.ApplyRefundReturnBean
import com.evsavik.model.network.domain.response.backorder.BackOrderAddBean
import com.evsavik.model.network.domain.response.backorder.BackOrderListBean
import com.evsavik.model.network.domain.response.backorder.ConfirmBalanceBean
import com.evsavik.model.network.domain.response.backorder.ExpressBean
import com.evsavik.model.network.domain.response.backorder.RefundReturnDetailBean

import evsavik.com.framework.network.domain.BaseBean
import evsavik.com.framework.network.domain.BaseResponse

import io.reactivex.Observable

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface BackOrderApi {
    @FormUrlEncoded
    @POST("backOrder/addInfo.htm")
    fun addInfo(@Field("sn") sn: String,
                @Field("type") type: String):Observable<BaseResponse<ApplyRefundReturnBean>>

    /**
     * There are two ways to attach shipping to a back order. addExpressInfo sends a shipper and
     * tracking number, and addInsureExpressInfo sends a person, phone and address; both return
     * ExpressBean.
     */
    @FormUrlEncoded
    @POST("backOrder/addExpressInfo.htm")
    fun addExpressInfo(@Field("shipper") shipper: String,
                       @Field("trackingNo") trackingNo: String,
                       @Field("backOrderId") backOrderId: String):Observable<BaseResponse<ExpressBean>>

    @FormUrlEncoded
    @POST("backOrder/addInsureExpressInfo.htm")
    fun addInsureExpressInfo(@Field("shippingPerson") shippingPerson: String,
                             @Field("shippingPhone") shippingPhone: String,
                             @Field("shippingAddress") shippingAddress: String,
                             @Field("backOrderId") backOrderId: String):Observable<BaseResponse<ExpressBean>>

    @FormUrlEncoded
    @POST("backOrder/delete.htm")
    fun delete(@Field("backOrderId") backOrderId: String):Observable<BaseBean>

    /**
     * Paged list filtered by status. Retrofit writes the Int values pageNo and pageSize as decimal
     * text in the form body.
     */
    @FormUrlEncoded
    @POST("backOrder/list.htm")
    fun list(@Field("status") status: String,
             @Field("pageNo") pageNo: Int,
             @Field("pageSize") pageSize: Int):Observable<BaseResponse<BackOrderListBean>>

    /**
     * Sends the RequestBody unchanged with no form encoding, so the caller chooses its content
     * type and encodes every field.
     */
    @POST("backOrder/add.htm")
    fun add(@Body body: RequestBody):Observable<BaseResponse<BackOrderAddBean>>

    @FormUrlEncoded
    @POST("backOrder/detail.htm")
    fun detail(@Field("backOrderId") backOrderId: String):Observable<BaseResponse<RefundReturnDetailBean>>

    @FormUrlEncoded
    @POST("backOrder/confirmBalance.htm")
    fun confirmBalance(@Field("backOrderId") backOrderId: String):Observable<BaseResponse<ConfirmBalanceBean>>
}
