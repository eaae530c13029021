/*
 * Covers buying offline coupons: reading a coupon group, creating a purchase order for chosen
 * coupons, reading an order by id or by order number, listing past purchases page by page, and
 * requesting a refund. Most calls are form-encoded POSTs. getBySn alone is a GET, with sn in the
 * query string. The order-level calls use the offCoupon/order/ path rather than offCouponGroup/.
 */
package com.evsavik.model.network.api

import com.evsavik.model.network.domain.response.offcoupongroup.BuyCouponBean
import com.evsavik.model.network.domain.response.offcoupongroup.BuyCouponDetail
import com.evsavik.model.network.domain.response.offcoupongroup.BuyCouponOrder
import com.evsavik.model.network.domain.response.offcoupongroup.BuyCouponPayBean
import com.evsavik.model.network.domain.response.offcoupongroup.BuyRecordBean

import evsavik.com.framework.network.domain.BaseBean
import evsavik.com.framework.network.domain.BaseResponse

import io.reactivex.Observable

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Response shapes differ. detail, offCouponOrderDetail, getBySn and findOffCouponPurchaseHistory
 * wrap their bean in BaseResponse. orderCreate returns BuyCouponPayBean directly, and the refund
 * call returns a bare BaseBean, so callers cannot share one unwrapping step across them.
 * offCouponIds is a single string, so any list of ids must be joined into one value first.
 * isIntegral is sent as an Int.
 */
interface OffCouponGroupApi {


    //获取优惠券详情
    @FormUrlEncoded
    @POST("offCouponGroup/detail.htm")
    fun detail(
        @Field("offCouponGroupId") offCouponGroupId: String
    ): Observable<BaseResponse<BuyCouponBean>>

    //创建优惠券购买订单
    @FormUrlEncoded
    @POST("offCoupon/order/create.htm")
    fun orderCreate(
        @Field("offCouponGroupId") offCouponGroupId: String,
        @Field("offCouponIds") offCouponIds: String,
        @Field("isIntegral") isIntegral: Int
    ): Observable<BuyCouponPayBean>

    //申请退款
    @FormUrlEncoded
    @POST("offCoupon/order/applyRefund.htm")
    fun offCouponOrderApplyRefund(
        @Field("sn") sn: String
    ): Observable<BaseBean>

    //线下优惠券购买订单详情
    @FormUrlEncoded
    @POST("offCoupon/order/detail.htm")
    fun offCouponOrderDetail(
        @Field("offCouponOrderId") offCouponOrderId: String
    ): Observable<BaseResponse<BuyCouponDetail>>


    //根据订单编号获取线下优惠券购买订单详情
    @GET("offCoupon/order/getBySn.htm")
    fun getBySn(
        @Query(
            "sn"
        ) sn: String
    ): Observable<BaseResponse<BuyCouponOrder>>

    //分页查询优惠券购买记录
    @FormUrlEncoded
    @POST("offCoupon/order/findOffCouponPurchaseHistory.htm")
    fun findOffCouponPurchaseHistory(
        @Field("pageNo") pageNo: Int,
        @Field("pageSize") pageSize: Int
    ): Observable<BaseResponse<BuyRecordBean>>

}
