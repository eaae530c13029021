/*
 * Runs three customer-card prestorage requests through a new CustomerCardRepository each time
 * (fetching the rules, a cash prestorage and a prestorage submission) and pushes the outcome to
 * the view through BindingCommand fields. Each subscription is tied to this view model's lifecycle
 * by AutoDispose. The view must assign the lateinit commands before calling any request, or the
 * callbacks throw when they run.
 */
package com.evsavik.ui.mine.offlinecard.recharge

import android.app.Application

import com.evsavik.model.network.domain.response.customercard.PrestorageRulesBean
import com.evsavik.model.network.domain.response.customercard.PrestorageSubmitBean
import com.evsavik.model.network.domain.response.customercard.PrestoreCashBean
import com.evsavik.model.repository.CustomerCardRepository
import com.uber.autodispose.AutoDispose

import evsavik.com.framework.base.BaseViewModel
import evsavik.com.framework.binding.command.BindingCommand
import evsavik.com.framework.network.domain.MessageBean

class RechargeStoreViewModel (application: Application) : BaseViewModel(application) {
    /**
     * Receives failure notices from the requests, either a server code with its message or an
     * empty code for a thrown error.
     */
    lateinit var msg : BindingCommand<MessageBean>
    lateinit var cashPrestorage:BindingCommand<PrestoreCashBean>
    lateinit var rulesBean:BindingCommand<PrestorageRulesBean>
    lateinit var submitBean:BindingCommand<PrestorageSubmitBean>

    /**
     * Success means code 0, and then only the response's data payload goes to rulesBean.
     */
    fun rules(customerCardId: String, channelId: String) {
        CustomerCardRepository().prestorageRules(customerCardId,channelId)
            .`as`(AutoDispose.autoDisposable(this)).subscribe ({response->
                if (response.code==0){
                    rulesBean.execute(response.data)
                }else{
                    msg.execute(MessageBean(response.code.toString(),response.message!!))
                }
            },{

            })
    }

    fun cashPrestorage(customerCardId: String, channelId: String, amount: String) {
        CustomerCardRepository().prestorageCashPrestorage(customerCardId,channelId,amount)
            .`as`(AutoDispose.autoDisposable(this)).subscribe({ response ->
                if (response.code==0){
                    cashPrestorage.execute(response.data)
                }else{
                    msg.execute(MessageBean(response.code.toString(),response.message!!))
                }
            },{
                // Transport or parsing errors get an empty code, and the text falls back to the
                // throwable's toString when it has no message.
                msg.execute(MessageBean("", it.message ?: it.toString()))
            })
    }

    /**
     * Unlike the other two requests, this response carries its code as a string, so success is
     * "0", and the whole response is passed to submitBean rather than a data field.
     */
    fun prestorageSubmitprestorage(customerCardId: String, channelId: String, amount: String, type: String) {
        CustomerCardRepository().prestorageSubmitprestorage( customerCardId,channelId,amount,type)
            .`as`(AutoDispose.autoDisposable(this)).subscribe({ response ->
                if (response.code == "0") {
                    submitBean.execute(response)
                }else {
                    msg.execute(MessageBean(response.code, response.message))
                }

            },{
                msg.execute(MessageBean("", it.message ?: it.toString()))
            })
    }
}
