/*
 * Loads one store's recharge-coupon detail and its paged record list from CashRepository. Results
 * and status messages reach the page through the lateinit commands, which must be assigned before
 * either load runs. Failures and non-zero codes go to msg as a MessageBean that carries the code
 * or a keyword.
 */
package com.evsavik.ui.mine.assets.voucher.recharge

import android.app.Application

import com.evsavik.model.network.domain.response.cash.RechargeTicketDetailBean
import com.evsavik.model.network.domain.response.cash.RechargeTicketListBean
import com.evsavik.model.repository.CashRepository
import com.evsavik.vm.ToolbarViewModel
import com.uber.autodispose.AutoDispose

import evsavik.com.framework.base.BaseViewModel
import evsavik.com.framework.binding.command.BindingCommand
import evsavik.com.framework.network.domain.MessageBean

class RechargeDetailViewModel(application: Application) : BaseViewModel(application) {
    lateinit var toolbarViewModel: ToolbarViewModel
    lateinit var rechargeListCommand: BindingCommand<List<RechargeTicketListBean.ListBean>>
    lateinit var rechargeDetailCommand: BindingCommand<RechargeTicketDetailBean>
    lateinit var msg: BindingCommand<MessageBean>

    /**
     * A reply with code 0 delivers the detail. Every outcome, including a network error, ends with
     * showSuccess, so the page leaves its loading state even when only a message was sent.
     */
    fun findPreChargeCouponDetail(storeId: String) {
        CashRepository().findPreChargeCouponDetail(storeId)
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe({ t ->
                if (t.code == 0) {
                    rechargeDetailCommand.execute(t.data)
                } else {
                    msg.execute(MessageBean(t.code.toString(), t.message!!))
                }
                showSuccess()
            }, {
                msg.execute(MessageBean("error", it.message ?: it.toString()))
                showSuccess()
            })
    }

    fun findPreChargeCouponRecord(storeId: String, pageNo: Int) {
        // Pages hold 20 records; a shorter page means there is nothing more to load
        bindLoading(CashRepository().findPreChargeCouponRecord(storeId, pageNo, 20))
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe({ t ->
                if (t.code == 0) {
                    // An empty first page means the store has no records at all. An empty later
                    // page falls through to the no_more_data check.
                    if (t.data.list.isEmpty() && pageNo == 1) {
                        msg.execute(MessageBean("no_data", "no_data"))
                    } else {
                        rechargeListCommand.execute(t.data.list)
                        showSuccess()
                    }
                    // This check also runs after no_data, so an empty first page sends no_data and
                    // then no_more_data. A page of 7 records delivers them and then sends
                    // no_more_data.
                    if (t.data.list.size < 20) {
                        msg.execute(MessageBean("no_more_data", "no_more_data"))
                    }
                } else {
                    msg.execute(MessageBean(t.code.toString(), t.message!!))
                }
            }, {
                msg.execute(MessageBean("error", it.message ?: it.toString()))
            })
    }
}
