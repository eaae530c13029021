/*
 * Fetches the stores that hold recharge coupons and fills items with one RechargeItemViewModel per
 * store. itemBinding renders each one with item_recharge_ticket_store, bound to the itemViewModel
 * variable. Depending on the reply, the page shows empty, shows success or gets a message through
 * msg.
 */
package com.evsavik.ui.mine.assets.voucher.recharge

import android.app.Application

import androidx.databinding.ObservableArrayList

import com.evsavik.BR
import com.evsavik.R
import com.evsavik.model.network.domain.response.cash.RechargeTicketBean
import com.evsavik.model.repository.CashRepository
import com.evsavik.vm.ToolbarViewModel
import com.uber.autodispose.AutoDispose

import evsavik.com.framework.base.BaseViewModel
import evsavik.com.framework.binding.command.BindingCommand
import evsavik.com.framework.network.domain.MessageBean

import me.tatarka.bindingcollectionadapter2.ItemBinding

class RechargeViewModel(application: Application) : BaseViewModel(application) {
    lateinit var toolbarViewModel: ToolbarViewModel
    val items = ObservableArrayList<RechargeItemViewModel>()
    val itemBinding: ItemBinding<RechargeItemViewModel> = ItemBinding.of(
        BR.itemViewModel,
        R.layout.item_recharge_ticket_store
    )
    lateinit var msg: BindingCommand<MessageBean>

    fun findPreChargeCoupon() {
        bindLoading(CashRepository().findPreChargeCoupon())
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe({

                // The code is compared as a string against "0". Any other code goes to msg, which
                // must be assigned before this call.
                if (it.code == "0") {
                    if (it.data.isEmpty()) {
                        showEmpty()
                    } else {
                        // Entries are appended without clearing items first, so calling this again
                        // lists the stores a second time after the ones already shown.
                        it.data.forEach { rechargeBean: RechargeTicketBean.DataBean ->
                            items.add(RechargeItemViewModel(rechargeBean, this))
                        }
                        showSuccess()
                    }
                } else {
                    msg.execute(MessageBean(it.code.toString(), it.message!!))
                }
            }, {

            })
    }
}
