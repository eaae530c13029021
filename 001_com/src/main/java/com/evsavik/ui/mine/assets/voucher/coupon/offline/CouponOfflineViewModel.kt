/*
 * Runs the two network requests behind the offline coupon screen and reports the results through
 * three lateinit commands that the activity must assign. showCard asks WxRepository about a store,
 * and coupon loads a card's coupons through CustomerCardRepository with a loading indicator bound.
 * Both subscriptions are auto-disposed with this view model, and thrown errors are ignored.
 */
package com.evsavik.ui.mine.assets.voucher.coupon.offline

import android.app.Application

import com.evsavik.model.network.domain.response.customercard.CouponBean
import com.evsavik.model.network.domain.response.wx.CheckOffCouponBean
import com.evsavik.model.repository.CustomerCardRepository
import com.evsavik.model.repository.WxRepository
import com.evsavik.vm.ToolbarViewModel
import com.uber.autodispose.AutoDispose

import evsavik.com.framework.base.BaseViewModel
import evsavik.com.framework.binding.command.BindingCommand
import evsavik.com.framework.network.domain.BaseResponse
import evsavik.com.framework.network.domain.MessageBean

import io.reactivex.functions.Consumer

class CouponOfflineViewModel(application: Application) : BaseViewModel(application) {
    lateinit var toolbarViewModel: ToolbarViewModel

    lateinit var msgCommand: BindingCommand<MessageBean>
    lateinit var couponCommand: BindingCommand<CouponBean>
    lateinit var offCouponCommand: BindingCommand<CheckOffCouponBean>

    fun showCard(storeId: String) {
        WxRepository()
                .check4OffLineCoupon(storeId)
                .`as`(AutoDispose.autoDisposable(this))
                .subscribe(Consumer { response: CheckOffCouponBean ->
                    if (response.code == "0") {
                        offCouponCommand.execute(response)
                    } else {
                        msgCommand.execute(MessageBean(response.code.toString(), response.message!!))
                    }
                }, Consumer { throwable: Throwable? -> })
    }

    fun coupon(customerCardId: String) {
        CustomerCardRepository().coupons(customerCardId)
                .bindLoading()
                .`as`(AutoDispose.autoDisposable(this))
                .subscribe(Consumer { response: BaseResponse<CouponBean> ->
                    if (response.code == 0) {
                        // The response data is handed over as it is, and the activity reads its
                        // coupons list from it.
                        couponCommand.execute(response.data)
                    } else {
                        msgCommand.execute(MessageBean(response.code.toString(), response.message!!))
                    }
                }, Consumer { throwable: Throwable? -> })
    }

}
