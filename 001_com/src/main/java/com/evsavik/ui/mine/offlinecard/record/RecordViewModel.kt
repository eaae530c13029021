/*
 * Fetches a customer card's integral data and its paged records, and deletes records, all through
 * a new CustomerCardRepository per call. Each subscription is tied to this view model's lifecycle
 * by AutoDispose. Results go out through the command fields, which the view must assign before any
 * call, or Kotlin throws for the unset lateinit.
 */
package com.evsavik.ui.mine.offlinecard.record

import android.app.Application

import com.evsavik.model.network.domain.response.customercard.IntegralBean
import com.evsavik.model.network.domain.response.customercard.RecordBean
import com.evsavik.model.repository.CustomerCardRepository
import com.evsavik.vm.ToolbarViewModel
import com.uber.autodispose.AutoDispose

import evsavik.com.framework.base.BaseViewModel
import evsavik.com.framework.binding.command.BindingCommand
import evsavik.com.framework.network.domain.BaseBean
import evsavik.com.framework.network.domain.MessageBean

class RecordViewModel(application: Application) : BaseViewModel(application) {

    //标题viewModel
    lateinit var toolbarViewModel: ToolbarViewModel

    /**
     * Receives every non-success outcome: server code and message pairs, plus the no_data,
     * no_more_data and error markers from records.
     */
    lateinit var msgCommand: BindingCommand<MessageBean>

    lateinit var integralCommand: BindingCommand<IntegralBean>

    lateinit var baseCommand: BindingCommand<BaseBean>

    lateinit var recordCommand: BindingCommand<List<RecordBean.RecordsBean>>

    /**
     * Only this request is wrapped in bindLoading. A zero code sends the data on and calls
     * showSuccess, any other code is forwarded as a message, and stream errors are dropped.
     */
    fun integral(customerCardId: String) {
        val observableSucess = bindLoading(CustomerCardRepository().integral(customerCardId))
        observableSucess.`as`(AutoDispose.autoDisposable(this))
                .subscribe({
                    if (it.code == 0) {
                        integralCommand.execute(it.data)
                        // 成功消息监听
                        showSuccess()
                    } else {
                        msgCommand.execute(MessageBean(it.code.toString(), it.message!!))
                    }
                }, {
                    // 忽略错误
                })
    }

    fun records(customerCardId: String, pageNo: Int) {
        //分页是每页20行
        val pageSize = 20
        CustomerCardRepository().records(customerCardId, pageNo, pageSize)
                .`as`(AutoDispose.autoDisposable(this))
                .subscribe({
                    if (it.code == 0) {
                        recordCommand.execute(it.data.records)

                        // 成功消息监听
                        showSuccess()
                    }
                    // A non-zero code carries no records, so nothing more is done for it; only the
                    // first page reports no_data.
                    if (it.code != 0) return@subscribe
                    // An empty first page fires no_data and then, since 0 is below 20,
                    // no_more_data as well, so the view gets both messages.
                    if (it.data.records.size == 0 && pageNo==1) {
                        msgCommand.execute(MessageBean("no_data", "no_data"))
                    }

                    // For example, a page of 7 rows sends no_more_data. A full page of 20 sends
                    // nothing even when no rows remain, so only the next, empty page ends paging.
                    if (it.data.records.size < pageSize) {
                        msgCommand.execute(MessageBean("no_more_data", "no_more_data"))
                    }
                }, {
                    // 错误消息监听
                    if (pageNo == 1) onRefreshFinish(false) else onLoadMoreFinish(false)
                    // pageNo picks which finish call runs before the error message is sent; the
                    // literal error stands in when the throwable has no message.
                    msgCommand.execute(MessageBean("error", it.message ?: "error"))
                })
    }

    /**
     * recordIds goes to the repository as one string. On a zero code the whole response, not just
     * its data, goes to baseCommand, and stream errors are ignored.
     */
    fun deleteRecords(customerCardId: String, recordIds: String) {
        CustomerCardRepository().deleteRecords(customerCardId, recordIds)
                .`as`(AutoDispose.autoDisposable(this))
                .subscribe({
                    if (it.code == 0) {
                        baseCommand.execute(it)
                    } else {
                        msgCommand.execute(MessageBean(it.code.toString(), it.message!!))
                    }
                }, {
                    // 忽略错误
                })
    }
}
