/*
 * Wraps the single WxApi call, forwarding the store id and returning the bare CheckOffCouponBean
 * through buildCustomObservable.
 */
package com.evsavik.model.repository

import com.evsavik.model.network.api.WxApi
import com.evsavik.model.network.domain.response.wx.CheckOffCouponBean
import evsavik.com.framework.network.BaseRepository
import io.reactivex.Observable

class WxRepository : BaseRepository<WxApi>(), WxApi {

    override fun check4OffLineCoupon(storeId: String): Observable<CheckOffCouponBean> {
        return buildCustomObservable(api!!.check4OffLineCoupon(storeId))
    }

}
