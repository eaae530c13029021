/*
 * Fetches the brand balance accounts and the offline coupon check for a store, and forwards each
 * result to a command the activity assigns. Both calls are tied to this view model's AutoDispose
 * scope and drop stream errors. The success commands are lateinit and used without a check.
 * msgCommand is called only after it has been set, so a screen that never assigns it silently
 * loses responses that are not successful.
 */
package com.evsavik.ui.mine.assets.voucher.advance

import android.app.Application

import com.evsavik.model.network.domain.response.advance.QueryBalanceBean
import com.evsavik.model.network.domain.response.customercard.ShowCardBean
import com.evsavik.model.network.domain.response.wx.CheckOffCouponBean
import com.evsavik.model.repository.AdvanceRepository
import com.evsavik.model.repository.WxRepository
import com.evsavik.vm.ToolbarViewModel
import com.uber.autodispose.AutoDispose

import evsavik.com.framework.base.BaseViewModel
import evsavik.com.framework.binding.command.BindingCommand
import evsavik.com.framework.network.domain.MessageBean

import io.reactivex.functions.Consumer

class AdvanceViewModel(application: Application) : BaseViewModel(application) {
    lateinit var toolbarViewModel: ToolbarViewModel
    lateinit var queryBalanceCommand: BindingCommand<QueryBalanceBean>//品牌列表
    lateinit var msgCommand: BindingCommand<MessageBean>//错误消息
    lateinit var showCardCommand: BindingCommand<ShowCardBean>
    lateinit var offCouponCommand: BindingCommand<CheckOffCouponBean>//获取绑卡是否成功
    /**
     * Loads the brand accounts with balances; code 0 sends them to queryBalanceCommand, other
     * codes to msgCommand when the screen has set it, and stream errors are ignored.
     */
    fun queryBalance() {
        AdvanceRepository().queryBalance()
                .`as`(AutoDispose.autoDisposable(this))
                .subscribe(Consumer {
                    if (it.code == 0) {
                        queryBalanceCommand.execute(it.data)
                    } else if (this::msgCommand.isInitialized)
                        msgCommand.execute(MessageBean(it.code.toString(), it.message!!))
                }, Consumer {

                })

    }

    /**
     * 查询是否绑卡
     */
    fun showCard(storeId: String) {

        // Success here is the string code "0", unlike the numeric 0 in queryBalance. The whole
        // bean is passed on, and the caller judges its result field.
        WxRepository().check4OffLineCoupon(storeId)
                .`as`(AutoDispose.autoDisposable(this))
                .subscribe(Consumer { t: CheckOffCouponBean ->
                    if (t.code == "0") {
                        offCouponCommand.execute(t)
                    } else if (this::msgCommand.isInitialized)
                        msgCommand.execute(MessageBean(t.code.toString(), t.message!!))

                }, Consumer {

                })
    }
}
