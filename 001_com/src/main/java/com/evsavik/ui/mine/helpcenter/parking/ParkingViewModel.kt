/*
 * Requests the car list and a store's card, unbinds a car and queries its order, each through a
 * fresh repository with the subscription tied to this ViewModel by AutoDispose. A code-0 response
 * goes to the command matching the request, and any other code reaches msgCommand as a MessageBean
 * built from the code and message. After delivering the car list, myCar also reports an empty list
 * through msgCommand, so the view may get two callbacks from one response.
 */
package com.evsavik.ui.mine.helpcenter.parking

import android.app.Application

import com.evsavik.model.network.domain.response.customercard.ShowCardBean
import com.evsavik.model.network.domain.response.park.MyCarBean
import com.evsavik.model.network.domain.response.park.QueryOrderBean
import com.evsavik.model.repository.CustomerCardRepository
import com.evsavik.model.repository.ParkRepository
import com.evsavik.vm.ToolbarViewModel
import com.uber.autodispose.AutoDispose

import evsavik.com.framework.base.BaseViewModel
import evsavik.com.framework.binding.command.BindingCommand
import evsavik.com.framework.network.domain.BaseBean
import evsavik.com.framework.network.domain.MessageBean

import io.reactivex.functions.Consumer

class ParkingViewModel(application: Application) : BaseViewModel(application) {
    lateinit var toolbarViewModel: ToolbarViewModel
     /**
      * Each command is lateinit and read only in a response callback, so the view must assign it
      * before triggering the matching request.
      */
     lateinit var myCarCommand: BindingCommand<MyCarBean>
     lateinit var msgCommand: BindingCommand<MessageBean>
     lateinit var baseCommand: BindingCommand<BaseBean>
     lateinit var queryCommand: BindingCommand<QueryOrderBean>
     lateinit var showCardCommand: BindingCommand<ShowCardBean>
    fun myCar() {
        ParkRepository().myCars()
                .bindLoading()
                .`as`(AutoDispose.autoDisposable(this))
                .subscribe(Consumer {
                    if (it.code == 0) {
                        myCarCommand.execute(it.data)
                        // showSuccess runs before the empty check, so an empty list is first
                        // delivered and marked as success, then followed by a no_data message on
                        // msgCommand.
                        showSuccess()
                        val data = it.data as MyCarBean
                        if(data.myCars.isEmpty()){
                            msgCommand.execute(MessageBean("no_data","no_data"))
                        }

                    }else{
                        msgCommand.execute(MessageBean(it.code.toString(),it.message!!))
                    }
                }, Consumer {})
    }
     fun showCard(storeId : Int) {
        CustomerCardRepository().showCard(storeId)
                .`as`(AutoDispose.autoDisposable(this))
                .subscribe(Consumer {
                  if(it.code == 0 ){
                     showCardCommand.execute(it.data)
                  }else{
                      msgCommand.execute(MessageBean(it.code.toString(),it.message!!))
                  }
                },Consumer{})
    }
    /** 解绑车辆*/
     fun removeCarNumber(carNum : String) {
        ParkRepository().removeCarNumber(carNum)
                .`as`(AutoDispose.autoDisposable(this))
                .subscribe(Consumer {
                  if ((it.code == 0)){
                      // Unbinding forwards the whole BaseBean, not a data field.
                      baseCommand.execute(it)
                  }else{
                      msgCommand.execute(MessageBean(it.code.toString(),it.message))
                  }
                },Consumer{})
    }
    fun queryOrder(carNum: String){
        // Same request and routing as ParkingReserveViewModel.queryOrder, including the unchanged
        // literal 1 and no bindLoading.
        ParkRepository().queryOrder(carNum,1)
                .`as`(AutoDispose.autoDisposable(this))
                .subscribe(Consumer{
                   if (it.code == 0 ){
                       queryCommand.execute(it.data)
                   }else{
                       msgCommand.execute(MessageBean(it.code.toString(),it.message!!))
                   }
                }, Consumer{})
    }
}
