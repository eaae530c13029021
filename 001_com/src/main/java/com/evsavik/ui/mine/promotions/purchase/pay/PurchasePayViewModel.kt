/*
 * Runs group-buy order queries and reports each result to the screen through bound commands. Each
 * public method starts a repository request whose subscription is tied to this view model's
 * lifecycle by AutoDispose. A response with code 0 goes to that query's own command. Any other
 * code goes to msgCommand as a MessageBean. The commands are lateinit, so the view must assign
 * them before it calls any query.
 */
package com.evsavik.ui.mine.promotions.purchase.pay

import android.app.Application

import com.evsavik.model.network.domain.response.purchase.OrderPurchaseBean
import com.evsavik.model.network.domain.response.purchase.PurchaseImageBean
import com.evsavik.model.network.domain.response.purchase.SuggestPurchaseGoodsBean
import com.evsavik.model.repository.PurchaseRepository
import com.evsavik.vm.ToolbarViewModel
import com.uber.autodispose.AutoDispose

import evsavik.com.framework.base.BaseViewModel
import evsavik.com.framework.binding.command.BindingCommand
import evsavik.com.framework.network.domain.BaseBean
import evsavik.com.framework.network.domain.MessageBean

/**
 * Result handlers call these commands directly, so calling a query before they are set throws
 * UninitializedPropertyAccessException.
 */
class PurchasePayViewModel(application: Application) : BaseViewModel(application) {
    //标题栏
    lateinit var toolbarViewModel: ToolbarViewModel
    //执行拼团订单详情查询命令
    lateinit var orderPurchaseCommand: BindingCommand<OrderPurchaseBean>
    //错误提示
    lateinit var msgCommand: BindingCommand<MessageBean>
    //执行拼团规则查询命令
    lateinit var ruleCommand: BindingCommand<BaseBean>
    //推荐拼团商品
    lateinit var suggestPurchaseGoodsCommand: BindingCommand<SuggestPurchaseGoodsBean>
    //分享图查询命令
    lateinit var imageCommand: BindingCommand<PurchaseImageBean>


    /**
     * 通过Id获取拼团详情
     */
    fun getOrderPurchaseById(orderPurchaseId: Int) {
        // Each call builds a new repository. autoDisposable(this) stops callbacks once this view
        // model's lifecycle ends.
        PurchaseRepository().getOrderPurchaseById(orderPurchaseId)
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe({
                // Code 0 means success, and only then is data unwrapped.
                if (it.code == 0) {
                    orderPurchaseCommand.execute(it.data)
                } else {
                    // The numeric code becomes the message key as text, so code 401 is sent as
                    // "401".
                    msgCommand.execute(MessageBean(it.code.toString(), it.message!!))
                }
            }, {

            })
    }



    /**
     *
     * 通过goodsId 获得拼团返回规则
     */
    fun getRules(goodsId: Int) {
        PurchaseRepository().getRules(goodsId)
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe({
                if (it.code == 0) {
                    // The whole BaseBean is forwarded rather than a data field, so the receiver
                    // reads the rules from it.
                    ruleCommand.execute(it)
                } else
                    msgCommand.execute(MessageBean(it.code.toString(), it.message))
            }, {
                // Stream errors such as network or parsing failures are reported under code "-1"
                // with the throwable's text.
                msgCommand.execute(MessageBean("-1", it.toString()))
            })
    }

    /**
     * 推荐拼团商品
     */
    fun findSuggestPurchaseGoods(pageNo: Int, pageSize: Int) {
        PurchaseRepository().findSuggestPurchaseGoods(pageNo, pageSize)
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe({
                if (it.code == 0) {
                    suggestPurchaseGoodsCommand.execute(it.data)
                } else {
                    msgCommand.execute(MessageBean(it.code.toString(), it.message!!))
                }
            }, {

            })
    }

    /**
     * 分享生成拼团图片
     */
    fun purchaseShareImage(orderPurchaseId: Int) {
        PurchaseRepository().purchaseShareImage(orderPurchaseId)
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe({ it ->
                if (it.code == 0) {
                    // As in getRules, the full response goes to the command, not just its data.
                    imageCommand.execute(it)
                } else {
                    msgCommand.execute(MessageBean(it.code.toString(), it.message!!))
                }

            }, {
                // Stream errors here are reported under code "1000".
                msgCommand.execute(MessageBean("1000", ""))
            })
    }
}
