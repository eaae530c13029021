/*
 * Uploads one file as a multipart POST; the caller builds the part, including its name and content
 * type, and gets the raw UploadBean back.
 */
package com.evsavik.model.network.api

import com.evsavik.model.network.domain.response.image.UploadBean

import io.reactivex.Observable

import okhttp3.MultipartBody

import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface ImageApi {

    @Multipart
    @POST("image/audit/upload.htm")
    fun upload(@Part file: MultipartBody.Part): Observable<UploadBean>
}
