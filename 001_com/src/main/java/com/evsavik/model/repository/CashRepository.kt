/*
 * Forwards cash and prepaid-coupon queries to CashApi through the inherited api, returning
 * Observables so the class can serve as a CashApi. The two argument-free summary calls return
 * their beans directly and use buildCustomObservable. The per-store detail and record calls return
 * BaseResponse and use buildObservable.
 */
package com.evsavik.model.repository

import com.evsavik.model.network.api.CashApi
import com.evsavik.model.network.domain.response.cash.ChargeBean
import com.evsavik.model.network.domain.response.cash.ChargeDetailBean
import com.evsavik.model.network.domain.response.cash.InvalidRechargeBean
import com.evsavik.model.network.domain.response.cash.RechargeTicketBean
import com.evsavik.model.network.domain.response.cash.RechargeTicketDetailBean
import com.evsavik.model.network.domain.response.cash.RechargeTicketListBean

import evsavik.com.framework.network.BaseRepository
import evsavik.com.framework.network.domain.BaseResponse

import io.reactivex.Observable

class CashRepository : BaseRepository<CashApi>(), CashApi {
    override fun findCashVoInfo(): Observable<ChargeBean> {
        return buildCustomObservable(api.findCashVoInfo())
    }

    override fun findCashDetailInfo(storeId: String): Observable<BaseResponse<ChargeDetailBean>> {
        return buildObservable(api.findCashDetailInfo(storeId))
    }

    override fun findPreChargeCoupon(): Observable<RechargeTicketBean> {
        return buildCustomObservable(api.findPreChargeCoupon())
    }

    override fun findPreChargeCouponDetail(storeId: String): Observable<BaseResponse<RechargeTicketDetailBean>> {
        return buildObservable(api.findPreChargeCouponDetail(storeId))
    }

    /**
     * pageNo and pageSize pass straight through here and in findPreChargeExpireRecord, so paging
     * bounds are set entirely by the caller.
     */
    override fun findPreChargeCouponRecord(storeId: String, pageNo: Int, pageSize: Int): Observable<BaseResponse<RechargeTicketListBean>> {
        return buildObservable(api.findPreChargeCouponRecord(storeId, pageNo, pageSize))
    }

    override fun findPreChargeExpireRecord(storeId: String, pageNo: Int, pageSize: Int): Observable<BaseResponse<InvalidRechargeBean>> {
        return buildObservable(api.findPreChargeExpireRecord(storeId, pageNo, pageSize))
    }
}
