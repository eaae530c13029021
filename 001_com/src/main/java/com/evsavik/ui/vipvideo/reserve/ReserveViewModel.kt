/*
 * Drives the VIP video reservation screen. Each method builds a new XiaomeiRepository and
 * subscribes to one request, tied to this view model's lifecycle through AutoDispose. A zero
 * result code sends the payload to the matching success command; any other code goes to msgCommand
 * as a MessageBean that carries the code as text. Every lateinit command a method touches must be
 * assigned before that method runs, or its callback throws UninitializedPropertyAccessException.
 */
package com.evsavik.ui.vipvideo.reserve

import android.app.Application

import com.alibaba.fastjson.JSONObject
import com.evsavik.model.network.domain.request.vip.VipReserveRequest
import com.evsavik.model.network.domain.response.vip.DateListBean
import com.evsavik.model.network.domain.response.vip.VideoAppointment
import com.evsavik.model.network.domain.response.vip.VideoAppointmentListBean
import com.evsavik.model.repository.XiaomeiRepository
import com.evsavik.vm.ToolbarViewModel
import com.uber.autodispose.AutoDispose

import evsavik.com.framework.base.BaseViewModel
import evsavik.com.framework.binding.command.BindingCommand
import evsavik.com.framework.network.domain.BaseBean
import evsavik.com.framework.network.domain.BaseResponse
import evsavik.com.framework.network.domain.MessageBean

import okhttp3.MediaType
import okhttp3.RequestBody

class ReserveViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Shared by all four request methods for non-zero codes, and by cancel and add for stream
     * errors, which arrive with an empty code.
     */
    lateinit var msgCommand: BindingCommand<MessageBean>
    //标题栏
    lateinit var toolbarViewModel: ToolbarViewModel

    lateinit var appointmentDateListCommand:BindingCommand<DateListBean>
    lateinit var VideoAppointmentListCommand:BindingCommand<VideoAppointmentListBean>
    lateinit var VideoAItemCommand:BindingCommand<List<VideoAppointment>>
    lateinit var BaseReserveCommand:BindingCommand<MessageBean>
    lateinit var BaseCommand:BindingCommand<BaseBean>


    /**
     * A success fires two commands in order: first the whole VideoAppointmentListBean, then only
     * its list. Stream errors are dropped without any message.
     */
    fun getList(deptCode: String, mobile: String, date: String){
        XiaomeiRepository().getVideoAppointmentList(deptCode,mobile,date)
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe(
                    { response: BaseResponse<VideoAppointmentListBean> ->
                        if (response.code == 0) {
                            VideoAppointmentListCommand.execute(response.data)
                            VideoAItemCommand.execute(response.data.list)
                        } else {
                            // The !! means a non-zero code with a null message throws inside this
                            // callback.
                            msgCommand.execute(MessageBean(response.code.toString(), response.message!!))
                        }
                    }
            ) { throwable: Throwable ->
            }
    }

    /**
     * Asks for the available appointment dates with no arguments. This method reads the result
     * code from the DateListBean itself rather than from a BaseResponse wrapper, and ignores
     * stream errors.
     */
    fun getDateList(){
        XiaomeiRepository().appointmentDateList().`as`(
                AutoDispose.autoDisposable(
                        this
                )
        )
                .subscribe(
                        { dateListBean: DateListBean ->
                            if (dateListBean.code == 0) {
                                appointmentDateListCommand.execute(dateListBean)
                            } else {
                                msgCommand.execute(MessageBean(dateListBean.code.toString(),
                                        dateListBean.msg!!))
                            }
                        }
                ) { throwable: Throwable ->
                }
    }
    /**
     * On code 0 the whole BaseBean goes to BaseCommand. A failed stream is reported with its
     * message, or with its toString when the message is null.
     */
    fun cancelVideoAppointment(appointmentId: String){
        XiaomeiRepository().cancelVideoAppointment(appointmentId)
                .`as`(AutoDispose.autoDisposable(this))
                .subscribe(
                        { response: BaseBean ->
                            if (response.code == 0) {
                                BaseCommand.execute(response)
                            } else {
                                msgCommand.execute(MessageBean(response.code.toString(), response.message!!))
                            }
                        }
                ) { throwable: Throwable ->
                    msgCommand.execute(MessageBean("", throwable.message ?: throwable.toString()))
                }
    }

    fun addVideoAppointment(
            timeGap: String,
            serviceGroupId: String,
            mobile: String,
            date: String
    ) {
        // Builds the reservation payload from the four arguments, in the order the method receives
        // them.
        val vipConsultationRequest = VipReserveRequest(
                timeGap,
                serviceGroupId,
                mobile,
                date
        )

        // fastjson serializes the request, and the body is sent with an application/json media
        // type.
        val body = RequestBody.create(
                MediaType.parse("application/json"),
                JSONObject.toJSONString(vipConsultationRequest)
        )
        val xiaomeiRepository = XiaomeiRepository()
        xiaomeiRepository.addVideoAppointment(body)
                .`as`(AutoDispose.autoDisposable(this))
                .subscribe(
                        { response: MessageBean ->
                            if (response.code == "0") {
                                // Here the code is a String, so success means it equals "0", and
                                // the response is forwarded unchanged.
                                BaseReserveCommand.execute(response)
                            } else {
                                msgCommand.execute(MessageBean(response.code.toString(), response.msg!!))
                            }
                        }
                ) { throwable: Throwable ->
                    msgCommand.execute(MessageBean("", throwable.message ?: throwable.toString()))
                }
    }
}
