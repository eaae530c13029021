/*
 * Runs the account-cancellation request and sends its result to one of two callbacks that the
 * activity sets.
 */
package com.evsavik.ui.mine.accountdel

import android.app.Application
import com.evsavik.model.repository.CustomerRepository
import com.evsavik.vm.ToolbarViewModel
import com.uber.autodispose.AutoDispose
import evsavik.com.framework.base.BaseViewModel
import evsavik.com.framework.binding.command.BindingCommand
import evsavik.com.framework.network.domain.BaseBean
import evsavik.com.framework.network.domain.MessageBean
import io.reactivex.functions.Consumer

class AccountDelViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Both commands are lateinit, so they must be set before a logOff response arrives, or execute
     * throws when the property is read.
     */
    lateinit var msgCommand : BindingCommand<MessageBean>

    lateinit var BaseBeanCommand: BindingCommand<BaseBean>
    lateinit var toolbarViewModel: ToolbarViewModel

    /**
     * 注销账号方法
     */
    fun logOff() {
        // AutoDispose ties the subscription to this view model. Code 0 goes to BaseBeanCommand,
        // and any other code is wrapped as its string form together with the server message for
        // msgCommand.
        CustomerRepository().logOff()
            .`as`(AutoDispose.autoDisposable<BaseBean>(this))
            .subscribe(Consumer<BaseBean> { bean->
                    if(bean.code==0) BaseBeanCommand.execute(bean) else msgCommand.execute(
                        MessageBean(bean.code.toString(),bean.message)
                    )
            }, Consumer<Throwable> {
            })
    }
}
