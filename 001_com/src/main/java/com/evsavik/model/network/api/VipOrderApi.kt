/*
 * Retrofit GETs for vipOrder: reading and confirming a delivery code by its sn, and listing orders
 * page by page with optional filters.
 */
package com.evsavik.model.network.api

import com.evsavik.model.network.domain.response.viporder.UUIDBean
import com.evsavik.model.network.domain.response.viporder.VipOrderListBean

import evsavik.com.framework.network.domain.BaseBean
import evsavik.com.framework.network.domain.BaseResponse

import io.reactivex.Observable

import retrofit2.http.GET
import retrofit2.http.Query

interface VipOrderApi {
    @GET("vipOrder/scanDeliveryCodeInfo.htm")
    fun scanDeliveryCodeInfo(@Query("sn") sn: String): Observable<BaseResponse<UUIDBean>>

    @GET("vipOrder/confirmReceipt.htm")
    fun confirmReceipt(@Query("sn") sn: String): Observable<BaseBean>

    /**
     * Every filter is nullable, and Retrofit omits a null query value. So list("1", "20", null,
     * null, null, null, null, null) requests only pageNo=1&pageSize=20.
     */
    @GET("vipOrder/list.htm")
    fun list(
        @Query("pageNo") pageNo: String,
        @Query("pageSize") pageSize: String,
        @Query("status") status: String?,
        @Query("goodsName") goodsName: String?,
        @Query("storeId") storeId: String?,
        @Query("deptId") deptId: String?,
        @Query("startDate") startDate: String?,
        @Query("endDate") endDate: String?
    ): Observable<BaseResponse<VipOrderListBean>>
}
