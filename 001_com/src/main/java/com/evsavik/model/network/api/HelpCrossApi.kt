/*
 * Fetches one help-cross record by id with a GET; the id fills the URL path, and the result comes
 * back wrapped in BaseResponse.
 */
package com.evsavik.model.network.api

import com.evsavik.model.network.domain.response.helpe.HelperBean

import evsavik.com.framework.network.domain.BaseResponse

import io.reactivex.Observable

import retrofit2.http.GET
import retrofit2.http.Path

interface HelpCrossApi {
    @GET("helpCross/detail/{helpCrossId}")
    fun detail(@Path("helpCrossId") helpCrossId: String): Observable<BaseResponse<HelperBean>>
}
