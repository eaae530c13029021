/*
 * Declares the customer promotion endpoints: a promotion list, one promotion's detail by id, and a
 * share image request whose payload is a String. Unlike the other API paths here, these paths have
 * no .htm suffix.
 */
package com.evsavik.model.network.api

import com.evsavik.model.network.domain.response.customerpromotion.InviteDetail
import com.evsavik.model.network.domain.response.customerpromotion.PromotionList

import evsavik.com.framework.network.domain.BaseResponse

import io.reactivex.Observable

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface CustomerPromotionApi {


    /**
     * The list reply is parsed straight into PromotionList, not wrapped in BaseResponse.
     */
    @GET("customerPromotion/list")
    fun list (): Observable<PromotionList>

    /**
     * 查看详情
     */
    @GET("customerPromotion/detail")
    fun detail(@Query("customerPromotionId")customerPromotionId:String):Observable<BaseResponse<InviteDetail>>

    /**
     *分享图
     */
    @POST("customerPromotion/shareImage")
    @FormUrlEncoded
    fun shareImage(@Field("customerPromotionId")customerPromotionId:String):Observable<BaseResponse<String>>
}
