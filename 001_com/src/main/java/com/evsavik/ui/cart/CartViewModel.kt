/*
 * Backs a shopping cart screen. Each action method builds a new repository, runs one request whose
 * subscription AutoDispose ties to this view model's lifecycle, and sends the result to a
 * BindingCommand field: the matching command when code is 0, otherwise msg with the code and
 * message. Every lateinit command must be assigned before a response arrives, or its callback
 * throws. onRefreshCommand reloads the cart and starts a paged goods search with the shared
 * config. That search replaces searchList and networkState, so observers must re-attach after each
 * refresh. getReommand is a separate, page-by-page search that reports through recommandList and
 * msg.
 */
package com.evsavik.ui.cart

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList

import com.evsavik.model.network.domain.response.cart.CartListBean
import com.evsavik.model.network.domain.response.cart.OrderPayBean
import com.evsavik.model.network.domain.response.customercard.ShowCardBean
import com.evsavik.model.network.domain.response.goodsite.Data
import com.evsavik.model.repository.CartRepository
import com.evsavik.model.repository.CustomerCardRepository
import com.evsavik.model.repository.ExCardRepository
import com.evsavik.model.repository.ExDateOrderRepository
import com.evsavik.model.repository.GoodsSiteRepository
import com.evsavik.ui.search.entity.SearchParamsEntity
import com.evsavik.ui.search.paging.GoodDataSourceFactory
import com.evsavik.ui.search.paging.GoodPageKeyedDataSource
import com.evsavik.vm.ToolbarViewModel
import com.uber.autodispose.AutoDispose

import evsavik.com.framework.base.BaseViewModel
import evsavik.com.framework.binding.command.BindingCommand
import evsavik.com.framework.network.domain.BaseBean
import evsavik.com.framework.network.domain.MessageBean
import evsavik.com.framework.network.repository.NetworkState

class CartViewModel(application: Application) : BaseViewModel(application) {

    lateinit var toolbarViewModel: ToolbarViewModel
    /**
     * Shared error and status channel: server failures arrive keyed by the numeric code as text,
     * stream failures in getList as "error", and getReommand sends "no_data" and "no_more_data".
     */
    lateinit var msg: BindingCommand<MessageBean>
    lateinit var cartDataCommand: BindingCommand<CartListBean>
    lateinit var updateNumCommand: BindingCommand<BaseBean>
    lateinit var cartOrderGoodCommand: BindingCommand<BaseBean>
    lateinit var cartDelCommand: BindingCommand<BaseBean>
    lateinit var cartFocusCommand: BindingCommand<BaseBean>
    lateinit var recommandList: BindingCommand<List<Data>>
    lateinit var exCardCommand: BindingCommand<BaseBean>
    lateinit var balanceCommand: BindingCommand<OrderPayBean>
    lateinit var showCardCommand: BindingCommand<ShowCardBean>
    //搜索结果列表
    lateinit var searchList: LiveData<PagedList<Data>>
    /**
     * Follows the state of whichever GoodPageKeyedDataSource the current factory exposes; it is
     * replaced together with searchList on every doSearch.
     */
    lateinit var networkState: LiveData<NetworkState>

    /**
     * The search entity has every text field empty except "1" and "0" in the twentieth and
     * twenty-first positions, and null as the last argument.
     */
    val onRefreshCommand: () -> Unit = {
        getList()
        //        搜索的内容为空
        doSearch(SearchParamsEntity("", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "1", "0", null))
    }

    fun getList() {
        // The current time in milliseconds is sent as the argument, so repeated refreshes never
        // send the same value.
        CartRepository().cartList(System.currentTimeMillis()).bindLoading().bindRefresh(false)
                .`as`(AutoDispose.autoDisposable(this))
                .subscribe({
                    if (it.code === 0) {
                        cartDataCommand.execute(it.data) //获取购物车列表
                    } else {
                        // A non-zero code with a null message throws at the !! before msg is
                        // called.
                        msg.execute(MessageBean(it.code.toString(), it.message!!))
                    }
                    // showSuccess runs after both success and error codes, and also when the
                    // stream itself fails.
                    showSuccess()
                }, {
                    // A failure without a message is reported with an empty text rather than null.
                    msg.execute(MessageBean("error", it.message ?: ""))
                    showSuccess()
                })

    }

