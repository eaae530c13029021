package com.evsavik.ui.mine.promotions.redeem

import android.app.Application
import com.evsavik.model.network.domain.response.integral.IntegralInfoBean
import com.evsavik.model.repository.IntegralRepository
import com.uber.autodispose.AutoDispose
import evsavik.com.framework.base.BaseViewModel
import evsavik.com.framework.binding.command.BindingCommand
import evsavik.com.framework.network.domain.MessageBean

/**
 * Loads the points info for a card from IntegralRepository and passes the outcome to two commands
 * that the activity must assign. Code 0 sends the data to integralCommand. Any other code sends
 * the code and message to msgCommand. AutoDispose ties the subscription to this view model. The
 * empty error handler drops stream errors without notifying the activity.
 */
class RedeemViewModel(application: Application) : BaseViewModel(application) {

    lateinit var integralCommand:BindingCommand<IntegralInfoBean>
    lateinit var msgCommand:BindingCommand<MessageBean>

    fun integralInfo(customerCardId:String){
        IntegralRepository().info(customerCardId)
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe({
                if (it.code == 0) {
                    integralCommand.execute(it.data)
                } else {
                    // The !! throws if a non-zero response has no message.
                    msgCommand.execute(MessageBean(it.code.toString(), it.message!!))
                }
            }, { })
    }


}
