/*
 * Backs the store home screen by fetching member info, tickets, the search hint, the store page
 * and paged tab data, each call using a new repository and a subscription bound through
 * AutoDispose to this ViewModel. Results go to the BindingCommand fields or to the placeholder
 * observable. Refused responses and errors are shown as toasts or passed to msgCommand. A caller
 * must assign the commands before responses arrive.
 */
package com.evsavik.ui.store.home

import android.app.Application
import android.widget.Toast

import androidx.databinding.ObservableField

import com.evsavik.R
import com.evsavik.model.network.domain.response.customercard.MemberInfoBean
import com.evsavik.model.network.domain.response.page.CommonPageEntity
import com.evsavik.model.network.domain.response.page.TabBean
import com.evsavik.model.network.domain.response.xiaoshe.TicketData
import com.evsavik.model.repository.CustomerCardRepository
import com.evsavik.model.repository.PageRepository
import com.evsavik.model.repository.XiaoSheRepository
import com.evsavik.vm.ToolbarViewModel
import com.uber.autodispose.AutoDispose

import evsavik.com.framework.base.BaseViewModel
import evsavik.com.framework.binding.command.BindingCommand
import evsavik.com.framework.network.domain.MessageBean
import io.reactivex.disposables.CompositeDisposable

class StoreHomeViewModel(application: Application) : BaseViewModel(application) {

    lateinit var toolbarViewModel: ToolbarViewModel
    /**
     * These lateinit commands are read only inside response callbacks, so a response that arrives
     * before its command is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var memberCommand: BindingCommand<MemberInfoBean>
    lateinit var msgCommand: BindingCommand<MessageBean>
    lateinit var pageCommand: BindingCommand<CommonPageEntity>
    lateinit var tabCommand: BindingCommand<List<TabBean.DataBean>>
    lateinit var ticketListCommand: BindingCommand<List<TicketData>>

    /**
     * Starts with the search-bar hint from resources and is replaced only when serachPlaceholder
     * receives non-empty text.
     */
    var placeholderObservable = ObservableField<String>()
    private var placeholder = application.getString(R.string.hint_search_bar)

    init {
        placeholderObservable.set(placeholder)
    }

    fun findMemberInfo(customerCardId: String) {
        CustomerCardRepository()
            .findMemberInfo(customerCardId).`as`(AutoDispose.autoDisposable(this)).subscribe({
                // Code 0 is success; any other code is sent to msgCommand as text together with
                // the server message.
                if (it.code == 0) {
                    memberCommand.execute(it.data)
                } else {
                    msgCommand.execute(MessageBean(it.code.toString(), it.message!!))
                }
            }) {

            }
    }

    fun ticketList() {
        XiaoSheRepository().ticketList().`as`(AutoDispose.autoDisposable(this)).subscribe({
            // This response's code is compared with the string "0", while the other responses here
            // compare with the integer 0.
            if (it.code == "0") {
                ticketListCommand.execute(it.data)
            } else {
                Toast.makeText(getApplication<Application>(), it.message!!, Toast.LENGTH_SHORT).show()
            }
            // Runs for both accepted and refused responses, but not on the error path, which only
            // shows a toast.
            showSuccess()
        }) {
            Toast.makeText(getApplication<Application>(), it.message ?: it.toString(), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * 获取搜索框占位文本
     */
    fun serachPlaceholder(storeId: String) {
        PageRepository().serachPlaceholder(storeId).bindRefresh(false).`as`(AutoDispose.autoDisposable(this)).subscribe({
            // An empty string keeps whatever placeholder is already set, so the resource hint
            // survives a blank answer.
            if (it.data.isNotEmpty()) {
                placeholderObservable.set(it.data)
            }
            showLoadingFinish()
        }) {
            Toast.makeText(getApplication<Application>(), it.message!!, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * 获取门店页面
     */
    fun storePage(storeId: Int) {
        PageRepository().storePage(storeId).bindLoading().bindRefresh(false).`as`(AutoDispose.autoDisposable(this)).subscribe({
            if (it.code == 0) {
                pageCommand.execute(it.data)
            } else {
                Toast.makeText(getApplication<Application>(), it.message!!, Toast.LENGTH_SHORT).show()
            }
            // As with ticketList, success is shown after a refused response too, and the failure
            // path only shows a toast.
            showSuccess()
        }) {
            Toast.makeText(getApplication<Application>(), it.message!!, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * The tab-data requests in flight; a tab's first page disposes them, so a late page of the tab
     * shown before is dropped.
     */
    private val tabDataRequests = CompositeDisposable()

    /**
     * pageNo is forwarded unchanged to tabData. A refused or failed request ends the load-more as
     * failed and reports its message.
     */
    fun getData(dataUrl: String, pageNo: Int) {
        // clear() disposes the pending subscriptions but keeps the container open, unlike
        // dispose(), so the add call below still tracks the new request.
        if (pageNo == 1) tabDataRequests.clear()
        tabDataRequests.add(PageRepository().tabData(dataUrl, pageNo).`as`(AutoDispose.autoDisposable(this)).subscribe({
            if (it.code == 0) {
                // The success path leaves load-more completion to whoever handles tabCommand; only
                // refusals and errors call onLoadMoreFinish here.
                tabCommand.execute(it.data)
            } else {
                onLoadMoreFinish(false)
                msgCommand.execute(MessageBean(it.code.toString(), it.message))
            }
        }) {
            onLoadMoreFinish(false)
            msgCommand.execute(MessageBean("error", it.message ?: ""))
        })
    }
}
