/*
 * Declares one Retrofit GET that sends a scanned value as the code query parameter and yields a
 * wrapped ScanBean.
 */
package com.evsavik.model.network.api

import com.evsavik.model.network.domain.response.scan.ScanBean

import evsavik.com.framework.network.domain.BaseResponse

import io.reactivex.Observable

import retrofit2.http.GET
import retrofit2.http.Query

interface QRScanApi {
    @GET("qrCodeScan/scan.htm")
    fun scan(@Query("code") code: String): Observable<BaseResponse<ScanBean>>
}
