/*
 * Fetches tracking data for one parcel from OrderRepository and hands it to the view through
 * expressCommand, or hands an error message through msgCommand. Both commands are lateinit and
 * must be assigned by the view before a response arrives. The subscription is tied to this view
 * model's lifecycle through AutoDispose.
 */
package com.evsavik.ui.order.express

import android.app.Application

import com.evsavik.model.network.domain.response.order.ExpressDetailBean
import com.evsavik.model.repository.OrderRepository
import com.evsavik.vm.ToolbarViewModel
import com.uber.autodispose.AutoDispose

import evsavik.com.framework.base.BaseViewModel
import evsavik.com.framework.binding.command.BindingCommand
import evsavik.com.framework.network.domain.MessageBean

class ExpressDetailViewModel(application: Application) : BaseViewModel(application) {
    /**
     * 快递详情
     */
    lateinit var expressCommand: BindingCommand<ExpressDetailBean>


    /**
     * 消息命令
     */
    lateinit var msgCommand: BindingCommand<MessageBean>

    /**
     * ToolbarViewModel
     */
    lateinit var toolbarViewModel: ToolbarViewModel

    /**
     * 获取快递信息
     */
    fun getTracking( trackingNo: String,  shipperCode: String,  shippingPhone: String) {
        OrderRepository().getTracking(trackingNo, shipperCode, shippingPhone)
            .`as`(AutoDispose.autoDisposable(this)).subscribe({
                // Code 0 passes the data on unchanged. Any other code becomes a message that uses
                // the numeric code as its text key.
                if (it.code == 0) {
                    expressCommand.execute(it.data)
                } else {
                    // 错误提示
                    msgCommand.execute(MessageBean(it.code.toString(), it.message!!))
                }
            }, {
            })
    }
}
