/*
 * Loads pages of order results for a search and keeps each non-empty search term in a local
 * history table. list saves the term on an IO coroutine, then requests one page of 20 rows from
 * ViporderRepository. It sends the rows to ordersCommand and reports the empty or last-page state
 * through msgCommand. confirmReceipt sends success to baseCommand and failure to msgCommand. The
 * view must assign all three lateinit commands before a response arrives, or the callback throws.
 */
package com.evsavik.ui.mine.assets.voucher.advance.video.search

import android.app.Application

import com.evsavik.db.SearchHistoryDatabase
import com.evsavik.db.entity.VideoSearchHistory
import com.evsavik.model.network.domain.response.viporder.ListBean
import com.evsavik.model.network.domain.response.viporder.VipOrderListBean
import com.evsavik.model.repository.ViporderRepository
import com.uber.autodispose.AutoDispose

import evsavik.com.framework.base.BaseViewModel
import evsavik.com.framework.binding.command.BindingCommand
import evsavik.com.framework.network.domain.BaseBean
import evsavik.com.framework.network.domain.BaseResponse
import evsavik.com.framework.network.domain.MessageBean

import io.reactivex.functions.Consumer

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class VideoSearchViewModel (application: Application): BaseViewModel(application) {


    private val database = SearchHistoryDatabase.getInstance()
    private val historyDao = database.videoSearchHistoryDao()
    lateinit var ordersCommand: BindingCommand<List<ListBean>>
    lateinit var msgCommand: BindingCommand<MessageBean>
    lateinit var baseCommand: BindingCommand<BaseBean>


    /**
     * The last page is the one whose number equals totalPage; for example, with totalPage 3, a
     * call with pageNo 3 posts no_more_data after delivering its rows.
     */
    fun list(pageNo: Int, status: String, goodsName: String, storeId: String, deptId: String, startDate: String, endDate: String) {

        // Only a non-empty term is saved, and the insert runs on its own coroutine, so the request
        // below does not wait for it.
        if (goodsName.isNotEmpty()) {
            insertHistory(goodsName,System.currentTimeMillis())
        }
        // Page size is fixed at 20 and, like every paging argument, is sent as a string; the
        // subscription is scoped to this view model through AutoDispose.
        ViporderRepository().list(pageNo.toString(),(20).toString(),status,goodsName,storeId,deptId,startDate,endDate)
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe(Consumer<BaseResponse<*>> {
                // Only code 0 updates the view, and the casts assume data is a VipOrderListBean.
                if (it.code == 0) {
                    ordersCommand.execute((it.data as VipOrderListBean).list)
                    showSuccess()
                    // Both checks can fire on one response: with totalPage 0 and pageNo 0, no_data
                    // and then no_more_data are posted.
                    if ((it.data as VipOrderListBean).totalPage == 0) {
                        msgCommand.execute(MessageBean("no_data", "no_data"))
                    }
                    if ((it.data as VipOrderListBean).totalPage == pageNo) {
                        msgCommand.execute(MessageBean("no_more_data", "no_more_data"))
                    }

                }
            }, Consumer {
            })
    }

    /**
     * A non-zero code is passed to msgCommand as a MessageBean whose first field is the code as
     * text.
     */
    fun confirmReceipt(sn: String) {
        ViporderRepository().confirmReceipt(sn)
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe(Consumer<BaseBean> {
                if (it.code == 0) {
                    baseCommand.execute(it)
                } else {
                    msgCommand.execute(MessageBean("${it.code}", it.message))
                }
            },
                Consumer {
                })

    }



    fun getHistory() = historyDao.getHistory()

    /**
     * Each call creates a new IO scope that is not tied to this view model, so the insert is not
     * cancelled when the screen closes.
     */
    fun insertHistory(key: String,time:Long) {
        CoroutineScope(Dispatchers.IO).launch {
            historyDao.insertHistory(VideoSearchHistory(key,time))
        }
    }

    fun deleteHistory() {
        // Unlike insertHistory, this runs on the caller's thread.
        historyDao.deleteAllHistory()
    }

}
