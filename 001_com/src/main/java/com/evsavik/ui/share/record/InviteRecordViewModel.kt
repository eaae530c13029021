/*
 * Requests one page of invite records, fifty per page, for the record list, disposed with this
 * view model's lifecycle. Response codes pick the outcome.
 */
package com.evsavik.ui.share.record

import android.app.Application

import com.evsavik.model.network.domain.response.customer.InviteRecordListBean
import com.evsavik.model.repository.CustomerRepository
import com.evsavik.vm.ToolbarViewModel
import com.uber.autodispose.AutoDispose

import evsavik.com.framework.base.BaseViewModel
import evsavik.com.framework.binding.command.BindingCommand
import evsavik.com.framework.network.domain.MessageBean

class InviteRecordViewModel(application: Application) : BaseViewModel(application) {

    lateinit var toolbarViewModel: ToolbarViewModel
    /**
     * Must be assigned by the screen before getInviteList, or a code 0 reply throws on access.
     */
    lateinit var listCommand: BindingCommand<InviteRecordListBean>
    lateinit var msgCommand: BindingCommand<MessageBean>

    fun getInviteList(pageNo: Int) {
        CustomerRepository().customerInviteRecordList(pageNo, 50)
                .`as`(AutoDispose.autoDisposable(this))
                .subscribe({ result ->
                    if (result.code == 0) {
                        // Here success is marked before the data is delivered, the reverse of the
                        // detail view model.
                        showSuccess()
                        listCommand.execute(result.data)
                    }
                    // Code 5005 sends a need_login message; any other code and any stream error
                    // are ignored.
                    if (result.code == 5005) {
                        msgCommand.execute(MessageBean("need_login", "need_login"))
                    }
                }) {

                }
    }
}
