/*
 * Drives a coupon screen by fetching data through repositories and passing each result to a
 * BindingCommand that the screen must assign first. Every method builds a fresh repository,
 * subscribes to its response and ties the subscription to this view model through autoDispose. A
 * response whose code marks success goes to that method's own command; any other code is wrapped
 * in a MessageBean and sent to msgCommand. The two list methods also set the page state to
 * success, then to empty when no items came back.
 */
package com.evsavik.ui.mine.assets.voucher.coupon.online

import android.app.Application

import com.evsavik.model.network.domain.response.coupon.CouponListBean
import com.evsavik.model.network.domain.response.coupon.XiaoSheCoupon
import com.evsavik.model.repository.CouponRepository
import com.evsavik.model.repository.CustomerCardRepository
import com.evsavik.model.repository.CustomerRepository
import com.evsavik.vm.ToolbarViewModel
import com.uber.autodispose.autoDispose

import evsavik.com.framework.base.BaseViewModel
import evsavik.com.framework.binding.command.BindingCommand
import evsavik.com.framework.network.domain.BaseBean
import evsavik.com.framework.network.domain.BaseBooleanBean
import evsavik.com.framework.network.domain.MessageBean

class CouponOnlineViewModel(application: Application) : BaseViewModel(application) {

    /**
     * These are lateinit and throw if read before assignment, so each command a method uses must
     * be set before that method runs.
     */
    lateinit var couponListCommand: BindingCommand<CouponListBean>
    lateinit var xiaosheCouponListCommand: BindingCommand<XiaoSheCoupon>
    lateinit var msgCommand: BindingCommand<MessageBean>
    lateinit var publicityCommand: BindingCommand<BaseBean>
    lateinit var baseCommand: BindingCommand<BaseBean>
    lateinit var toolbarViewModel: ToolbarViewModel
    lateinit var booleanCommand: BindingCommand<BaseBooleanBean>

    fun publicity() {
        // Wrapped in bindLoading, unlike bindValidate and giftCardExchange, which run without it.
        CustomerRepository()
                .publicity()
                .bindLoading()
                .autoDispose(this)
                .subscribe({
                    // The code is compared with the number 0 here, while both list methods compare
                    // it with the string "0".
                    if (it.code == 0) {
                        publicityCommand.execute(it)
                    } else {
                        msgCommand.execute(MessageBean(it.code.toString(), it.message!!))
                    }
                }, {

                })
    }

     fun list() {
        CouponRepository()
                .allList()
                .bindLoading()
                .autoDispose(this)
                .subscribe({
                    if (it.code == "0") {
                        couponListCommand.execute(it)
                        // showSuccess runs before the emptiness check, so with 0 items the state
                        // goes success then empty, and with 3 items it stays success.
                        showSuccess()
                        if (it.data.isEmpty()) {
                            showEmpty()
                        }
                    } else {
                        msgCommand.execute(MessageBean(it.code.toString(), it.message!!))
                    }
                }, {

                })
    }

    /**
     * 获取优惠券列表（第一页，每页100条）
     */
    fun xiaosheCoupon() {
        // Emptiness for this response is judged on data.list rather than on data itself.
        CouponRepository()
                .couponList(0,1,100)
                .bindLoading()
                .autoDispose(this)
                .subscribe({
                    if (it.code == "0") {
                        xiaosheCouponListCommand.execute(it)
                        showSuccess()
                        if (it.data.list.isEmpty()) {
                            showEmpty()
                        }
                    } else {
                        msgCommand.execute(MessageBean(it.code.toString(), it.message!!))
                    }
                }, {

                })
    }

    /**
     * 验证用户是否可用
     */
    fun bindValidate() {
        // On success the boolean response goes to booleanCommand.
        CustomerCardRepository()
                .bindValidate()
                .autoDispose(this)
                .subscribe({
                    if (it.code == 0) {
                        booleanCommand.execute(it)

                    } else {
                        msgCommand.execute(MessageBean(it.code.toString(), it.message!!))
                    }
                }, {

                })
    }

    /**
     * 卡券兑换
     */
    fun giftCardExchange(code: String) {
        // The exchange code is passed to the repository as given, and a zero code forwards the
        // response to baseCommand.
        CouponRepository()
                .giftCardExchange(code)
                .autoDispose(this)
                .subscribe({
                    if (it.code == 0) {
                        baseCommand.execute(it)

                    } else {
                        msgCommand.execute(MessageBean(it.code.toString(), it.message!!))
                    }
                }, {

                })
    }


}
