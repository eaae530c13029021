/*
 * A single form-encoded POST pages through signUp/mySignUp; mySignUp(2, 10) posts
 * pageNo=2&pageSize=10 and yields a wrapped QuestionOrderBean.
 */
package com.evsavik.model.network.api

import com.evsavik.model.network.domain.response.signup.QuestionOrderBean

import evsavik.com.framework.network.domain.BaseResponse

import io.reactivex.Observable

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface SignUpApi {

    @FormUrlEncoded
    @POST("signUp/mySignUp.htm")
    fun mySignUp(@Field("pageNo") pageNo: Int, @Field("pageSize") pageSize: Int): Observable<BaseResponse<QuestionOrderBean>>


}
