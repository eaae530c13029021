/*
 * Fetches the pre-sale order history through AdvanceRepository and reports to the screen only
 * through the two command fields, which the screen must assign. The subscription is scoped to this
 * view model through AutoDispose.
 */
package com.evsavik.ui.mine.assets.voucher.advance.change

import android.app.Application

import com.evsavik.model.network.domain.response.advance.QueryOrderHistoryBean
import com.evsavik.model.repository.AdvanceRepository
import com.evsavik.vm.ToolbarViewModel
import com.uber.autodispose.AutoDispose

import evsavik.com.framework.base.BaseViewModel
import evsavik.com.framework.binding.command.BindingCommand
import evsavik.com.framework.network.domain.MessageBean

import io.reactivex.functions.Consumer

/**
 * describe:预售订单历史
 */
class AdvanceChangeViewModel(application: Application) : BaseViewModel(application) {

    lateinit var toolbarViewModel:ToolbarViewModel

    lateinit var msgCommand: BindingCommand<MessageBean>

    lateinit var orderHistoryCommand:BindingCommand<QueryOrderHistoryBean>

    /**
     * On code "0" the response goes to orderHistoryCommand first. If its data is empty, a no_data
     * message then follows, so the screen gets an empty list and then switches to its empty view.
     * Other codes are forwarded with the server message.
     */
    fun queryAdvanceOrderHistory(erpId:String,startDate:String,endDate:String,type:String){
        AdvanceRepository().queryAdvanceOrderHistory(erpId, startDate, endDate, type)
                .`as`(AutoDispose.autoDisposable(this))
                .subscribe(Consumer {
                    when(it.code){
                        "0"->{
                            orderHistoryCommand.execute(it)
                            showSuccess()
                            if(it.data.isEmpty()){ msgCommand.execute(MessageBean("no_data","no_data")) }
                        }else->{
                        msgCommand.execute(MessageBean(it.code,it.message))
                    }
                }
                }, Consumer {  })
    }
}
