/*
 * Fetches coupon lists, page configuration and paged tab data, and passes each result to a command
 * the view sets. Every subscription is bound to this view model through AutoDispose. ticketList
 * and page report error codes and failures as toasts and call showSuccess after any response.
 * getData instead routes non-zero codes to msgCommand and keeps only its latest request alive.
 * ticketListCommand, pageCommand and tabCommand are lateinit and unchecked, so each must be set
 * before its request succeeds.
 */
package com.evsavik.ui.page

import android.app.Application
import android.widget.Toast
import com.evsavik.model.network.domain.response.page.CommonPageEntity
import com.evsavik.model.network.domain.response.page.TabBean
import com.evsavik.model.network.domain.response.xiaoshe.TicketData
import com.evsavik.model.network.domain.response.xiaoshe.TicketListBean
import com.evsavik.model.repository.PageRepository
import com.evsavik.model.repository.XiaoSheRepository
import com.evsavik.vm.ToolbarViewModel
import com.uber.autodispose.AutoDispose
import evsavik.com.framework.base.BaseViewModel
import evsavik.com.framework.binding.command.BindingCommand
import evsavik.com.framework.network.domain.BaseResponse
import evsavik.com.framework.network.domain.MessageBean
import io.reactivex.disposables.Disposable

class LiveHomeViewModel(application: Application) : BaseViewModel(application) {
    lateinit var toolbarViewModel: ToolbarViewModel
    lateinit var pageCommand: BindingCommand<CommonPageEntity>
    /**获取tab数据*/
    lateinit var tabCommand: BindingCommand<List<TabBean.DataBean>>
    lateinit var ticketListCommand: BindingCommand<List<TicketData>>
    lateinit var msgCommand: BindingCommand<MessageBean>
    /**
     * 获取优惠券列表
     */
    fun ticketList() {
        // A new repository is built on each call.
        val repository = XiaoSheRepository()
        repository.ticketList()
                .`as`(AutoDispose.autoDisposable(this))
                .subscribe ({ baseResp: TicketListBean ->
                    if (baseResp.code=="0"){
                        ticketListCommand.execute(baseResp.data)
                    }else{
                        // A null message falls back to the code.
                        Toast.makeText(getApplication(), baseResp.message ?: baseResp.code, Toast.LENGTH_SHORT).show()
                    }
                    // This runs after both success and error codes, but not when the request
                    // itself fails.
                    showSuccess()
                }) { e -> Toast.makeText(getApplication(),e.message ?: e.toString(), Toast.LENGTH_SHORT).show() }
    }


    /**
     * 获取页面配置
     */
    fun page(pageId: Int) {
        val repository = PageRepository()
        // Only this request passes through bindLoading and then bindRefresh before being
        // subscribed.
        bindRefresh(bindLoading(repository.page(pageId)), false)
                .`as`(AutoDispose.autoDisposable(this))
                .subscribe ({ baseResp: BaseResponse<CommonPageEntity> ->
                    if (baseResp.code == 0) {
                        pageCommand.execute(baseResp.data)
                    } else {
                        Toast.makeText(getApplication(), baseResp.message!!, Toast.LENGTH_SHORT).show()
                    }
                    showSuccess()
                }) { e -> Toast.makeText(getApplication(),e.message ?: e.toString(), Toast.LENGTH_SHORT).show() }
    }

    /**
     * The tab-data request in flight; a new request disposes it, so a late page of the tab shown
     * before is dropped.
     */
    private var tabDataDisposable: Disposable? = null

    /**
     * pageNo selects the page of tab data at dataUrl. A non-zero code goes to msgCommand, if set,
     * and a failed request is dropped without notice.
     */
    fun getData(dataUrl:String,pageNo:Int){
        val repository= PageRepository()
        // For example, if getData(a, 1) is followed by getData(b, 1) before the first returns, the
        // first is disposed and only b's data reaches tabCommand.
        tabDataDisposable?.dispose()
        tabDataDisposable = repository
                .tabData(dataUrl,pageNo)
                .`as`(AutoDispose.autoDisposable(this))
                .subscribe({
                    // A code of 0 delivers the page's list. This code is numeric, as in page.
                    if (it.code==0){
                        tabCommand.execute(it.data)
                    }else if (::msgCommand.isInitialized){
                        msgCommand.execute(MessageBean(it.code.toString(), it.message))
                    }
                },{

                })
    }
}
