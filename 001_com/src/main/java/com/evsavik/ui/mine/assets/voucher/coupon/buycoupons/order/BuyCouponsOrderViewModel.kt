/*
 * Fetches a coupon order by its sn, creates a coupon purchase order and reads a customer card's
 * points, each through a repository observable tied to this view model's lifecycle by AutoDispose.
 * A success code sends the payload to the matching command, and any other code goes to msgCommand
 * as a MessageBean of code and message. The view must assign all four lateinit commands before a
 * response arrives. Stream errors reach an empty handler, so they trigger no command.
 */
package com.evsavik.ui.mine.assets.voucher.coupon.buycoupons.order

import android.app.Application

import com.evsavik.model.network.domain.response.customercard.IntegralBean
import com.evsavik.model.network.domain.response.offcoupongroup.BuyCouponOrder
import com.evsavik.model.network.domain.response.offcoupongroup.BuyCouponPayBean
import com.evsavik.model.repository.CustomerCardRepository
import com.evsavik.model.repository.OffCouponGroupRepository
import com.evsavik.vm.ToolbarViewModel
import com.uber.autodispose.AutoDispose

import evsavik.com.framework.base.BaseViewModel
import evsavik.com.framework.binding.command.BindingCommand
import evsavik.com.framework.network.domain.MessageBean

/**
 *describe:购买优惠券订单
 */
class BuyCouponsOrderViewModel(application: Application) : BaseViewModel(application) {
    lateinit var toolbarViewModel: ToolbarViewModel

    //创建订单
    lateinit var couponPayCommand: BindingCommand<BuyCouponPayBean>
    //当前sn的订单
    lateinit var orderCommand: BindingCommand<BuyCouponOrder>
    //用户积分
    lateinit var integralCommand: BindingCommand<IntegralBean>

    /**
     * Shared failure channel for all three requests; it receives the server's code as a string
     * together with its message.
     */
    lateinit var msgCommand: BindingCommand<MessageBean>

    fun getBySn(sn: String) {
        OffCouponGroupRepository().getBySn(sn)
                .`as`(AutoDispose.autoDisposable(this))
                .subscribe({ response ->
                    if (response.code == 0) {
                        orderCommand.execute(response.data)
                    } else {
                        msgCommand.execute(MessageBean(response.code.toString(), response.message!!))
                    }

                }) {}
    }

    /**
     * Unlike the other two responses, the code here is compared with the string "0", and the whole
     * bean is passed on rather than a data field.
     */
    fun orderCreate(offCouponGroupId: String, offCouponIds: String, isIntegral: Int) {
        OffCouponGroupRepository().orderCreate(offCouponGroupId, offCouponIds, isIntegral)
                .`as`(AutoDispose.autoDisposable(this))
                .subscribe({ bean ->
                    if (bean.code == "0") {
                        couponPayCommand.execute(bean)
                    } else {
                        msgCommand.execute(MessageBean(bean.code.toString(), bean.message!!))
                    }
                }
                ) {}
    }

    fun customerCardIntegral(customerCardId: String) {
        CustomerCardRepository().integral(customerCardId)
                .`as`(AutoDispose.autoDisposable(this))
                .subscribe({ response ->
                    if (response.code == 0) {
                        integralCommand.execute(response.data)
                    } else {
                        msgCommand.execute(MessageBean(response.code.toString(), response.message!!))
                    }
                }) {}
    }


}
