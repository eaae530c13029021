/*
 * Forwards each advance request to the matching call on the AdvanceApi instance that
 * BaseRepository supplies as api, and returns the wrapped Observable. Because the class also
 * implements AdvanceApi, callers can use it wherever that interface is expected. Calls whose
 * declared result is a BaseResponse are wrapped with buildObservable. The three history queries
 * return their bean directly and go through buildCustomObservable instead. No state is kept beyond
 * the inherited api, and no method calls another.
 */
package com.evsavik.model.repository

import com.evsavik.model.network.api.AdvanceApi
import com.evsavik.model.network.domain.response.advance.AdvanceOrderBean
import com.evsavik.model.network.domain.response.advance.BackOrderBean
import com.evsavik.model.network.domain.response.advance.CreateAdvanceOrderBean
import com.evsavik.model.network.domain.response.advance.QueryBalanceBean
import com.evsavik.model.network.domain.response.advance.QueryByErpDeptBean
import com.evsavik.model.network.domain.response.advance.QueryOrderBackBean
import com.evsavik.model.network.domain.response.advance.QueryOrderHistoryBean

import evsavik.com.framework.network.BaseRepository
import evsavik.com.framework.network.domain.BaseResponse

import io.reactivex.Observable

class AdvanceRepository : BaseRepository<AdvanceApi>(), AdvanceApi {

    override fun queryBalance(): Observable<BaseResponse<QueryBalanceBean>> {
        return buildObservable(api.queryBalance())
    }

    override fun queryByErpDeptId(erpId: String): Observable<BaseResponse<QueryByErpDeptBean>> {
        return buildObservable(api.queryByErpDeptId(erpId))
    }

    /**
     * The four strings go to the api in declared order. Since all are String, a caller that swaps
     * startDate and endDate still compiles. The last argument is type here but status in
     * queryAdvanceBackOrderHistory, so the two look alike but are not interchangeable.
     */
    override fun queryAdvanceOrderHistory(erpId: String, startDate: String, endDate: String, type: String): Observable<QueryOrderHistoryBean> {
        return buildCustomObservable(api.queryAdvanceOrderHistory(erpId, startDate, endDate, type))
    }

    override fun queryAdvanceBackOrderHistory(erpId: String, startDate: String, endDate: String, status: String): Observable<QueryOrderBackBean> {
        return buildCustomObservable(api.queryAdvanceBackOrderHistory(erpId, startDate, endDate, status))
    }

    /**
     * Unlike the other two history queries, only erpId is sent, with no date range.
     */
    override fun queryAdvanceUseHistory(erpId: String): Observable<QueryOrderHistoryBean> {
        return buildCustomObservable(api.queryAdvanceUseHistory(erpId))
    }

    /**
     * amount travels as a String unchanged, so any formatting or validation must happen before
     * this call.
     */
    override fun createAdvanceBackOrder(erpId: String, amount: String, remark: String):
            Observable<BaseResponse<BackOrderBean>> {
        return buildObservable(api.createAdvanceBackOrder(erpId,
                amount,
                remark))
    }

    override fun scanQrcode(id: String): Observable<BaseResponse<AdvanceOrderBean>> {
        return buildObservable(api.scanQrcode(id))
    }

    /**
     * All seven values are Strings forwarded positionally to api.createAdvanceOrder. Keep this
     * order identical to the AdvanceApi declaration, because a swapped pair would compile and send
     * values under the wrong parameters.
     */
    override fun createAdvanceOrder(id: String,
                                    selfPick: String,
                                    shippingAddress: String,
                                    shippingPerson: String,
                                    shippingPhone: String,
                                    areaId: String,
                                    remark: String): Observable<BaseResponse<CreateAdvanceOrderBean>> {
        return buildObservable(api.createAdvanceOrder(id,
                selfPick,
                shippingAddress,
                shippingPerson,
                shippingPhone,
                areaId,
                remark))
    }

}
