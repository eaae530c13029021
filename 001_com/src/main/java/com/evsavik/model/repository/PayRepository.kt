/*
 * Forwards payment calls keyed by an order sn to PayApi: listing pay ways, starting a payment with
 * a chosen payKey and code, and reading the result. The first two return BaseResponse and use
 * buildObservable, while payResult returns a bare BuyResultBean and uses buildCustomObservable.
 */
package com.evsavik.model.repository

import com.evsavik.model.network.api.PayApi
import com.evsavik.model.network.domain.response.offcoupongroup.BuyResultBean
import com.evsavik.model.network.domain.response.pay.PayKeyBean
import com.evsavik.model.network.domain.response.pay.PayWayBean
import evsavik.com.framework.network.BaseRepository
import evsavik.com.framework.network.domain.BaseResponse
import io.reactivex.Observable

class PayRepository : BaseRepository<PayApi>(), PayApi {
    override fun ways(sn: String): Observable<BaseResponse<PayWayBean>> = buildObservable(api.ways(sn))

    override fun payAction(sn: String, payKey: String, code: String): Observable<BaseResponse<PayKeyBean>> = buildObservable(api.payAction(sn, payKey, code))

    override fun payResult(sn: String): Observable<BuyResultBean> = buildCustomObservable(api.payResult(sn))

}
