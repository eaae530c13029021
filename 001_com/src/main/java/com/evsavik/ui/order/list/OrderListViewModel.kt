/*
 * Drives an order list screen: it loads pages of orders, runs actions on single orders by serial
 * number, loads invoice details and fetches a page of recommended products. Each method creates a
 * fresh repository and subscribes to its result. On code 0, the payload goes to the BindingCommand
 * that matches the method. Other codes go to msgCommand as a MessageBean holding the code and the
 * message. The commands are lateinit, so the view must assign every one a method reaches before
 * calling it, or an UninitializedPropertyAccessException is thrown.
 */
package com.evsavik.ui.order.list

import android.app.Application

import com.evsavik.model.network.domain.response.goodsite.Data
import com.evsavik.model.network.domain.response.goodsite.SearchProductEntity
import com.evsavik.model.network.domain.response.order.InvoiceBean
import com.evsavik.model.network.domain.response.order.OrderListBean
import com.evsavik.model.repository.GoodsSiteRepository
import com.evsavik.model.repository.OrderRepository
import com.evsavik.ui.search.entity.SearchParamsEntity
import com.evsavik.vm.ToolbarViewModel
import com.uber.autodispose.AutoDispose

import evsavik.com.framework.base.BaseViewModel
import evsavik.com.framework.binding.command.BindingCommand
import evsavik.com.framework.network.domain.BaseBean
import evsavik.com.framework.network.domain.BaseResponse
import evsavik.com.framework.network.domain.MessageBean

/**
 * Each request subscribes through AutoDispose bound to this view model, so responses arriving
 * after it is cleared are dropped; network errors of the actions are swallowed and leave the view
 * unchanged, while a failed list request ends the spinners and sends its message.
 */
