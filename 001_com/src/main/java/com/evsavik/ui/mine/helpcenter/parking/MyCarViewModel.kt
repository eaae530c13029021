/*
 * Loads the user's cars, a store's card details, or removes a car number, each through a
 * repository stream bound to this view model's lifecycle by AutoDispose. A response code of 0
 * sends the payload to the matching command, and any other code goes to msgCommand as a
 * code-and-message pair. Every command is lateinit, so it must be assigned before any request
 * completes, or execute throws UninitializedPropertyAccessException.
 */
package com.evsavik.ui.mine.helpcenter.parking

import android.app.Application

import com.evsavik.model.network.domain.response.customercard.ShowCardBean
import com.evsavik.model.network.domain.response.park.MyCarBean
import com.evsavik.model.repository.CustomerCardRepository
import com.evsavik.model.repository.ParkRepository
import com.evsavik.vm.ToolbarViewModel
import com.uber.autodispose.AutoDispose

import evsavik.com.framework.base.BaseViewModel
import evsavik.com.framework.binding.command.BindingCommand
import evsavik.com.framework.network.domain.BaseBean
import evsavik.com.framework.network.domain.MessageBean

class MyCarViewModel(application: Application) : BaseViewModel(application){

    lateinit var myCarCommand: BindingCommand<MyCarBean>
    lateinit var baseCommand: BindingCommand<BaseBean>
    lateinit var msgCommand: BindingCommand<MessageBean>
    lateinit var showCardCommand: BindingCommand<ShowCardBean>
    lateinit var toolbarViewModel: ToolbarViewModel

    fun myCar(){
        val instance = ParkRepository()
        // Of the three requests, only this one is passed through bindLoading before subscribing.
        bindLoading(instance.myCars())
                .`as`(AutoDispose.autoDisposable(this))
                .subscribe({
                    if (it.code == 0){
                        // The car list is handed to myCarCommand and showSuccess runs before the
                        // empty check, so an empty list also sends a "no_data" message right after
                        // the data.
                        myCarCommand.execute(it.data)
                        showSuccess()
                        // An empty car list is reported as "no_data"
                        if (it.data!!.myCars.isEmpty()){
                            msgCommand.execute(MessageBean("no_data","no_data"))
                        }
                    }else{
                        msgCommand.execute(MessageBean(it.code.toString(),it.message!!))
                    }
                },{

                })
    }

    fun showCard(storeId: Int){

        val customerCardRepository = CustomerCardRepository()
        // The storeId is passed straight to the repository without local checks.
        customerCardRepository.showCard(storeId)
                .`as`(AutoDispose.autoDisposable(this))
                .subscribe({
                    if (it.code == 0){
                        showCardCommand.execute(it.data)
                    }else{
                        msgCommand.execute(MessageBean(it.code.toString(),it.message!!))
                    }
                },{

                })
    }

    fun removeCarNumber(carNum: String) {
        val instance = ParkRepository()

        instance.removeCarNumber(carNum)
                .`as`(AutoDispose.autoDisposable(this))
                .subscribe({
                    if (it.code == 0){
                        // The whole response, not just its data, is forwarded on success.
                        baseCommand.execute(it)
                    }else{
                        msgCommand.execute(MessageBean(it.code.toString(),it.message))
                    }
                },{

                })
    }
}
