/*
 * Loads promotions for an ERP code through XiaomeiRepository and sends the outcome to commands
 * that the owning activity assigns. The subscription is bound to this view model's lifecycle
 * through AutoDispose, and thrown errors are swallowed.
 */
package com.evsavik.ui.vr

import android.app.Application

import com.evsavik.model.network.domain.response.xiaomei.PromsBean
import com.evsavik.model.repository.XiaomeiRepository
import com.evsavik.vm.ToolbarViewModel
import com.uber.autodispose.AutoDispose

import evsavik.com.framework.base.BaseViewModel
import evsavik.com.framework.binding.command.BindingCommand
import evsavik.com.framework.network.domain.BaseResponse
import evsavik.com.framework.network.domain.MessageBean

import io.reactivex.functions.Consumer

class VrPromotionViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Must be assigned by the activity before use, as VrPromotionActivity does in initToolbar.
     */
    lateinit var toolbarViewModel: ToolbarViewModel
    /**
     * 消息
     */
    lateinit var msgCommand: BindingCommand<MessageBean>

    /**
     * Must be assigned before a successful response arrives, or reading this lateinit field
     * throws.
     */
    lateinit var promsCommand: BindingCommand<PromsBean>

    fun getProms(erpCode: String) {
        XiaomeiRepository().getPromsEffect(erpCode)
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe(Consumer<BaseResponse<PromsBean>> { t ->
                if (t.code==0){
                    promsCommand.execute(t.data)
                }else{
                    // Without an assigned msgCommand, a non-zero response is dropped rather than
                    // throwing.
                    if (::msgCommand.isInitialized) {
                        msgCommand.execute(MessageBean(t.code.toString(), t.message!!))
                    }
                }
            }, Consumer<Throwable> {
                // errors are ignored
            })
    }
}
