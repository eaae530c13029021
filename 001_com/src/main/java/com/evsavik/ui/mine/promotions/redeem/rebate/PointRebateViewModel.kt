/*
 * Fetches a card's point balance, performs point exchanges and loads member details, passing each
 * result to the view through binding commands. Each request creates a new repository and ties its
 * Rx subscription to this view model with AutoDispose. Code 0 sends the data to the matching
 * command. Any other code goes to msgCommand as a code string and a message. The view must assign
 * every lateinit command before a response arrives, because reading an unset one throws.
 */
package com.evsavik.ui.mine.promotions.redeem.rebate

import android.app.Application

import com.evsavik.model.network.domain.response.customercard.MemberInfoBean
import com.evsavik.model.network.domain.response.integral.IntegralExchangeBean
import com.evsavik.model.network.domain.response.integral.IntegralInfoBean
import com.evsavik.model.repository.CustomerCardRepository
import com.evsavik.model.repository.IntegralRepository
import com.evsavik.vm.ToolbarViewModel
import com.uber.autodispose.AutoDispose

import evsavik.com.framework.base.BaseViewModel
import evsavik.com.framework.binding.command.BindingCommand
import evsavik.com.framework.network.domain.MessageBean

import io.reactivex.functions.Consumer

class PointRebateViewModel(application: Application):BaseViewModel(application) {
    lateinit var toolbarViewModel: ToolbarViewModel
    lateinit var msgCommand: BindingCommand<MessageBean>
    lateinit var integralExchangeCommand : BindingCommand<IntegralExchangeBean>
    lateinit var memberCommand : BindingCommand<MemberInfoBean>
    lateinit var integralCommand : BindingCommand<IntegralInfoBean>
    fun integralInfo(customerCardId:String){
        // Only response code 0 counts as success, and its data goes to integralCommand.
        IntegralRepository().info(customerCardId)
                .`as`(AutoDispose.autoDisposable(this))
                .subscribe(Consumer {response->
                    if (response.code==0){
                        integralCommand.execute(response.data)
                    }else{
                        // A non-zero code is passed on as its decimal string together with the
                        // server message.
                        msgCommand.execute(MessageBean(response.code.toString(),response.message!!))
                    }
                }, Consumer {

                })
    }
    /**
     * The amount and isCreate values are forwarded unchanged as strings. This is the one request
     * here whose stream errors also reach msgCommand.
     */
    fun integralExchange(customerCardId:String,amount:String,isCreate:String){
        IntegralRepository().integralExchange(customerCardId,amount,isCreate)
                .`as`(AutoDispose.autoDisposable(this))
                .subscribe(Consumer {response->
                    if (response.code==0){
                        integralExchangeCommand.execute(response.data)
                    }else{
                        msgCommand.execute(MessageBean(response.code.toString(),response.message!!))
                    }
                }, Consumer {
                    // A stream error carries an empty code string. Its text is the throwable's
                    // message, or its toString when the message is null.
                    msgCommand.execute(MessageBean("",it.message ?: it.toString()))
                })
    }
    fun findMemberInfo(customerCardId: String){
        // Uses the same code-0 split as the other requests, delivering MemberInfoBean to
        // memberCommand.
        CustomerCardRepository().findMemberInfo(customerCardId)
                .`as`(AutoDispose.autoDisposable(this))
                .subscribe(Consumer {response->
                    if (response.code==0){
                        memberCommand.execute(response.data)
                    }else{
                        msgCommand.execute(MessageBean(response.code.toString(),response.message!!))
                    }
                }, Consumer {

                })
    }
}
