/*
 * Sends parking-order and plate-appointment requests through repositories and routes each response
 * to a command the view assigns. Every method builds a fresh repository, ties the subscription to
 * this ViewModel with AutoDispose, then passes a code-0 response to its own command and any other
 * code to msgCommand as a MessageBean. A method's commands must be set before its response
 * arrives.
 */
package com.evsavik.ui.mine.helpcenter.parking

import android.app.Application

import com.evsavik.model.network.domain.response.park.QueryOrderBean
import com.evsavik.model.network.domain.response.parkappointment.PlateInfo
import com.evsavik.model.repository.ParkAppointmentRepository
import com.evsavik.model.repository.ParkRepository
import com.evsavik.vm.ToolbarViewModel
import com.uber.autodispose.AutoDispose

import evsavik.com.framework.base.BaseViewModel
import evsavik.com.framework.binding.command.BindingCommand
import evsavik.com.framework.network.domain.BaseBean
import evsavik.com.framework.network.domain.MessageBean

import io.reactivex.functions.Consumer

class ParkingReserveViewModel(application: Application) : BaseViewModel(application){
    lateinit var toolbarViewModel: ToolbarViewModel
    /**
     * These lateinit commands are only read inside response callbacks, so reading one before the
     * view assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var queryCommand: BindingCommand<QueryOrderBean>
    lateinit var msgCommand: BindingCommand<MessageBean>
    lateinit var confirmAppointCommand: BindingCommand<BaseBean>
    lateinit var cancelCommand: BindingCommand<BaseBean>
    lateinit var platinfoCommand: BindingCommand<PlateInfo>
    fun queryOrder(carNum: String){
        // Unlike the three appointment requests, this one is not chained through bindLoading; the
        // literal 1 goes to the repository unchanged.
        ParkRepository().queryOrder(carNum,1)
                .`as`(AutoDispose.autoDisposable(this))
                .subscribe(Consumer{
                    if (it.code == 0 ){
                        queryCommand.execute(it.data)
                    }else{
                        // The numeric code becomes the MessageBean's first field as text, so code
                        // 401 arrives as "401" alongside the server message.
                        msgCommand.execute(MessageBean(it.code.toString(),it.message!!))
                    }
                }, Consumer{})
    }
    fun platInfo(plateNo :String){
        ParkAppointmentRepository().info(plateNo)
            .bindLoading()
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe(
                Consumer {
                    if (it.code == 0){
                        // Only the response's data, the PlateInfo payload, is forwarded.
                        platinfoCommand.execute(it.data)
                    }else{
                        msgCommand.execute(MessageBean(it.code.toString(),it.message!!))
                    }
                }, Consumer {})
    }
    fun confirmAppoint(plateNo:String,parkingPlaceNo:String){
        ParkAppointmentRepository().confirmAppoint(plateNo, parkingPlaceNo)
            .bindLoading()
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe(Consumer {
                if (it.code == 0){
                    // Confirm and cancel forward the whole BaseBean rather than its data, so the
                    // view receives the code and message too.
                    confirmAppointCommand.execute(it)
                }else{
                    msgCommand.execute(MessageBean(it.code.toString(),it.message!!))
                }
            }, Consumer {})
    }
    fun cancelAppoint(plateNo:String,parkingPlaceNo:String){
        ParkAppointmentRepository().cancelAppoint(plateNo, parkingPlaceNo)
            .bindLoading()
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe(Consumer {
                if (it.code == 0){
                    cancelCommand.execute(it)
                }else{
                    msgCommand.execute(MessageBean(it.code.toString(),it.message!!))
                }
            }, Consumer {})
    }
}
