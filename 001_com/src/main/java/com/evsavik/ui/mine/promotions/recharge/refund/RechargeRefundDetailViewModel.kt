/*
 * Loads one recharge refund record by order number and cancels a pending refund request. Each call
 * starts a new CustomerRepository request and sends the result back to the screen through binding
 * commands. A response code of 0 counts as success: the detail bean goes to refundDetailCommand
 * and the cancel response goes to baseCommand. Any other code becomes a MessageBean for
 * msgCommand. The screen must assign these commands before it calls either method.
 */
package com.evsavik.ui.mine.promotions.recharge.refund

import android.app.Application

import com.evsavik.model.network.domain.response.customer.RechargeRefundDetailBean
import com.evsavik.model.repository.CustomerRepository
import com.evsavik.vm.ToolbarViewModel
import com.uber.autodispose.AutoDispose

import evsavik.com.framework.base.BaseViewModel
import evsavik.com.framework.binding.command.BindingCommand
import evsavik.com.framework.network.domain.BaseBean
import evsavik.com.framework.network.domain.MessageBean

/**
 * 充值回退详情
 */
class RechargeRefundDetailViewModel(application: Application) : BaseViewModel(application) {
     lateinit var toolbarViewModel: ToolbarViewModel

    lateinit var refundDetailCommand : BindingCommand<RechargeRefundDetailBean>
    lateinit var msgCommand : BindingCommand<MessageBean>
    lateinit var baseCommand: BindingCommand<BaseBean>

     /**
     *回退详情
     */
    fun findRefundDetail(orderSn : String){
        // AutoDispose ties the request to this view model, so its callbacks stop once the view
        // model's scope ends.
        CustomerRepository().findRefundDetail(orderSn)
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe(
                { response ->
                    if(response.code== 0){
                        refundDetailCommand.execute(response.data)
                    }else{
                        // The numeric code becomes the MessageBean's first field as text, so code
                        // 1 is sent as "1".
                        msgCommand.execute(MessageBean(response.code.toString(),response.message!!))
                    }
                },
                { throwable ->
                }
            )

     }

    /**
     *取消申请回退
     */
    fun cancelRefund(backOrderSn : String){
        CustomerRepository().cancelRefund(backOrderSn)
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe(
                { response ->
                    if(response.code== 0){
                        baseCommand.execute(response)
                    }else{
                        msgCommand.execute(MessageBean(response.code.toString(),response.message))
                    }
                },
                { throwable ->
                }
            )

    }

}
