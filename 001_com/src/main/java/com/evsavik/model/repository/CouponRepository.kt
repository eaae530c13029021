/*
 * Forwards coupon requests to the inherited CouponApi instance and implements CouponApi itself.
 * Only list returns a BaseResponse and goes through buildObservable. Every other call yields a
 * bean or BaseBean directly and uses buildCustomObservable.
 */
package com.evsavik.model.repository

import com.evsavik.model.network.api.CouponApi
import com.evsavik.model.network.domain.response.coupon.BalanceListBean
import com.evsavik.model.network.domain.response.coupon.CouponListBean
import com.evsavik.model.network.domain.response.coupon.XiaoSheCoupon

import evsavik.com.framework.network.BaseRepository
import evsavik.com.framework.network.domain.BaseBean
import evsavik.com.framework.network.domain.BaseResponse

import io.reactivex.Observable

class CouponRepository : BaseRepository<CouponApi>(), CouponApi {
    /**
     * couponCodeId is an Int here, while fastReceive takes couponCodeIds as one String. Whatever
     * form of several ids that api call expects must therefore be built by the caller.
     */
    override fun receive(couponCodeId: Int): Observable<BaseBean> {
        return buildCustomObservable(api.receive(couponCodeId))
    }

    override fun list(): Observable<BaseResponse<BalanceListBean>> {
        return buildObservable(api.list())
    }

    override fun allList(): Observable<CouponListBean> {
        return buildCustomObservable(api.allList())
    }

    // Always requests the first page with up to 100 coupons, ignoring pageNo and pageSize.
    override fun couponList(couponType: Int, pageNo: Int, pageSize: Int): Observable<XiaoSheCoupon> {
        return buildCustomObservable(api.couponList(couponType, 1, 100))
    }

    override fun giftCardExchange(code: String): Observable<BaseBean> {
        return buildCustomObservable(api.giftCardExchange(code))
    }

    override fun fastReceive(couponCodeIds: String): Observable<BaseBean> {
        return buildCustomObservable(api.fastReceive(couponCodeIds))
    }
}
