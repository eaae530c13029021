/*
 * Pages through the order list and confirms write-offs, and AutoDispose scopes each request to
 * this view model. When list gets response code 0, it pushes the page's rows to ordersCommand and
 * marks the page as shown. It then signals empty or last-page states through msgCommand using
 * fixed keys. When list fails, it ends any running refresh and load-more and reports the
 * exception's class name as the code.
 */
package com.evsavik.ui.mine.assets.voucher.advance.video

import android.app.Application

import com.evsavik.model.network.domain.response.viporder.ListBean
import com.evsavik.model.network.domain.response.viporder.VipOrderListBean
import com.evsavik.model.repository.ViporderRepository
import com.evsavik.vm.ToolbarViewModel
import com.uber.autodispose.AutoDispose

import evsavik.com.framework.base.BaseViewModel
import evsavik.com.framework.binding.command.BindingCommand
import evsavik.com.framework.network.domain.BaseBean
import evsavik.com.framework.network.domain.MessageBean

class VideoOrderViewModel(application: Application) :
    BaseViewModel(application) {
    //标题栏
    lateinit var toolbarViewModel: ToolbarViewModel
    lateinit var ordersCommand: BindingCommand<List<ListBean>>
    lateinit var baseCommand: BindingCommand<BaseBean>
    lateinit var msgCommand: BindingCommand<MessageBean>

    fun list(
        pageNo: Int, status: String, goodsName: String, storeId: String,
        deptId: String, startDate: String, endDate: String
    ) {
        ViporderRepository().list(
            pageNo.toString(),
            "20",
            status,
            goodsName, storeId, deptId, startDate, endDate
        )
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe({ result ->
                if (result.code == 0) {
                    ordersCommand.execute((result.data as VipOrderListBean).list)
                    showSuccess()
                    //第一页无数据
                    if ((result.data as VipOrderListBean).totalPage == 0) {
                        // A totalPage of 0 means the query matched nothing, so the view receives
                        // the no_data key.
                        msgCommand.execute(MessageBean("no_data", "no_data"))
                    }
                    //到达最后一页
                    if ((result.data as VipOrderListBean).totalPage == pageNo) {
                        // The total is compared with the requested page: asking for page 3 when
                        // totalPage is 3 sends no_more_data so the view can stop loading more.
                        msgCommand.execute(MessageBean("no_more_data", "no_more_data"))
                    }
                }
            }, { e ->
                onRefreshFinish(false)
                onLoadMoreFinish(false)
                // The exception's simple class name, such as IOException, becomes the message
                // code.
                msgCommand.execute(MessageBean(e.javaClass.simpleName, e.message.toString()))
            })
    }

    /**
     * 确认核销
     */
    fun confirmReceipt(sn: String) {
        ViporderRepository().confirmReceipt(sn)
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe({ t ->
                if (t.code == 0) {
                    baseCommand.execute(t)
                } else {
                    // A non-zero code is sent as text together with the server's message.
                    msgCommand.execute(MessageBean(t.code.toString(), t.message))
                }
            }, { e ->
                msgCommand.execute(MessageBean(e.javaClass.simpleName, e.message.toString()))
            })
    }

}
