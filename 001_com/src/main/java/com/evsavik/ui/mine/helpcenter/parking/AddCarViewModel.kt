/*
 * Sends a new plate number to ParkRepository and routes the reply to one of two commands that the
 * owning activity assigns. Code 0 goes to baseCommand, and any other code goes to msgCommand as a
 * MessageBean.
 */
package com.evsavik.ui.mine.helpcenter.parking

import android.app.Application
import com.evsavik.model.repository.ParkRepository
import com.evsavik.vm.ToolbarViewModel
import com.uber.autodispose.AutoDispose
import evsavik.com.framework.base.BaseViewModel
import evsavik.com.framework.binding.command.BindingCommand
import evsavik.com.framework.network.domain.BaseBean
import evsavik.com.framework.network.domain.MessageBean
import io.reactivex.functions.Consumer

class AddCarViewModel(application: Application) : BaseViewModel(application) {
    lateinit var toolbarViewModel:ToolbarViewModel

    lateinit var baseCommand:BindingCommand<BaseBean>

    lateinit var msgCommand:BindingCommand<MessageBean>

    fun addCarNumber(carNum: String){
        // The subscription is tied to this view model through AutoDispose, and the empty error
        // consumer means a failed request triggers neither command.
        ParkRepository().addCarNumber(carNum).`as`(AutoDispose.autoDisposable<BaseBean>(this)).subscribe(Consumer {
            if (it.code == 0) {
                baseCommand.execute(it)
            } else {
                msgCommand.execute(MessageBean(it.code.toString(),it.message))
            }
        }, Consumer {

        })
    }
}
