/*
 * Backs an order search screen by keeping a local history of search keys through a DAO and loading
 * pages of orders from the repository. Results leave through two binding commands that the view
 * must assign before calling list: orderBeanCommand receives each page's list, and msgCommand
 * receives empty or last-page notices. History inserts run on an IO coroutine, while reads and
 * deletes run on the calling thread.
 */
package com.evsavik.ui.order.list.history

import android.app.Application

import com.evsavik.db.SearchHistoryDatabase
import com.evsavik.db.dao.OrderSearchHistoryDao
import com.evsavik.db.entity.OrderSearchHistory
import com.evsavik.model.network.domain.response.order.OrderListBean
import com.evsavik.model.repository.OrderRepository
import com.uber.autodispose.AutoDispose

import evsavik.com.framework.base.BaseViewModel
import evsavik.com.framework.binding.command.BindingCommand
import evsavik.com.framework.network.domain.MessageBean

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class OrderSearchViewModel(application: Application) : BaseViewModel(application) {

    private val database: SearchHistoryDatabase
    private val historyDao: OrderSearchHistoryDao

    lateinit var orderBeanCommand: BindingCommand<List<OrderListBean.ListBean?>?>

    lateinit var msgCommand: BindingCommand<MessageBean>

    init {
        database = SearchHistoryDatabase.getInstance()
        historyDao = database.orderSearchHistoryDao()
    }

    fun getHistory(): List<OrderSearchHistory> {
        return historyDao.getHistory()
    }

    /**
     * The insert runs in a new IO scope that is not tied to this ViewModel, so it can finish after
     * the ViewModel is gone.
     */
    fun insertHistory(key: String, time: Long) {
        CoroutineScope(Dispatchers.IO).launch {
            historyDao.insertHistory(OrderSearchHistory(key, time))
        }
    }

    fun deleteHistory() {
        historyDao.deleteAllHistory()
    }

    fun list(
        pageNo: Int,
        status: String?,
        keyWord: String,
        startDate: String,
        endDate: String,
        evaluateFlag: String
    ) {
        // Page size is fixed at 20, and errors reach the empty handler, so a failed call and a
        // non-zero code both leave the view unchanged.
        OrderRepository()
            .list(
                pageNo, 20, status, keyWord, startDate,
                endDate, evaluateFlag
            )
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe({ orderListBeanBaseResponse ->
                if (orderListBeanBaseResponse.code == 0) {
                    val list = orderListBeanBaseResponse.data!!.list
                    orderBeanCommand!!.execute(list)
                    showSuccess()
                    // A totalPage of zero reports no data. When pageNo equals totalPage, for
                    // example page 3 of 3, it reports no more data. Both fire only if pageNo is
                    // also zero.
                    if (orderListBeanBaseResponse.data!!.totalPage == 0) {
                        msgCommand.execute(MessageBean("no_data", "no_data"))
                    }
                    if (orderListBeanBaseResponse.data!!.totalPage == pageNo) {
                        msgCommand.execute(MessageBean("no_more_data", "no_more_data"))
                    }
                }
            }) { }
    }
}
