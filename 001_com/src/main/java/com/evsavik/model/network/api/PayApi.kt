/*
 * Drives payment for an order number, sn: listing payment ways, starting a payment with a pay key
 * and code, and reading the outcome.
 */
package com.evsavik.model.network.api

import com.evsavik.model.network.domain.response.offcoupongroup.BuyResultBean
import com.evsavik.model.network.domain.response.pay.PayKeyBean
import com.evsavik.model.network.domain.response.pay.PayWayBean

import evsavik.com.framework.network.domain.BaseResponse

import io.reactivex.Observable

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface PayApi {
    @FormUrlEncoded
    @POST("pay/payAction.htm")
    fun payAction(
        @Field("sn") sn: String,
        @Field("payKey") payKey: String,
        @Field("code") code: String
    ): Observable<BaseResponse<PayKeyBean>>


    /**
     * payResult returns BuyResultBean unwrapped, while payAction and ways wrap their beans in
     * BaseResponse.
     */
    @FormUrlEncoded
    @POST("pay/result.htm")
    fun payResult(@Field("sn") sn: String): Observable<BuyResultBean>

    @FormUrlEncoded
    @POST("pay/ways.htm")
    fun ways(@Field("sn") sn: String): Observable<BaseResponse<PayWayBean>>
}
