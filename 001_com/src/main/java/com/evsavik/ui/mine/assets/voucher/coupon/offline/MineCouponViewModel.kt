/*
 * Loads the coupons of one customer card through CustomerCardRepository, with a loading indicator
 * bound to the request. The subscription is disposed automatically along with this view model. A
 * response with code 0 passes its data to couponCommand, and any other code is turned into a
 * MessageBean for msgCommand.
 */
package com.evsavik.ui.mine.assets.voucher.coupon.offline

import android.app.Application

import com.evsavik.model.network.domain.response.customercard.CouponBean
import com.evsavik.model.repository.CustomerCardRepository
import com.uber.autodispose.AutoDispose

import evsavik.com.framework.base.BaseViewModel
import evsavik.com.framework.binding.command.BindingCommand
import evsavik.com.framework.network.domain.MessageBean

class MineCouponViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Must be assigned before a successful response arrives; otherwise execute on the
     * uninitialized lateinit property throws.
     */
    lateinit var couponCommand: BindingCommand<CouponBean>
    lateinit var msgCommand: BindingCommand<MessageBean>
    fun coupon(customerCardId:String) {
        CustomerCardRepository()
            .coupons(customerCardId)
            .bindLoading()
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe({
                // Code 0 is the only success value. Its data goes to couponCommand as it is, even
                // if the list is empty.
                if (it.code == 0) {
                    couponCommand.execute(it.data)
                } else {
                    // couponCommand must be assigned before a response arrives; msgCommand is
                    // optional, as the fragment assigns couponCommand only.
                    if (::msgCommand.isInitialized) {
                        msgCommand.execute(MessageBean(it.code.toString(), it.message!!))
                    }
                }
            }, {
            })
    }
}
