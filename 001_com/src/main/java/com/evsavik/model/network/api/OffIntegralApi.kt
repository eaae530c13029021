/*
 * Handles offline points: reading store information, submitting an image URL for a store, and
 * listing exchange records page by page.
 */
package com.evsavik.model.network.api

import com.evsavik.model.network.domain.response.offintegral.FindExchangeRecordListBean
import com.evsavik.model.network.domain.response.offintegral.FindStoreInfoBean

import evsavik.com.framework.network.domain.BaseBean
import evsavik.com.framework.network.domain.BaseResponse

import io.reactivex.Observable

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * findStoreInfo returns its bean unwrapped, while the record list comes wrapped in BaseResponse.
 * Here pageNo and pageSize are Strings, unlike the Int paging in most other interfaces, so callers
 * convert page numbers before calling.
 */
interface OffIntegralApi {
    //门店信息
    @GET("offIntegral/findStoreInfo.htm")
    fun findStoreInfo(): Observable<FindStoreInfoBean>

    //线下积分信息提交
    @FormUrlEncoded
    @POST("offIntegral/uploadSubmit.htm")
    fun uploadSubmit(
        @Field("storeId") storeId: String,
        @Field("imgUrl") imgUrl: String
    ): Observable<BaseBean>

    //兑换记录列表
    @FormUrlEncoded
    @POST("offIntegral/findExchangeRecordList.htm")
    fun findExchangeRecordList(
        @Field("pageNo") pageNo: String,
        @Field("pageSize") pageSize: String
    ): Observable<BaseResponse<FindExchangeRecordListBean>>
}
