/*
 * Fetches the data behind a page screen and passes each result to a BindingCommand the caller
 * supplies. Each fetch method builds a new repository and ties its subscription to this view model
 * through autoDisposable, so the subscription is dropped when the view model is cleared. A
 * response with a success code goes to that method's own command. These commands are lateinit, so
 * the view must set each one before calling the method that feeds it. msgCommand can be left unset
 * for non-zero codes, because those branches check isInitialized first.
 */
package com.evsavik.ui.page

import android.app.Application
import android.widget.Toast

import com.evsavik.model.network.domain.response.customercard.MemberInfoBean
import com.evsavik.model.network.domain.response.page.CommonPageEntity
import com.evsavik.model.network.domain.response.page.TabBean
import com.evsavik.model.network.domain.response.user.ShareInfo
import com.evsavik.model.network.domain.response.xiaoshe.TicketData
import com.evsavik.model.repository.CustomerCardRepository
import com.evsavik.model.repository.PageRepository
import com.evsavik.model.repository.UserRepository
import com.evsavik.model.repository.XiaoSheRepository
import com.evsavik.vm.ToolbarViewModel
import com.uber.autodispose.AutoDispose.autoDisposable

import evsavik.com.framework.base.BaseViewModel
import evsavik.com.framework.binding.command.BindingCommand
import evsavik.com.framework.network.domain.MessageBean

class PageHomeViewModel(application: Application) : BaseViewModel(application) {



    /**
     * Receives the page entity from page(), so it must be set before page() runs.
     */
    lateinit var pageCommand: BindingCommand<CommonPageEntity>

    lateinit var toolbarViewModel: ToolbarViewModel

    lateinit var shareCommand: BindingCommand<ShareInfo>

    lateinit var memberCommand: BindingCommand<MemberInfoBean>

    lateinit var ticketListCommand: BindingCommand<List<TicketData>>

    lateinit var tabCommand: BindingCommand<List<TabBean.DataBean>>

    lateinit var msgCommand: BindingCommand<MessageBean>


    /**
     * Only code 0 reaches memberCommand. Any other code goes to msgCommand, if it is set, as a
     * MessageBean built from the code text and the message. The error callback is empty, so a
     * failed request produces no output.
     */
    fun findMemberInfo(customerCardId: String) {

        CustomerCardRepository()
            .findMemberInfo(customerCardId)
            .`as`(autoDisposable(this))
            .subscribe({
                if (it.code==0) {
                    memberCommand.execute(it.data)
                }else if (::msgCommand.isInitialized){
                    msgCommand.execute(MessageBean(it.code.toString(),it.message!!))
                }
            }, {

            })
    }

    //优惠券列表
    fun ticketList() {
        // This response carries its code as a string, so success is checked against "0" rather
        // than 0. Any other code is shown as a toast.
        XiaoSheRepository().ticketList()
            .`as`(autoDisposable(this))
            .subscribe({
                if (it.code == "0") {
                    ticketListCommand.execute(it.data)
                } else {
                    Toast.makeText(getApplication(), it.message!!, Toast.LENGTH_SHORT).show()
                }
                // Runs after a success or a non-zero code, but not when the request errors.
                showSuccess()
            }, {
                Toast.makeText(getApplication(), it.message ?: it.toString(), Toast.LENGTH_SHORT).show()
            })
    }

    fun getShareInfo(pageId: Int) {
        UserRepository()
            .pageTmplShare(pageId.toString())
            .`as`(autoDisposable(this))
            .subscribe({
                if (it.code==0) {
                    shareCommand.execute(it.data)
                }else if (::msgCommand.isInitialized){
                    msgCommand.execute(MessageBean(it.code.toString(),it.message!!))
                }
            }, {
                // Reports a request failure with code "-1" and the throwable's text.
                msgCommand.execute(MessageBean("-1",it.toString()))
            })
    }

    fun page(pageId: Int) {
        // Only this request is wrapped with bindLoading and bindRefresh(false) before subscribing.
        PageRepository()
            .page(pageId)
            .bindLoading()
            .bindRefresh(false)
            .`as`(autoDisposable(this))
            .subscribe({
                if (it.code == 0) {
                    pageCommand.execute(it.data)
                } else {
                    Toast.makeText(getApplication(), it.message!!, Toast.LENGTH_SHORT).show()
                }
                showSuccess()
            }, {
                Toast.makeText(getApplication(), it.message ?: it.toString(), Toast.LENGTH_SHORT).show()
            })
    }


    fun getData(dataUrl: String, pageNo: Int) {
        // Loads one page of tab items from dataUrl, passing pageNo straight to the repository. As
        // in findMemberInfo, errors are not reported.
        PageRepository()
            .tabData(dataUrl, pageNo)
            .`as`(autoDisposable(this))
            .subscribe({
                if (it.code==0){
                    tabCommand.execute(it.data)
                }else if (::msgCommand.isInitialized){
                    msgCommand.execute(MessageBean(it.code.toString(),it.message))
                }
            }, {

            })
    }


}
