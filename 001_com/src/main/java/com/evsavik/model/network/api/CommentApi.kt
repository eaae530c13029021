/*
 * Declares the Retrofit calls that post a comment on an order item and view one by commentId.
 */
package com.evsavik.model.network.api

import com.evsavik.model.network.domain.response.comment.CommentBean
import com.evsavik.model.network.domain.response.comment.CommentResult

import evsavik.com.framework.network.domain.BaseResponse

import io.reactivex.Observable

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface CommentApi {
    /**
     * All six fields are Strings, including the three scores and isAnon, so the caller formats
     * them. The result comes back as CommentResult.
     */
    @FormUrlEncoded
    @POST("comment/add.htm")
    fun add(@Field("orderItemsId") orderItemsId: String,
            @Field("isAnon") isAnon: String,
            @Field("content") content: String,
            @Field("score") score: String,
            @Field("logisticsScore") logisticsScore: String,
            @Field("storeServiceScore") storeServiceScore: String):Observable<BaseResponse<CommentResult>>

    @FormUrlEncoded
    @POST("comment/view.htm")
    fun view(@Field("commentId") commentId: String):Observable<BaseResponse<CommentBean>>

}
