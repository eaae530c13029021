/*
 * Loads the refund order history for an erpId, a date range and a status, and reports the outcome
 * through two commands. The screen must set msgCommand and orderBackCommand before calling
 * queryAdvanceOrderHistory, because both are lateinit and are read inside the callbacks.
 * AutoDispose disposes the subscription according to this view model's scope.
 */
package com.evsavik.ui.mine.assets.voucher.advance.refund

import android.app.Application
import com.evsavik.model.network.domain.response.advance.QueryOrderBackBean
import com.evsavik.model.repository.AdvanceRepository
import com.evsavik.vm.ToolbarViewModel
import com.uber.autodispose.AutoDispose
import evsavik.com.framework.base.BaseViewModel
import evsavik.com.framework.binding.command.BindingCommand
import evsavik.com.framework.network.domain.MessageBean

class AdvanceOrderRefundViewModel(application: Application) : BaseViewModel(application) {

    lateinit var msgCommand: BindingCommand<MessageBean>
    lateinit var orderBackCommand: BindingCommand<QueryOrderBackBean>
    lateinit var toolbarViewModel: ToolbarViewModel

    fun queryAdvanceOrderHistory(erpId: String, startDate: String, endDate: String, status: String) {
        AdvanceRepository().queryAdvanceBackOrderHistory(erpId, startDate, endDate, status)
                .`as`(AutoDispose.autoDisposable(this))
                .subscribe({
                    // A code of "0" means success: the whole response goes to orderBackCommand,
                    // and an empty data list also sends a "no_data" message.
                    if (it.code == "0") {
                        orderBackCommand.execute(it)
                        showSuccess()
                        if (it.data.isEmpty()) {
                            msgCommand.execute(MessageBean("no_data", "no_data"))
                        }

                    } else {
                        // Any other code is forwarded together with the server's message.
                        msgCommand.execute(MessageBean(it.code, it.message))
                    }
                }, {
                    // errors end the refresh and are passed to msgCommand as a tip
                    onRefreshFinish(false)
                    msgCommand.execute(MessageBean("error", it.message ?: ""))
                })
    }
}
