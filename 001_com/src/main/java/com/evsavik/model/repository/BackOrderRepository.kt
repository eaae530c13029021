/*
 * Delegates each back-order request to the BackOrderApi held in the inherited api field, so this
 * class can stand in for BackOrderApi itself. Replies typed as BaseResponse are wrapped with
 * buildObservable. delete yields a bare BaseBean and uses buildCustomObservable instead.
 */
package com.evsavik.model.repository

import com.evsavik.model.network.api.BackOrderApi
import com.evsavik.model.network.domain.response.backorder.ApplyRefundReturnBean
import com.evsavik.model.network.domain.response.backorder.BackOrderAddBean
import com.evsavik.model.network.domain.response.backorder.BackOrderListBean
import com.evsavik.model.network.domain.response.backorder.ConfirmBalanceBean
import com.evsavik.model.network.domain.response.backorder.ExpressBean
import com.evsavik.model.network.domain.response.backorder.RefundReturnDetailBean

import evsavik.com.framework.network.BaseRepository
import evsavik.com.framework.network.domain.BaseBean
import evsavik.com.framework.network.domain.BaseResponse

import io.reactivex.Observable

import okhttp3.RequestBody

class BackOrderRepository : BaseRepository<BackOrderApi>(), BackOrderApi {

    override fun addInfo(sn: String, type: String): Observable<BaseResponse<ApplyRefundReturnBean>> {
        return buildObservable(api.addInfo(sn, type))
    }

    /**
     * The RequestBody is forwarded untouched; its content and media type are set entirely by the
     * caller.
     */
    override fun add(body: RequestBody): Observable<BaseResponse<BackOrderAddBean>> {
        return buildObservable(api.add(body))
    }

    override fun detail(backOrderId: String): Observable<BaseResponse<RefundReturnDetailBean>> {
        return buildObservable(api.detail(backOrderId))
    }

    override fun addExpressInfo(shipper: String, trackingNo: String, backOrderId: String): Observable<BaseResponse<ExpressBean>> {
        return buildObservable(api.addExpressInfo(shipper, trackingNo, backOrderId))
    }

    /**
     * The four String arguments are passed in declared order, with backOrderId last as in
     * addExpressInfo. A swap among them would still compile and reach the api unnoticed.
     */
    override fun addInsureExpressInfo(shippingPerson: String, shippingPhone: String, shippingAddress: String, backOrderId: String): Observable<BaseResponse<ExpressBean>> {
        return buildObservable(api.addInsureExpressInfo(shippingPerson, shippingPhone, shippingAddress, backOrderId))
    }

    override fun confirmBalance(backOrderId: String): Observable<BaseResponse<ConfirmBalanceBean>> {
        return buildObservable(api.confirmBalance(backOrderId))
    }

    /**
     * pageNo and pageSize reach the api unchanged, so any paging bounds are the caller's
     * responsibility.
     */
    override fun list(status: String, pageNo: Int, pageSize: Int): Observable<BaseResponse<BackOrderListBean>> {
        return buildObservable(api.list(status, pageNo, pageSize))
    }

    override fun delete(backOrderId: String): Observable<BaseBean> {
        return buildCustomObservable(api.delete(backOrderId))
    }
}
