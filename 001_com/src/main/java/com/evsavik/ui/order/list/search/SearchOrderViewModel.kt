/*
 * Backs the order search screen: it keeps a local search history and runs paged order searches and
 * per-order actions through OrderRepository, reporting results via BindingCommand fields. Each
 * request is bound to this ViewModel with AutoDispose, and a response with code 0 goes to the
 * matching command, while any other code goes to msgCommand as a MessageBean. Every BindingCommand
 * must be assigned before its request returns, or reading the lateinit property throws.
 */
package com.evsavik.ui.order.list.search

import android.app.Application

import com.evsavik.db.SearchHistoryDatabase
import com.evsavik.db.entity.OrderSearchHistory
import com.evsavik.model.network.domain.response.order.InvoiceBean
import com.evsavik.model.network.domain.response.order.OrderListBean
import com.evsavik.model.repository.OrderRepository
import com.uber.autodispose.AutoDispose

import evsavik.com.framework.base.BaseViewModel
import evsavik.com.framework.binding.command.BindingCommand
import evsavik.com.framework.network.domain.BaseBean
import evsavik.com.framework.network.domain.MessageBean

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 订单搜索ViewModel
 */
class SearchOrderViewModel(application: Application) : BaseViewModel(application) {
 //数据库相关
    private val database = SearchHistoryDatabase.getInstance()

    /**
     * The DAO comes from the shared SearchHistoryDatabase instance, so history is shared with any
     * other user of that database.
     */
    private val historyDao = database.orderSearchHistoryDao()

    /**
     * Runs the query on the calling thread, unlike insertHistory, which moves to the IO
     * dispatcher.
     */
    fun getHistory():List<OrderSearchHistory>{
        return historyDao.getHistory()
    }

    private fun insertHistory(searchText:String,time:Long){
        // Launched in a new CoroutineScope not tied to the ViewModel, so the insert is
        // fire-and-forget and can finish after the ViewModel is cleared.
        CoroutineScope(Dispatchers.IO).launch { historyDao.insertHistory(OrderSearchHistory(searchText,time))}
    }

    /**
     * Clears every stored entry synchronously on the calling thread.
     */
    fun deleteHistory(){
        historyDao.deleteAllHistory()
    }

    /**
     * 订单列表响应
     */
    lateinit var orderBeanCommand: BindingCommand<List<OrderListBean.ListBean>>

    /**
     *提示信息消息响应
     */
    lateinit var msgCommand: BindingCommand<MessageBean>

    /**
     *删除订单响应
     */
    lateinit var deleteCommand: BindingCommand<BaseBean>

    /**
     *取消订单响应
     */
    lateinit var cancelCommand: BindingCommand<BaseBean>

    /**
     *再次购买响应
     */
    lateinit var buyAgainCommand: BindingCommand<BaseBean>

    /**
     *确认收货响应
     */
    lateinit var confirmReceiptCommand: BindingCommand<BaseBean>

    /**
     * 发票详情响应
     */
    lateinit var invoiceCommand: BindingCommand<InvoiceBean>

    /**
     * 订单列表：分页加载
     * @param keyWord 根据关键字搜索
     */
    fun list(pageNo: Int, status: String?, keyWord: String, startDate: String, endDate: String, evaluateFlag: String) {
        //保存搜索历史信息
        if(keyWord.isNotEmpty()){
            // Only non-empty keywords are recorded, each stamped with the current epoch
            // milliseconds, so a blank search leaves history untouched.
            insertHistory(keyWord,System.currentTimeMillis())
        }
        // Page size is fixed at 20.
        OrderRepository()
            .list(pageNo, 20, status, keyWord, startDate, endDate, evaluateFlag)
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe({
                // A non-zero code or a failed request ends the spinners and sends its message.
                if (it.code == 0) {
                    // The page's list is delivered before showSuccess, so observers get the data
                    // before the state changes.
                    orderBeanCommand.execute((it.data as OrderListBean).list)
                    showSuccess()
                    // The two checks are independent: totalPage 0 sends no_data, and totalPage 3
                    // with pageNo 3 sends no_more_data; a page number of 0 with totalPage 0 would
                    // send both.
                    if ((it.data as OrderListBean).totalPage == 0) {
                        msgCommand.execute(MessageBean("no_data", "no_data"))
                    }
                    if ((it.data as OrderListBean).totalPage == pageNo) {
                        msgCommand.execute(MessageBean("no_more_data", "no_more_data"))
                    }
                } else {
                    onRefreshFinish(false)
                    onLoadMoreFinish(false)
                    msgCommand.execute(MessageBean(it.code.toString(), it.message ?: ""))
                }
            }, {
                onRefreshFinish(false)
                onLoadMoreFinish(false)
                msgCommand.execute(MessageBean("error", it.message ?: ""))
            })
    }

    /**
     * 删除订单
     */
    fun delete(sn: String) {
        // On code 0 the whole BaseBean response goes to deleteCommand, not just its data.
        OrderRepository().delete(sn)
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe({
                if (it.code == 0) {
                    deleteCommand.execute(it)
                } else {
                    msgCommand.execute(MessageBean(it.code.toString(), it.message))
                }
            }, {

            })
    }

    /**
     * 取消订单
     */
    fun cancelOrder(sn: String) {
        // Same flow as delete, reporting success through cancelCommand.
        OrderRepository().cancelOrder(sn)
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe({
                if (it.code == 0) {
                    cancelCommand.execute(it)
                } else {
                    msgCommand.execute(MessageBean(it.code.toString(), it.message))
                }
            }, {

            })
    }

    /**
     * 再次购买
     */
    fun buyAgain(sn: String) {
        // Same flow as delete, reporting success through buyAgainCommand.
        OrderRepository().buyAgain(sn)
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe({
                if (it.code == 0) {
                    buyAgainCommand.execute(it)
                } else {
                    msgCommand.execute(MessageBean(it.code.toString(), it.message))
                }
            }, {

            })
    }

    /**
     * 确认收货
     */
    fun confirmReceipt(sn: String) {
        // Same flow as delete, reporting success through confirmReceiptCommand.
        OrderRepository().confirmReceipt(sn)
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe({
                if (it.code == 0) {
                    confirmReceiptCommand.execute(it)
                } else {
                    msgCommand.execute(MessageBean(it.code.toString(), it.message))
                }
            }, {

            })
    }

    /**
     * 发票详情
     */
    fun invoiceDetail(sn: String) {
        OrderRepository().invoiceDetail(sn)
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe({
                if (it.code == 0) {
                    // Unlike the other actions, only the response's data is forwarded, typed as
                    // InvoiceBean.
                    invoiceCommand.execute(it.data)
                } else {
                    msgCommand.execute(MessageBean(it.code.toString(), it.message!!))
                }
            }, {

            })
    }
}
