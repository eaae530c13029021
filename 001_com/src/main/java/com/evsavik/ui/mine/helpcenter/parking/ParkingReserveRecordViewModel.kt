/*
 * Loads one page of parking reservation records for a year-month and reports results through two
 * commands that the activity must set before a response arrives. AutoDispose ties the request's
 * subscription to this view model.
 */
package com.evsavik.ui.mine.helpcenter.parking

import android.app.Application
import com.evsavik.model.network.domain.response.parkappointment.ListBean
import com.evsavik.model.network.domain.response.parkappointment.ParkReserveBean
import com.evsavik.model.repository.ParkAppointmentRepository
import com.evsavik.vm.ToolbarViewModel
import com.uber.autodispose.AutoDispose
import evsavik.com.framework.base.BaseViewModel
import evsavik.com.framework.binding.command.BindingCommand
import evsavik.com.framework.network.domain.BaseResponse
import evsavik.com.framework.network.domain.MessageBean
import io.reactivex.functions.Consumer

class ParkingReserveRecordViewModel : BaseViewModel {

    constructor(application: Application) : super(application) {
    }


    /**
     * Set by the activity's initToolbar; because it is lateinit, reading it earlier throws.
     */
    lateinit var toolbarViewModel: ToolbarViewModel
    /**
     * Receives each page's list; the activity installs it in initData.
     */
    lateinit var pageCommand: BindingCommand<List<ListBean>>
    lateinit var msgCommand: BindingCommand<MessageBean>


    /**
     * Requests page pageNo with a fixed page size of 20. On code 0 the list always goes to
     * pageCommand first. Then no_data follows if page 1 is empty, and no_more_data follows if
     * totalPage is below pageNo, for example totalPage 3 with pageNo 4; both can fire for the same
     * response. A non-zero code is forwarded as text together with the server message.
     */
    fun  findList(pageNo:Int,year:String){
        bindLoading(ParkAppointmentRepository().findList("$pageNo",
                "20", year)).`as`(AutoDispose.autoDisposable(this))
                .subscribe(Consumer <BaseResponse<ParkReserveBean>>{
                    if(it!!.code==0) {
                        pageCommand.execute(it.data!!.list)
                        showSuccess()
                        if (it.data.list.isEmpty() && pageNo == 1) {
                            msgCommand.execute(MessageBean("no_data", "no_data"))

                        }
                        if (it.data.totalPage < pageNo) {
                            msgCommand.execute(MessageBean("no_more_data", "no_more_data"))
                        }
                    }else{
                        msgCommand.execute(MessageBean(it!!.code.toString(),it!!.message!!))
                    }
                },Consumer <Throwable>{
                    // errors end the refresh or load-more and are passed to msgCommand, which shows
                    // a tip
                    if (pageNo == 1) onRefreshFinish(false) else onLoadMoreFinish(false)
                    msgCommand.execute(MessageBean("error", it.message ?: "error"))
                })
    }
}
