/*
 * Loads followed stores 20 at a time and deletes follows through CustomerFollowRepository. Results
 * go back through three BindingCommand fields, which the fragment must assign before it makes a
 * request. Each subscription is tied to this view model's lifecycle through AutoDispose.
 */
package com.evsavik.ui.mine.focus

import android.app.Application

import com.evsavik.model.network.domain.response.customerfollow.AttentionStoreListBean
import com.evsavik.model.repository.CustomerFollowRepository
import com.uber.autodispose.AutoDispose

import evsavik.com.framework.base.BaseViewModel
import evsavik.com.framework.binding.command.BindingCommand
import evsavik.com.framework.network.domain.BaseBean
import evsavik.com.framework.network.domain.MessageBean

class StoreFocusViewModel(application: Application) : BaseViewModel(application) {

    /**
     * These are lateinit, so executing one before the fragment assigns it throws.
     */
    lateinit var msg: BindingCommand<MessageBean>
    lateinit var baseCommand: BindingCommand<BaseBean>
    lateinit var attentionListCommand: BindingCommand<List<AttentionStoreListBean.ListBean>>


    fun storeList(pageNum: Int) {
        CustomerFollowRepository().storeList(pageNum, 20)
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe({ t ->
                if (t.code == 0) {
                    // The page is delivered before the status checks, so the fragment has placed
                    // the rows before it receives no_data or no_more_data.
                    val list = (t.data as AttentionStoreListBean).list
                    attentionListCommand.execute(list)
                    // A totalPage of 0 means the user follows no stores. If totalPage equals the
                    // requested page, the last page has been reached. For example, totalPage 3 and
                    // pageNum 3 produce no_more_data.
                    if ((t.data as AttentionStoreListBean).totalPage == 0) {
                        msg.execute(MessageBean("no_data", "no_data"))
                    }
                    if ((t.data as AttentionStoreListBean).totalPage == pageNum) {
                        msg.execute(MessageBean("no_more_data", "no_more_data"))
                    }
                } else {
                    // A non-zero code ends both indicators as failed and forwards the code and
                    // message for the fragment to show as a tip.
                    onRefreshFinish(false)
                    onLoadMoreFinish(false)
                    msg.execute(MessageBean("${t.code}", t.message ?: ""))
                }
            }) { t ->
                onRefreshFinish(false)
                onLoadMoreFinish(false)
                msg.execute(MessageBean("error", t.message ?: ""))
            }
    }

    fun delete(ids: String) {
        CustomerFollowRepository().delete(ids).`as`(AutoDispose.autoDisposable(this))
            .subscribe({ result ->
                when(result.code){
                    0->{
                        // Only code 0 reaches baseCommand. Any other code is sent to msg instead.
                        baseCommand.execute(result)
                    }
                    else-> {
                        msg.execute(MessageBean("${result.code}", result.message))
                    }
                }
            }) {}
    }
}