class OrderListViewModel(application: Application) :
    BaseViewModel(application) {
    /**
     * Receives the order list of one page per successful list call; whether it appends or replaces
     * is decided by whoever assigns it.
     */
    lateinit var orderBeanCommand: BindingCommand<List<OrderListBean.ListBean>>
    lateinit var deleteCommand: BindingCommand<BaseBean>
    lateinit var cancelCommand: BindingCommand<BaseBean>
    lateinit var buyAgainCommand: BindingCommand<BaseBean>
    lateinit var confirmReceiptCommand: BindingCommand<BaseBean>
    lateinit var invoiceCommand: BindingCommand<InvoiceBean>
    lateinit var recommandList: BindingCommand<List<Data>>
    lateinit var toolbarViewModel: ToolbarViewModel
    /**
     * Carries both server errors and paging markers; the fixed keys "no_data", "no_more_data" and
     * "error" let the receiver tell them apart from numeric server codes.
     */
    lateinit var msgCommand: BindingCommand<MessageBean>
    fun list(
        pageNo: Int,
        status: String?,
        keyWord: String,
        startDate: String,
        endDate: String,
        evaluateFlag: String
    ) {
        // Page size is fixed at 20; pageNo is sent as given and later compared with totalPage, so
        // it must use the server's page numbering.
        OrderRepository().list(pageNo, 20, status, keyWord, startDate, endDate, evaluateFlag)
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe({ baseResponse: BaseResponse<*> ->
                if (baseResponse.code == 0) {
                    orderBeanCommand.execute((baseResponse.data as OrderListBean).list)
                    // showSuccess runs only on code 0; the failure paths below end refresh and
                    // load-more with false instead.
                    showSuccess()
                    // The list is still delivered before this check, so a totalPage of 0 gives the
                    // view an empty page followed by no_data.
                    if ((baseResponse.data as OrderListBean).totalPage == 0) {
                        msgCommand.execute(MessageBean("no_data", "no_data"))
                    }
                    // For example, pageNo 3 with totalPage 3 sends no_more_data, while pageNo 2
                    // sends nothing; the two checks are independent, so pageNo 0 with totalPage 0
                    // would send both messages.
                    if ((baseResponse.data as OrderListBean).totalPage == pageNo) {
                        msgCommand.execute(MessageBean("no_more_data", "no_more_data"))
                    }
                } else {
                    // Both finish calls run because this method serves both pull-to-refresh and
                    // load-more, and it does not know which one started the request.
                    onRefreshFinish(false)
                    onLoadMoreFinish(false)
                    msgCommand.execute(MessageBean(baseResponse.code.toString(), baseResponse.message ?: ""))
                }
            }) { throwable: Throwable? ->
                onRefreshFinish(false)
                onLoadMoreFinish(false)
                // A throwable with no message still sends an "error" message, with an empty text.
                msgCommand.execute(MessageBean("error", throwable?.message ?: ""))
            }
    }

    /**
     * On success only the response bean reaches deleteCommand and the sn is not passed on, so the
     * receiver needs its own record of which order was deleted.
     */
    fun delete(sn: String) {
        OrderRepository().delete(sn)
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe({ baseBean: BaseBean ->
                if (baseBean.code == 0) {
                    deleteCommand.execute(baseBean)
                } else {
                    msgCommand.execute(MessageBean(baseBean.code.toString(), baseBean.message))
                }
            }) { throwable: Throwable? -> }
    }

    /**
     * Same flow as delete: success goes to cancelCommand and a non-zero code goes to msgCommand.
     */
    fun cancelOrder(sn: String) {
        OrderRepository().cancelOrder(sn)
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe({ baseBean: BaseBean ->
                if (baseBean.code == 0) {
                    cancelCommand.execute(baseBean)
                } else {
                    msgCommand.execute(MessageBean(baseBean.code.toString(), baseBean.message))
                }
            }) { throwable: Throwable? -> }
    }

    /**
     * Same flow as delete, reporting through buyAgainCommand.
     */
    fun buyAgain(sn: String) {
        OrderRepository().buyAgain(sn)
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe({ baseBean: BaseBean ->
                if (baseBean.code == 0) {
                    buyAgainCommand.execute(baseBean)
                } else {
                    msgCommand.execute(MessageBean(baseBean.code.toString(), baseBean.message))
                }
            }) { throwable: Throwable? -> }
    }

    /**
     * Same flow as delete, reporting through confirmReceiptCommand.
     */
    fun confirmReceipt(sn: String) {
        OrderRepository().confirmReceipt(sn)
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe({ baseBean: BaseBean ->
                if (baseBean.code == 0) {
                    confirmReceiptCommand.execute(baseBean)
                } else {
                    msgCommand.execute(MessageBean(baseBean.code.toString(), baseBean.message))
                }
            }) { throwable: Throwable? -> }
    }

    /**
     * Unlike the order actions, success here casts the response data to InvoiceBean and passes
     * that on, not the response wrapper.
     */
    fun invoiceDetail(sn: String) {
        OrderRepository().invoiceDetail(sn)
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe({ baseResponse: BaseResponse<*> ->
                if (baseResponse.code == 0) {
                    invoiceCommand.execute(baseResponse.data as InvoiceBean)
                } else {
                    msgCommand.execute(
                        MessageBean(
                            baseResponse.code.toString(),
                            baseResponse.message!!
                        )
                    )
                }
            }) { throwable: Throwable? -> }
    }

    /**
     * Each nullable search parameter is sent as "", except storeRecommendOnly, which defaults to
     * "0"; three positional slots are always sent as "", and pageNo and pageSize override any
     * paging held in the entity.
     */
    fun getReommand(pageNo: Int, pageSize: Int, searchParamsEntity: SearchParamsEntity) {
        GoodsSiteRepository().searchProduct(
            searchParamsEntity.goodIds ?: "",
            searchParamsEntity.storeIds ?: "",
            searchParamsEntity.keyWords ?: "",
            searchParamsEntity.brandIds ?: "",
            searchParamsEntity.cates ?: "",
            searchParamsEntity.storeCateIds ?: "",
            searchParamsEntity.priceMin ?: "",
            searchParamsEntity.priceMax ?: "",
            searchParamsEntity.showStock ?: "",
            "",
            "",
            searchParamsEntity.sort ?: "",
            searchParamsEntity.couponCodeIds ?: "",
            searchParamsEntity.promotionIds ?: "",
            searchParamsEntity.searchType ?: "",
            searchParamsEntity.exchangeTicketId ?: "",
            searchParamsEntity.page ?: "",
            searchParamsEntity.promotionGoodsType ?: "",
            pageNo,
            pageSize,
            searchParamsEntity.skuStrings ?: "",
            searchParamsEntity.propValueIds ?: "",
            searchParamsEntity.activityPromsTag ?: "",
            searchParamsEntity.storeRecommendOnly ?: "0",
            "",
            searchParamsEntity.deptCode ?: ""
        )
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe({ baseResponse: BaseResponse<*> ->
                if (baseResponse.code == 0 && !(baseResponse.data as SearchProductEntity).pb.data.isEmpty()) {
                    // Results are forwarded only when code is 0 and the page holds items, so an
                    // empty page never reaches recommandList.
                    recommandList.execute((baseResponse.data as SearchProductEntity).pb.data)
                }
                // Checked separately from the emptiness test: pageNo 2 with totalPages 2 and no
                // items skips recommandList but still sends no_more_data.
                if (baseResponse.code == 0 && (baseResponse.data as SearchProductEntity).pb.totalPages == pageNo) {
                    msgCommand.execute(MessageBean("no_more_data", "no_more_data"))
                }
            }) { throwable: Throwable? -> }
    }
}
