/*
 * Backs a group-purchase screen by fetching goods, order, rule, gap-list, balance, card and
 * share-image data through the repositories and handing each result to the view through
 * BindingCommand fields. Every fetch makes a fresh repository, binds the stream to this ViewModel
 * with autoDispose and then routes on the response code: 0 sends the payload to that call's own
 * command, and any other code goes to msgCommand as a MessageBean. All commands are lateinit, so
 * the view must assign every command a call can reach before calling it. Calls don't depend on
 * each other and may run in any order.
 */
package com.evsavik.ui.mine.promotions.purchase.join

import android.app.Application

import com.evsavik.model.network.domain.response.cart.OrderPayBean
import com.evsavik.model.network.domain.response.customercard.ShowCardBean
import com.evsavik.model.network.domain.response.goodsdetail.GoodsDetailEntity
import com.evsavik.model.network.domain.response.purchase.GoodsPurchaseDataBean
import com.evsavik.model.network.domain.response.purchase.OrderPurchaseBean
import com.evsavik.model.network.domain.response.purchase.PurchaseGapListBean
import com.evsavik.model.network.domain.response.purchase.PurchaseImageBean
import com.evsavik.model.network.domain.response.purchase.SuggestPurchaseGoodsBean
import com.evsavik.model.repository.CustomerCardRepository
import com.evsavik.model.repository.GoodsDetailRepository
import com.evsavik.model.repository.PurchaseRepository
import com.evsavik.vm.ToolbarViewModel
import com.uber.autodispose.autoDispose

import evsavik.com.framework.base.BaseViewModel
import evsavik.com.framework.binding.command.BindingCommand
import evsavik.com.framework.network.domain.BaseBean
import evsavik.com.framework.network.domain.MessageBean

import io.reactivex.functions.Consumer

class JoinGroupViewModel(application: Application) : BaseViewModel(application){
    /**
     * Left uninitialised here, so the owner must set it before anything reads it.
     */
    lateinit var toolbarViewModel: ToolbarViewModel
    /**
     * Shared sink for server-side failures and, in some methods, stream errors; reading it before
     * it is assigned throws UninitializedPropertyAccessException as soon as any response arrives.
     */
    lateinit var msgCommand: BindingCommand<MessageBean>
    lateinit var purchaseGapListCommand: BindingCommand<PurchaseGapListBean>
    lateinit var ruleCommand: BindingCommand<BaseBean>
    lateinit var purchaseBalanceCommand: BindingCommand<OrderPayBean>
    lateinit var showCardCommand: BindingCommand<ShowCardBean>
    lateinit var imageCommand: BindingCommand<PurchaseImageBean>

    fun getGoodsPurchaseData(goodsId: Int, orderPurchaseId: Int) {
        // autoDispose(this) ties the subscription to this ViewModel, so results arriving after
        // it is torn down are dropped.
        PurchaseRepository().getGoodsPurchaseData(goodsId, orderPurchaseId)
                .autoDispose(this)
                .subscribe(Consumer {
                    // Only code 0 counts as success; for example, a response with code 3 is never
                    // sent to goodsPurchaseCommand.
                    when (it.code) {
                        0 -> {
                            goodsPurchaseCommand.execute(it.data)
                        }
                        else -> {
                            // A failure keeps the server code as text, so code 3 with message "x"
                            // becomes MessageBean("3", "x").
                            msgCommand.execute(MessageBean(it.code.toString(), it.message!!))
                        }
                    }
                }, Consumer {
                    // Stream errors use the code "-1", so the view can tell them apart from server
                    // codes, which keep their own number.
                    msgCommand.execute(MessageBean("-1", it.toString()))
                })
    }

    /**
     * 获取拼团底下推荐商品
     */
    fun findSuggestPurchaseGoods(pageNo: Int, pageSize: Int) {
        // Results go to suggestPurchaseGoodsCommand, declared further down with the goods detail
        // command.
        PurchaseRepository().findSuggestPurchaseGoods(pageNo, pageSize)
                .autoDispose(this)
                .subscribe(Consumer {
                    when (it.code) {
                        0 -> {
                            suggestPurchaseGoodsCommand.execute(it.data)
                        }
                        else -> {
                            msgCommand.execute(MessageBean(it.code.toString(), it.message!!))
                        }
                    }
                }, Consumer {

                })
    }

