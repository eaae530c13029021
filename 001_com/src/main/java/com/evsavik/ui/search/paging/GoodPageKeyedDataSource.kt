/*
 * Loads product search results from GoodsSiteRepository.searchProduct page by page for the paging
 * library, requesting 20 items per page with the filters from SearchParamsEntity, where null
 * fields become empty strings and storeRecommendOnly becomes "0". loadInitial fetches page 1,
 * records totalPage and publishes the first response through filterData. loadAfter then fetches
 * the requested key until hasNext turns false. Loading states go to networkState through
 * postInitialState, and the list only grows forward.
 */
package com.evsavik.ui.search.paging

import androidx.lifecycle.MutableLiveData
import androidx.paging.PageKeyedDataSource

import com.evsavik.model.network.domain.response.goodsite.Data
import com.evsavik.model.network.domain.response.goodsite.SearchProductEntity
import com.evsavik.model.repository.GoodsSiteRepository
import com.evsavik.ui.search.entity.SearchParamsEntity

import evsavik.com.framework.network.repository.NetworkState
import evsavik.com.framework.utils.ExecuteOnceObserver

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * @Description 搜索页面 ----商品分页数据源
 */
class GoodPageKeyedDataSource(private val searchParamsEntity: SearchParamsEntity) : PageKeyedDataSource<Int, Data>() {
    /**
     * Written by loadInitial from the first response's totalPages; loadAfter reads it to spot the
     * last page, so it means nothing until page 1 has loaded.
     */
    private var totalPage = 0
    /**
     * Shown code only ever sets this to false, which makes loadAfter return without a request; a
     * new source from the factory starts at true again.
     */
    var hasNext : Boolean = true
    /**
     * 网络状态观察
     */
    val networkState = MutableLiveData<NetworkState>()
    /**
     * Gets the same states as networkState, but only through postInitialState.
     */
    private val initialLoading = MutableLiveData<NetworkState>()

