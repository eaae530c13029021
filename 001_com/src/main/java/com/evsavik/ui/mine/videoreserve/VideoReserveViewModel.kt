/*
 * Runs the video reservation requests through XiaomeiRepository and reports each result to the
 * screen through the BindingCommand fields. Those fields are lateinit, so all of them must be
 * assigned before any request is made. Each method builds a new repository and ties the request to
 * this view model with autoDispose. A success code passes the payload to that method's own
 * command, and a server error code goes to msgCommand as a MessageBean of the code and message.
 */
package com.evsavik.ui.mine.videoreserve

import android.app.Application

import com.evsavik.model.network.domain.response.xiaomei.CheckTimeBean
import com.evsavik.model.network.domain.response.xiaomei.MonthListBean
import com.evsavik.model.network.domain.response.xiaomei.ReserveListBean
import com.evsavik.model.repository.XiaomeiRepository
import com.evsavik.vm.ToolbarViewModel
import com.uber.autodispose.autoDispose

import evsavik.com.framework.base.BaseViewModel
import evsavik.com.framework.binding.command.BindingCommand
import evsavik.com.framework.network.domain.BaseBean
import evsavik.com.framework.network.domain.MessageBean

import io.reactivex.functions.Consumer

class VideoReserveViewModel(application: Application) : BaseViewModel(application) {
    lateinit var toolbarViewModel: ToolbarViewModel
    lateinit var monthListCommand: BindingCommand<MonthListBean>
    lateinit var reserveListCommand: BindingCommand<ReserveListBean>
    lateinit var checkCommand: BindingCommand<CheckTimeBean>
    lateinit var msgCommand: BindingCommand<MessageBean>
    /**
     * Receives the whole cancel response when cancelVideoAppointment gets code 0.
     */
    lateinit var BaseCommand: BindingCommand<BaseBean>

    /**
     * description:检查预约时间
     */
    fun checkTime(deptCode: String) {
        XiaomeiRepository().checkTime(deptCode)
            .bindLoading(true)
            .autoDispose(this)
            .subscribe(Consumer {
                // Here showSuccess is called for both a success code and a server error code,
                // while findMonthList and findAppointmentList call it only on success.
                if (it.code == 0) {
                    checkCommand.execute(it.data)
                    showSuccess()
                } else {
                    msgCommand.execute(MessageBean(it.code.toString(), it.message!!))
                    showSuccess()
                }
            }, Consumer {
                msgCommand.execute(MessageBean("-1", it.toString()))
            })
    }

    /**
     * description:查询预约视频的月份列表
     */
    fun findMonthList() {
        XiaomeiRepository().findMonthList()
            .bindLoading()
            .autoDispose(this)
            .subscribe(Consumer {
                // The response code is compared with the string "0" here, and monthListCommand
                // receives the whole response instead of its data field.
                if (it.code == "0") {
                    monthListCommand.execute(it)
                    showSuccess()
                } else {
                    msgCommand.execute(MessageBean(it.code.toString(), it.message!!))
                }
            }, Consumer {
                // 请求失败时不做处理
            })
    }

    /**
     * description:查询视频预约列表
     */
    fun findAppointmentList(pageNo: Int, pageSize: Int, dateMonth: String, status: Int?) {
        XiaomeiRepository().findAppointmentList(pageNo, pageSize, dateMonth, status)
            .bindLoading()
            .autoDispose(this)
            .subscribe(Consumer {
                if (it.code == 0) {
                    reserveListCommand.execute(it.data)
                    showSuccess()
                    // Both checks run after the list is delivered: totalPage 0 sends no_data, and
                    // pageNo equal to totalPage (for example page 3 of 3) sends no_more_data, so
                    // pageNo 0 with totalPage 0 sends both.
                    if (it.data.totalPage == 0) {
                        msgCommand.execute(MessageBean("no_data", "no_data"))
                    }
                    if (it.data.totalPage == pageNo) {
                        msgCommand.execute(MessageBean("no_more_data", "no_more_data"))
                    }
                } else {
                    msgCommand.execute(MessageBean(it.code.toString(), it.message!!))
                }
            }, Consumer {
                // 请求失败时以 -1 通知界面
                msgCommand.execute(MessageBean("-1", it.toString()))
            })
    }

    /**
     * description:取消视频预约
     */
    fun cancelVideoAppointment(appointmentId: String) {
        // Unlike the other requests, this one applies no bindLoading step, and a failed request
        // sends nothing to the screen.
        XiaomeiRepository().cancelVideoAppointment(appointmentId)
            .autoDispose(this)
            .subscribe(Consumer {
                if (it.code == 0) {
                    BaseCommand.execute(it)
                } else {
                    msgCommand.execute(MessageBean(it.code.toString(), it.message!!))
                }
            }, Consumer {
                // 请求失败时不做处理
            })
    }

}
