/*
 * Loads one page of parking orders for a year and park through ParkRepository, asking for 20 rows
 * per page, and hands the results to the UI through three commands. Those commands must be
 * assigned before orderPage runs. A successful reply sends the order list and the park lots, then
 * marks success. Empty or exhausted paging and failures are reported through msgCommand.
 */
package com.evsavik.ui.mine.helpcenter.parking

import android.app.Application

import com.evsavik.model.network.domain.response.park.ListBean
import com.evsavik.model.network.domain.response.park.ParkListBean
import com.evsavik.model.network.domain.response.park.ParkPageBean
import com.evsavik.model.repository.ParkRepository
import com.evsavik.vm.ToolbarViewModel
import com.uber.autodispose.AutoDispose

import evsavik.com.framework.base.BaseViewModel
import evsavik.com.framework.binding.command.BindingCommand
import evsavik.com.framework.network.domain.MessageBean

class ParkingRecordViewModel(application: Application) : BaseViewModel(application) {
    lateinit var toolbarViewModel: ToolbarViewModel
    lateinit var pageCommand: BindingCommand<List<ListBean>>
    lateinit var parkCommand: BindingCommand<List<ParkListBean>>
    lateinit var msgCommand: BindingCommand<MessageBean>
    fun orderPage(pageNo: Int, year: String, parkId: String) {
        bindLoading(ParkRepository().orderPage(pageNo, 20, year, parkId))
                .`as`(AutoDispose.autoDisposable(this))
                .subscribe({
                    if (it.code == 0) {
                        pageCommand.execute((it.data as ParkPageBean).list)
                        parkCommand.execute((it.data as ParkPageBean).parkLots)
                        showSuccess()
                        // Only page 1 counts as having no data, so an empty later page does not
                        // trigger this message.
                        if ((it.data as ParkPageBean).list.isEmpty() && pageNo == 1) {
                            msgCommand.execute(MessageBean("no_data", "no_data"))
                        }
                        // With totalPage 3, page 4 reports no more data, while page 3 does not.
                        if ((it.data as ParkPageBean).totalPage < pageNo) {
                            msgCommand.execute(MessageBean("no_more_data", "no_more_data"))
                        }
                    } else {
                        // Any nonzero code is forwarded with its message; a null message is
                        // forwarded as empty.
                        msgCommand.execute(MessageBean(it.code.toString(), it.message ?: ""))
                    }
                }, {
                    // Page 1 ends the refresh state and later pages end load-more, both as failed.
                    if (pageNo == 1) onRefreshFinish(false) else onLoadMoreFinish(false)
                    msgCommand.execute(MessageBean("error", it.message ?: it.toString()))
                })

    }
}
