/*
 * Drives the online coupon screen. Each of four calls fetches one repository response and routes
 * it by result code to a lateinit BindingCommand, which the screen must assign first. Success goes
 * to that call's own command, and every other code goes to msgCommand as a MessageBean of the code
 * and server message. Subscriptions use AutoDispose scoped to this view model, and only publicity
 * and list wrap their request in bindLoading. BaseBean and BaseBooleanBean codes are matched
 * against the number 0, the CouponListBean code against the string "0". Errors end in empty
 * consumers, so no command fires.
 */
package com.evsavik.ui.mine.assets.voucher.coupon.online

import android.app.Application

import com.evsavik.model.network.domain.response.coupon.CouponListBean
import com.evsavik.model.repository.CouponRepository
import com.evsavik.model.repository.CustomerCardRepository
import com.evsavik.model.repository.CustomerRepository
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.ObservableSubscribeProxy

import evsavik.com.framework.base.BaseViewModel
import evsavik.com.framework.binding.command.BindingCommand
import evsavik.com.framework.network.domain.BaseBean
import evsavik.com.framework.network.domain.BaseBooleanBean
import evsavik.com.framework.network.domain.MessageBean

import io.reactivex.functions.Consumer

/**
 * 文件描述:    我的->优惠券->线上券
 */
class CouponJPGViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Shared by all four calls with no isInitialized check, so it must be assigned before any
     * non-zero code arrives.
     */
    lateinit var msgCommand: BindingCommand<MessageBean>
    lateinit var publicityCommand : BindingCommand<BaseBean>
    //优惠券-优惠券列表
    lateinit var couponListCommand: BindingCommand<CouponListBean>

    /**
     *请求公示信息 请求参数: 无
     */
    fun publicity() {
        CustomerRepository().publicity().bindLoading()
                .`as`<ObservableSubscribeProxy<BaseBean>>(AutoDispose.autoDisposable(this))
                .subscribe(Consumer { couponListBean ->
                    when (couponListBean.code) {
                        // Integer 0 here, since BaseBean's code is matched as a number.
                        0 -> {
                            publicityCommand.execute(couponListBean)
                        }
                        else -> msgCommand.execute(MessageBean(couponListBean.code.toString(), couponListBean.message!!))
                    }
                }, Consumer { throwable -> })

    }

    /**
     *优惠券-优惠券列表 请求参数: 无
     */
    fun list() {
        CouponRepository().allList().bindLoading()
                .`as`<ObservableSubscribeProxy<CouponListBean>>(AutoDispose.autoDisposable(this))
                .subscribe(Consumer { couponListBean ->
                    when (couponListBean.code) {
                        "0" -> {
                            couponListCommand.execute(couponListBean)
                            showSuccess()
                            // The success state is shown first, then replaced by the empty state
                            // when the list has no items, so zero coupons gives showSuccess then
                            // showEmpty.
                            if(couponListBean.data.isEmpty()){
                               showEmpty()
                            }
                        }
                        else -> msgCommand.execute(MessageBean(couponListBean.code.toString(), couponListBean.message!!))
                    }
                }, Consumer { throwable ->

                })

    }

    lateinit var booleanCommand: BindingCommand<BaseBooleanBean>
    /**
     * 绑卡校验 请求参数: 无
     */
    fun bindValidate() {
        // No bindLoading here, so this check runs without the loading state that publicity and
        // list show.
        CustomerCardRepository().bindValidate()
                .`as`<ObservableSubscribeProxy<BaseBooleanBean>>(AutoDispose.autoDisposable(this))
                .subscribe(Consumer { baseBooleanBean ->
                    when (baseBooleanBean.code) {
                        0 -> booleanCommand.execute(baseBooleanBean)
                        else -> msgCommand.execute(MessageBean(baseBooleanBean.code.toString(), baseBooleanBean.message!!))
                    }

                }, Consumer { throwable -> })
    }

    //领取优惠券
    lateinit var baseCommand: BindingCommand<BaseBean>

    //领取优惠券 请求参数: code 优惠码
    fun giftCardExchange(code: String) {
        // Sends the user's exchange code; code 0 reaches baseCommand, and any other code reaches
        // msgCommand.
        CouponRepository().giftCardExchange(code)
                .`as`<ObservableSubscribeProxy<BaseBean>>(AutoDispose.autoDisposable(this))
                .subscribe(Consumer { baseBean ->
                    when (baseBean.code) {
                        0 -> baseCommand.execute(baseBean)
                        else -> msgCommand.execute(MessageBean(baseBean.code.toString(), baseBean.message!!))
                    }

                }, Consumer { throwable -> })
    }

}
