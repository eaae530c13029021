/*
 * Fetches the payment methods for an order and submits the chosen method through PayRepository.
 * Results are passed out through BindingCommands: code 0 sends the data to payWayCommand or
 * payActionCommand, and any other code sends a MessageBean with that code and message to
 * msgCommand. All three commands are lateinit, so the view must set them before a response
 * arrives.
 */
package com.evsavik.ui.pay.vm

import android.app.Application
import com.evsavik.model.network.domain.response.pay.PayKeyBean
import com.evsavik.model.network.domain.response.pay.PayWayBean
import com.evsavik.model.repository.PayRepository
import com.evsavik.vm.ToolbarViewModel
import com.uber.autodispose.AutoDispose
import evsavik.com.framework.base.BaseViewModel
import evsavik.com.framework.binding.command.BindingCommand
import evsavik.com.framework.network.domain.MessageBean

class PayViewModel(application: Application) : BaseViewModel(application) {
    lateinit var toolbarViewModel: ToolbarViewModel
    lateinit var payWayCommand: BindingCommand<PayWayBean>
    lateinit var payActionCommand: BindingCommand<PayKeyBean>
    lateinit var msgCommand: BindingCommand<MessageBean>

    /**
     * The subscription is bound to this view model with AutoDispose. A failed request calls none
     * of the commands.
     */
    fun payway(sn: String) {
        PayRepository().ways(sn)
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe({
                if (it.code == 0) {
                    payWayCommand.execute(it.data)
                } else {
                    // If a nonzero code comes with a null message, this line throws.
                    msgCommand.execute(MessageBean(it.code.toString(), it.message!!))
                }
            }, {
            })

    }

    fun payAction(sn: String, payKey: String, code: String) {
        PayRepository().payAction(sn, payKey, code)
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe({
                if (it.code == 0) {
                    payActionCommand.execute(it.data)
                } else {
                    msgCommand.execute(MessageBean(it.code.toString(), it.message!!))
                }
            }, {
            })

    }

}