    /**
     * One PagedList.Config is shared by every doSearch call.
     */
    companion object {
        /**
         * 页面分页的条目个数
         */
        private val PAGED_LIST_PAGE_SIZE = 10
        /**
         * 是否启用占位符
         */
        private val PAGED_LIST_ENABLE_PLACEHOLDERS = true

        /**
         * 分页信息的配置对象
         */
        val config =
                PagedList.Config.Builder()
                        //设置每页多少条数据  根据从底部加载的速度进行设计。
                        .setPageSize(PAGED_LIST_PAGE_SIZE)
                        //设置开始加载时预取数据的距离  如果设置了30，社区从底部滑动距离底部还有30个item的时候，开始加载下一页
                        .setPrefetchDistance(5)
                        //配置初始加载 重载的个数。
                        .setInitialLoadSizeHint(PAGED_LIST_PAGE_SIZE * 2)
                        //设置占位符
                        .setEnablePlaceholders(PAGED_LIST_ENABLE_PLACEHOLDERS)
                        //设置最多保留的条目数
                        .setMaxSize(PAGED_LIST_PAGE_SIZE * 2)
                        .build()
    }


    //===============搜索================================================
    fun doSearch(searchParamsEntity: SearchParamsEntity) {
        //第一次加载时，调用 factory 的 create 方法
        val factory = GoodDataSourceFactory(searchParamsEntity)
        //        设置分页管理（指定数据工厂 ，和分页配置）
        val data = LivePagedListBuilder<Int, Data>(factory, config).build()
        // LivePagedListBuilder returns a new LiveData on each call, so observers of the previous
        // searchList stop receiving pages after a refresh.
        searchList = data
        //当数据源变化时 ，设置网络状态
        networkState = Transformations.switchMap<GoodPageKeyedDataSource, NetworkState>(factory.getMutableLiveData()) {
            //            getNetworkState 就是 DataSource 的状态
            it!!.networkState
        }
    }
    //===============搜索================================================

    fun getReommand(pageNo: Int, pageSize: Int, searchParamsEntity: SearchParamsEntity) {
        // Null entity fields become "", except storeRecommendOnly, which defaults to "0". Three
        // arguments are always empty literals, and pageNo and pageSize come from the caller
        // instead of the entity. Stream errors are ignored.
        GoodsSiteRepository().searchProduct(
                searchParamsEntity.goodIds ?: "", searchParamsEntity.storeIds
                ?: "",
                searchParamsEntity.keyWords ?: "", searchParamsEntity.brandIds ?: "",
                searchParamsEntity.cates ?: "", searchParamsEntity.storeCateIds ?: "",
                searchParamsEntity.priceMin ?: "", searchParamsEntity.priceMax
                ?: "", searchParamsEntity.showStock ?: "", "",
                "", searchParamsEntity.sort
                ?: "", searchParamsEntity.couponCodeIds ?: "",
                searchParamsEntity.promotionIds ?: "", searchParamsEntity.searchType
                ?: "", searchParamsEntity.exchangeTicketId ?: "",
                searchParamsEntity.page ?: "", searchParamsEntity.promotionGoodsType
                ?: "", pageNo, pageSize, searchParamsEntity.skuStrings
                ?: "", searchParamsEntity.propValueIds ?: "", searchParamsEntity.activityPromsTag
                ?: "",
                searchParamsEntity.storeRecommendOnly ?: "0", "", searchParamsEntity.deptCode ?: ""


        ).`as`(AutoDispose.autoDisposable(this)).subscribe({
            // The three checks are independent, so more than one can fire. Example: pageNo 1, an
            // empty list and totalPages 1 send both "no_data" and "no_more_data". A full final
            // page delivers the list and then "no_more_data".
            if (it.code === 0 && it.data.pb.data.isNotEmpty()) {
                recommandList.execute(it.data.pb.data)
            }
            if (it.code === 0 && it.data.pb.data.isEmpty() && pageNo == 1) {
                msg.execute(MessageBean("no_data", "no_data"))
            }
            if (it.code === 0 && it.data.pb.totalPages == pageNo) {
                msg.execute(MessageBean("no_more_data", "no_more_data"))
            }
        }, {

        })
    }

