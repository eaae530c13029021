/*
 * Declares one form-encoded POST that submits identity details: two ID image values, the ID number
 * and the real name. All four go as plain text fields, not as multipart file parts.
 */
package com.evsavik.model.network.api

import evsavik.com.framework.network.domain.BaseBean

import io.reactivex.Observable

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface CustomerAuthApi {

    @FormUrlEncoded
    @POST("customerAuth/add.htm")
    fun add(@Field("idImageFront") idImageFront:String,
            @Field("idImageBack") idImageBack:String,
            @Field("idNo") idNo:String,
            @Field("realName") realName:String): Observable<BaseBean>
}
