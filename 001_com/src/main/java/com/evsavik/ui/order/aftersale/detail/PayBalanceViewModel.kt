/*
 * Backs the balance-payment screen with two network calls: one fetches the payment ways for an
 * order number, the other requests a pay key for the chosen way. Results go out only through the
 * lateinit BindingCommands, which the activity must assign before the responses arrive.
 */
package com.evsavik.ui.order.aftersale.detail

import android.app.Application

import com.evsavik.model.network.domain.response.pay.PayKeyBean
import com.evsavik.model.network.domain.response.pay.PayWayBean
import com.evsavik.model.repository.PayRepository
import com.evsavik.vm.ToolbarViewModel
import com.uber.autodispose.AutoDispose

import evsavik.com.framework.base.BaseViewModel
import evsavik.com.framework.binding.command.BindingCommand
import evsavik.com.framework.network.domain.MessageBean

import io.reactivex.functions.Consumer

class PayBalanceViewModel(application: Application) : BaseViewModel(application) {
    lateinit var payWayCommand: BindingCommand<PayWayBean>
    lateinit var payActionCommand: BindingCommand<PayKeyBean>
    lateinit var msgCommand: BindingCommand<MessageBean>
    lateinit var toolbarViewModel: ToolbarViewModel

    /**
     * Code 0 means success, and the data goes to payWayCommand. Any other code is sent to
     * msgCommand with the code as text. A thrown error is sent with an empty code and its message,
     * or its toString when the message is null.
     */
    fun payway(sn: String) {
        PayRepository().ways(sn)
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe(Consumer {
                if (it.code == 0) {
                    payWayCommand.execute(it.data)
                } else {
                    //TODO  接口返回错误
                    msgCommand.execute(MessageBean(it.code.toString(), it.message!!))
                }
            }, Consumer {
                //TODO 无网络连接或者网络发生异常超时
                msgCommand.execute(MessageBean("", it.message ?: it.toString()))
            })
    }

    /**
     * Follows the same success, error and failure routing as payway, but delivers the pay key
     * through payActionCommand.
     */
    fun payAction(sn: String, payKey: String, code: String) {
        PayRepository().payAction(sn, payKey, code)
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe(Consumer {
                if (it.code == 0) {
                    payActionCommand.execute(it.data)
                } else {
                    //TODO  接口返回错误
                    msgCommand.execute(MessageBean(it.code.toString(), it.message!!))
                }
            }, Consumer {
                //TODO 无网络连接或者网络发生异常超时
                msgCommand.execute(MessageBean("", it.message ?: it.toString()))
            })
    }
}
