/*
 * Declares the order endpoints. Most actions on one order are keyed by its sn: buy again, cancel,
 * confirm receipt, delete, detail and invoice detail. The rest cover tracking lookup, paged order
 * and purchase-order lists, delivery-code lookup by orderId, and order submission. buyAgain,
 * cancelOrder, confirmReceipt and delete return a bare BaseBean, while the other calls return a
 * typed bean inside BaseResponse. Each call is a cold Observable: nothing is sent until it is
 * subscribed, and subscribing twice sends the request twice, which repeats the effect of
 * cancelOrder, delete or submit.
 */
package com.evsavik.model.network.api

import com.evsavik.model.network.domain.response.order.DeliveryCodeInfoBean
import com.evsavik.model.network.domain.response.order.ExpressDetailBean
import com.evsavik.model.network.domain.response.order.InvoiceBean
import com.evsavik.model.network.domain.response.order.OrderDetailBean
import com.evsavik.model.network.domain.response.order.OrderListBean
import com.evsavik.model.network.domain.response.order.PayBean
import com.evsavik.model.network.domain.response.order.PurchaseOrderBean

import evsavik.com.framework.network.domain.BaseBean
import evsavik.com.framework.network.domain.BaseResponse

import io.reactivex.Observable

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * list is the only GET here, so its filters go in the query string. status is nullable, and a null
 * status drops the key from the URL; keyWord, startDate, endDate and evaluateFlag are non-null and
 * always sent. purchaseOrderList pages with Int values but takes status and purchaseComplete as
 * strings. getTracking needs trackingNo, shipperCode and shippingPhone together. submit posts
 * twenty form fields in one request, each a non-null String. Flags such as selfPick, isPresale and
 * isInsure, and amounts such as integralChangeDisAmount, must be formatted by the caller.
 * productIds, cartIds and couponIds are each one string, so any list of ids must be joined
 * beforehand. The result is a PayBean inside BaseResponse.
 */
interface OrderApi {
    //再次购买
    @FormUrlEncoded
    @POST("order/buyAgain.htm")
    fun buyAgain(@Field("sn") sn: String): Observable<BaseBean>

    //取消订单
    @FormUrlEncoded
    @POST("order/cancelOrder.htm")
    fun cancelOrder(@Field("sn") sn: String): Observable<BaseBean>

    //确认收货
    @FormUrlEncoded
    @POST("order/confirmReceipt.htm")
    fun confirmReceipt(@Field("sn") sn: String): Observable<BaseBean>

    //删除订单
    @FormUrlEncoded
    @POST("order/delete.htm")
    fun delete(@Field("sn") sn: String): Observable<BaseBean>

    //订单详情
    @FormUrlEncoded
    @POST("order/detail.htm")
    fun detail(@Field("sn") sn: String): Observable<BaseResponse<OrderDetailBean>>

    //物流轨迹
    @FormUrlEncoded
    @POST("order/getTracks.htm")
    fun getTracking(
        @Field("trackingNo") trackingNo: String,
        @Field("shipperCode") shipperCode: String,
        @Field("shippingPhone") shippingPhone: String
    ): Observable<BaseResponse<ExpressDetailBean>>

    //订单发票详情
    @FormUrlEncoded
    @POST("order/invoiceDetail.htm")
    fun invoiceDetail(@Field("sn") sn: String): Observable<BaseResponse<InvoiceBean>>

    //订单列表
    @GET("order/list.htm")
    fun list(
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int,
        @Query("status") status: String?,
        @Query("keyWord") keyWord: String,
        @Query("startDate") startDate: String,
        @Query("endDate") endDate: String,
        @Query("evaluateFlag") evaluateFlag: String
    ): Observable<BaseResponse<OrderListBean>>

    //采购单列表 PurchaseOrderBean
    @FormUrlEncoded
    @POST("order/purchaseOrderList.htm")
    fun purchaseOrderList(
        @Field("pageNo") pageNo: Int,
        @Field("pageSize") pageSize: Int,
        @Field("status") status: String,
        @Field("purchaseComplete") purchaseComplete: String
    ): Observable<BaseResponse<PurchaseOrderBean>>

    //扫描提货码获取订单信息
    @FormUrlEncoded
    @POST("order/scanDeliveryCodeInfo.htm")
    fun scanDeliveryCodeInfo(@Field("orderId") orderId: String): Observable<BaseResponse<DeliveryCodeInfoBean>>

    //提交订单
    @FormUrlEncoded
    @POST("order/submit.htm")
    fun submit(
        @Field("addressId") addressId: String,        //收货地址
        @Field("productIds") productIds: String,      //商品id
        @Field("cartIds") cartIds: String,            //购物车商品id
        @Field("couponIds") couponIds: String,        //选中的优惠券id
        @Field("invoiceType") invoiceType: String,    //发票类型
        @Field("invoiceTitle") invoiceTitle: String,  //发票抬头
        @Field("invoiceTaxNo") invoiceTaxNo: String,  //纳税人识别号
        @Field("customerRemark") customerRemark: String,    //备注
        @Field("cashCoupons") cashCoupons: String,          //现金券
        @Field("exchangeCoupons") exchangeCoupons: String,  //兑换券
        @Field("appreCoupons") appreCoupons: String,        //升值券
        @Field("capitalCoupons") capitalCoupons: String,    //申购券
        @Field("selfPick") selfPick: String,                //是否自提
        @Field("isPresale") isPresale: String,              //是否预售
        @Field("usePlateformCoupon") usePlateformCoupon: String,      //是否使用平台券
        @Field("useCommissionAmo") useCommissionAmo: String,          //是否使用佣金
        @Field("msgDigest") msgDigest: String,                        //电子凭证
        @Field("isInsure") isInsure: String,                          //是否保险购买
        @Field("integralChangeDisAmount") integralChangeDisAmount: String,//积分抵扣金额
        @Field("consumeDisAmount") consumeDisAmount: String                           //奖励积分消费抵扣金额

    ): Observable<BaseResponse<PayBean>>

}
