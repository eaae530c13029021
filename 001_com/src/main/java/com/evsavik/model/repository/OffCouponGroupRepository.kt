/*
 * Sends coupon-group requests to OffCouponGroupApi: group detail, order creation, paged purchase
 * history, order detail, refund request and lookup by sn. Each call passes its arguments
 * unchanged. Results typed as BaseResponse go through buildObservable, while orderCreate and the
 * refund call, whose types are bare beans, go through buildCustomObservable. No state is held
 * between calls.
 */
package com.evsavik.model.repository

import com.evsavik.model.network.api.OffCouponGroupApi
import com.evsavik.model.network.domain.response.offcoupongroup.BuyCouponBean
import com.evsavik.model.network.domain.response.offcoupongroup.BuyCouponDetail
import com.evsavik.model.network.domain.response.offcoupongroup.BuyCouponOrder
import com.evsavik.model.network.domain.response.offcoupongroup.BuyCouponPayBean
import com.evsavik.model.network.domain.response.offcoupongroup.BuyRecordBean

import evsavik.com.framework.network.BaseRepository
import evsavik.com.framework.network.domain.BaseBean
import evsavik.com.framework.network.domain.BaseResponse

import io.reactivex.Observable

class OffCouponGroupRepository : BaseRepository<OffCouponGroupApi>(), OffCouponGroupApi {
    override fun detail(offCouponGroupId: String): Observable<BaseResponse<BuyCouponBean>> {
        return buildObservable(api.detail(offCouponGroupId))
    }

    /**
     * offCouponIds is one String and isIntegral is an Int, and both are forwarded untouched; this
     * layer does no splitting or validation.
     */
    override fun orderCreate(offCouponGroupId: String, offCouponIds: String, isIntegral: Int): Observable<BuyCouponPayBean> {
        return buildCustomObservable(api.orderCreate(offCouponGroupId, offCouponIds, isIntegral))
    }

    override fun findOffCouponPurchaseHistory(pageNo: Int, pageSize: Int): Observable<BaseResponse<BuyRecordBean>> {
        return buildObservable(api.findOffCouponPurchaseHistory(pageNo, pageSize))
    }

    override fun offCouponOrderDetail(offCouponOrderId: String): Observable<BaseResponse<BuyCouponDetail>> {
        return buildObservable(api.offCouponOrderDetail(offCouponOrderId))
    }


    /**
     * The refund call and getBySn are keyed by sn, while offCouponOrderDetail takes
     * offCouponOrderId, so callers must pass the matching identifier to each.
     */
    override fun offCouponOrderApplyRefund(sn: String): Observable<BaseBean> {
        return buildCustomObservable(api.offCouponOrderApplyRefund(sn))
    }


    override fun getBySn(sn: String): Observable<BaseResponse<BuyCouponOrder>> {
        return buildObservable(api.getBySn(sn))
    }
}