    fun getGoodsDetailData(goodsId: Int) {
        // Of all the calls here, only this one goes through bindLoading(true) and calls
        // showSuccess on success.
        GoodsDetailRepository().getGoodDetailData(goodsId)
                .bindLoading(true)
                .autoDispose(this)
                .subscribe(Consumer {
                    when (it.code) {
                        0 -> {
                            goodsDataCommand.execute(it.data)
                            // showSuccess runs after the data reaches goodsDataCommand, so the
                            // view gets the data before the state changes.
                            showSuccess()
                        }
                        else -> {
                            msgCommand.execute(MessageBean(it.code.toString(), it.message!!))
                        }
                    }
                }, Consumer {
                    msgCommand.execute(MessageBean("-1", it.toString()))
                })
    }
    /**
     * Receives the data of a code-0 response from getGoodsDetailData.
     */
    lateinit var goodsDataCommand: BindingCommand<GoodsDetailEntity>
    lateinit var suggestPurchaseGoodsCommand: BindingCommand<SuggestPurchaseGoodsBean>    //拼团详情顶下推荐商品列表


    /**
     * cartCount is passed on as the repository's goodsNum argument.
     */
    fun purchaseBalance(skuId: Int, cartCount: Int, purchaseId: String, addressId: String, selfpick: String) {
        // selfpick travels as a string.
        PurchaseRepository().purchaseBalance(skuId = skuId, goodsNum = cartCount, purchaseId = purchaseId, addressId = addressId, selfpick = selfpick)
                .autoDispose(this)
                .subscribe(Consumer {
                    when (it.code) {
                        0 -> {
                            purchaseBalanceCommand.execute(it.data)
                        }
                        else -> {
                            msgCommand.execute(MessageBean(it.code.toString(), it.message!!))
                        }
                    }
                }, Consumer {
                    msgCommand.execute(MessageBean("-1", it.toString()))
                })
    }

    /**
     * A code-0 response goes to showCardCommand, and any other code goes to msgCommand.
     */
    fun showCard(storeId: Int) {
        CustomerCardRepository().showCard(storeId = storeId)
                .autoDispose(this)
                .subscribe(Consumer {
                    when (it.code) {
                        0 -> {
                            showCardCommand.execute(it.data)
                        }
                        else -> {
                            msgCommand.execute(MessageBean(it.code.toString(), it.message!!))
                        }
                    }
                }, Consumer {

                })
    }

    /**
     * The result goes to orderPurchaseCommand, which is declared just before findPurchaseGapList.
     */
    fun getOrderPurchaseById(orderPurchaseId: Int) {
        PurchaseRepository().getOrderPurchaseById(orderPurchaseId)
            .autoDispose(this)
                .subscribe(Consumer {
                    when (it.code) {
                        0 -> {
                            orderPurchaseCommand.execute(it.data)
                        }

                        else -> {
                            msgCommand.execute(MessageBean(it.code.toString(), it.message!!))
                        }
                    }
                }, Consumer {

                })
    }

    /**
     * Unlike most calls here, this one passes the whole response rather than its data field.
     */
    fun getRules(goodsId: Int) {
        PurchaseRepository().getRules(goodsId = goodsId)
                .autoDispose(this)
                .subscribe(Consumer {
                    if (it.code == 0) {
                        // ruleCommand gets the full BaseBean, so its handler reads whatever it
                        // needs from the response itself.
                        ruleCommand.execute(it)
                    } else {
                        // The message goes through without the non-null assertion that the other
                        // failure branches use.
                        msgCommand.execute(MessageBean(it.code.toString(), it.message))

                    }
                }, Consumer {
                    msgCommand.execute(MessageBean("-1", it.toString()))
                })
    }

    /**
     * Receives the data of a code-0 response from getOrderPurchaseById.
     */
    lateinit var orderPurchaseCommand: BindingCommand<OrderPurchaseBean>
    fun findPurchaseGapList(pageNo: Int, pageSize: Int, goodsId: Int) {
        // pageNo, pageSize and goodsId go through unchanged.
        PurchaseRepository().findPurchaseGapList(pageNo = pageNo, pageSize = pageSize, goodsId = goodsId)
                .autoDispose(this)
                .subscribe(Consumer {
                    when (it.code) {
                        0 -> {
                            purchaseGapListCommand.execute(it.data)
                        }
                        else -> {
                            msgCommand.execute(MessageBean(it.code.toString(), it.message!!))
                        }
                    }
                }, Consumer {
                    msgCommand.execute(MessageBean("-1", it.toString()))
                })

    }

    /**
     * Like getRules, this passes the whole PurchaseImageBean to its command on code 0.
     */
    fun purchaseShareImage(orderPurchaseId: Int) {
        PurchaseRepository().purchaseShareImage(orderPurchaseId)
                .autoDispose(this)
                .subscribe(Consumer {
                    if (it.code == 0){
                        // imageCommand is typed to the response bean itself, which matches passing
                        // it, not its data, here.
                        imageCommand.execute(it)
                    }else{
                        msgCommand.execute(MessageBean(it.code.toString(), it.message!!))
                    }
                }, Consumer {

                })
    }

    /**
     * Receives the data of a code-0 response from getGoodsPurchaseData, so it must be assigned
     * before that call.
     */
    lateinit var goodsPurchaseCommand: BindingCommand<GoodsPurchaseDataBean>


}
