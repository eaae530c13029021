/*
 * Fetches one page of prepaid-recharge stores and reports the result through two commands that the
 * activity assigns. A successful reply sends the list to rechargeStoreCommand and marks the screen
 * as loaded. It then may emit a no_data or no_more_data status through msgCommand.
 */
package com.evsavik.ui.mine.promotions.recharge

import android.app.Application
import com.evsavik.model.network.domain.response.customer.RechargeStoreListBean
import com.evsavik.model.repository.CustomerRepository
import com.evsavik.vm.ToolbarViewModel
import com.uber.autodispose.AutoDispose
import evsavik.com.framework.base.BaseViewModel
import evsavik.com.framework.binding.command.BindingCommand
import evsavik.com.framework.network.domain.MessageBean

class RechargeListViewModel(application: Application) : BaseViewModel(application) {
    lateinit var toolbarViewModel: ToolbarViewModel
    lateinit var rechargeStoreCommand: BindingCommand<List<RechargeStoreListBean.ListBean>>
    lateinit var msgCommand: BindingCommand<MessageBean>
    /**
     * Page size is fixed at 20, and a reply whose code is not 0 emits nothing. Example: pageNo 1
     * with totalPage 1 sends the list and then no_more_data. With totalPage 0, it sends the list
     * and then only no_data, since 0 never equals page 1.
     */
    fun rechargeStoreList(pageNo: Int) {
        // autoDisposable(this) ties the subscription to this view model's scope, so the callbacks
        // stop once that scope ends.
        CustomerRepository().findPreChargeStoreList(pageNo, 20).`as`(AutoDispose.autoDisposable(this))
            .subscribe({
                if (it.code == 0) {
                    rechargeStoreCommand.execute((it.data as RechargeStoreListBean).list)
                    showSuccess()
                    if ((it.data as RechargeStoreListBean).totalPage == 0) {
                        msgCommand.execute(MessageBean("no_data", "no_data"))
                    }
                    if ((it.data as RechargeStoreListBean).totalPage == pageNo) {
                        msgCommand.execute(MessageBean("no_more_data", "no_more_data"))
                    }
                }
            }, {
                // errors are ignored
            })
    }

}
