/*
 * Runs the two coupon-order requests for the detail screen and holds the commands the screen
 * assigns to receive their results. Each request is tied to this view model's lifecycle through
 * AutoDispose. A response with code 0 goes to the success command: the data for the detail, the
 * whole bean for a refund. Any other code is wrapped in a MessageBean and sent through msgCommand.
 */
package com.evsavik.ui.mine.assets.voucher.coupon.buycoupons.detail

import android.app.Application

import com.evsavik.model.network.domain.response.offcoupongroup.BuyCouponDetail
import com.evsavik.model.repository.OffCouponGroupRepository
import com.evsavik.vm.ToolbarViewModel
import com.uber.autodispose.AutoDispose

import evsavik.com.framework.base.BaseViewModel
import evsavik.com.framework.binding.command.BindingCommand
import evsavik.com.framework.network.domain.BaseBean
import evsavik.com.framework.network.domain.MessageBean

import io.reactivex.functions.Consumer

class BuyCouponsDetailViewModel(application: Application):
        BaseViewModel(application) {
    /**
     * These lateinit fields are set by the activity, and a response that arrives before its field
     * is set throws UninitializedPropertyAccessException.
     */
    lateinit var toolbarViewModel: ToolbarViewModel
    lateinit var detailCommand: BindingCommand<BuyCouponDetail>
    lateinit var msgCommand: BindingCommand<MessageBean>
    lateinit var refundCommand: BindingCommand<BaseBean>
    fun offCouponOrderDetail(offCouponOrderId:String) {
        // A new repository instance is created for each call.
        OffCouponGroupRepository().offCouponOrderDetail(offCouponOrderId)
                .`as`(
                        AutoDispose.autoDisposable(
                                this)).subscribe(Consumer { baseGetMember ->
            if (baseGetMember.code == 0) {
                detailCommand.execute(baseGetMember.data)
            } else {
                // The numeric code is turned into a string for MessageBean, and the message has to
                // be non-null here because of the !!.
                msgCommand.execute(MessageBean(baseGetMember.code.toString(), baseGetMember.message!!))
            }
        }, Consumer { throwable -> })
    }
    fun offCouponOrderApplyRefund(sn:String) {
        OffCouponGroupRepository().offCouponOrderApplyRefund(sn)
                .`as`(
                        AutoDispose.autoDisposable(
                                this)).subscribe(Consumer { baseGetMember ->
            if (baseGetMember.code == 0) {
                // The whole bean is passed on, not just its data, since the refund screen only
                // needs to know that the call succeeded.
                refundCommand.execute(baseGetMember)
            } else {
                msgCommand.execute(MessageBean(baseGetMember.code.toString(), baseGetMember.message))
            }
        }, Consumer { throwable -> })
    }

}
