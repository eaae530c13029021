/*
 * One form-encoded POST sends a storeId to wx/check4OffLineCoupon.htm and returns a bare
 * CheckOffCouponBean.
 */
package com.evsavik.model.network.api

import com.evsavik.model.network.domain.response.wx.CheckOffCouponBean

import io.reactivex.Observable

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface WxApi {
    @POST("wx/check4OffLineCoupon.htm")
    @FormUrlEncoded
    fun check4OffLineCoupon(@Field("storeId") storeId: String): Observable<CheckOffCouponBean>
}
