/*
 * Declares the Retrofit endpoints for stored value and prepaid coupons. Calls about a single store
 * take a storeId string, and the two record lists also take pageNo and pageSize for paging. The
 * two parameterless GETs return ChargeBean and RechargeTicketBean directly, while every other call
 * wraps its bean in BaseResponse.
 */
package com.evsavik.model.network.api

import com.evsavik.model.network.domain.response.cash.ChargeBean
import com.evsavik.model.network.domain.response.cash.ChargeDetailBean
import com.evsavik.model.network.domain.response.cash.InvalidRechargeBean
import com.evsavik.model.network.domain.response.cash.RechargeTicketBean
import com.evsavik.model.network.domain.response.cash.RechargeTicketDetailBean
import com.evsavik.model.network.domain.response.cash.RechargeTicketListBean

import evsavik.com.framework.network.domain.BaseResponse

import io.reactivex.Observable

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

interface CashApi {
    /**
     * 获取储值详情
     */
    @FormUrlEncoded
    @POST("cash/findCashDetailInfo.htm")
    fun findCashDetailInfo(@Field("storeId") storeId: String): Observable<BaseResponse<ChargeDetailBean>>

    /**
     * 获取充值返利规则
     */
    @GET("cash/findCashVoInfo.htm")
    fun findCashVoInfo(): Observable<ChargeBean>

    /**
     * 获取充值券
     */
    @GET("cash/findPreChargeCoupon.htm")
    fun findPreChargeCoupon(): Observable<RechargeTicketBean>


    /**
     *预付券使用详情
     */
    @FormUrlEncoded
    @POST("cash/findPreChargeCouponDetail.htm")
    fun findPreChargeCouponDetail(@Field("storeId") storeId: String): Observable<BaseResponse<RechargeTicketDetailBean>>


    /**
     *预付券失效记录
     */
    @FormUrlEncoded
    @POST("cash/findPreChargeExpireRecord.htm")
    fun findPreChargeExpireRecord(
        @Field("storeId") storeId: String,
        @Field("pageNo") pageNo: Int,
        @Field("pageSize") pageSize: Int
    ): Observable<BaseResponse<InvalidRechargeBean>>

    /**
     *预付券领取使用记录
     */
    @FormUrlEncoded
    @POST("cash/findPreChargeCouponRecord.htm")
    fun findPreChargeCouponRecord(@Field("storeId") storeId: String,
                                  @Field("pageNo") pageNo: Int,
                                  @Field("pageSize") pageSize: Int): Observable<BaseResponse<RechargeTicketListBean>>
}
