/*
 * Backs the search screen: it loads the hint for the search box, keeps a local keyword history
 * through historyDao, runs paged product searches, and fetches the search config, hot store
 * categories and brand details. Results reach the UI only through the lateinit BindingCommand
 * fields, so the screen must assign each one before the matching request completes. Each network
 * call is tied to this ViewModel's lifecycle with autoDispose(this). doSearch first records a
 * non-empty keyword, then sends the page to goodListCommand and status messages to msgCommand.
 */
package com.evsavik.ui.search

import android.app.Application
import android.widget.Toast

import androidx.databinding.ObservableField
import androidx.paging.PagedList

import com.evsavik.db.SearchHistoryDatabase
import com.evsavik.db.entity.SearchHistory
import com.evsavik.model.network.domain.response.coupon.CouponSearchDetail
import com.evsavik.model.network.domain.response.goodsite.SearchProductEntity
import com.evsavik.model.network.domain.response.page.SearchConfigEntity
import com.evsavik.model.network.domain.response.xiaoshe.BrandInfoBean
import com.evsavik.model.network.domain.response.xiaoshe.StoreCategoryHotBeanItem
import com.evsavik.model.repository.GoodsSiteRepository
import com.evsavik.model.repository.PageRepository
import com.evsavik.model.repository.XiaoSheRepository
import com.evsavik.ui.search.entity.SearchParamsEntity
import com.uber.autodispose.autoDispose

