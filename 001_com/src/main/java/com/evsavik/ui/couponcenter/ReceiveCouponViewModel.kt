/*
 * Fetches member info for a customer card and passes the result to one of two binding commands:
 * data from a successful response goes to memberCommand, and any other response goes to msg. Both
 * lateinit commands must be set before findMemberInfo runs. Stream errors are ignored.
 */
package com.evsavik.ui.couponcenter

import android.app.Application

import com.evsavik.model.network.domain.response.customercard.MemberInfoBean
import com.evsavik.model.repository.CustomerCardRepository
import com.uber.autodispose.AutoDispose

import evsavik.com.framework.base.BaseViewModel
import evsavik.com.framework.binding.command.BindingCommand
import evsavik.com.framework.network.domain.BaseResponse
import evsavik.com.framework.network.domain.MessageBean

class ReceiveCouponViewModel(application: Application) : BaseViewModel(application) {
    lateinit var memberCommand: BindingCommand<MemberInfoBean>
    lateinit var msg: BindingCommand<MessageBean>
    fun findMemberInfo(customerCardId: String){
        CustomerCardRepository().findMemberInfo(customerCardId)
            .`as`(AutoDispose.autoDisposable<BaseResponse<MemberInfoBean>>(this))
            .subscribe({
                // A code of 0 counts as success. Any other code is turned into a string and sent
                // with the message.
                when(it.code == 0) {
                    true -> memberCommand.execute(it.data)
                    false -> msg.execute(MessageBean(it.code.toString(), it.message!!))
                }
            }) {}
    }
}
