/*
 * Loads VR class tabs and paged goods lists from XiaomeiRepository and hands the results to the
 * view through binding commands. Each load subscribes with AutoDispose bound to this view model,
 * so the subscription ends with the model's lifecycle. Successful responses go to VRClassCommand
 * or VRGoodsCommand. Failures and paging states go to msgCommand as MessageBean pairs of code and
 * text. All three commands are lateinit, so they must be assigned before a response arrives.
 */
package com.evsavik.ui.vipvideo.vrclass

import android.app.Application

import com.evsavik.model.network.domain.response.xiaomei.VRClassBean
import com.evsavik.model.network.domain.response.xiaomei.VRGoodsBean
import com.evsavik.model.repository.XiaomeiRepository
import com.evsavik.vm.ToolbarViewModel
import com.uber.autodispose.AutoDispose

import evsavik.com.framework.base.BaseViewModel
import evsavik.com.framework.binding.command.BindingCommand
import evsavik.com.framework.network.domain.MessageBean

import io.reactivex.functions.Consumer

class VRClassViewModel(application: Application) :
    BaseViewModel(application) {
    lateinit var toolbarViewModel: ToolbarViewModel

    lateinit var VRClassCommand: BindingCommand<VRClassBean>
    lateinit var VRGoodsCommand: BindingCommand<VRGoodsBean>
    lateinit var msgCommand: BindingCommand<MessageBean>

    /**
     * Here success is the string code "0". Any other code is forwarded with its message to
     * msgCommand instead of VRClassCommand.
     */
    fun getList(erpCode: String) {
        val vrClassListObservable = XiaomeiRepository().getTabList(erpCode)
        vrClassListObservable
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe(
                Consumer { value ->
                    if (value.code == "0") {
                        VRClassCommand.execute(value)
                    } else {
                        msgCommand.execute(MessageBean(value.code.toString(), value.message!!))
                    }
                },
                Consumer { t ->

                })
    }

    fun getGoodsList(tabId: String, pageNo: Int,erpCode: String) {
        // Requests a fixed page size of 20 items for the given tab and page number.
        val vrGoodsListObservable = XiaomeiRepository().getGoodsList(tabId, pageNo, 20,erpCode)
        vrGoodsListObservable
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe(
                Consumer { value ->
                    if (value.code == 0) {
                        // The page data is delivered before the paging checks, so the view
                        // receives the list even when a no_data or no_more_data message follows.
                        VRGoodsCommand.execute(value.data)

                        showSuccess()
                        // Both checks run independently. For example, with pageNo 3 and totalPages
                        // 3, only no_more_data is sent; with pageNo 0 and totalPages 0, both
                        // messages are sent.
                        if (value.data.pb.totalPages == 0) {
                            msgCommand.execute(MessageBean("no_data", "no_data"))
                        }
                        if (value.data.pb.totalPages == pageNo) {
                            msgCommand.execute(MessageBean("no_more_data", "no_more_data"))
                        }
                    } else {
                        msgCommand.execute(
                            MessageBean(
                                value.code.toString(),
                                value.message!!
                            )
                        )
                    }
                },
                Consumer { t ->

                })
    }
}
