/*
 * Loads one order's detail by serial number and reports the outcome through two commands that the
 * view must assign before calling detail. orderDetailCommand receives the data on success, and
 * msgCommand receives error messages. The request is wrapped by bindLoading and tied to this view
 * model's lifecycle through AutoDispose.
 */
package com.evsavik.ui.order.detail

import android.app.Application

import com.evsavik.model.network.domain.response.order.OrderDetailBean
import com.evsavik.model.repository.OrderRepository
import com.evsavik.vm.ToolbarViewModel
import com.uber.autodispose.AutoDispose

import evsavik.com.framework.base.BaseViewModel
import evsavik.com.framework.binding.command.BindingCommand
import evsavik.com.framework.network.domain.BaseResponse
import evsavik.com.framework.network.domain.MessageBean

class OrderDetailViewModel(application: Application) : BaseViewModel(application) {
    /**
     * 订单详情
     */
    lateinit var orderDetailCommand: BindingCommand<OrderDetailBean>

    /**
     * 消息命令
     */
    lateinit var msgCommand: BindingCommand<MessageBean>

    /**
     * ToolbarViewModel
     */
    lateinit var toolbarViewModel: ToolbarViewModel

    /**
     * 订单详情
     */
    fun detail(sn:String) {
        // A response with code 0 counts as success. Any other code becomes a message that carries
        // the code as text, and a thrown error becomes a message with an empty code and the
        // error's text.
        bindLoading(OrderRepository().detail(sn))
            .`as`(AutoDispose.autoDisposable(this)).subscribe({ t: BaseResponse<OrderDetailBean> ->
                if (t.code == 0) {
                    orderDetailCommand.execute(t.data)
                    showSuccess()
                } else {
                    // 错误提示
                    msgCommand.execute(MessageBean(t.code.toString(), t.message!!))
                }
            }, { e: Throwable ->
                // 错误提示
                msgCommand.execute(MessageBean("", e.message ?: e.toString()))
            })
    }

}
