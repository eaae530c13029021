/*
 * Requests one page of invite records, twenty per page, and ties the request to this view model's
 * lifecycle through AutoDispose. The owner must assign listCommand before a reply arrives.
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

class InviteRecordDetailViewModel(application: Application) : BaseViewModel(application) {

    lateinit var toolbarViewModel: ToolbarViewModel
    lateinit var listCommand: BindingCommand<InviteRecordListBean>
    lateinit var msgCommand: BindingCommand<MessageBean>

    fun inviteList(pageNo: Int) {
        CustomerRepository().customerInviteRecordList(pageNo, 20)
                .`as`(AutoDispose.autoDisposable(this))
                .subscribe({ result ->
                    if (result.code == 0) {
                        // Only code 0 reaches here; other codes, and stream errors caught by the
                        // empty handler, produce no callback or state change.
                        listCommand.execute(result.data)
                        showSuccess()
                    }

                }) {

                }
    }
}
