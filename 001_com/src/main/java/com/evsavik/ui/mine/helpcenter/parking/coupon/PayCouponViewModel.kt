/*
 * Runs the coupon query and redemption calls for PayCouponActivity and passes each outcome to a
 * command. AutoDispose disposes the calls with the view model's lifecycle. The commands are
 * lateinit and assigned by the activity, so they must be set before a response comes back.
 */
package com.evsavik.ui.mine.helpcenter.parking.coupon

import android.app.Application
import com.evsavik.model.network.domain.response.park.StoreCoupons
import com.evsavik.model.repository.ParkRepository
import com.evsavik.vm.ToolbarViewModel
import com.uber.autodispose.AutoDispose
import evsavik.com.framework.base.BaseViewModel
import evsavik.com.framework.binding.command.BindingCommand
import evsavik.com.framework.network.domain.BaseBean
import evsavik.com.framework.network.domain.MessageBean
import io.reactivex.functions.Consumer

class PayCouponViewModel(application: Application) : BaseViewModel(application) {

    lateinit var toolbarViewModel: ToolbarViewModel

    lateinit var couponCommand: BindingCommand<StoreCoupons>

    lateinit var couponUseCommand: BindingCommand<BaseBean>

    lateinit var msgCommand: BindingCommand<MessageBean>

    /**
     * Code 0 sends the coupon data to couponCommand. Any other code goes to msgCommand, and so
     * does a thrown error, which carries an empty code and the error message or its text form.
     */
    fun queryStoreCoupons() {
        ParkRepository().queryStoreCoupons()
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe(Consumer { result ->
                if (result.code == 0) {
                    couponCommand.execute(result.data)
                } else {
                    msgCommand.execute(MessageBean(result.code.toString(), result.message!!))
                }


            }, Consumer {
                msgCommand.execute(MessageBean("", it.message ?: it.toString()))
            })

    }

    fun useStoreCoupon(carNumber: String,amount : String) {
        ParkRepository().useStoreCoupon(carNumber,amount)
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe(Consumer { result ->
                if (result.code == 0) {
                    // The whole response is passed on, since the activity only needs to know that
                    // redemption succeeded.
                    couponUseCommand.execute(result)
                } else {
                    msgCommand.execute(MessageBean(result.code.toString(), result.message))
                }


            }, Consumer {

            })

    }



}
