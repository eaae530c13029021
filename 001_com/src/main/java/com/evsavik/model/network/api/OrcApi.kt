/*
 * Sends an image URL as a query parameter for identity recognition. Retrofit percent-encodes the
 * value, so any & or ? inside it stays within that one parameter.
 */
package com.evsavik.model.network.api

import com.evsavik.model.network.domain.response.orc.IdResultBean

import evsavik.com.framework.network.domain.BaseResponse

import io.reactivex.Observable

import retrofit2.http.GET
import retrofit2.http.Query

interface OrcApi {

    @GET("ocr/identityAuthenticate.htm")
    fun identityAuthenticate(@Query("url") url:String): Observable<BaseResponse<IdResultBean>>
}
