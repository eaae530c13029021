/*
 * Declares the endpoints behind a goods detail page: detail data, paged comments, coupon lookups,
 * following or unfollowing the goods, and a video playback report. Every call keys on an Int
 * goodsId and returns an RxJava Observable that sends its request on subscription.
 */
package com.evsavik.model.network.api

import com.evsavik.model.network.domain.response.goodsdetail.CommentListBean
import com.evsavik.model.network.domain.response.goodsdetail.CouponBean
import com.evsavik.model.network.domain.response.goodsdetail.GoodsDetailEntity
import com.evsavik.model.network.domain.response.goodsdetail.MyCouponBean

import evsavik.com.framework.network.domain.BaseBean
import evsavik.com.framework.network.domain.BaseResponse

import io.reactivex.Observable

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface GoodsDetailApi {


    /**
     * 获取商品详情
     *
     * @param goodsId 商品id
     */
    @FormUrlEncoded
    @POST("goodsDetail/data.htm")
    fun getGoodDetailData(@Field("goodsId") goodsId: Int): Observable<BaseResponse<GoodsDetailEntity>>

    /**
     * 商品详情：商品评论查询
     */
    @FormUrlEncoded
    @POST("goodsDetail/comments.htm")
    fun comments(@Field("goodsId") goodsId: Int,
                 @Field("pageNo") pageNo: Int,
                 @Field("pageSize") pageSize: Int,
                 @Field("level") level: Int?):Observable<BaseResponse<CommentListBean>>

    /**
     * 商品详情：我的优惠券查询
     */
    @FormUrlEncoded
    @POST("goodsDetail/myCoupons.htm")
    fun myCoupons(@Field("goodsId") goodsId: Int):Observable<BaseResponse<MyCouponBean>>

    /**
     * 商品详情：优惠券查询
     */
    @GET("goodsDetail/coupons.htm")
    fun goodsDetailCoupons(@Query("goodsId") goodsId: Int):Observable<BaseResponse<CouponBean>>

    /**
     * 添加商品关注
     */
    @FormUrlEncoded
    @POST("customerFollow/addGoods.htm")
    fun addGoods(@Field("goodsId") goodsId: Int):Observable<BaseBean>

    /**
     * 删除商品关注
     */
    @FormUrlEncoded
    @POST("customerFollow/delGoods.htm")
    fun delGoods(@Field("goodsId") goodsId: Int):Observable<BaseBean>

    /**
     * 视频播放上报接口
     */
    @GET("goodsDetail/videoPlayMsg.htm")
    fun videoPlayMsg(@Query("goodsId") goodsId: Int,@Query("durationIndex") durationIndex: Long):Observable<BaseBean>
}
