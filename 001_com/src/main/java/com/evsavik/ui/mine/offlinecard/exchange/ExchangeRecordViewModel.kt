/*
 * Fetches one page of exchange records through CustomerCardRepository and reports the outcome to
 * the activity through three BindingCommand callbacks. The subscription is bound to this view
 * model with AutoDispose.
 */
package com.evsavik.ui.mine.offlinecard.exchange

import android.app.Application

import com.evsavik.model.network.domain.response.customercard.ExchangeRecordBean
import com.evsavik.model.repository.CustomerCardRepository
import com.evsavik.vm.ToolbarViewModel
import com.uber.autodispose.AutoDispose

import evsavik.com.framework.base.BaseViewModel
import evsavik.com.framework.binding.command.BindingCommand
import evsavik.com.framework.network.domain.MessageBean

import io.reactivex.functions.Consumer

class ExchangeRecordViewModel(application: Application) : BaseViewModel(application) {
    lateinit var toolbarViewModel: ToolbarViewModel

    /**
     * lateinit: a response delivered before the activity assigns these throws
     * UninitializedPropertyAccessException.
     */
    lateinit var recordListCommand :BindingCommand<List<ExchangeRecordBean.DataBean>>
    lateinit var recordCommand :BindingCommand<ExchangeRecordBean>
    lateinit var msgCommand :BindingCommand<MessageBean>

    /**
     * Requests 20 records per page. On code "0" it sends the whole response, then the list, then
     * "no_data" for an empty list and "no_more_data" for fewer than 20 items, so a 7-item page
     * ends paging while a full 20-item page leaves load-more open.
     */
    fun recordList(giftType:String,pageNo:Int){
        CustomerCardRepository().giftRecordList(giftType, pageNo,20)
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe(Consumer<ExchangeRecordBean> {
                if (it.code == "0"){
                    recordCommand.execute(it)
                    recordListCommand.execute(it.data)
                    showSuccess()
                    if (it.data.isEmpty()) {
                        msgCommand.execute(MessageBean("no_data", "no_data"))
                    }
                    if (it.data.size < 20) {
                        msgCommand.execute(MessageBean("no_more_data", "no_more_data"))
                    }
                }else{
                    // A failing response with no message sends an empty message.
                    msgCommand.execute(MessageBean(it.code.toString(), it.message ?: ""))
                }

            }, Consumer<Throwable> {
                // A failed request ends whichever spinner matches the requested page, then sends
                // an "error" message carrying the throwable's text or an empty string.
                if (pageNo == 1) onRefreshFinish(false) else onLoadMoreFinish(false)
                msgCommand.execute(MessageBean("error", it.message ?: ""))
            })
    }
}
