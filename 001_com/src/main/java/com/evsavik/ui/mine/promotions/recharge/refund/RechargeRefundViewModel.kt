/*
 * Runs the recharge refund application in three steps: it lists the pre-charge orders a store may
 * refund for a date, checks the chosen orders, then confirms the request with a reason. Each step
 * starts a new CustomerRepository request and passes its result to the screen through one of the
 * lateinit binding commands, which must be assigned first. The listing step treats code 0 as
 * success and sends other codes to msgCommand. The check and confirm steps pass the whole response
 * on and leave its code to the receiver.
 */
package com.evsavik.ui.mine.promotions.recharge.refund

import android.app.Application

import com.evsavik.model.network.domain.response.customer.RechargeRefundApplyBean
import com.evsavik.model.network.domain.response.customer.RechargeRefundBean
import com.evsavik.model.repository.CustomerRepository
import com.evsavik.vm.ToolbarViewModel
import com.uber.autodispose.AutoDispose

import evsavik.com.framework.base.BaseViewModel
import evsavik.com.framework.binding.command.BindingCommand
import evsavik.com.framework.network.domain.BaseBean
import evsavik.com.framework.network.domain.BaseResponse
import evsavik.com.framework.network.domain.MessageBean

/**
 * 充值回退申请
 */
class RechargeRefundViewModel(application: Application) : BaseViewModel(application) {
     lateinit var toolbarViewModel: ToolbarViewModel
    lateinit var refundCommand : BindingCommand<RechargeRefundBean>
    lateinit var msgCommand : BindingCommand<MessageBean>
    /**
     * Gets the full check response, with code and message, not just the data bean, so the receiver
     * must read the code itself before going on to confirmation.
     */
    lateinit var refundApplyCommand : BindingCommand<BaseResponse<RechargeRefundApplyBean>>
    lateinit var baseCommand: BindingCommand<BaseBean>

    /**
     *查询可以申请回退的订单列表
     *@param storeId  门店Id
     *@param queryDate  查询时间
     */
    fun findPreChargeApplyRefundPage(storeId : String, queryDate: String){
        // AutoDispose binds the request to this view model, so its callbacks stop once the view
        // model's scope ends.
        CustomerRepository().findPreChargeApplyRefundPage(storeId,queryDate)
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe(
            { response ->
                if(response.code== 0){
                    // Only code 0 counts as success here, and the page data goes to refundCommand
                    // as it is.
                    refundCommand.execute(response.data)
                }else{
                    // The code is turned into text for MessageBean, so code 2 is sent as "2" with
                    // the server message.
                    msgCommand.execute(MessageBean(response.code.toString(),response.message!!))
                }
            },
            { throwable ->
            }
        )

    }
    /**
     *申请回退校验
     *@param applyRefundDate 申请退款日期
     *@param preChargeOrderSns  预充值单号
     *@param storeId  门店Id
     */
    fun checkApplyRefund(applyRefundDate : String, preChargeOrderSns: String , storeId: String){
        // The check response is forwarded even when its code is not 0.
        CustomerRepository().checkApplyRefund(applyRefundDate,preChargeOrderSns,storeId)
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe(
                { response ->
                    refundApplyCommand.execute(response)

                },
                { throwable ->

                }
            )

    }
    /**
     *申请回退确认
     *@param applyRefundDate 申请退款日期
     *@param preChargeOrderSns  预充值单号
     *@param storeId  门店Id
     *@param reason  回退原因
     */
    fun applyRefundConfirm(applyRefundDate : String, preChargeOrderSns: String , storeId: String ,reason : String){
        // As with the check, the response reaches baseCommand whatever its code. A failed
        // request is reported to the screen through msgCommand.
        CustomerRepository().applyRefundConfirm(applyRefundDate,preChargeOrderSns,storeId ,reason)
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe(
                { response ->
                    baseCommand.execute(response)

                },
                { throwable ->
                    msgCommand.execute(MessageBean("", throwable.message ?: throwable.toString()))
                }
            )

    }
}
