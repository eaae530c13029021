/*
 * Makes the two back-order network calls for the refund screen and passes the results to the
 * activity through the BindingCommand fields. Those fields are lateinit, so the activity has to
 * assign them before a response comes back. Each call creates a new BackOrderRepository and ties
 * its subscription to this view model through AutoDispose. A response with code 0 goes to that
 * call's success command, and anything else goes to msgCommand.
 */
package com.evsavik.ui.order.aftersale.refund

import android.app.Application

import com.evsavik.model.network.domain.response.backorder.ApplyRefundReturnBean
import com.evsavik.model.network.domain.response.backorder.BackOrderAddBean
import com.evsavik.model.repository.BackOrderRepository
import com.evsavik.vm.ToolbarViewModel
import com.uber.autodispose.AutoDispose

import evsavik.com.framework.base.BaseViewModel
import evsavik.com.framework.binding.command.BindingCommand
import evsavik.com.framework.network.domain.MessageBean

import okhttp3.RequestBody

class RefundViewModel(application: Application) : BaseViewModel(application) {
    lateinit var applyRefundCommand: BindingCommand<ApplyRefundReturnBean>

    lateinit var backOrderCommand: BindingCommand<BackOrderAddBean>

    lateinit var msgCommand: BindingCommand<MessageBean>

    lateinit var toolbarViewModel: ToolbarViewModel


    /**
     * On success, data carries the skus and reasons that the activity renders.
     */
    fun addInfo(sn: String, type: String) {
        val repository = BackOrderRepository()
        repository.addInfo(sn,type)
                .`as`(AutoDispose.autoDisposable(this))
                .subscribe({ bean ->
                    if (bean.code == 0) {
                        applyRefundCommand.execute(bean.data)
                    } else {
                        // The numeric code is turned into a string for MessageBean, and
                        // bean.message must be non-null here because of !!.
                        msgCommand.execute(MessageBean(bean.code.toString(), bean.message!!))
                    }
                })
                { error ->
                    msgCommand.execute(MessageBean("", error.message ?: error.toString()))
                }

    }

    /**
     * Posts the body built by the activity; on success, data carries the backOrderId used to open
     * the detail screen.
     */
    fun add(backBody: RequestBody){
        val repository = BackOrderRepository()
        repository.add(backBody)
                .`as`(AutoDispose.autoDisposable(this))
                .subscribe({ bean ->
                    if (bean.code == 0) {
                        backOrderCommand.execute(bean.data)
                    } else {
                        msgCommand.execute(MessageBean(bean.code.toString(), bean.message!!))
                    }
                })
                { error ->
                    msgCommand.execute(MessageBean("", error.message ?: error.toString()))
                }
    }


}
