/*
 * Wraps PayRepository calls for the recharge screen and routes each reply into a BindingCommand
 * that the activity assigns. A reply code of 0 counts as success and passes its data to the
 * matching command; any other code becomes a MessageBean sent to msgCommand. Both subscriptions
 * are bound to this view model's lifecycle through AutoDispose.
 */
package com.evsavik.ui.mine.promotions.recharge

import android.annotation.SuppressLint
import android.app.Application

import com.evsavik.model.network.domain.response.pay.PayKeyBean
import com.evsavik.model.network.domain.response.pay.PayWayBean
import com.evsavik.model.repository.PayRepository
import com.evsavik.vm.ToolbarViewModel
import com.uber.autodispose.AutoDispose

import evsavik.com.framework.base.BaseViewModel
import evsavik.com.framework.binding.command.BindingCommand
import evsavik.com.framework.network.domain.MessageBean

class PayRechargeOnlineViewModel(application: Application) : BaseViewModel(application) {
    /**
     * These are lateinit, so executing one before the activity has assigned it throws.
     */
    lateinit var payWayCommand: BindingCommand<PayWayBean>
    lateinit var payActionCommand: BindingCommand<PayKeyBean>
    lateinit var msgCommand: BindingCommand<MessageBean>
    lateinit var toolbarViewModel: ToolbarViewModel

    @SuppressLint("CheckResult")
    fun payway(sn: String) {
        PayRepository().ways(sn)
                .`as`(AutoDispose.autoDisposable(this))
                .subscribe({
                    if (it.code == 0) {
                        payWayCommand.execute(it.data)
                    } else {
                        // The code is sent as text, and the message is force-unwrapped, so a
                        // non-zero reply without a message throws here.
                        msgCommand.execute(MessageBean(it.code.toString(), it.message!!))
                    }

                }, {})
    }
    @SuppressLint("CheckResult")
    fun payAction(sn:String,payKey:String,code:String) {
        PayRepository().payAction(sn,payKey,code)
                .`as`(AutoDispose.autoDisposable(this))
                .subscribe({
                    if (it.code == 0) {
                        payActionCommand.execute(it.data)
                    } else {
                        msgCommand.execute(MessageBean(it.code.toString(), it.message!!))
                    }

                }, {
                    // A failed request is reported with an empty code, using the throwable's
                    // message or, when that is null, its toString.
                    msgCommand.execute(MessageBean("", it.message ?: it.toString()))
                })
    }
}
