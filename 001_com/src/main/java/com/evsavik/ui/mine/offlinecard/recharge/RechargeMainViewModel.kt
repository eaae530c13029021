/*
 * Loads the prestorage init data for an offline card and hands the outcome to the activity through
 * two commands that must be assigned first. initBean receives the data on code 0, and msg is used
 * for any other code or a request error.
 */
package com.evsavik.ui.mine.offlinecard.recharge

import android.app.Application
import com.evsavik.model.network.domain.response.customercard.PrestorageInitBean
import com.evsavik.model.repository.CustomerCardRepository
import com.evsavik.vm.ToolbarViewModel
import com.uber.autodispose.AutoDispose
import evsavik.com.framework.base.BaseViewModel
import evsavik.com.framework.binding.command.BindingCommand
import evsavik.com.framework.network.domain.MessageBean

class RechargeMainViewModel(application: Application) : BaseViewModel(application) {
    lateinit var initBean: BindingCommand<PrestorageInitBean>
    lateinit var toolbarViewModel: ToolbarViewModel
    lateinit var msg: BindingCommand<MessageBean>


    fun init(customerCardId: String) {
        CustomerCardRepository().prestorageInit(customerCardId)
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe({
                // Any nonzero code is reported with the code as text and the server message, which
                // is asserted non-null.
                when (it.code) {
                    0 -> {
                        initBean.execute(it.data)
                    }

                    else -> {
                        msg.execute(MessageBean(it.code.toString(), it.message!!))
                    }
                }
            }, {
                // A failed request is reported under the code "error", with an empty message when
                // the throwable has none.
                msg.execute(MessageBean("error", it.message ?: ""))
            })

    }

}
