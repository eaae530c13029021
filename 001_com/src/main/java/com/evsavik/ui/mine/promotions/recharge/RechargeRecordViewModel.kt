/*
 * Loads a store's recharge records page by page and exposes them as row view models for a bound
 * list. findPreChargeRecord asks CustomerRepository for 20 records per page, appends one
 * RechargeRecordItemViewModel per record to items, and reports the empty, last-page and error
 * states through msgCommand. msgCommand is lateinit, so the screen must assign it before the first
 * call.
 */
package com.evsavik.ui.mine.promotions.recharge

import android.app.Application
import androidx.databinding.ObservableArrayList
import com.evsavik.BR
import com.evsavik.R
import com.evsavik.model.network.domain.response.customer.RechargeRecordBean
import com.evsavik.model.repository.CustomerRepository
import com.evsavik.vm.ToolbarViewModel
import com.uber.autodispose.AutoDispose
import evsavik.com.framework.base.BaseViewModel
import evsavik.com.framework.binding.command.BindingCommand
import evsavik.com.framework.network.domain.MessageBean
import io.reactivex.functions.Consumer
import me.tatarka.bindingcollectionadapter2.ItemBinding

class RechargeRecordViewModel : BaseViewModel {

    constructor(application: Application) : super(application) {

    }

    lateinit var toolbarViewModel: ToolbarViewModel
    val items = ObservableArrayList<RechargeRecordItemViewModel>()
    val itemBinding: ItemBinding<RechargeRecordItemViewModel> = ItemBinding.of<RechargeRecordItemViewModel>(BR.itemViewModel, R.layout.item_recharge_record)
    lateinit var msgCommand: BindingCommand<MessageBean>


    /**
     * pageNo 1 is treated as a refresh. Nothing here clears items, so each successful page is
     * appended to whatever the list already holds.
     */
    fun findPreChargeRecord(storeId: String, pageNo: Int) {
        CustomerRepository()
                .findPreChargeRecord(storeId, pageNo, 20)
                .`as`(AutoDispose.autoDisposable(this))
                .subscribe(Consumer {
                    if (it.code == 0) {
                        // Example: an empty first page sends no_data and then also no_more_data,
                        // because 0 < 20. An empty later page sends only no_more_data.
                        if ((it.data as RechargeRecordBean).list.isEmpty() && pageNo == 1) {
                            msgCommand.execute(MessageBean("no_data", "no_data"))
                        } else {
                            for (bean in (it.data as RechargeRecordBean).list) {
                                items.add(RechargeRecordItemViewModel(bean, this, storeId))
                            }
                            showSuccess()
                        }
                        if ((it.data as RechargeRecordBean).list.size < 20) {
                            msgCommand.execute(MessageBean("no_more_data", "no_more_data"))
                        }
                    }
                }, Consumer {
                    // On failure, pageNo decides whether refresh or load-more is finished with
                    // false. The error text is the throwable's message, or its toString when the
                    // message is null.
                    showSuccess()
                    if (pageNo == 1) onRefreshFinish(false) else onLoadMoreFinish(false)
                    msgCommand.execute(MessageBean("error", it.message ?: it.toString()))
                })

    }

}