import evsavik.com.framework.base.BaseViewModel
import evsavik.com.framework.binding.command.BindingCommand
import evsavik.com.framework.network.domain.MessageBean

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SearchViewModel(
    application: Application
) : BaseViewModel(application) {
    private val database = SearchHistoryDatabase.getInstance()
    private val historyDao = database.searchHistoryDao()
    /**
     * Every command is lateinit, so calling execute before the screen assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var goodListCommand: BindingCommand<SearchProductEntity>
    lateinit var couponListCommand: BindingCommand<List<CouponSearchDetail>>
    lateinit var msgCommand: BindingCommand<MessageBean>
    lateinit var onSearchConfigLoadCommand: BindingCommand<SearchConfigEntity?>
    lateinit var hotListCommand: BindingCommand<Any?>
    lateinit var brandInfoCommand: BindingCommand<BrandInfoBean>


    /**
     * Holds the keyword of the latest doSearch call, and becomes empty when keyWords is null.
     */
    var mKeyWord = ""
    private var placeholder = ""
    var placeholderObservable = ObservableField<String>("")

    //搜索框的提示语
    fun serachPlaceholder() {
        PageRepository().serachPlaceholder("")
            .bindRefresh(false)
            .autoDispose(this)
            .subscribe({
                // The hint is replaced only when the reply has non-empty text, so an empty reply
                // keeps the previous hint.
                if (it.data.isNotEmpty()) {
                    placeholderObservable.set(it.data)
                }
            }, {
                // Failures are shown to the user as a short toast.
                Toast.makeText(getApplication(), it.message!!, Toast.LENGTH_SHORT).show()
            })
    }

    /**
     * Returns whatever the DAO yields, with no filtering or ordering here.
     */
    fun getHistory() = historyDao.getHistory()

    private fun insertHistory(key: String, time: Long) {
        // The write runs on Dispatchers.IO in its own scope, away from the caller's thread, and is
        // not cancelled with the ViewModel.
        CoroutineScope(Dispatchers.IO).launch {
            historyDao.insertHistory(SearchHistory(key, time))
        }
    }

    fun deleteHistory() {
        // Unlike insertHistory, this runs on the calling thread.
        historyDao.deleteAllHistory()
    }

    // 搜索
    fun doSearch(pageNo: Int, searchParamsEntity: SearchParamsEntity) {
        mKeyWord = searchParamsEntity.keyWords ?: ""
        // Searches made only with filters leave no history entry.
        if (mKeyWord.isNotEmpty())
            insertHistory(mKeyWord, System.currentTimeMillis())

        // Each missing parameter is sent as an empty string, except storeRecommendOnly, which
        // defaults to "0". isThird and params are always empty, and pageSize is fixed at 20.
        GoodsSiteRepository().searchProduct(
            goodsIds = searchParamsEntity.goodIds ?: "",
            storeId = searchParamsEntity.storeIds ?: "",
            keyWords = searchParamsEntity.keyWords ?: "",
            brands = searchParamsEntity.brandIds ?: "",
            cats = searchParamsEntity.cates ?: "",
            storeCateIds = searchParamsEntity.storeCateIds ?: "",
            priceMin = searchParamsEntity.priceMin ?: "",
            priceMax = searchParamsEntity.priceMax ?: "",
            showStock = searchParamsEntity.showStock ?: "",
            isThird = "",
            params = "",
            sort = searchParamsEntity.sort ?: "",
            couponCodeIds = searchParamsEntity.couponCodeIds ?: "",
            promotionIds = searchParamsEntity.promotionIds ?: "",
            type = searchParamsEntity.searchType ?: "",
            exchangeTicketId = searchParamsEntity.exchangeTicketId ?: "",
            page = searchParamsEntity.page ?: "",
            promotionGoodsType = searchParamsEntity.promotionGoodsType ?: "",
            pageNo = pageNo,
            pageSize = 20,
            skuSpecsValues = searchParamsEntity.skuStrings ?: "",
            propValueIds = searchParamsEntity.propValueIds ?: "",
            promotionTags = searchParamsEntity.activityPromsTag ?: "",
            storeRecommendOnly = searchParamsEntity.storeRecommendOnly ?: "0",
            canOrder = searchParamsEntity.canOrder ?: "",
            deptCode = searchParamsEntity.deptCode ?: ""
        )
            .autoDispose(this)
            .subscribe({
                // Code 0 means success. The page is delivered first, then status messages. For
                // example, totalPages 3 and pageNo 3 sends no_more_data; totalPages 0 sends
                // no_data, plus no_more_data if pageNo is also 0.
                if (it.code == 0) {
                    goodListCommand.execute(it.data)
                    if (it.data.pb.totalPages == 0) {
                        //没有数据
                        msgCommand.execute(MessageBean("no_data", "no_data"))
                    }
                    if (it.data.pb.totalPages == pageNo) {
                        msgCommand.execute(MessageBean("no_more_data", "no_more_data"))
                    }
                } else {
                    // A non-zero code is forwarded with the code as the message id.
                    msgCommand.execute(
                        MessageBean(
                            it.code.toString(),
                            it.message!!
                        )
                    )
                }
            }, {
                // Transport failures use the id "error" and fall back to an empty message.
                msgCommand.execute(MessageBean("error", it.message ?: ""))
            })
    }

    /**
     * Only code 0 reaches onSearchConfigLoadCommand. Other codes and errors are dropped silently.
     */
    fun getSearchConfig() {
        PageRepository().searchConfig("")
            .bindLoading()
            .autoDispose(this)
            .subscribe({
                if (it.code == 0) {
                    onSearchConfigLoadCommand.execute(it.data)
                }
            }, {
            })

    }

    /**
     * Follows the same pattern, passing the store's hot categories as untyped data.
     */
    fun hotList(storeId: String) {
        XiaoSheRepository().storeCategoryHotList(storeId)
            .bindLoading()
            .autoDispose(this)
            .subscribe({
                if (it.code == 0) {
                    hotListCommand.execute(it.data)
                }
            }, {
            })
    }

    /**
     * Unlike the two requests above, this one has no bindLoading call.
     */
    fun brandInfo(brandId: String) {
        XiaoSheRepository().brandInfo(brandId)
            .autoDispose(this)
            .subscribe({
                if (it.code == 0) {
                    brandInfoCommand.execute(it.data)
                }
            }, {
            })
    }

    companion object {
        private const val PAGED_LIST_PAGE_SIZE = 10
        private const val PAGED_LIST_ENABLE_PLACEHOLDERS = true
        /**
         * Pages of 10 items, an initial load of 20, and prefetching 5 items from the end. The max
         * size of 20 equals the initial load, so at most two pages stay in memory.
         */
        val config = PagedList.Config.Builder()
            .setPageSize(PAGED_LIST_PAGE_SIZE)
            .setPrefetchDistance(5)
            .setInitialLoadSizeHint(PAGED_LIST_PAGE_SIZE * 2)
            .setEnablePlaceholders(PAGED_LIST_ENABLE_PLACEHOLDERS)
            .setMaxSize(PAGED_LIST_PAGE_SIZE * 2)
            .build()
    }

}