    /**
     * Holds the whole data part of the page 1 response, posted only when that page has items.
     */
    val filterData = MutableLiveData<SearchProductEntity>()
    /**
     * 初始化加载数据方法
     */
    override fun loadInitial(
            params: LoadInitialParams<Int>,
            callback: LoadInitialCallback<Int, Data>
    ) {
        // LOADING is posted before the request starts, so observers see it even if the response
        // comes back quickly.
        postInitialState(NetworkState.LOADING)
        //从网络请求加载初始分页的实现
        GoodsSiteRepository().searchProduct(searchParamsEntity.goodIds
                ?: "",
                searchParamsEntity.storeIds
                        ?: "",
                searchParamsEntity.keyWords
                        ?: "",
                searchParamsEntity.brandIds
                        ?: "",
                searchParamsEntity.cates ?: "",
                searchParamsEntity.storeCateIds
                        ?: "",
                searchParamsEntity.priceMin ?: "",
                searchParamsEntity.priceMax ?: "",
                searchParamsEntity.showStock
                        ?: "",
                "",
                "",
                searchParamsEntity.sort ?: "",
                searchParamsEntity.couponCodeIds
                        ?: "",
                searchParamsEntity.promotionIds
                        ?: "",
                searchParamsEntity.searchType
                        ?: "",
                searchParamsEntity.exchangeTicketId
                        ?: "",
                searchParamsEntity.page ?: "",
                searchParamsEntity.promotionGoodsType
                        ?: "", 1,
                20,
                searchParamsEntity.skuStrings
                        ?: "",
                searchParamsEntity.propValueIds
                        ?: "",
                searchParamsEntity.activityPromsTag
                        ?: "",
                searchParamsEntity.storeRecommendOnly
                        ?: "0",
                searchParamsEntity.canOrder ?: "",
                searchParamsEntity.deptCode ?: ""
        )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(ExecuteOnceObserver({
                    // Only code 0 is handled as success; any other code posts its message as an
                    // error state.
                    if (it.code == 0) {
                        totalPage = it.data.pb.totalPages
                        // Example: totalPages 1, or an empty first page, sets hasNext false, so no
                        // later page is requested.
                        if (1 == totalPage || it.data.pb.data.isEmpty()) {
                            this.hasNext = false
                        }
                        // On an empty result, EMPTY is posted and callback.onResult is not called.
                        if (it.data.pb.data.isEmpty()) {
                            postInitialState(NetworkState.EMPTY)
                        } else {
                            // The next key comes from the server's nextPageNo; the previous key 1
                            // is not used, since loadBefore loads nothing.
                            callback.onResult(it.data.pb.data, 1, it.data.pb.nextPageNo)
                            filterData.postValue(it.data)
                            postInitialState(NetworkState.LOADED)
                        }
                    }else{
                        postInitialState(NetworkState.error(if (it==null) "unknown error" else it.message))
                    }
                }) {

                    // Network or parsing failures reach this handler, and the throwable's message
                    // becomes the error state.
                    postInitialState(NetworkState.error(it.message))
                })
    }
    /**
     * 加载下一页数据方法
     */
    override fun loadAfter(
            params: LoadParams<Int>,
            callback: LoadCallback<Int, Data>
    ) {
        // When hasNext is false, no request is made and the callback is not called.
        if (hasNext) {
            //从网络请求加载下一页分页的实现
            GoodsSiteRepository().searchProduct(searchParamsEntity.goodIds
                    ?: "",
                    searchParamsEntity.storeIds
                            ?: "",
                    searchParamsEntity.keyWords
                            ?: "",
                    searchParamsEntity.brandIds
                            ?: "",
                    searchParamsEntity.cates ?: "",
                    searchParamsEntity.storeCateIds
                            ?: "",
                    searchParamsEntity.priceMin ?: "",
                    searchParamsEntity.priceMax ?: "",
                    searchParamsEntity.showStock
                            ?: "",
                    "",
                    "",
                    searchParamsEntity.sort ?: "",
                    searchParamsEntity.couponCodeIds
                            ?: "",
                    searchParamsEntity.promotionIds
                            ?: "",
                    searchParamsEntity.searchType
                            ?: "",
                    searchParamsEntity.exchangeTicketId
                            ?: "",
                    searchParamsEntity.page ?: "",
                    searchParamsEntity.promotionGoodsType
                            ?: "", params.key,
                    20,
                    searchParamsEntity.skuStrings
                            ?: "",
                    searchParamsEntity.propValueIds
                            ?: "",
                    searchParamsEntity.activityPromsTag
                            ?: "",
                    searchParamsEntity.storeRecommendOnly
                            ?: "0",
                    searchParamsEntity.canOrder ?: "",
                    searchParamsEntity.deptCode ?: ""
            )

                    .subscribe(ExecuteOnceObserver({
                        if (it.code == 0) {
                            // Example: with totalPage 3, loading key 3 sets hasNext false; that
                            // page is still delivered with next key 4, but loadAfter for key 4
                            // then does nothing.
                            if(params.key == totalPage){
                                this.hasNext = false
                            }
                            // The next key is simply params.key + 1, not the server's nextPageNo.
                            callback.onResult(it.data.pb.data, params.key + 1)
                        } else {
                            // Errors on later pages also go through postInitialState, so they
                            // update initialLoading as well as networkState.
                            postInitialState(NetworkState.error(it.message))
                        }
                    }) {
                        postInitialState(NetworkState.error(it.message))
                    })
        }
    }

    /**
     * Uses postValue, so it can be called from any thread.
     */
    private fun postInitialState(state: NetworkState) {
        networkState.postValue(state)
        initialLoading.postValue(state)
    }

    /**
     * Updates networkState only, leaving initialLoading as it was.
     */
    private fun postAfterState(state: NetworkState) {
        networkState.postValue(state)
    }

    /**
     * Never calls the callback, so no earlier pages are loaded.
     */
    override fun loadBefore(
            params: LoadParams<Int>,
            callback: LoadCallback<Int, Data>
    ) {
        // ignored, since we only ever append to our initial load
    }
}
