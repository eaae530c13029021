/*
 * Loads the customer's address list and deletes addresses through CustomerAddressRepository,
 * handing outcomes to command callbacks the screen assigns. Each request is tied to this view
 * model's AutoDispose scope. A code 0 response goes to the success command, any other code goes to
 * msg, and empty handlers swallow stream errors. All three commands are lateinit, so any command a
 * response reaches must be set before that response arrives.
 */
package com.evsavik.ui.mine.address.management

import android.app.Application

import com.evsavik.model.network.domain.response.customeraddress.RecevingAddressListBean
import com.evsavik.model.repository.CustomerAddressRepository
import com.evsavik.vm.ToolbarViewModel
import com.uber.autodispose.AutoDispose

import evsavik.com.framework.base.BaseViewModel
import evsavik.com.framework.binding.command.BindingCommand
import evsavik.com.framework.network.domain.BaseBean
import evsavik.com.framework.network.domain.MessageBean

import io.reactivex.functions.Consumer

class AddressManageViewModel : BaseViewModel {

    lateinit var toolbarViewModel: ToolbarViewModel
    lateinit var baseCommand: BindingCommand<BaseBean>
    lateinit var addressListCommand: BindingCommand<RecevingAddressListBean>//地址列表
    lateinit var msg: BindingCommand<MessageBean>//错误消息

    constructor(application: Application) : super(application) {

    }

    /**
     * Wraps the request in bindLoading and sends only the data part of a code 0 response to
     * addressListCommand.
     */
    fun list() {
        bindLoading(CustomerAddressRepository().list())
                .`as`(AutoDispose.autoDisposable(this))
                .subscribe(Consumer {
                    if (it.code == 0) {
                        addressListCommand.execute(it.data)
                    } else {
                        msg.execute(MessageBean(it.code.toString(), it.message!!))
                    }

                }, Consumer {

                })
    }

    /**
     * 删除地址
     * */

    fun delete(ids: String) {
        // The ids string goes to the repository unchanged, and a code 0 response is forwarded
        // whole to baseCommand.
        CustomerAddressRepository().delete(ids)
                .`as`(AutoDispose.autoDisposable(this))
                .subscribe(Consumer {
                    if (it.code == 0) {
                        baseCommand.execute(it)
                    } else {
                        msg.execute(MessageBean(it.code.toString(), it.message))
                    }

                }, Consumer {

                })
    }
}
