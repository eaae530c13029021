/*
 * Loads pages of after-sales back orders and deletes single back orders, each time through a new
 * BackOrderRepository. Results go back to the view only through the three BindingCommand fields,
 * which must be assigned before list or delete runs. AutoDispose ties each subscription to this
 * view model.
 */
package com.evsavik.ui.order.list

import android.app.Application

import com.evsavik.model.network.domain.response.backorder.BackOrderListBean
import com.evsavik.model.repository.BackOrderRepository
import com.evsavik.vm.ToolbarViewModel
import com.uber.autodispose.AutoDispose

import evsavik.com.framework.base.BaseViewModel
import evsavik.com.framework.binding.command.BindingCommand
import evsavik.com.framework.network.domain.BaseBean
import evsavik.com.framework.network.domain.MessageBean

import io.reactivex.functions.Consumer

class AfterSalesListViewModel(application: Application) : BaseViewModel(application) {
    /**
     * 自定义标题栏
     */
    lateinit var toolbarViewModel: ToolbarViewModel
    lateinit var backOrderCommand: BindingCommand<List<BackOrderListBean.ListBean>>
    lateinit var baseCommand: BindingCommand<BaseBean>
    lateinit var msgCommand: BindingCommand<MessageBean>

    fun list(status: String, pageNo: Int) {
        // Requests a fixed page size of 20.
        BackOrderRepository().list(status, pageNo, 20)
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe(Consumer {
                if (it.code == 0) {
                    backOrderCommand.execute((it.data as BackOrderListBean).list)
                    showSuccess()
                    // A totalPage of zero is reported as no_data after the empty list is
                    // delivered.
                    if ((it.data as BackOrderListBean).totalPage == 0) {
                        msgCommand.execute(MessageBean("no_data", "no_data"))
                    }
                    // Reaching the last page, for example pageNo 3 with totalPage 3, sends
                    // no_more_data.
                    if ((it.data as BackOrderListBean).totalPage == pageNo) {
                        msgCommand.execute(MessageBean("no_more_data", "no_more_data"))
                    }
                }
            }, Consumer {
                // Errors also call showSuccess, then pass the throwable's message, or an empty
                // string if it has none.
                showSuccess()
                msgCommand.execute(MessageBean("error", it.message ?: ""))
            })
    }

    fun delete(backOrderId: String) {
        BackOrderRepository().delete(backOrderId)
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe(Consumer {
                if (it.code == 0) {
                    baseCommand.execute(it)
                } else {
                    // A non-zero code is sent as its string form, alongside the server message.
                    msgCommand.execute(MessageBean(it.code.toString(), it.message))
                }
            }, Consumer {})
    }
}
