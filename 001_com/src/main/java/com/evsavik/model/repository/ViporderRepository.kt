/*
 * Forwards VipOrderApi calls to the api from BaseRepository. It uses buildObservable for
 * BaseResponse results and buildCustomObservable for the plain BaseBean from confirmReceipt.
 */
package com.evsavik.model.repository

import com.evsavik.model.network.api.VipOrderApi
import com.evsavik.model.network.domain.response.viporder.UUIDBean
import com.evsavik.model.network.domain.response.viporder.VipOrderListBean
import evsavik.com.framework.network.BaseRepository
import evsavik.com.framework.network.domain.BaseBean
import evsavik.com.framework.network.domain.BaseResponse
import io.reactivex.Observable

class ViporderRepository : BaseRepository<VipOrderApi>(), VipOrderApi {
    /**
     * The six nullable filters are handed to the api as they are, so a null filter reaches the
     * network layer as null rather than being replaced by a default here.
     */
    override fun list(pageNo: String, pageSize: String, status: String?, goodsName: String?, storeId: String?, deptId: String?, startDate: String?, endDate: String?): Observable<BaseResponse<VipOrderListBean>> {
        return buildObservable(api!!.list(pageNo, pageSize, status, goodsName, storeId, deptId, startDate, endDate))
    }

    override fun confirmReceipt(sn: String): Observable<BaseBean> {
        return buildCustomObservable(api!!.confirmReceipt(sn))
    }

    override fun scanDeliveryCodeInfo(sn: String): Observable<BaseResponse<UUIDBean>> {
        return buildObservable(api!!.scanDeliveryCodeInfo(sn))
    }
}
