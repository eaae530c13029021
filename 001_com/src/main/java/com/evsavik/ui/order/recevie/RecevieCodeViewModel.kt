/*
 * Runs three repository requests, each bound to this ViewModel's lifecycle through AutoDispose,
 * and hands results to the screen through BindingCommand fields. The caller must assign those
 * fields before a reply arrives, because they are lateinit and reading an unassigned one throws.
 * Error callbacks are empty, so a failed request triggers no command.
 */
package com.evsavik.ui.order.recevie

import android.app.Application
import com.evsavik.model.network.domain.response.order.DeliveryCodeInfoBean
import com.evsavik.model.network.domain.response.user.ZhichiBean
import com.evsavik.model.network.domain.response.xiaoshe.CodeInfo
import com.evsavik.model.repository.OrderRepository
import com.evsavik.model.repository.UserRepository
import com.evsavik.model.repository.XiaoSheRepository
import com.evsavik.vm.ToolbarViewModel
import com.uber.autodispose.AutoDispose
import evsavik.com.framework.base.BaseViewModel
import evsavik.com.framework.binding.command.BindingCommand
import evsavik.com.framework.network.domain.MessageBean

class RecevieCodeViewModel(application: Application) : BaseViewModel(application) {
    /**
     * 标题ViewModel
     */
    lateinit var toolbarViewModel: ToolbarViewModel

    lateinit var codeInfoCommand: BindingCommand<CodeInfo>

    lateinit var deliveryCodeInfoCommand: BindingCommand<DeliveryCodeInfoBean>

    //客服信息
    lateinit var zhichiCommand: BindingCommand<ZhichiBean>

    lateinit var msgCommand:BindingCommand<MessageBean>

    fun scanDeliveryCodeInfo(orderId: String) {
        OrderRepository().scanDeliveryCodeInfo(orderId)
            .`as`(
                AutoDispose.autoDisposable(
                    this
                )
            )
            .subscribe({
                // Code 0 means success and forwards the data; any other code becomes a MessageBean
                // of the code as text plus the message, which the !! requires to be non-null.
                if (it.code==0)
                {
                    deliveryCodeInfoCommand.execute(it.data)
                }else{
                    msgCommand.execute(MessageBean(it.code.toString(),it.message!!))
                }

            }, {
            })
    }

    fun getZhichiInfo(store:Int){
        UserRepository().getZhiChi(store)
            .`as`(AutoDispose.autoDisposable(this)).subscribe({
                // The whole response is forwarded with no code check, unlike the other two
                // requests.
                zhichiCommand.execute(it)
            },{

            })
    }

    fun getCodeInfo(sn:String){
        XiaoSheRepository().giftCodeInfo(sn).`as`(AutoDispose.autoDisposable(this)).subscribe({
            // Non-zero codes are dropped without any message.
            if (it.code==0)
            {
                codeInfoCommand.execute(it.data)
            }
        },{

        })
    }
}
