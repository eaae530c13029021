/*
 * Runs the back-order requests for the refund or return detail screen and hands each result to the
 * view through BindingCommand fields. Each request method builds a new BackOrderRepository, binds
 * the stream to this view model through AutoDispose, and splits the reply. Code 0 sends the data
 * to the matching result command, and any other code or a thrown error goes to msgCommand as a
 * MessageBean. The commands are lateinit, so the view must assign msgCommand and the needed result
 * command before calling a request.
 */
package com.evsavik.ui.order.aftersale.detail

import android.app.Application

import com.evsavik.model.network.domain.response.backorder.ConfirmBalanceBean
import com.evsavik.model.network.domain.response.backorder.ExpressBean
import com.evsavik.model.network.domain.response.backorder.RefundReturnDetailBean
import com.evsavik.model.repository.BackOrderRepository
import com.evsavik.vm.ToolbarViewModel
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.ScopeProvider

import evsavik.com.framework.base.BaseViewModel
import evsavik.com.framework.binding.command.BindingCommand
import evsavik.com.framework.network.domain.MessageBean

class RefundReturnDetailViewModel : BaseViewModel{

    lateinit var toolbarViewModel:ToolbarViewModel
    constructor(application: Application) : super(application)

    /**
     * Shared error channel for all four requests, covering both non-zero server codes and stream
     * errors.
     */
    lateinit var msgCommand:BindingCommand<MessageBean>

    lateinit var detailCommand:BindingCommand<RefundReturnDetailBean>
    fun detail(backOrderId:String){
        // The cast needs BaseViewModel to be a ScopeProvider, and the subscription is then
        // disposed when that scope ends, so late replies are dropped.
        BackOrderRepository().detail(backOrderId)
                .`as`(AutoDispose.autoDisposable(this as ScopeProvider))
                .subscribe({
                    if (it.code==0){
                        detailCommand.execute(it.data)
                    }else{
                        // A non-zero code becomes a MessageBean whose code is the number as text,
                        // for example 401 gives "401", and the message is forced non-null with !!.
                        msgCommand.execute(MessageBean(it.code.toString(),it.message!!))
                    }
                }, {
                    // Stream errors carry no server code and use the throwable's message, or its
                    // toString when the message is null.
                    msgCommand.execute(MessageBean("", it.message ?: it.toString()))
                })
    }

    /**
     * Both express methods deliver into this one command, so the receiver cannot tell which
     * request produced an ExpressBean.
     */
    lateinit var expressCommand:BindingCommand<ExpressBean>
    fun addExpressInfo(shipper:String,trackingNo:String,backOrderId:String){
         // Network errors are reported to the user through msgCommand.
         BackOrderRepository().addExpressInfo(shipper, trackingNo, backOrderId)
                .`as`(AutoDispose.autoDisposable(this as ScopeProvider))
                .subscribe({
                    if (it.code==0){
                        expressCommand.execute(it.data)
                    }else{
                        msgCommand.execute(MessageBean(it.code.toString(),it.message!!))
                    }
                }, {
                    msgCommand.execute(MessageBean("", it.message ?: it.toString()))
                })
    }

    /**
     * 添加快递信息
     */
    fun addInsureExpressInfo(shippingPerson:String,shippingPhone:String,shippingAddress:String,backOrderId:String){
        // Sends a sender name, phone and address instead of a carrier and tracking number, and
        // answers through the same expressCommand as addExpressInfo.
        BackOrderRepository().addInsureExpressInfo(shippingPerson, shippingPhone, shippingAddress, backOrderId)
                .`as`(AutoDispose.autoDisposable(this as ScopeProvider))
                .subscribe({
                    if (it.code==0){
                        expressCommand.execute(it.data)
                    }else{
                        msgCommand.execute(MessageBean(it.code.toString(),it.message!!))
                    }
                }, {
                    msgCommand.execute(MessageBean("", it.message ?: it.toString()))
                })
    }


    lateinit var confirmCommand:BindingCommand<ConfirmBalanceBean>
    fun confirmBalance(backOrderId:String){
        BackOrderRepository().confirmBalance(backOrderId)
                .`as`(AutoDispose.autoDisposable(this as ScopeProvider))
                .subscribe({
                    if (it.code==0){
                        confirmCommand.execute(it.data)
                    }else{
                        msgCommand.execute(MessageBean(it.code.toString(),it.message!!))
                    }
                }, {
                    msgCommand.execute(MessageBean("", it.message ?: it.toString()))
                })
    }

}
