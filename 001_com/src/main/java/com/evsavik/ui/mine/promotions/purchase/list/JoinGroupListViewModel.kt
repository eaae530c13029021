/*
 * Loads group-purchase data for one goods id through PurchaseRepository and hands each result to a
 * binding command that the view assigns. Each fetch makes a new repository, subscribes with
 * AutoDispose scoped to this view model, and routes results by response code: code 0 goes to the
 * matching data command, while failures and stream errors go to msgCommand as a MessageBean. All
 * commands are lateinit, so they must be set before any fetch result arrives.
 */
package com.evsavik.ui.mine.promotions.purchase.list

import android.app.Application

import com.evsavik.model.network.domain.response.purchase.CompleteSizeBean
import com.evsavik.model.network.domain.response.purchase.GoodsPurchaseDataBean
import com.evsavik.model.network.domain.response.purchase.PurchaseGapListBean
import com.evsavik.model.repository.PurchaseRepository
import com.evsavik.vm.ToolbarViewModel
import com.uber.autodispose.AutoDispose

import evsavik.com.framework.base.BaseViewModel
import evsavik.com.framework.binding.command.BindingCommand
import evsavik.com.framework.network.domain.MessageBean

class JoinGroupListViewModel(application: Application) : BaseViewModel(application) {

    lateinit var toolbarViewModel: ToolbarViewModel
    /**
     * Shared channel for status messages from all three fetches; stream errors arrive here with
     * code "-1" and the throwable's text.
     */
    lateinit var msgCommand: BindingCommand<MessageBean>

    // 待成团列表命令
    lateinit var purchaseGapListCommand: BindingCommand<List<PurchaseGapListBean.ListBean>>
    // 拼团商品人数达标数量命令
    lateinit var purchaseCompleteSizeCommand: BindingCommand<CompleteSizeBean>
    // 商品团购信息
    lateinit var goodsPurchaseCommand: BindingCommand<GoodsPurchaseDataBean>


    /*** 拼团订单信息列表 */
    fun findPurchaseGapList(pageNo: Int, goodsId: Int) {
        // Pages are requested 20 items at a time; a response with a non-zero code is dropped
        // without any message.
        PurchaseRepository().findPurchaseGapList(pageNo, 20, goodsId)
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe({ cSBean ->
                if (cSBean.code == 0) {
                    purchaseGapListCommand.execute(cSBean.data.list)
                    // The list is delivered before these checks, so an empty or final page still
                    // reaches the view first.
                    if (cSBean.data.totalPage == 0) {
                        msgCommand.execute(MessageBean("no_data", "no_data"))
                    }
                    // For example, with totalPage 3, loading pageNo 3 signals "no_more_data". If
                    // both values are 0, both messages fire.
                    if (cSBean.data.totalPage == pageNo) {
                        msgCommand.execute(MessageBean("no_more_data", "no_more_data"))
                    }
                }

            }, { t ->
                msgCommand.execute(MessageBean("-1", t.toString()))

            })
    }

    /*** 获取拼团商品人数达标数量*/
    fun getPurchaseCompleteSize(goodsId: Int) {
        PurchaseRepository().getPurchaseCompleteSize(goodsId)
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe({ cSBean ->
                if (cSBean.code == 0) {
                    // Unlike the other fetches, this passes the whole response rather than its
                    // data field.
                    purchaseCompleteSizeCommand.execute(cSBean)
                }else{
                    // On a non-zero code the response's message must be non-null.
                    msgCommand.execute(MessageBean(cSBean.code.toString(),cSBean.message!!))
                }
            }, { t ->
                msgCommand.execute(MessageBean("-1", t.toString()))
            })
    }

    /*** 获取商品拼团信息 */
    fun getGoodsPurchaseData(goodsId: Int) {
        PurchaseRepository().getGoodsPurchaseData(goodsId, null)
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe({ cSBean ->
                if (cSBean.code == 0) {
                    goodsPurchaseCommand.execute(cSBean.data)
                }else{
                    msgCommand.execute(MessageBean(cSBean.code.toString(),cSBean.message!!))
                }
            }, { t ->
                msgCommand.execute(MessageBean("-1", t.toString()))
            })
    }


}
