/*
 * Forwards goods-site calls to GoodsSiteApi and wraps the returned streams: the sales directory
 * tree, typed search, brand paging, product search and result counting. Each method passes its
 * arguments straight through in declared order. Many parameters share the String type, so the long
 * parameter lists here must stay aligned with the API interface, because a swapped pair would
 * compile silently. Four of the five calls use buildObservable, and the count call uses
 * buildCustomObservable.
 */
package com.evsavik.model.repository

import com.evsavik.model.network.api.GoodsSiteApi
import com.evsavik.model.network.domain.response.coupon.CouponSearchBean
import com.evsavik.model.network.domain.response.goodsite.SaleDirTreeEntity
import com.evsavik.model.network.domain.response.goodsite.SearchNumEntity
import com.evsavik.model.network.domain.response.goodsite.SearchProductEntity
import com.evsavik.model.network.domain.response.page.SearchWuJieBrand

import evsavik.com.framework.network.BaseRepository
import evsavik.com.framework.network.domain.BaseResponse

import io.reactivex.Observable

import okhttp3.RequestBody

class GoodsSiteRepository : BaseRepository<GoodsSiteApi>(), GoodsSiteApi {
    override fun salesdirtree(): Observable<BaseResponse<SaleDirTreeEntity>> {
        return buildObservable(api.salesdirtree())
    }

    /**
     * The request body is built by the caller; this layer neither reads nor changes it.
     */
    override fun searchByType(body: RequestBody): Observable<BaseResponse<CouponSearchBean>> {
        return buildObservable(api.searchByType(body))
    }

    /**
     * storeCateIds and brandIds are single Strings, and all six values go through by position.
     */
    override fun searchWuJieBrandsByPage(storeId: String, keyWords: String, storeCateIds: String, brandIds: String, pageNo: Int, pageSize: Int): Observable<BaseResponse<SearchWuJieBrand>> {
        return buildObservable(api.searchWuJieBrandsByPage(storeId,keyWords,storeCateIds,brandIds,pageNo,pageSize))
    }

    /**
     * All 26 parameters are forwarded by position. 24 of them are Strings and only pageNo and
     * pageSize are Int, so a reordering mistake would still compile. The String page and the Int
     * pageNo are separate arguments.
     */
    override fun searchProduct(goodsIds: String, storeId: String, keyWords: String, brands: String, cats: String, storeCateIds: String, priceMin: String, priceMax: String, showStock: String, isThird: String, params: String, sort: String, couponCodeIds: String, promotionIds: String, type: String, exchangeTicketId: String, page: String, promotionGoodsType: String, pageNo: Int, pageSize: Int, skuSpecsValues: String, propValueIds: String, promotionTags: String, storeRecommendOnly: String, canOrder: String, deptCode: String): Observable<BaseResponse<SearchProductEntity>> {
        return buildObservable(api.searchProduct(goodsIds, storeId, keyWords, brands, cats, storeCateIds, priceMin, priceMax, showStock, isThird, params, sort,
            couponCodeIds, promotionIds, type, exchangeTicketId, page, promotionGoodsType, pageNo, pageSize, skuSpecsValues, propValueIds,promotionTags, storeRecommendOnly, canOrder, deptCode))
    }

    /**
     * Takes 18 nullable Strings and forwards them, nulls included, in the same order. The order
     * differs from searchProduct: brandIds and catIds come before priceMin, and storeIds comes
     * after showStock. Because of this, values cannot be copied across by position.
     */
    override fun searchGoodsTotalCount(
        keyWords: String?,
        goodsIds: String?,
        brandIds: String?,
        catIds: String?,
        priceMin: String?,
        priceMax: String?,
        showStock: String?,
        storeIds: String?,
        storeCateIds: String?,
        couponCodeIds: String?,
        promotionIds: String?,
        type: String?,
        exchangeTicketId: String?,
        page: String?,
        promotionGoodsType: String?,
        skuSpecsValues: String?,
        propValueIds: String?,
        promotionTags: String?
    ): Observable<BaseResponse<SearchNumEntity>> {
        // Wrapped with buildCustomObservable although the declared type is BaseResponse, so this
        // response goes through a different wrapper from the other calls in the class.
        return buildCustomObservable(api.searchGoodsTotalCount(keyWords,goodsIds,brandIds,catIds,priceMin,priceMax,showStock,storeIds,storeCateIds,couponCodeIds,promotionIds,type,exchangeTicketId,page,promotionGoodsType,skuSpecsValues, propValueIds,promotionTags))
    }
}
