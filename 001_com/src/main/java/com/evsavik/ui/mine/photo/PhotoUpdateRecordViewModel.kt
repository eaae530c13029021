/*
 * Loads pages of exchange records and reports them through two commands, which the activity must
 * assign before a response arrives.
 */
package com.evsavik.ui.mine.photo

import android.app.Application

import com.evsavik.model.network.domain.response.offintegral.DataBean
import com.evsavik.model.network.domain.response.offintegral.FindExchangeRecordListBean
import com.evsavik.model.repository.OffIntegralRepository
import com.evsavik.vm.ToolbarViewModel
import com.uber.autodispose.AutoDispose

import evsavik.com.framework.base.BaseViewModel
import evsavik.com.framework.binding.command.BindingCommand
import evsavik.com.framework.network.domain.MessageBean

class PhotoUpdateRecordViewModel (application: Application) : BaseViewModel(application) {
    lateinit var listCommand:BindingCommand<List<DataBean>>
    lateinit var msgCommand:BindingCommand<MessageBean>
    lateinit var toolbarViewModel: ToolbarViewModel
    fun findExchangeRecordList(pageNo:Int){

        // Requests pages of 20 records, with the page number and size sent as strings.
        bindLoading(OffIntegralRepository().findExchangeRecordList(pageNo.toString(),"20"))
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe({
                // A nonzero code ends both refresh and load-more as failed and passes the code and
                // message to msgCommand.
                if (it.code != 0) {
                    onRefreshFinish(false)
                    onLoadMoreFinish(false)
                    msgCommand.execute(MessageBean("${it.code}", it.message ?: ""))
                    return@subscribe
                }

                listCommand.execute((it!!.data as FindExchangeRecordListBean).list)
                showSuccess()
                // totalPage 0 signals an empty list after listCommand has already received the
                // rows.
                if((it!!.data as FindExchangeRecordListBean).totalPage==0){
                    msgCommand.execute(MessageBean("no_data","no_data"))
                }
                // Reaching the last page, such as page 3 of totalPage 3, signals no_more_data.
                // When totalPage and pageNo are both 1, the first page also gets this signal.
                if((it!!.data as FindExchangeRecordListBean).totalPage==pageNo){
                    msgCommand.execute(MessageBean("no_more_data","no_more_data"))
                }

                            },{
                // A failed request is reported with the code "error" and the exception's message,
                // or with an empty string if there is none.
                onRefreshFinish(false)
                onLoadMoreFinish(false)
                msgCommand.execute(MessageBean("error", it.message ?: ""))
            })
    }
}
