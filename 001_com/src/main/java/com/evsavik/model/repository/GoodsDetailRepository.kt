/*
 * Routes goods-detail requests to the GoodsDetailApi held by BaseRepository and returns its
 * streams. Calls whose API type is BaseResponse<T> go through buildObservable, and those returning
 * a bare BaseBean go through buildCustomObservable. No state is kept beyond the inherited api, so
 * the calls can be made in any order.
 */
package com.evsavik.model.repository

import com.evsavik.model.network.api.GoodsDetailApi
import com.evsavik.model.network.domain.response.goodsdetail.CommentListBean
import com.evsavik.model.network.domain.response.goodsdetail.CouponBean
import com.evsavik.model.network.domain.response.goodsdetail.GoodsDetailEntity
import com.evsavik.model.network.domain.response.goodsdetail.MyCouponBean

import evsavik.com.framework.network.BaseRepository
import evsavik.com.framework.network.domain.BaseBean
import evsavik.com.framework.network.domain.BaseResponse

import io.reactivex.Observable

class GoodsDetailRepository : BaseRepository<GoodsDetailApi>(), GoodsDetailApi {
    override fun getGoodDetailData(goodsId: Int): Observable<BaseResponse<GoodsDetailEntity>> {
        return buildObservable(api.getGoodDetailData(goodsId))
    }

    override fun addGoods(goodsId: Int): Observable<BaseBean> {
        return buildCustomObservable(api.addGoods(goodsId))
    }

    override fun delGoods(goodsId: Int): Observable<BaseBean> {
        return buildCustomObservable(api.delGoods(goodsId))
    }

    override fun goodsDetailCoupons(goodsId: Int): Observable<BaseResponse<CouponBean>> {
        return buildObservable(api.goodsDetailCoupons(goodsId))
    }

    /**
     * level is nullable and is forwarded as-is, so a null reaches the API call unchanged; pageNo
     * and pageSize are not checked here.
     */
    override fun comments(goodsId: Int, pageNo: Int, pageSize: Int, level: Int?): Observable<BaseResponse<CommentListBean>> {
        return buildObservable(api.comments(goodsId, pageNo, pageSize, level))
    }

    override fun myCoupons(goodsId: Int): Observable<BaseResponse<MyCouponBean>> {
        return buildObservable(api.myCoupons(goodsId))
    }

    /**
     * durationIndex is a Long, unlike the Int ids elsewhere in this class, and it is passed
     * through without conversion.
     */
    override fun videoPlayMsg(goodsId: Int, durationIndex: Long): Observable<BaseBean> {
        return buildCustomObservable(api.videoPlayMsg(goodsId, durationIndex))
    }
}
