/*
 * Runs three one-shot requests (group detail, offline coupon check and payment result). Each
 * result goes to the view through its own BindingCommand. Each request builds a new repository and
 * is bound to this view model with AutoDispose. A success code calls that request's own command.
 * Any other code goes to msgCommand as a MessageBean. A failed request is ignored. All the
 * lateinit commands must be set before any request is made.
 */
package com.evsavik.ui.mine.assets.voucher.coupon.buycoupons

import android.app.Application

import com.evsavik.model.network.domain.response.offcoupongroup.BuyCouponBean
import com.evsavik.model.network.domain.response.offcoupongroup.BuyResultBean
import com.evsavik.model.network.domain.response.wx.CheckOffCouponBean
import com.evsavik.model.repository.OffCouponGroupRepository
import com.evsavik.model.repository.PayRepository
import com.evsavik.model.repository.WxRepository
import com.evsavik.vm.ToolbarViewModel
import com.uber.autodispose.AutoDispose

import evsavik.com.framework.base.BaseViewModel
import evsavik.com.framework.binding.command.BindingCommand
import evsavik.com.framework.network.domain.MessageBean

class BuyCouponsViewModel(application: Application) : BaseViewModel(application) {

    //标题栏封装的 ViewModel
    lateinit var toolbarViewModel: ToolbarViewModel
    //临时优惠券组合详情
    lateinit var couponCommand: BindingCommand<BuyCouponBean>
    //信息弹窗
    lateinit var msgCommand: BindingCommand<MessageBean>
    //最新优惠券
    lateinit var offCouponCommand: BindingCommand<CheckOffCouponBean>
    //支付结果
    lateinit var buyResultCommand: BindingCommand<BuyResultBean>

    fun detail(offCouponGroupId: String) {

        // On success only it.data is passed on, not the whole response.
        OffCouponGroupRepository().detail(offCouponGroupId).`as`(AutoDispose.autoDisposable(this)).subscribe({
            if (it.code == 0) {
                couponCommand.execute(it.data)
            } else {

                // The code is turned into a string, so msgCommand gets the same form from all
                // three requests.
                msgCommand.execute(MessageBean(code = it.code.toString(), msg = it.message!!))

            }
        }, {
            // 请求失败时不做处理
        })
    }

    //检查线下优惠券
    fun showCard(storeId: String) {
        WxRepository().check4OffLineCoupon(storeId).`as`(AutoDispose.autoDisposable(this)).subscribe({
            // Here the code is compared with the string "0", unlike the numeric 0 in detail. The
            // whole response goes to offCouponCommand.
            if (it.code == "0") {
                offCouponCommand.execute(it)
            }
            else {
                msgCommand.execute(MessageBean(code = it.code.toString(), msg = it.message!!))

            }
        }, {
            // 请求失败时不做处理
        })
    }

    //获取支付结果
    fun payResult(sn: String) {
        PayRepository().payResult(sn).`as`(AutoDispose.autoDisposable(this)).subscribe({
            if (it.code == "0") {
                // The whole response is passed to buyResultCommand, not a data field.
                buyResultCommand.execute(it)
            }
            else {
                msgCommand.execute(MessageBean(code = it.code.toString(), msg = it.message!!))

            }
        }, {
            // 请求失败时不做处理
        })
    }
}
