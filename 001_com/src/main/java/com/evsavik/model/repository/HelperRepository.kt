/*
 * Exposes HelpCrossApi's detail lookup by helpCrossId, passing the id through untouched and
 * wrapping the BaseResponse<HelperBean> stream with buildObservable; the class also implements
 * HelpCrossApi, so it can stand in for the API.
 */
package com.evsavik.model.repository

import com.evsavik.model.network.api.HelpCrossApi
import com.evsavik.model.network.domain.response.helpe.HelperBean

import evsavik.com.framework.network.BaseRepository
import evsavik.com.framework.network.domain.BaseResponse

import io.reactivex.Observable

class HelperRepository : BaseRepository<HelpCrossApi>(), HelpCrossApi {
    override fun detail(helpCrossId: String): Observable<BaseResponse<HelperBean>> {
        return buildObservable(api.detail(helpCrossId))
    }
}
