/*
 * Fetches the user's exchange tickets from ExchangeTicketRepository and reports the result through
 * two commands that the activity installs. The subscription is bound to this view model with
 * AutoDispose.
 */
package com.evsavik.ui.mine.assets.voucher.exchange

import android.app.Application

import com.evsavik.model.network.domain.response.exchangeticket.ExchangeBean
import com.evsavik.model.repository.ExchangeTicketRepository
import com.evsavik.vm.ToolbarViewModel
import com.uber.autodispose.AutoDispose

import evsavik.com.framework.base.BaseViewModel
import evsavik.com.framework.binding.command.BindingCommand
import evsavik.com.framework.network.domain.MessageBean

import io.reactivex.functions.Consumer

class ExchangeViewModel(application: Application) : BaseViewModel(application) {
    lateinit var toolbarViewModel: ToolbarViewModel
    /**
     * Both commands are lateinit and read only inside the subscribe callback, so they must be
     * assigned before a response arrives.
     */
    lateinit var exchangCommand: BindingCommand<ExchangeBean>
    lateinit var msgCommand: BindingCommand<MessageBean>
    fun findExchangeTicketVoInfo(){
        ExchangeTicketRepository().findExchangeTicketVoInfo().`as`(AutoDispose.autoDisposable(this))
                .subscribe(Consumer { exchangeBean ->
                    if ("0" == exchangeBean.code) {
                        showSuccess()
                        exchangCommand.execute(exchangeBean)
                    } else {
                        msgCommand.execute(MessageBean(exchangeBean.code, exchangeBean.message))

                    }
                }, Consumer { throwable ->  })
    }
}
