/*
 * Fetches user center data for the verification detail screen and passes the outcome to commands
 * the activity assigns. Code 0 sends result.data to useCenterCommand and calls showSuccess. Any
 * other code becomes a MessageBean for msgCommand.
 */
package com.evsavik.ui.mine.setting

import android.app.Application
import com.evsavik.model.network.domain.response.customer.UserCenterBean
import com.evsavik.model.repository.CustomerRepository
import com.evsavik.vm.ToolbarViewModel
import com.uber.autodispose.AutoDispose
import evsavik.com.framework.base.BaseViewModel
import evsavik.com.framework.binding.command.BindingCommand
import evsavik.com.framework.network.domain.MessageBean
import io.reactivex.functions.Consumer

class CertifiedDetailViewModel(application: Application) : BaseViewModel(application) {
    lateinit var toolbarViewModel: ToolbarViewModel
    lateinit var useCenterCommand: BindingCommand<UserCenterBean>
    lateinit var msgCommand: BindingCommand<MessageBean>
    fun center(){
        val repository = CustomerRepository()
        // The current time in milliseconds is the only argument to center. AutoDispose ties the
        // subscription to this view model's scope. Stream errors go to the empty second Consumer,
        // so neither command runs for them.
        bindLoading(repository.center(System.currentTimeMillis())).
            `as`(AutoDispose.autoDisposable(this)).subscribe(Consumer { result->
                if(result.code== 0){
                    useCenterCommand.execute(result.data)
                    showSuccess()
                }else{
                    msgCommand.execute(MessageBean(result.code.toString(),result.message!!))
                }
            },Consumer {  })
    }
}
