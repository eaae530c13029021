/*
 * Declares the Retrofit coupon endpoints: listing, claiming one or several codes, a paged list by
 * type, and gift-card exchange.
 */
package com.evsavik.model.network.api

import com.evsavik.model.network.domain.response.coupon.BalanceListBean
import com.evsavik.model.network.domain.response.coupon.CouponListBean
import com.evsavik.model.network.domain.response.coupon.XiaoSheCoupon

import evsavik.com.framework.network.domain.BaseBean
import evsavik.com.framework.network.domain.BaseResponse

import io.reactivex.Observable

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface CouponApi {
    @GET("coupon/list.htm")
    fun list():Observable<BaseResponse<BalanceListBean>>

    /**
     * Unlike list, this call maps the body straight onto CouponListBean with no BaseResponse
     * wrapper.
     */
    @GET("coupon/allList.htm")
    fun allList():Observable<CouponListBean>

    /**
     * receive takes one Int couponCodeId, while fastReceive takes several ids in a single String
     * field whose format the caller builds.
     */
    @FormUrlEncoded
    @POST("coupon/receive.htm")
    fun receive(@Field("couponCodeId") couponCodeId: Int):Observable<BaseBean>

    @FormUrlEncoded
    @POST("coupon/fastReceive.htm")
    fun fastReceive(@Field("couponCodeIds") couponCodeIds: String):Observable<BaseBean>


    /**
     * Sits under byCoupon/ rather than coupon/, uses query parameters instead of form fields, and
     * returns XiaoSheCoupon unwrapped.
     */
    @GET("byCoupon/couponList.htm")
    fun couponList(@Query("couponType")couponType: Int,
                   @Query("pageNo")pageNo: Int,
                   @Query("pageSize")pageSize: Int):Observable<XiaoSheCoupon>


    /**
     * 礼品卡兑换
     */
    @FormUrlEncoded
    @POST("coupon/giftCardExchange.htm")
    fun giftCardExchange(@Field("code") code: String): Observable<BaseBean>
}
