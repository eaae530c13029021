/*
 * Exposes the VipVdApi calls through BaseRepository by forwarding each one to the shared api
 * instance with its arguments untouched. BaseResponse results use buildObservable, and the bare
 * VipAddressBean result uses buildCustomObservable.
 */
package com.evsavik.model.repository

import com.evsavik.model.network.api.VipVdApi
import com.evsavik.model.network.domain.response.pay.PayKeyBean
import com.evsavik.model.network.domain.response.vip.ListVipOrdersBean
import com.evsavik.model.network.domain.response.vip.VipAddressBean
import com.evsavik.model.network.domain.response.vip.VipOrderDetailBean
import evsavik.com.framework.network.BaseRepository
import evsavik.com.framework.network.domain.BaseResponse
import io.reactivex.Observable

class VipVdRepository : BaseRepository<VipVdApi>(), VipVdApi {
    override fun defaultAddress(): Observable<VipAddressBean> {
        return buildCustomObservable(api!!.defaultAddress())
    }

    /**
     * Amounts and ids are passed as strings and selfPick as an Int, exactly as the caller gives
     * them; nothing is parsed or checked here.
     */
    override fun pay(addressId: String, storeId: String, deptId: String, amount: String, type: String, selfPick: Int): Observable<BaseResponse<PayKeyBean>> {
        return buildObservable(api!!.pay(addressId, storeId, deptId, amount, type, selfPick))
    }

    /**
     * page and pageSize are strings here, unlike findAppointmentList in XiaomeiRepository, which
     * takes Ints.
     */
    override fun listVipOrders(page: String, pageSize: String, deptName: String, deptId: String, storeId: String): Observable<BaseResponse<ListVipOrdersBean>> {
        return buildObservable(api!!.listVipOrders(page, pageSize, deptName, deptId, storeId))
    }

    override fun vipOrderDetail(orderId: String): Observable<BaseResponse<VipOrderDetailBean>> {
        return buildObservable(api!!.vipOrderDetail(orderId))
    }

}
