/*
 * Fetches the personal center summary and the customer's card through a new CustomerRepository per
 * call, each subscription bound to this view model's lifecycle by AutoDispose. A zero code pushes
 * the data to that request's own command, any other code goes to msgCommand as a code and message
 * pair, and stream errors are ignored.
 */
package com.evsavik.ui.mine.personalcenter

import android.app.Application

import com.evsavik.model.network.domain.response.customer.CardBean
import com.evsavik.model.network.domain.response.customer.UserCenterBean
import com.evsavik.model.repository.CustomerRepository
import com.evsavik.vm.ToolbarViewModel
import com.uber.autodispose.AutoDispose

import evsavik.com.framework.base.BaseViewModel
import evsavik.com.framework.binding.command.BindingCommand
import evsavik.com.framework.network.domain.MessageBean

class PersonalCenterViewModel(application: Application) : BaseViewModel(application) {

    //标题viewModel
    lateinit var toolbarViewModel: ToolbarViewModel


    lateinit var msgCommand: BindingCommand<MessageBean>

    lateinit var useCenterCommand: BindingCommand<UserCenterBean>

    lateinit var cardCommand: BindingCommand<CardBean>

    fun center() {
        // Sends the current time in milliseconds with the request. Unlike card, it is wrapped in
        // bindLoading and calls showSuccess after delivering the data.
        bindLoading(CustomerRepository().center(System.currentTimeMillis())).`as`(AutoDispose.autoDisposable(this)).subscribe({
            if (it.code == 0) {
                useCenterCommand.execute(it.data)

                // 成功消息监听
                showSuccess()
            } else {
                msgCommand.execute(MessageBean(it.code.toString(), it.message!!))
            }
        }, {
            // 忽略错误
        })
    }

    fun card() {
        // Neither bindLoading nor showSuccess is used here; only the data or the error message is
        // delivered.
        CustomerRepository().card().`as`(AutoDispose.autoDisposable(this)).subscribe({
            if (it.code == 0) {
                cardCommand.execute(it.data)
            } else {
                msgCommand.execute(MessageBean(it.code.toString(), it.message!!))
            }
        }, {
            // 忽略错误
        })
    }

}
