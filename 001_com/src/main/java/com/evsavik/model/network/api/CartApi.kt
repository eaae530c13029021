/*
 * Declares the Retrofit endpoints for the cart and checkout: adding items, listing, changing
 * quantities, deleting, moving items to follows, and pricing an order through several balance
 * calls. Each returns an RxJava Observable. Simple writes return BaseBean, most others return a
 * BaseResponse around a bean, and balanceAgainStores returns its bean unwrapped. Most ids and
 * amounts go out as String form fields, so the caller formats them.
 */
package com.evsavik.model.network.api

import com.evsavik.model.network.domain.response.cart.AddLiveCart
import com.evsavik.model.network.domain.response.cart.AddToCartBean
import com.evsavik.model.network.domain.response.cart.BalanceAgainBean
import com.evsavik.model.network.domain.response.cart.BalanceAgainStoresAllBean
import com.evsavik.model.network.domain.response.cart.BalanceAgainStoresBean
import com.evsavik.model.network.domain.response.cart.CartListBean
import com.evsavik.model.network.domain.response.cart.OrderPayBean

import evsavik.com.framework.network.domain.BaseBean
import evsavik.com.framework.network.domain.BaseResponse

import io.reactivex.Observable

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface CartApi {
    /**
     * add2Cart and buyNow send the same three fields to different paths, and reserveNow sends the
     * same skuId and goodsNum without pushUserId.
     */
    @FormUrlEncoded
    @POST("cart/add.htm")
    fun add2Cart(
        @Field("skuId") skuId: Int,
        @Field("goodsNum") goodsNum: Int,
        @Field("pushUserId") pushUserId: String
    ): Observable<BaseResponse<AddToCartBean>>

    /**
     * Raw body with no form encoding, so the caller builds and encodes the whole batch payload.
     */
    @POST("cart/addBatch.htm")
    fun addBatch(@Body body: RequestBody): Observable<BaseResponse<AddLiveCart>>

    /**
     * The _t value goes into the query string, so passing a different value on each call gives
     * each request a distinct URL.
     */
    @GET("cart/list.htm")
    fun cartList(@Query("_t") time: Long): Observable<BaseResponse<CartListBean>>

    @FormUrlEncoded
    @POST("cart/balance.htm")
    fun balance(@Field("cartIds") cartIds: String): Observable<BaseResponse<OrderPayBean>>

    /**
     * The three balanceAgain variants share their first eight fields. This one adds
     * integralChangeDisAmount, balanceAgainStores adds consumeDisAmount, and balanceAgainAll adds
     * both plus three more fields. An empty String is still sent, as an empty field value.
     */
    @FormUrlEncoded
    @POST("cart/balanceAgain.htm")
    fun balanceAgain(
        @Field("addressId") addressId: String,
        @Field("productIds") productIds: String,
        @Field("exchangeCoupons") exchangeCoupons: String,
        @Field("cashCoupons") cashCoupons: String,
        @Field("couponIds") couponIds: String,
        @Field("appreCoupons") appreCoupons: String,
        @Field("capitalCoupons") capitalCoupons: String,
        @Field("selfPick") selfPick: String,
        @Field("integralChangeDisAmount") integralChangeDisAmount: String
    ): Observable<BaseResponse<BalanceAgainBean>>

    @FormUrlEncoded
    @POST("cart/balanceAgainStores.htm")
    fun balanceAgainStores(
        @Field("addressId") addressId: String,
        @Field("productIds") productIds: String,
        @Field("exchangeCoupons") exchangeCoupons: String,
        @Field("cashCoupons") cashCoupons: String,
        @Field("couponIds") couponIds: String,
        @Field("appreCoupons") appreCoupons: String,
        @Field("capitalCoupons") capitalCoupons: String,
        @Field("selfPick") selfPick: String,
        @Field("consumeDisAmount") consumeDisAmount: String
    ): Observable<BalanceAgainStoresBean>

    @FormUrlEncoded
    @POST("cart/balanceAgainAll.htm")
    fun balanceAgainAll(
        @Field("addressId") addressId: String,
        @Field("productIds") productIds: String,
        @Field("exchangeCoupons") exchangeCoupons: String,
        @Field("cashCoupons") cashCoupons: String,
        @Field("couponIds") couponIds: String,
        @Field("appreCoupons") appreCoupons: String,
        @Field("capitalCoupons") capitalCoupons: String,
        @Field("selfPick") selfPick: String,
        @Field("usePlateformCoupon") usePlateformCoupon: String,
        @Field("useCommissionAmo") useCommissionAmo: String,
        @Field("isInsure") isInsure: String,
        @Field("integralChangeDisAmount") integralChangeDisAmount: String,
        @Field("consumeDisAmount") consumeDisAmount: String
    ): Observable<BaseResponse<BalanceAgainStoresAllBean>>

    /**
     * Sets the quantity of one cart line by cartId. Both Ints are written as decimal text.
     */
    @FormUrlEncoded
    @POST("cart/updateNum.htm")
    fun updateCartNum(@Field("cartId") cartId: Int, @Field("goodsNum") goodsNum: Int): Observable<BaseBean>


    /**
     * 加入关注
     * @param goodsIds 需要加入关注的goodsId
     * @param cartId 需要删除的cartId
     */
    @FormUrlEncoded
    @POST("cart/addGoodsFollow.htm")
    fun addGoodsFollow(
        @Field("goodsIds") goodsIds: String,
        @Field("cartIds") cartId: String
    ): Observable<BaseBean>

    /**
     * Prices an immediate purchase from a caller-built RequestBody, unlike balance, which sends
     * only cartIds. Both return OrderPayBean.
     */
    @POST("cart/balanceNow.htm")
    fun balanceNow(@Body body: RequestBody): Observable<BaseResponse<OrderPayBean>>

    @FormUrlEncoded
    @POST("cart/reserveNow.htm")
    fun reserveNow(
        @Field("skuId") skuId: Int,
        @Field("goodsNum") goodsNum: Int
    ): Observable<BaseResponse<OrderPayBean>>

    @FormUrlEncoded
    @POST("cart/buyNow.htm")
    fun buyNow(
        @Field("skuId") skuId: Int,
        @Field("goodsNum") goodsNum: Int,
        @Field("pushUserId") pushUserId: String
    ): Observable<BaseResponse<OrderPayBean>>

    /**
     * The Kotlin parameter is cartId but the form field is cartIds, as in addGoodsFollow; only the
     * annotation name reaches the server.
     */
    @FormUrlEncoded
    @POST("cart/del.htm")
    fun del(@Field("cartIds") cartId: String): Observable<BaseBean>
}
