/*
 * Declares the Retrofit endpoints for a customer's receiving addresses: saving one, deleting by
 * ids, listing them and fetching one by id. Each method returns an RxJava Observable that sends
 * its request when subscribed. save, delete and detail send form-encoded POST bodies, while list
 * is a GET with no parameters.
 */
package com.evsavik.model.network.api

import com.evsavik.model.network.domain.response.customeraddress.AddressDetailBean
import com.evsavik.model.network.domain.response.customeraddress.RecevingAddressListBean

import evsavik.com.framework.network.domain.BaseBean
import evsavik.com.framework.network.domain.BaseResponse

import io.reactivex.Observable

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * In detail, the Kotlin parameter addressId goes out under the form name id, the same field name
 * that save uses.
 */
interface CustomerAddressApi {

    /**
     *  更新地址列表
     */
    @FormUrlEncoded
    @POST("customerAddress/save.htm")
    fun save(@Field("id") id: String,
             @Field("customerId") customerId: String,
             @Field("receiverName") receiverName: String,
             @Field("address") address: String,
             @Field("receiverPhone") receiverPhone: String,
             @Field("areaId") areaId: String,
             @Field("isDefault") isDefault: String): Observable<BaseBean>

    /**
     * 删除某个收货地址
     */
    @FormUrlEncoded
    @POST("customerAddress/delete.htm")
    fun delete(@Field("ids") ids: String): Observable<BaseBean>

    /**
     * This call sends no parameters, so nothing in it chooses which customer's addresses come
     * back.
     */
    @GET("customerAddress/list.htm")
    fun list(): Observable<BaseResponse<RecevingAddressListBean>>

    /**
     *收货地址详情信息
     */
    @FormUrlEncoded
    @POST("customerAddress/detail.htm")
    fun detail(@Field("id") addressId: String): Observable<BaseResponse<AddressDetailBean>>

}
