/*
 * Implements CustomerPromotionApi by delegating each call to the inherited api. PromotionList
 * comes back bare and uses buildCustomObservable. The BaseResponse results use buildObservable.
 */
package com.evsavik.model.repository

import com.evsavik.model.network.api.CustomerPromotionApi
import com.evsavik.model.network.domain.response.customerpromotion.InviteDetail
import com.evsavik.model.network.domain.response.customerpromotion.PromotionList

import evsavik.com.framework.network.BaseRepository
import evsavik.com.framework.network.domain.BaseResponse

import io.reactivex.Observable

class CustomerPromotionRepository : BaseRepository<CustomerPromotionApi>(), CustomerPromotionApi {

    /**
     * Takes no arguments and returns PromotionList directly rather than inside a BaseResponse.
     */
    override fun list(): Observable<PromotionList> {
        return buildCustomObservable(api.list())
    }

    override fun detail(customerPromotionId: String): Observable<BaseResponse<InviteDetail>> {
        return buildObservable(api.detail(customerPromotionId))
    }

    /**
     * The payload is a plain String inside BaseResponse; this class does not interpret it.
     */
    override fun shareImage(customerPromotionId: String): Observable<BaseResponse<String>> {
        return buildObservable(api.shareImage(customerPromotionId))
    }

}
