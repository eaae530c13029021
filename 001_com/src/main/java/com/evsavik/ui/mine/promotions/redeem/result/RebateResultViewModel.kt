/*
 * Requests a QR code for the exchange result screen and forwards the reply. Code 0 passes the
 * QrcodeBean to offlineCommand, and any other code sends the code string and message to
 * msgCommand. The subscription is tied to this view model through AutoDispose. Both commands must
 * be assigned before the response arrives.
 */
package com.evsavik.ui.mine.promotions.redeem.result

import android.app.Application

import com.evsavik.model.network.domain.response.customercard.QrcodeBean
import com.evsavik.model.repository.CustomerCardRepository
import com.evsavik.vm.ToolbarViewModel
import com.uber.autodispose.AutoDispose

import evsavik.com.framework.base.BaseViewModel
import evsavik.com.framework.binding.command.BindingCommand
import evsavik.com.framework.network.domain.MessageBean

import io.reactivex.functions.Consumer

class RebateResultViewModel(application: Application) : BaseViewModel(application) {
    lateinit var toolbarViewModel: ToolbarViewModel
    lateinit var offlineCommand: BindingCommand<QrcodeBean>
    lateinit var msgCommand: BindingCommand<MessageBean>

    fun matroQrCode() {
        // A new repository is created on each call, and this request takes no card id.
        CustomerCardRepository().matroQrCode()
                .`as`(AutoDispose.autoDisposable(this))
                .subscribe(Consumer {
                    if (it.code == 0) {
                        offlineCommand.execute(it.data)
                    } else {
                        msgCommand.execute(MessageBean(it.code.toString(), it.message!!))
                    }
                }, Consumer {

                })
    }
}
