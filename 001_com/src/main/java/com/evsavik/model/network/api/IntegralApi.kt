/*
 * Reads and spends the points tied to a customer card through two form-encoded POSTs, both keyed
 * by customerCardId.
 */
package com.evsavik.model.network.api

import com.evsavik.model.network.domain.response.integral.IntegralExchangeBean
import com.evsavik.model.network.domain.response.integral.IntegralInfoBean

import evsavik.com.framework.network.domain.BaseResponse

import io.reactivex.Observable

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * amount and isCreate are sent as strings. The caller must format the number and pick the flag
 * value, and the server receives them exactly as passed, with no conversion here.
 */
interface IntegralApi {
    //获取积分信息
    @FormUrlEncoded
    @POST("integral/info.htm")
    fun info(@Field("customerCardId") customerCardId: String): Observable<BaseResponse<IntegralInfoBean>>

    //积分兑换
    @FormUrlEncoded
    @POST("integral/exchange.htm")
    fun integralExchange(@Field("customerCardId") customerCardId: String,
                         @Field("amount") amount: String,
                         @Field("isCreate") isCreate: String): Observable<BaseResponse<IntegralExchangeBean>>
}
