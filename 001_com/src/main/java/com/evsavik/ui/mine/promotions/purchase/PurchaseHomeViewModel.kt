/*
 * Loads the member profile for the purchase home screen and reports the outcome through commands
 * that the activity assigns before the response arrives.
 */
package com.evsavik.ui.mine.promotions.purchase

import android.app.Application

import com.evsavik.model.network.domain.response.customer.UserCenterBean
import com.evsavik.model.repository.CustomerRepository
import com.evsavik.vm.ToolbarViewModel
import com.uber.autodispose.AutoDispose

import evsavik.com.framework.base.BaseViewModel
import evsavik.com.framework.binding.command.BindingCommand
import evsavik.com.framework.network.domain.MessageBean

class PurchaseHomeViewModel(application: Application) : BaseViewModel(application) {
    /**
     * 提示消息
     */
    lateinit var msgCommand: BindingCommand<MessageBean>

    lateinit var toolbarViewModel: ToolbarViewModel
    /**
     * 获取会员信息
     */
    lateinit var useCenterCommand: BindingCommand<UserCenterBean>

    /**
     * The current time in milliseconds is passed with each request, and bindLoading wraps the
     * request. On code 0 the data goes to useCenterCommand and then showSuccess runs. Any other
     * code sends the code as a string, plus the message, to msgCommand, and stream errors are
     * ignored.
     */
    fun center() {
        bindLoading(CustomerRepository().center(System.currentTimeMillis()))
            .`as`(AutoDispose.autoDisposable(this)).subscribe({ userCenterBeanHttpResult ->
                when (userCenterBeanHttpResult!!.code) {
                    0 -> {
                        useCenterCommand!!.execute(userCenterBeanHttpResult!!.data)
                        showSuccess()
                    }
                    else -> msgCommand.execute(
                        MessageBean(
                            userCenterBeanHttpResult!!.code.toString(),
                            userCenterBeanHttpResult!!.message!!
                        )
                    )
                }
            }, {

            })

    }


}
