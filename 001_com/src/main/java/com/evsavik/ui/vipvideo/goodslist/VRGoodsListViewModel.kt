/*
 * Loads one page of VR goods from the repository and passes the outcome to the view through two
 * binding commands: VRGoodsCommand for the page data and msgCommand for status or error messages.
 * Both commands are lateinit, so the host must assign them before getGoodsList runs. The
 * subscription is bound to this view model through AutoDispose.
 */
package com.evsavik.ui.vipvideo.goodslist

import android.app.Application

import com.evsavik.model.network.domain.response.xiaomei.VRGoodsBean
import com.evsavik.model.repository.XiaomeiRepository
import com.evsavik.vm.ToolbarViewModel
import com.uber.autodispose.AutoDispose

import evsavik.com.framework.base.BaseViewModel
import evsavik.com.framework.binding.command.BindingCommand
import evsavik.com.framework.network.domain.BaseResponse
import evsavik.com.framework.network.domain.MessageBean

import io.reactivex.functions.Consumer

class VRGoodsListViewModel(application: Application) : BaseViewModel(application) {
    // 标题栏
    lateinit var toolbarViewModel: ToolbarViewModel

    //通用信息
    lateinit var msgCommand: BindingCommand<MessageBean>
    
    lateinit var VRGoodsCommand: BindingCommand<VRGoodsBean>

    fun getGoodsList(tabId: String, pageNo: Int, erpCode:String) {
        // Page size is fixed at 20; only a code of 0 counts as success, and errors thrown by the
        // stream are passed on as a message.
        XiaomeiRepository().getGoodsList(tabId, pageNo, 20, erpCode)
                .`as`(AutoDispose.autoDisposable<BaseResponse<VRGoodsBean>>(this))
                .subscribe(Consumer { baseBean ->
                    if (baseBean.code == 0) {
                        // The page is delivered before any status message, so the view still gets
                        // the final page's data before it is told there is no more. A data object
                        // without pb would throw here.
                        VRGoodsCommand.execute(baseBean.data)
                        showSuccess()
                        if(baseBean.data.pb.totalPages == 0) msgCommand.execute(MessageBean("no_data", "no_data"))
                        // Example: with totalPages 3, loading pageNo 3 sends "no_more_data" after
                        // the page. If totalPages is 0 and pageNo is 0, both messages are sent.
                        if(baseBean.data.pb.totalPages == pageNo) msgCommand.execute(MessageBean("no_more_data", "no_more_data"))
                    }
                    else msgCommand.execute(MessageBean(baseBean.code.toString(), baseBean.message!!))
                }, Consumer<Throwable> { throwable ->
                    msgCommand.execute(MessageBean("error", throwable.message ?: "error"))
                })
    }
}
