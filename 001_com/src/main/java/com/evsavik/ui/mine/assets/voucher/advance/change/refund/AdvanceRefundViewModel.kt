/*
 * Runs the two network calls behind the refund screen and reports each result through commands
 * that the activity assigns. Each call builds a fresh AdvanceRepository and binds the subscription
 * to this view model with AutoDispose. On a response code of 0 it passes the data to the matching
 * command; any other code, or a thrown error, goes to msgCommand. All three commands are lateinit,
 * so the activity must set them before a result arrives.
 */
package com.evsavik.ui.mine.assets.voucher.advance.change.refund

import android.app.Application
import com.evsavik.model.network.domain.response.advance.BackOrderBean
import com.evsavik.model.network.domain.response.advance.QueryByErpDeptBean
import com.evsavik.model.repository.AdvanceRepository
import com.evsavik.vm.ToolbarViewModel
import com.uber.autodispose.AutoDispose
import evsavik.com.framework.base.BaseViewModel
import evsavik.com.framework.binding.command.BindingCommand
import evsavik.com.framework.network.domain.BaseResponse
import evsavik.com.framework.network.domain.MessageBean

class AdvanceRefundViewModel(application: Application) : BaseViewModel(application) {
    lateinit var toolbarViewModel: ToolbarViewModel
    lateinit var deptCommand: BindingCommand<QueryByErpDeptBean>
    lateinit var backOrderCommand: BindingCommand<BackOrderBean>
    lateinit var msgCommand: BindingCommand<MessageBean>
    fun queryByErpDeptId(erpId:String){
        AdvanceRepository().queryByErpDeptId(erpId)
                .`as`(AutoDispose.autoDisposable(this))
                .subscribe({
                    response: BaseResponse<QueryByErpDeptBean> ->
                    if(response.code==0){
                        deptCommand.execute( response.data)
                    }else{
                        // The code becomes the message's first field as text, so code 500 gives
                        // "500"; a null message on a failed response throws a NullPointerException
                        // here.
                        msgCommand.execute(MessageBean("${response.code}",response.message!!))
                    }
                },{
                    throwable: Throwable ->
                    msgCommand.execute(MessageBean("error", throwable.message ?: ""))
                })

    }


    fun createAdvanceBackOrder(erpId:String,amount:String,remark:String){
        AdvanceRepository().createAdvanceBackOrder(erpId,amount,remark)
                .`as`(AutoDispose.autoDisposable(this))
                .subscribe({  response: BaseResponse<BackOrderBean> ->
                    if (response.code==0){
                        backOrderCommand.execute(response.data)
                    }else{
                        msgCommand.execute(MessageBean("${response.code}",response.message!!))
                    }
                },{
                    throwable: Throwable ->
                    msgCommand.execute(MessageBean("", throwable.message ?: throwable.toString()))
                })

    }

}
