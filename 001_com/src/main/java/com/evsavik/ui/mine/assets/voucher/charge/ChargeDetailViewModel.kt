/*
 * Fetches a store's voucher detail while a loading state is shown, and turns its cash list into
 * row view models for a RecyclerView. The view must set msg and chargeDetailCommand first. On code
 * 0, the whole detail goes to chargeDetailCommand and each cash entry becomes a
 * ChargeDetailItemViewModel carrying the store id. Otherwise the code and message go to msg.
 */
package com.evsavik.ui.mine.assets.voucher.charge

import android.app.Application

import androidx.databinding.ObservableArrayList

import com.evsavik.BR
import com.evsavik.R
import com.evsavik.model.network.domain.response.cash.ChargeDetailBean
import com.evsavik.model.repository.CashRepository
import com.evsavik.vm.ToolbarViewModel
import com.uber.autodispose.AutoDispose

import evsavik.com.framework.base.BaseViewModel
import evsavik.com.framework.binding.command.BindingCommand
import evsavik.com.framework.network.domain.MessageBean

import io.reactivex.functions.Consumer

import me.tatarka.bindingcollectionadapter2.ItemBinding

class ChargeDetailViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Set to the store id only after a successful response, so it stays null before that or after
     * a failure.
     */
    var id: String? = null
    lateinit var msg: BindingCommand<MessageBean>
    lateinit var chargeDetailCommand: BindingCommand<ChargeDetailBean>
    lateinit var toolbarViewModel: ToolbarViewModel
    //给RecyclerView添加ObservableList
    val items = ObservableArrayList<ChargeDetailItemViewModel>()
    //给RecyclerView添加ItemBinding
    val itemBinding: ItemBinding<ChargeDetailItemViewModel> =
        ItemBinding.of(BR.itemViewModel, R.layout.item_common_coupon)

    /**
     * Rows are appended, not replaced, so calling this twice for the same store lists every entry
     * twice.
     */
    fun findCashDetailInfo(storeId: String) {
        bindLoading(CashRepository().findCashDetailInfo(storeId)).`as`(AutoDispose.autoDisposable(this))
            .subscribe(Consumer {
                if (it.code == 0) {
                    id = storeId
                    chargeDetailCommand.execute(it.data)
                    // An empty cash list shows the empty state, but the header detail has already
                    // been delivered above.
                    if ((it.data as ChargeDetailBean).cashList.isEmpty()) {
                        showEmpty()
                    } else {
                        for (data in (it.data as ChargeDetailBean).cashList) {
                            items.add(ChargeDetailItemViewModel(data, this@ChargeDetailViewModel,storeId))
                        }

                        showSuccess()
                    }

                } else {
                    // The !! throws if a failing response carries a null message.
                    msg.execute(MessageBean("${it.code}", it.message!!))
                }
            }, Consumer {

            })
    }
}
