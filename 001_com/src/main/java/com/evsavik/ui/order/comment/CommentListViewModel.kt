/*
 * Fetches one page of comments, 20 per page, from GoodsDetailRepository and reports the outcome
 * only through three BindingCommand fields. The activity must set those fields before calling
 * comments. On success it sends the list, then the whole response to commentCommand, then marks
 * success, then any end-of-data message. Server errors and thrown errors both become a MessageBean
 * for msgCommand. AutoDispose ties the subscription to this view model.
 */
package com.evsavik.ui.order.comment

import android.annotation.SuppressLint
import android.app.Application
import com.evsavik.model.network.domain.response.goodsdetail.CommentListBean
import com.evsavik.model.repository.GoodsDetailRepository
import com.evsavik.vm.ToolbarViewModel
import com.uber.autodispose.AutoDispose
import evsavik.com.framework.base.BaseViewModel
import evsavik.com.framework.binding.command.BindingCommand
import evsavik.com.framework.network.domain.MessageBean

class CommentListViewModel(application: Application) : BaseViewModel(application) {
    /**
     * These are set from outside. Reading one before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var toolbarViewModel: ToolbarViewModel
    lateinit var commentCommand: BindingCommand<CommentListBean>
    lateinit var listCommand: BindingCommand<List<CommentListBean.PageBean.ListBean>>
    lateinit var msgCommand: BindingCommand<MessageBean>

    @SuppressLint("CheckResult")
    fun comments(goodsId: Int, pageNo: Int, level: Int?) {
        val repository = GoodsDetailRepository()
        repository.comments(goodsId, pageNo, 20, level)
                .`as`(AutoDispose.autoDisposable(this@CommentListViewModel))
                .subscribe({ response ->
                    if (response.code == 0) {
                        listCommand.execute(response.data.page.list)
                        commentCommand.execute(response.data)
                        showSuccess()
                        // With totalPage 0 and pageNo 1, only no_data fires, because the next
                        // check compares 0 to 1.
                        if (response.data.page.totalPage == 0) {
                            msgCommand.execute(MessageBean("no_data", "no_data"))
                        }
                        // For example, totalPage 3 and pageNo 3 gives no_more_data, and totalPage
                        // 3 and pageNo 2 sends nothing.
                        if (response.data.page.totalPage == pageNo) {
                            msgCommand.execute(MessageBean("no_more_data", "no_more_data"))
                        }
                    } else {
                        // A non-zero code such as 500 becomes the code string "500", which reaches
                        // the activity's generic failure branch. A null message throws.
                        msgCommand.execute(MessageBean("${response.code}", response.message!!))
                    }
                }) { throwable ->
                    msgCommand.execute(MessageBean("error", throwable.message ?: throwable.toString()))
                }
    }
}
