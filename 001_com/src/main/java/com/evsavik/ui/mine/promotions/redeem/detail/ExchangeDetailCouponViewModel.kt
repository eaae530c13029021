/*
 * Sends a gift exchange request for a customer card and routes the reply to the screen through two
 * commands. The activity must assign both lateinit commands before a reply arrives. A reply with
 * code 0 passes its data to exchangeResultCommand, and any other code passes a MessageBean to
 * msgCommand. The subscription is bound to this view model through AutoDispose.
 */
package com.evsavik.ui.mine.promotions.redeem.detail

import android.app.Application
import com.evsavik.model.network.domain.response.customercard.ExchangeResultBean
import com.evsavik.model.repository.CustomerCardRepository
import com.evsavik.vm.ToolbarViewModel
import com.uber.autodispose.AutoDispose
import evsavik.com.framework.base.BaseViewModel
import evsavik.com.framework.binding.command.BindingCommand
import evsavik.com.framework.network.domain.BaseResponse
import evsavik.com.framework.network.domain.MessageBean
import io.reactivex.functions.Consumer

class ExchangeDetailCouponViewModel(application: Application) : BaseViewModel(application) {

    lateinit var toolbarViewModel: ToolbarViewModel
    lateinit var exchangeResultCommand: BindingCommand<ExchangeResultBean>
    lateinit var msgCommand: BindingCommand<MessageBean>//发生错误提示

    /**
     * A new repository is created on each call. A failed stream reaches the empty error consumer,
     * so neither command runs in that case.
     */
    fun exchange(customerCardId: String, giftId: String) {
        val customerCardRepository = CustomerCardRepository()
        customerCardRepository.exchange(customerCardId, giftId)
                .`as`(AutoDispose.autoDisposable(this))
                .subscribe(Consumer { t: BaseResponse<ExchangeResultBean> ->
                    if (t.code == 0) {
                        exchangeResultCommand.execute(t.data)
                    } else {
                        // The numeric code is turned into a string for MessageBean. The `!!`
                        // throws if a failure reply carries no message.
                        msgCommand.execute(MessageBean(t.code.toString(), t.message!!))
                    }
                }, Consumer { })
    }
}
