/*
 * Declares the Retrofit endpoints for group purchases: submitting and balancing an order, listing
 * suggested goods, reading a goods item's purchase data and its gap list, opening a group, and
 * fetching a purchase's details, completion size, rules and share image. Every method is a
 * form-encoded POST whose relative path is resolved against the base URL of the Retrofit instance
 * that builds this interface. Each method returns a cold RxJava Observable, so no request is sent
 * until a caller subscribes, and each subscription sends its own request. Most replies arrive
 * wrapped in BaseResponse. The completion-size, rules and share-image calls return their bean
 * directly, so callers unwrap them differently.
 */
package com.evsavik.model.network.api

import com.evsavik.model.network.domain.response.cart.OrderPayBean
import com.evsavik.model.network.domain.response.order.PayBean
import com.evsavik.model.network.domain.response.purchase.CompleteSizeBean
import com.evsavik.model.network.domain.response.purchase.GapOnePurchaseBean
import com.evsavik.model.network.domain.response.purchase.GoodsPurchaseDataBean
import com.evsavik.model.network.domain.response.purchase.OrderPurchaseBean
import com.evsavik.model.network.domain.response.purchase.PurchaseGapListBean
import com.evsavik.model.network.domain.response.purchase.PurchaseImageBean
import com.evsavik.model.network.domain.response.purchase.SuggestPurchaseGoodsBean

import evsavik.com.framework.network.domain.BaseBean
import evsavik.com.framework.network.domain.BaseResponse

import io.reactivex.Observable

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * Retrofit.create turns this interface into an implementation whose calls build requests from
 * these annotations. Int values are written through toString. In submit all fourteen fields are
 * non-null Strings, so every key is always posted. purchaseBalance, getGoodsPurchaseData,
 * getOrderPurchaseById and purchaseShareImage take nullable values, and Retrofit leaves a null
 * field out of the form instead of sending it. For example, purchaseBalance(3, 2, null, null,
 * null) posts only skuId=3&goodsNum=2, and getOrderPurchaseById(null) posts an empty form.
 */
interface PurchaseApi {

    /**
     * 提交集采订单
     */
    @POST("purchase/submit.htm")
    @FormUrlEncoded
    fun submit(@Field("addressId") addressId: String,
               @Field("productIds") productIds: String,
               @Field("cartIds") cartIds: String,
               @Field("couponIds") couponIds: String,
               @Field("invoiceType") invoiceType: String,
               @Field("invoiceTitle") invoiceTitle: String,
               @Field("invoiceTaxNo") invoiceTaxNo: String,
               @Field("customerRemark") customerRemark: String,
               @Field("cashCoupons") cashCoupons: String,
               @Field("exchangeCoupons") exchangeCoupons: String,
               @Field("appreCoupons") appreCoupons: String,
               @Field("capitalCoupons") capitalCoupons: String,
               @Field("selfPick") selfPick: String,
               @Field("purchaseId") purchaseId: String): Observable<BaseResponse<PayBean>>


    /**
     * 集采结算
     */
    @POST("purchase/balance.htm")
    @FormUrlEncoded
    fun purchaseBalance(@Field("skuId") skuId: Int, @Field("goodsNum") goodsNum: Int,
                        @Field("purchaseId") purchaseId: String?, @Field("addressId") addressId: String?,
                        @Field("selfpick") selfpick: String?): Observable<BaseResponse<OrderPayBean>>

    /**
     * 查询推荐集采商品
     */
    @POST("purchase/findSuggestPurchaseGoods.htm")
    @FormUrlEncoded
    fun findSuggestPurchaseGoods(@Field("pageNo") pageNo: Int,
                                 @Field("pageSize") pageSize: Int): Observable<BaseResponse<SuggestPurchaseGoodsBean>>

    /**
     * 查询集采号，集采sku和价格
     */
    @POST("purchase/getGoodsPurchaseData.htm")
    @FormUrlEncoded
    fun getGoodsPurchaseData(@Field("goodsId") goodsId: Int, @Field("orderPurchaseId") orderPurchaseId: Int?): Observable<BaseResponse<GoodsPurchaseDataBean>>

    /**
     * 集采接龙
     **/
    @POST("purchase/findPurchaseGapList.htm")
    @FormUrlEncoded
    fun findPurchaseGapList(@Field("pageNo") pageNo: Int,
                            @Field("pageSize") pageSize: Int,
                            @Field("goodsId") goodsId: Int
    ): Observable<BaseResponse<PurchaseGapListBean>>

    /**
     * 开团
     **/
    @POST("purchase/getGapOnePurchase.htm")
    @FormUrlEncoded
    fun getGapOnePurchase(@Field("goodsId") goodsId: Int): Observable<BaseResponse<GapOnePurchaseBean>>
    /**
     * 查询集采号信息
     * */
    @POST("purchase/getOrderPurchaseById.htm")
    @FormUrlEncoded
    fun getOrderPurchaseById(@Field("orderPurchaseId") orderPurchaseId: Int?): Observable<BaseResponse<OrderPurchaseBean>>
    /**
     * 集采商品成团信息
     * */
    @POST("purchase/getPurchaseCompleteSize.htm")
    @FormUrlEncoded
    fun getPurchaseCompleteSize(@Field("goodsId") goodsId: Int): Observable<CompleteSizeBean>

    /**
     * 规则
     * */
    @POST("purchase/getRules.htm")
    @FormUrlEncoded
    fun getRules(@Field("goodsId") goodsId: Int): Observable<BaseBean>

    /**
     * 拼团分享图片
     **/
    @POST("purchase/purchaseShareImage.htm")
    @FormUrlEncoded
    fun purchaseShareImage(@Field("orderPurchaseId") orderPurchaseId: Int?): Observable<PurchaseImageBean>
}
