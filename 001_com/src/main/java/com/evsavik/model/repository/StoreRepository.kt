/*
 * Forwards two store calls to StoreApi. The store list comes back as a bare StoreListEntity
 * through buildCustomObservable, and a store's coupons by storeId come back as
 * BaseResponse<OlineCoupon> through buildObservable.
 */
package com.evsavik.model.repository

import com.evsavik.model.network.api.StoreApi
import com.evsavik.model.network.domain.response.store.OlineCoupon
import com.evsavik.model.network.domain.response.store.StoreListEntity
import evsavik.com.framework.network.BaseRepository
import evsavik.com.framework.network.domain.BaseResponse
import io.reactivex.Observable

class StoreRepository : BaseRepository<StoreApi>(), StoreApi {

    override fun storeList(): Observable<StoreListEntity> = buildCustomObservable(api.storeList())

    override fun customerStoreCoupons(storeId: String): Observable<BaseResponse<OlineCoupon>> = buildObservable(api.customerStoreCoupons(storeId))
}