    /**
     * Sends the whole response, not its data, to updateNumCommand. A stream failure produces no
     * callback, so the screen is not told.
     */
    fun updateCartNum(cartId: Int, goodsNum: Int) {
        CartRepository().updateCartNum(cartId, goodsNum).`as`(AutoDispose.autoDisposable(this))
                .subscribe({
                    if (it.code === 0) {
                        updateNumCommand.execute(it)
                    } else {
                        msg.execute(MessageBean(it.code.toString(), it.message))
                    }
                }, {
                })
    }

    /**
     * Orders the given cart ids through ExDateOrderRepository. On success the whole response goes
     * to cartOrderGoodCommand, and failures are dropped the same way as in updateCartNum.
     */
    fun cartOrderGoods(cartIds: String) {
        ExDateOrderRepository().cartOrderGoods(cartIds).`as`(AutoDispose.autoDisposable(this))
                .subscribe({
                    if (it.code === 0) {
                        cartOrderGoodCommand.execute(it)
                    } else {
                        msg.execute(MessageBean(it.code.toString(), it.message))
                    }
                }, {
                })
    }

    /**
     * Removes the given cart ids. A non-zero code is reported through msg, and a stream failure is
     * silent.
     */
    fun del(cartIds: String) {
        CartRepository().del(cartIds).`as`(AutoDispose.autoDisposable(this))
                .subscribe({
                    if (it.code === 0) {
                        cartDelCommand.execute(it)
                    } else {
                        msg.execute(MessageBean(it.code.toString(), it.message))
                    }
                }, {
                })
    }

    /**
     * Sends both the goods id and the cart ids, and reports success through cartFocusCommand.
     */
    fun addGoodsFollow(goodsId: String, cartIds: String) {
        CartRepository().addGoodsFollow(goodsId, cartIds).`as`(AutoDispose.autoDisposable(this))
                .subscribe({
                    if (it.code === 0) {
                        cartFocusCommand.execute(it)
                    } else {
                        msg.execute(MessageBean(it.code.toString(), it.message))
                    }
                }, {
                })
    }

    /**
     * Takes no arguments and calls verifyIdentity. The whole response goes to exCardCommand on
     * code 0.
     */
    fun exCard() {
        ExCardRepository().verifyIdentity().`as`(AutoDispose.autoDisposable(this)).subscribe({
            if (it.code === 0) {
                exCardCommand.execute(it)
            } else {
                msg.execute(MessageBean(it.code.toString(), it.message))
            }
        }, {
        })
    }

    /**
     * Unlike the other cart actions, this passes only the OrderPayBean data on, and a non-zero
     * code with a null message throws at the !!.
     */
    fun balance(cartIds: String) {
        CartRepository().balance(cartIds).`as`(AutoDispose.autoDisposable(this))
                .subscribe({
                    if (it.code === 0) {
                        balanceCommand.execute(it.data)
                    } else {
                        msg.execute(MessageBean(it.code.toString(), it.message!!))
                    }
                }, {
                })
    }

    /**
     * Requests the card for one store id and forwards only the ShowCardBean data. Error handling
     * matches balance.
     */
    fun showCard(storeId:Int) {
        CustomerCardRepository().showCard(storeId)
                .`as`(AutoDispose.autoDisposable(this))
                .subscribe({
                    if (it.code === 0) {
                        showCardCommand.execute(it.data)
                    } else {
                        msg.execute(MessageBean(it.code.toString(), it.message!!))
                    }
                }, {
                })
    }

}
