/*
 * Forwards integral info and exchange calls for a customer card to IntegralApi, wrapping both
 * BaseResponse streams with buildObservable and keeping no state between them.
 */
package com.evsavik.model.repository

import com.evsavik.model.network.api.IntegralApi
import com.evsavik.model.network.domain.response.integral.IntegralExchangeBean
import com.evsavik.model.network.domain.response.integral.IntegralInfoBean

import evsavik.com.framework.network.BaseRepository
import evsavik.com.framework.network.domain.BaseResponse

import io.reactivex.Observable

class IntegralRepository : BaseRepository<IntegralApi>() ,IntegralApi{
    override fun info(customerCardId: String): Observable<BaseResponse<IntegralInfoBean>> {
        return buildObservable(api.info(customerCardId))
    }

    /**
     * amount and isCreate are Strings passed unparsed, so the caller must put them in the form the
     * API expects.
     */
    override fun integralExchange(customerCardId: String, amount: String, isCreate: String): Observable<BaseResponse<IntegralExchangeBean>> {
        return buildObservable(api.integralExchange(customerCardId, amount, isCreate))
    }

}
