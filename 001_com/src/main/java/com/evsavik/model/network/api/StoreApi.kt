/*
 * Two Retrofit GETs: one fetches coupons for the storeId query value as a wrapped OlineCoupon, the
 * other takes no parameters and returns a bare StoreListEntity.
 */
package com.evsavik.model.network.api

import com.evsavik.model.network.domain.response.store.OlineCoupon
import com.evsavik.model.network.domain.response.store.StoreListEntity

import evsavik.com.framework.network.domain.BaseResponse

import io.reactivex.Observable

import retrofit2.http.GET
import retrofit2.http.Query

interface StoreApi {
    @GET("store/customerStoreCoupons.htm")
        fun customerStoreCoupons(
        @Query("storeId") storeId: String
    ): Observable<BaseResponse<OlineCoupon>>
    @GET("store/list.htm")
    fun storeList(): Observable<StoreListEntity>
}
