/*
 * Loads one page of expired recharge records, 20 rows at a time, for a store through
 * CashRepository. The request goes through bindLoading and is disposed with this view model via
 * AutoDispose. Rows go to invalidRechargeCommand and status codes to msg, both of which the
 * activity assigns before the first response arrives.
 */
package com.evsavik.ui.mine.assets.voucher.recharge

import android.app.Application

import com.evsavik.model.network.domain.response.cash.InvalidRechargeBean
import com.evsavik.model.repository.CashRepository
import com.evsavik.vm.ToolbarViewModel
import com.uber.autodispose.AutoDispose

import evsavik.com.framework.base.BaseViewModel
import evsavik.com.framework.binding.command.BindingCommand
import evsavik.com.framework.network.domain.MessageBean

import io.reactivex.functions.Consumer

class InvalidRechargeViewModel(application: Application) : BaseViewModel(application) {
    lateinit var invalidRechargeCommand: BindingCommand<List<InvalidRechargeBean.ListBean>>
    lateinit var msg: BindingCommand<MessageBean>
    lateinit var toolbarViewModel: ToolbarViewModel
    fun findPreChargeExpireRecord(storeId: String, pageNo: Int) {
        bindLoading(CashRepository().findPreChargeExpireRecord(storeId, pageNo, 20))
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe(Consumer {
                // Code 0 delivers the rows, then reports status: 20 rows send nothing more, 7 rows
                // send "no_more_data", and 0 rows on page 1 send "no_data" and then
                // "no_more_data".
                if (it!!.code == 0) {
                    invalidRechargeCommand!!.execute((it.data!! as InvalidRechargeBean).list)
                    showSuccess()
                    if ((it.data!! as InvalidRechargeBean).list.isEmpty() && pageNo == 1) {
                        msg!!.execute(MessageBean("no_data", "no_data"))
                    }
                    // The 20 here has to match the page size in the request; a short page is the
                    // only end-of-list signal.
                    if ((it.data!! as InvalidRechargeBean).list.size < 20) {
                        msg!!.execute(MessageBean("no_more_data", "no_more_data"))
                    }
                } else {
                    // A non-zero server code fails both refresh and load-more and forwards the
                    // code and server message.
                    onRefreshFinish(false)
                    onLoadMoreFinish(false)
                    msg!!.execute(MessageBean(it!!.code.toString(), it!!.message!!))
                }


            }, Consumer {
                // A transport error is reported as "error", with an empty text if the throwable
                // has no message.
                onRefreshFinish(false)
                onLoadMoreFinish(false)
                msg!!.execute(MessageBean("error", it.message ?: ""))
            })
    }
}
