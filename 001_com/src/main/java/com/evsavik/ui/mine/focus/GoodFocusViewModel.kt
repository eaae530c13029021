/*
 * Loads followed goods a page at a time, 20 per page, and deletes follows. Results are reported
 * through three BindingCommand fields that the owning fragment must assign before responses
 * arrive. Subscriptions are tied to this view model's lifecycle through AutoDispose. Data goes to
 * attentionListCommand or baseCommand, and status goes to msg as "no_data", "no_more_data", a
 * server code, or "error".
 */
package com.evsavik.ui.mine.focus

import android.app.Application

import com.evsavik.model.network.domain.response.customerfollow.AttentionListBean
import com.evsavik.model.repository.CustomerFollowRepository
import com.uber.autodispose.AutoDispose

import evsavik.com.framework.base.BaseViewModel
import evsavik.com.framework.binding.command.BindingCommand
import evsavik.com.framework.network.domain.BaseBean
import evsavik.com.framework.network.domain.MessageBean

class GoodFocusViewModel(application: Application) : BaseViewModel(application) {
    //listBean
    lateinit var attentionListCommand: BindingCommand<List<AttentionListBean.ListBean>>

    //baseBean
    lateinit var baseCommand: BindingCommand<BaseBean>

    /**
     * Its code is "no_data", "no_more_data", the server's code as text, or "error" for a stream
     * failure.
     */
    lateinit var msg: BindingCommand<MessageBean>

    /**
     * 商品列表
     */
    fun goodsList(pageNo: Int) {
        CustomerFollowRepository()
                .goodsList(pageNo, 20)
                .`as`(AutoDispose.autoDisposable(this))
                .subscribe({
                    // Code 0 is success; the list is delivered before any status message, so the
                    // fragment shows the data before it handles the end-of-data state.
                    if (it.code == 0) {
                        val list = (it.data as AttentionListBean).list
                        attentionListCommand.execute(list)
                        // totalPage 0 means nothing is followed. totalPage equal to the requested
                        // page means this was the last page; e.g. totalPage 3 with pageNo 3 sends
                        // no_more_data.
                        if ((it.data as AttentionListBean).totalPage == 0) {
                            msg.execute(MessageBean("no_data", "no_data"))
                        }
                        if ((it.data as AttentionListBean).totalPage == pageNo) {
                            msg.execute(MessageBean("no_more_data", "no_more_data"))
                        }
                    } else {
                        // A non-zero code reports failure to both the refresh and load-more finish
                        // hooks before the code and message go to msg.
                        onRefreshFinish(false)
                        onLoadMoreFinish(false)
                        msg.execute(MessageBean("${it.code}", it.message ?: ""))
                    }

                }, { e ->
                    onRefreshFinish(false)
                    onLoadMoreFinish(false)
                    msg.execute(MessageBean("error", e.message ?: ""))
                })
    }

    /**
     * 删除关注
     */
    fun delete(ids: String) {
        CustomerFollowRepository()
                .delete(ids)
                .`as`(AutoDispose.autoDisposable(this))
                .subscribe({
                    // baseCommand runs only on code 0, so rows are removed only after the server
                    // accepts the delete; other codes go to msg.
                    if (it.code == 0) {
                        baseCommand.execute(it)
                    } else {
                        msg.execute(MessageBean(it.code.toString(), it.message))
                    }
                }, { e ->

                })
    }
}
