/*
 * Forwards store info, image submission and exchange-record paging to OffIntegralApi. The first
 * two calls wrap with buildCustomObservable, and the record list uses buildObservable because its
 * type is BaseResponse.
 */
package com.evsavik.model.repository

import com.evsavik.model.network.api.OffIntegralApi
import com.evsavik.model.network.domain.response.offintegral.FindExchangeRecordListBean
import com.evsavik.model.network.domain.response.offintegral.FindStoreInfoBean

import evsavik.com.framework.network.BaseRepository
import evsavik.com.framework.network.domain.BaseBean
import evsavik.com.framework.network.domain.BaseResponse

import io.reactivex.Observable

class OffIntegralRepository :BaseRepository<OffIntegralApi>(),OffIntegralApi {
    override fun findStoreInfo(): Observable<FindStoreInfoBean> {
        return buildCustomObservable(api.findStoreInfo())
    }

    /**
     * imgUrl is a String, so this call sends a reference to the image, not the image data itself.
     */
    override fun uploadSubmit(storeId: String, imgUrl: String): Observable<BaseBean> {
        return buildCustomObservable(api.uploadSubmit(storeId,imgUrl))
    }

    /**
     * pageNo and pageSize are Strings here, unlike the Int paging used by the other repositories
     * in this package.
     */
    override fun findExchangeRecordList(pageNo: String, pageSize: String): Observable<BaseResponse<FindExchangeRecordListBean>> {
        return buildObservable(api.findExchangeRecordList(pageNo,pageSize))
    }
}
