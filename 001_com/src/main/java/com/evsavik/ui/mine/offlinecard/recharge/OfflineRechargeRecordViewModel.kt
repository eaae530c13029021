/*
 * Loads pages of 20 history records from CustomerCardRepository and appends each record to items
 * as a row view model, which itemBinding renders with the row layout. Results go back to the
 * activity through seviceCommand and msgCommand. Both are lateinit, so the activity must assign
 * them before a response arrives. AutoDispose ties the subscription to this view model.
 */
package com.evsavik.ui.mine.offlinecard.recharge

import android.app.Application
import androidx.databinding.ObservableArrayList
import com.evsavik.BR
import com.evsavik.R
import com.evsavik.model.network.domain.response.customercard.CustomerServiceInfo
import com.evsavik.model.repository.CustomerCardRepository
import com.evsavik.vm.ToolbarViewModel
import com.uber.autodispose.AutoDispose
import evsavik.com.framework.base.BaseViewModel
import evsavik.com.framework.binding.command.BindingCommand
import evsavik.com.framework.network.domain.MessageBean
import me.tatarka.bindingcollectionadapter2.ItemBinding

/*
  desc   离线卡储值记录
 */
class OfflineRechargeRecordViewModel(application: Application) : BaseViewModel(application) {
    lateinit var toolbarViewModel: ToolbarViewModel
    //ItemViewModel集合
    val items = ObservableArrayList<OfflineRechargeRecordItemViewModel>()
    //ItemView的布局管理器
    val itemBinding = ItemBinding.of<OfflineRechargeRecordItemViewModel>(BR.itemViewModel, R.layout.item_recharge_record_offline)

    /**
     * Only responses with code "0" have any effect; other codes and errors are dropped silently.
     */
    fun cashHistory(customerCardId: String, pageNo: Int) {
        CustomerCardRepository().cashHistory(
            customerCardId, pageNo,
            20
        )
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe({ bean ->
                if (bean.code == "0") {
                    seviceCommand.execute(bean.customerServiceInfo)
                    // An empty page 1 sends no_data. An empty later page still calls showSuccess
                    // and adds nothing.
                    if (!bean.data.isEmpty() || pageNo != 1) {
                        for (data in bean.data) {
                            items.add(OfflineRechargeRecordItemViewModel(data, this))
                        }
                        showSuccess()
                    } else {
                        msgCommand.execute(MessageBean("no_data", "no_data"))
                    }
                    // Fewer than 20 records marks the last page. For example, 7 records on page 2
                    // send no_more_data, and an empty page 1 sends both no_data and no_more_data.
                    if (bean.data.size < 20) {
                        msgCommand.execute(MessageBean("no_more_data", "no_more_data"))
                    }
                }
            }, { throwable -> })
    }

    lateinit var seviceCommand: BindingCommand<CustomerServiceInfo>
    lateinit var msgCommand: BindingCommand<MessageBean>
}
