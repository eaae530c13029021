/*
 * Retrofit GETs for brand and VR info, a store's hot categories, an entrance ticket list and gift
 * delivery-code lookups. Each call sends at most one string query value.
 */
package com.evsavik.model.network.api

import com.evsavik.model.network.domain.response.xiaoshe.BrandInfoBean
import com.evsavik.model.network.domain.response.xiaoshe.CodeInfo
import com.evsavik.model.network.domain.response.xiaoshe.StoreCategoryHotBean
import com.evsavik.model.network.domain.response.xiaoshe.TicketListBean
import com.evsavik.model.network.domain.response.xiaoshe.VRInfoBean

import evsavik.com.framework.network.domain.BaseResponse

import io.reactivex.Observable

import retrofit2.http.GET
import retrofit2.http.Query

interface XiaoSheApi {

    @GET("brand/info.htm")
    fun brandInfo(@Query("brandId") brandId: String): Observable<BaseResponse<BrandInfoBean>>

    @GET("vr/info.htm")
    fun vrInfo(@Query("deptCode") deptCode: String): Observable<BaseResponse<VRInfoBean>>

    @GET("storeCategoryHot/findList.htm")
    fun storeCategoryHotList(@Query("storeId") storeId: String): Observable<BaseResponse<StoreCategoryHotBean>>

    /**
     * ticketList sends no parameters. Unlike the other four calls, it returns a bare
     * TicketListBean instead of a BaseResponse.
     */
    @GET("entranceTicketCode/list.htm")
    fun ticketList(): Observable<TicketListBean>

    @GET("pointGiftOrder/scanDeliveryCodeInfo.htm")
    fun giftCodeInfo(@Query("sn") sn: String): Observable<BaseResponse<CodeInfo>>
}
