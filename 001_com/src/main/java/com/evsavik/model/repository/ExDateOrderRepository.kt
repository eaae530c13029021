/*
 * Forwards two order calls to the ExDateOrderApi held by BaseRepository and wraps each returned
 * BaseBean stream with buildCustomObservable, passing arguments through unchanged.
 */
package com.evsavik.model.repository

import com.evsavik.model.network.api.ExDateOrderApi

import evsavik.com.framework.network.BaseRepository
import evsavik.com.framework.network.domain.BaseBean

import io.reactivex.Observable

class ExDateOrderRepository : BaseRepository<ExDateOrderApi>(), ExDateOrderApi {
    override fun orderGoods(skuId: Int, goodsNum: Int): Observable<BaseBean> {
        return buildCustomObservable(api.orderGoods(skuId, goodsNum))
    }

    /**
     * cartIds is one String passed as-is; this layer does no joining or splitting of ids.
     */
    override fun cartOrderGoods(cartIds: String): Observable<BaseBean> {
        return buildCustomObservable(api.cartOrderGoods(cartIds))
    }
}
