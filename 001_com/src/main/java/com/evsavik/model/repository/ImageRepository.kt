/*
 * Forwards a multipart file part to ImageApi.upload and wraps the UploadBean stream with
 * buildCustomObservable; the caller builds the MultipartBody.Part, including its form name and
 * media type.
 */
package com.evsavik.model.repository

import com.evsavik.model.network.api.ImageApi
import com.evsavik.model.network.domain.response.image.UploadBean

import evsavik.com.framework.network.BaseRepository

import io.reactivex.Observable

import okhttp3.MultipartBody

class ImageRepository : BaseRepository<ImageApi>(),ImageApi{
    override fun upload(file: MultipartBody.Part): Observable<UploadBean> {
        return buildCustomObservable(api.upload(file))
    }
}
