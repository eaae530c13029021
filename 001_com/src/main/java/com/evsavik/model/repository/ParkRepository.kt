/*
 * Wraps ParkApi for parking features: paged order and guard-management lists, the user's cars,
 * points and store coupons applied to a car number, and order creation and lookup. Each override
 * calls the same-named api method with its arguments in order. It picks buildObservable for
 * BaseResponse results and buildCustomObservable where the result is a plain BaseBean. The class
 * holds no fields of its own and does no checking.
 */
package com.evsavik.model.repository

import com.evsavik.model.network.api.ParkApi
import com.evsavik.model.network.domain.response.park.CreateOrderBean
import com.evsavik.model.network.domain.response.park.IntegralBean
import com.evsavik.model.network.domain.response.park.MyCarBean
import com.evsavik.model.network.domain.response.park.ParkManageBean
import com.evsavik.model.network.domain.response.park.ParkPageBean
import com.evsavik.model.network.domain.response.park.QueryOrderBean
import com.evsavik.model.network.domain.response.park.StoreCoupons
import evsavik.com.framework.network.BaseRepository
import evsavik.com.framework.network.domain.BaseBean
import evsavik.com.framework.network.domain.BaseResponse
import io.reactivex.Observable

class ParkRepository : BaseRepository<ParkApi>(), ParkApi {

    override fun orderPage(pageNo: Int, pageSize: Int, year: String, parkId: String): Observable<BaseResponse<ParkPageBean>> =
            buildObservable(api.orderPage(pageNo, pageSize, year, parkId))

    override fun securityGuardManagePage(pageNo: Int, pageSize: Int, month: String, securityGuardName: String): Observable<BaseResponse<ParkManageBean>> =
            buildObservable(api.securityGuardManagePage(pageNo, pageSize, month, securityGuardName))

    override fun myCars(): Observable<BaseResponse<MyCarBean>> = buildObservable(api.myCars())

    /**
     * amount is a String that is forwarded as it is, and useStoreCoupon does the same. This layer
     * does no numeric parsing, so a malformed amount reaches the API unchanged.
     */
    override fun usePoint(carNumber: String, amount: String, parkId: Int): Observable<BaseBean> = buildCustomObservable(api.usePoint(carNumber, amount, parkId))

    override fun queryPoint(): Observable<BaseResponse<IntegralBean>> = buildObservable(api.queryPoint())

    override fun useStoreCoupon(carNumber: String, amount: String): Observable<BaseBean> = buildCustomObservable(api.useStoreCoupon(carNumber, amount))

    override fun queryStoreCoupons(): Observable<BaseResponse<StoreCoupons>> = buildObservable(api.queryStoreCoupons())

    /**
     * createOrder and queryOrder take the same carNumber and parkId pair, but the repository does
     * not link the two calls. Any ordering between them is up to the caller.
     */
    override fun createOrder(carNumber: String, parkId: Int): Observable<BaseResponse<CreateOrderBean>> = buildObservable(api.createOrder(carNumber, parkId))

    override fun queryOrder(carNumber: String, parkId: Int): Observable<BaseResponse<QueryOrderBean>> = buildObservable(api.queryOrder(carNumber, parkId))

    override fun removeCarNumber(carNumber: String): Observable<BaseBean> = buildCustomObservable(api.removeCarNumber(carNumber))

    override fun addCarNumber(carNumber: String): Observable<BaseBean> = buildCustomObservable(api.addCarNumber(carNumber))
}
