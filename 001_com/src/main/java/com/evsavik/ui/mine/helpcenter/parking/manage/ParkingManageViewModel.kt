/*
 * Loads one page of parking-guard management records for a given month and guard name, then pushes
 * the result to the screen through three commands: the whole bean, the page's list and messages.
 * Callers must assign the lateinit commands before calling securityGuardManagePage. The
 * subscription is tied to this view model through AutoDispose.
 */
package com.evsavik.ui.mine.helpcenter.parking.manage

import android.app.Application

import com.evsavik.model.network.domain.response.park.PageList
import com.evsavik.model.network.domain.response.park.ParkManageBean
import com.evsavik.model.repository.ParkRepository
import com.evsavik.vm.ToolbarViewModel
import com.uber.autodispose.AutoDispose

import evsavik.com.framework.base.BaseViewModel
import evsavik.com.framework.binding.command.BindingCommand
import evsavik.com.framework.network.domain.BaseResponse
import evsavik.com.framework.network.domain.MessageBean

class ParkingManageViewModel  constructor(application: Application ) : BaseViewModel(application) {
    /**
     * Each of these commands must be assigned before securityGuardManagePage gets a response, or
     * reading it throws UninitializedPropertyAccessException.
     */
    lateinit var parkManageBean: BindingCommand<ParkManageBean>
    lateinit var pageListBean: BindingCommand<List<PageList>>
    lateinit var workerNamesBean: BindingCommand<List<String>>
    lateinit var toolbarViewModel: ToolbarViewModel
    lateinit var msgCommand: BindingCommand<MessageBean>

    fun securityGuardManagePage(pageNo: Int, month: String, securityGuardName: String) {
        val parkRepository = ParkRepository()
        // The page size is fixed at 20 records per request, and bindLoading wraps the request
        // before the subscription starts.
        bindLoading<BaseResponse<ParkManageBean>>(parkRepository.securityGuardManagePage(pageNo,20,month, securityGuardName)).`as`(
            AutoDispose.autoDisposable(this)).subscribe({ baseResponse ->
            run {
                if (baseResponse.code == 0) {
                    parkManageBean.execute(baseResponse.data)
                    pageListBean.execute(baseResponse.data.page.list)

                    showSuccess()
                    // The empty-data message is only sent for the first page, so an empty later
                    // page does not report that there is no data at all.
                    if (baseResponse.data.page.list.isEmpty() && pageNo==1) {
                        msgCommand.execute(MessageBean("no_data", "no_data"))
                    }
                    // Sent when the requested page is past the last one, for example totalPage 3
                    // with pageNo 4.
                    if (baseResponse.data.page.totalPage < pageNo) {
                        msgCommand.execute(MessageBean("no_more_data", "no_more_data"))
                    }
                } else {
                    // Any non-zero code is turned into a message that carries the code as text.
                    msgCommand.execute(
                        MessageBean(
                            baseResponse.code.toString(),
                            baseResponse.message!!
                        )
                    )
                }
            }
        })
        { throwable ->
            if (pageNo == 1) onRefreshFinish(false) else onLoadMoreFinish(false)
            // After the refresh or load-more state is ended as failed, the error text falls back
            // to toString() when the throwable has no message.
            msgCommand.execute(MessageBean("error", throwable.message ?: throwable.toString()))
        }
    }
}
