/*
 * Declares the endpoints for the customer's follows: paged lists of followed goods and followed
 * stores, and removal of follows. All three are form-encoded POSTs that return RxJava Observables,
 * which send their requests on subscription.
 */
package com.evsavik.model.network.api

import com.evsavik.model.network.domain.response.customerfollow.AttentionListBean
import com.evsavik.model.network.domain.response.customerfollow.AttentionStoreListBean

import evsavik.com.framework.network.domain.BaseBean
import evsavik.com.framework.network.domain.BaseResponse

import io.reactivex.Observable

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * Both list calls send pageNo and pageSize as decimal form fields, for example
 * pageNo=1&pageSize=10. delete passes its ids as one string field named ids.
 */
interface CustomerFollowApi {

    /**
     * 关注的商品列表
     */
    @FormUrlEncoded
    @POST("customerFollow/goodsList.htm")
    fun goodsList(@Field("pageNo")pageNo:Int,@Field("pageSize")pageSize:Int):Observable<BaseResponse<AttentionListBean>>

    /**
     * 关注的门店列表
     */
    @FormUrlEncoded
    @POST("customerFollow/storeList.htm")
    fun storeList(@Field("pageNo")pageNo:Int,@Field("pageSize")pageSize: Int):Observable<BaseResponse<AttentionStoreListBean>>

    /**
     *删除关注
     */
    @FormUrlEncoded
    @POST("customerFollow/delete.htm")
    fun delete(@Field("ids")ids:String):Observable<BaseBean>
}
