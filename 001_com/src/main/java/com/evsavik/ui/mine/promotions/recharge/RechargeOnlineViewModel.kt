/*
 * Loads a store's pre-charge page, previews a settlement for a promotion and amount, and creates a
 * pre-charge, each through a new CustomerRepository instance. Every stream is bound with
 * AutoDispose to this view model, so the subscription is disposed with the view model's lifecycle.
 * A result code of 0 passes the data to the matching command, and any other code passes the code
 * and message to msgCommand. The four commands are lateinit, so a caller must assign them before
 * the first request's result arrives, or execute throws UninitializedPropertyAccessException.
 */
package com.evsavik.ui.mine.promotions.recharge

import android.app.Application

import com.evsavik.model.network.domain.response.customer.RechargeBean
import com.evsavik.model.network.domain.response.customer.RechargeCreateBean
import com.evsavik.model.network.domain.response.customer.RechargeSettlementBean
import com.evsavik.model.repository.CustomerRepository
import com.evsavik.vm.ToolbarViewModel
import com.uber.autodispose.AutoDispose

import evsavik.com.framework.base.BaseViewModel
import evsavik.com.framework.binding.command.BindingCommand
import evsavik.com.framework.network.domain.MessageBean

class RechargeOnlineViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Receives the page data from findPreChargeOperationPage on success only.
     */
    lateinit  var  rechargeCommand : BindingCommand<RechargeBean>
    lateinit  var  settlementCommand : BindingCommand<RechargeSettlementBean>
    lateinit  var  createCommand : BindingCommand<RechargeCreateBean>
    lateinit  var  msgCommand : BindingCommand<MessageBean>
    lateinit var toolbarViewModel: ToolbarViewModel
    fun  findPreChargeOperationPage(storeId : String){
        CustomerRepository().findPreChargeOperationPage(storeId)
            .`as` (AutoDispose.autoDisposable(this))
            .subscribe ({ result ->
                if (result.code == 0){
                rechargeCommand.execute(result.data)
                }else{
                    // The numeric result code becomes the string code of MessageBean, and the
                    // message is required to be non-null here.
                    msgCommand.execute(MessageBean(result.code.toString(),result.message!!))
                }

            }){
            }



    }
    fun  preChargeSettlement(promotionId:String,amount: String){
        // promotionId and amount are passed to the repository unchanged as strings.
        CustomerRepository().preChargeSettlement(promotionId,amount)
            .`as` (AutoDispose.autoDisposable(this))
            .subscribe ({ result ->
                if (result.code == 0){
                    settlementCommand.execute(result.data)
                }else{
                    msgCommand.execute(MessageBean(result.code.toString(),result.message!!))
                }
            }){
            }

    }
    fun  createPreCharge(promotionId:String,amount: String){
        // Takes the same arguments as preChargeSettlement, and on success sends the created bean
        // to createCommand.
        CustomerRepository().createPreCharge(promotionId,amount)
            .`as` (AutoDispose.autoDisposable(this))
            .subscribe ({ result ->
                if (result.code == 0){
                    createCommand.execute(result.data)
                }else{
                    msgCommand.execute(MessageBean(result.code.toString(),result.message!!))
                }
            }){
            }

    }

}
