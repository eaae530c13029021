/*
 * Implements CustomerFollowApi by delegating to the inherited api. Both list calls return
 * BaseResponse and go through buildObservable. The delete call returns BaseBean and goes through
 * buildCustomObservable.
 */
package com.evsavik.model.repository

import com.evsavik.model.network.api.CustomerFollowApi
import com.evsavik.model.network.domain.response.customerfollow.AttentionListBean
import com.evsavik.model.network.domain.response.customerfollow.AttentionStoreListBean

import evsavik.com.framework.network.BaseRepository
import evsavik.com.framework.network.domain.BaseBean
import evsavik.com.framework.network.domain.BaseResponse

import io.reactivex.Observable

class CustomerFollowRepository : BaseRepository<CustomerFollowApi>(), CustomerFollowApi {
    /**
     * Paging arguments are passed on unchanged, without a range check.
     */
    override fun goodsList(
        pageNo: Int,
        pageSize: Int
    ): Observable<BaseResponse<AttentionListBean>> {
        return buildObservable(
            api.goodsList(pageNo, pageSize)
        )
    }

    override fun storeList(
        pageNo: Int,
        pageSize: Int
    ): Observable<BaseResponse<AttentionStoreListBean>> {
        return buildObservable(
            api.storeList(pageNo, pageSize)
        )
    }

    /**
     * ids is a single String passed through as is. This class does no splitting, trimming or empty
     * check.
     */
    override fun delete(ids: String): Observable<BaseBean> {
        return buildCustomObservable(
            api.delete(ids)
        )
    }


}
