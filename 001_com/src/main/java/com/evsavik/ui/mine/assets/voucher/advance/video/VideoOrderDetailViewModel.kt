/*
 * Loads one order's detail, confirms a write-off by serial number and fetches a write-off code.
 * Each call uses a fresh repository, and AutoDispose ties its subscription to this view model.
 * Results leave only through the lateinit commands: a response code of 0 sends the payload to that
 * request's own command, and any other code sends the code and server message through msgCommand.
 * The view must assign every command before calling these methods, because reading an unset
 * lateinit property throws.
 */
package com.evsavik.ui.mine.assets.voucher.advance.video

import android.app.Application

import com.evsavik.model.network.domain.response.vip.VipOrderDetailBean
import com.evsavik.model.network.domain.response.viporder.UUIDBean
import com.evsavik.model.repository.VipVdRepository
import com.evsavik.model.repository.ViporderRepository
import com.evsavik.vm.ToolbarViewModel
import com.uber.autodispose.AutoDispose

import evsavik.com.framework.base.BaseViewModel
import evsavik.com.framework.binding.command.BindingCommand
import evsavik.com.framework.network.domain.BaseBean
import evsavik.com.framework.network.domain.MessageBean

class VideoOrderDetailViewModel(application: Application) :
    BaseViewModel(application) {
    //标题栏
    lateinit var toolbarViewModel: ToolbarViewModel
    lateinit var ordersCommand: BindingCommand<VipOrderDetailBean>
    lateinit var baseCommand: BindingCommand<BaseBean>
    /**
     * All three requests share this failure channel, and the first field holds the response code
     * as text.
     */
    lateinit var msgCommand: BindingCommand<MessageBean>
    lateinit var uuidCommand: BindingCommand<UUIDBean>

    fun detail(id: String) {
        VipVdRepository().vipOrderDetail(id)
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe({ t ->
                if (t.code == 0) {
                    ordersCommand.execute(t.data)
                } else {
                    // For a non-zero code, the code becomes the message key; for example, code 401
                    // is sent as "401".
                    msgCommand.execute(MessageBean(t.code.toString(), t.message!!))
                }
            }, { e -> })
    }

    /**
     * 确认核销
     */
    fun confirmReceipt(sn: String) {
        ViporderRepository().confirmReceipt(sn)
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe({ t ->
                if (t.code == 0) {
                    // On success, the whole response goes to baseCommand, not only its data.
                    baseCommand.execute(t)
                } else {
                    msgCommand.execute(MessageBean(t.code.toString(), t.message))
                }
            }, { e -> msgCommand.execute(MessageBean("", e.message ?: e.toString())) })
    }

    /**
     * 核销码
     */
    fun getCode(sn: String) {
        ViporderRepository().scanDeliveryCodeInfo(sn)
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe({ t ->
                if (t.code == 0) {
                    uuidCommand.execute(t.data)
                } else {
                    msgCommand.execute(MessageBean(t.code.toString(), t.message!!))
                }

            }, { e -> })
    }

}
