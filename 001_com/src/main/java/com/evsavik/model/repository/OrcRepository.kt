/*
 * Passes an image URL to OrcApi.identityAuthenticate and wraps the BaseResponse<IdResultBean>
 * stream with buildObservable; the URL is not downloaded or validated here.
 */
package com.evsavik.model.repository

import com.evsavik.model.network.api.OrcApi
import com.evsavik.model.network.domain.response.orc.IdResultBean

import evsavik.com.framework.network.BaseRepository
import evsavik.com.framework.network.domain.BaseResponse

import io.reactivex.Observable

class OrcRepository : BaseRepository<OrcApi>(), OrcApi {
    override fun identityAuthenticate(url: String): Observable<BaseResponse<IdResultBean>> {
        return buildObservable(api.identityAuthenticate(url))
    }
}
