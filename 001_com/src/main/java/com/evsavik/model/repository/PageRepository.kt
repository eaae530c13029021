/*
 * Serves page-level content (home, coupon, redeem, store and numbered pages, plus search settings,
 * tab data and a brand list) by passing each call, with its arguments unchanged, to the same-named
 * method of the `api` object from BaseRepository. Because the class implements PageApi itself, a
 * caller holding a PageApi can use it in place of the raw interface. Results typed as
 * BaseResponse<…> are wrapped with buildObservable, while bare entity types go through
 * buildCustomObservable. Nothing here keeps state or needs calls in a set order.
 */
package com.evsavik.model.repository

import com.evsavik.model.network.api.PageApi
import com.evsavik.model.network.domain.response.page.BrandListBean
import com.evsavik.model.network.domain.response.page.CommonPageEntity
import com.evsavik.model.network.domain.response.page.SearchConfigEntity
import com.evsavik.model.network.domain.response.page.SearchPlaceholderEntity
import com.evsavik.model.network.domain.response.page.TabBean
import com.evsavik.ui.vipvideo.home.bean.VideoHomeBean
import evsavik.com.framework.network.BaseRepository
import evsavik.com.framework.network.domain.BaseResponse
import io.reactivex.Observable

class PageRepository : BaseRepository<PageApi>(), PageApi {
    override fun serachPlaceholder(storeId: String): Observable<SearchPlaceholderEntity> {
        return buildCustomObservable(api.serachPlaceholder(storeId))
    }

    override fun frontPage(): Observable<BaseResponse<CommonPageEntity>> = buildObservable(api.frontPage())

    override fun couponPage(): Observable<BaseResponse<CommonPageEntity>> = buildObservable(api.couponPage())

    override fun redeem(): Observable<BaseResponse<CommonPageEntity>> = buildObservable(api.redeem())

    override fun storePage(storeId: Int): Observable<BaseResponse<CommonPageEntity>> = buildObservable(api.storePage(storeId))

    override fun page(pageId: Int): Observable<BaseResponse<CommonPageEntity>> = buildObservable(api.page(pageId))

    override fun xiaomei(storeId: String): Observable<BaseResponse<VideoHomeBean>> {
        return buildObservable(api.xiaomei(storeId))
    }

    /**
     * dataUrl is handed to the API as given, with no check or rewrite, and pageNo is forwarded
     * without any bounds check.
     */
    override fun tabData(dataUrl: String, pageNo: Int): Observable<TabBean> {
        return buildCustomObservable(api.tabData(dataUrl, pageNo))
    }

    override fun searchConfig(storeId: String): Observable<BaseResponse<SearchConfigEntity>> {
        return buildObservable(api.searchConfig(storeId))
    }

    override fun getBrandList(): Observable<BrandListBean> {
        return buildCustomObservable(api.getBrandList())
    }
}
