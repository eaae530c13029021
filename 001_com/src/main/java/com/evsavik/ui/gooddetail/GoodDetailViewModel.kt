/*
 * Screen-side glue for a goods detail page that fires network requests and hands each reply to a
 * view-supplied callback. Each public method builds a new repository, calls one endpoint, binds
 * the RxJava subscription to this view model with AutoDispose, and then splits the reply on its
 * code: 0 goes to that method's own BindingCommand, and any other value goes to the shared msg
 * command. The view must assign every lateinit command a method uses before calling it; otherwise
 * the callback throws UninitializedPropertyAccessException. How stream errors are handled varies
 * by method: some report them through msg, and others drop them.
 */
package com.evsavik.ui.gooddetail

import android.app.Application

import com.evsavik.model.network.domain.response.cart.AddToCartBean
import com.evsavik.model.network.domain.response.cart.OrderPayBean
import com.evsavik.model.network.domain.response.customercard.ShowCardBean
import com.evsavik.model.network.domain.response.goodsdetail.CouponBean
import com.evsavik.model.network.domain.response.goodsdetail.GoodsDetailEntity
import com.evsavik.model.network.domain.response.goodsdetail.MyCouponBean
import com.evsavik.model.network.domain.response.purchase.CompleteSizeBean
import com.evsavik.model.network.domain.response.purchase.PurchaseGapListBean
import com.evsavik.model.network.domain.response.purchase.SuggestPurchaseGoodsBean
import com.evsavik.model.network.domain.response.user.ShareInfo
import com.evsavik.model.network.domain.response.user.ZhichiBean
import com.evsavik.model.network.domain.response.xiaomei.CheckTimeBean
import com.evsavik.model.network.domain.response.xiaomei.ParamsBean
import com.evsavik.model.repository.CartRepository
import com.evsavik.model.repository.CustomerCardRepository
import com.evsavik.model.repository.ExCardRepository
import com.evsavik.model.repository.ExDateOrderRepository
import com.evsavik.model.repository.GoodsDetailRepository
import com.evsavik.model.repository.PurchaseRepository
import com.evsavik.model.repository.UserRepository
import com.evsavik.model.repository.XiaomeiRepository
import com.evsavik.ui.pay.vm.PayViewModel
import com.uber.autodispose.AutoDispose

import evsavik.com.framework.base.BaseViewModel
import evsavik.com.framework.binding.command.BindingCommand
import evsavik.com.framework.network.domain.BaseBean
import evsavik.com.framework.network.domain.MessageBean

/**
 * Holds no request state of its own, so calls are independent and may overlap; two calls of the
 * same method each deliver to the same command in whatever order their replies arrive.
 */
class GoodDetailViewModel(application: Application): BaseViewModel(application){
    /**
     * Shared error sink. It receives the server code as a string with its message for non-zero
     * replies, and "-1" with the throwable's toString() in methods whose error handler reports
     * failures.
     */
    lateinit var msg: BindingCommand<MessageBean>
    lateinit var addGoodsCommand: BindingCommand<BaseBean>
    lateinit var delGoodsCommand: BindingCommand<BaseBean>
    lateinit var videoPlayMsgCommand: BindingCommand<BaseBean>
    lateinit var goodsDataCommand: BindingCommand<GoodsDetailEntity>
    lateinit var zhichiCommand: BindingCommand<ZhichiBean>
    lateinit var addToCartCommand: BindingCommand<AddToCartBean>
    lateinit var buyNowCommand: BindingCommand<OrderPayBean>
    lateinit var orderGoodsCommand: BindingCommand<BaseBean>
    lateinit var reserveNowCommand: BindingCommand<OrderPayBean>
    lateinit var payViewModel: PayViewModel
    lateinit var shareCommand: BindingCommand<ShareInfo>
    lateinit var suggestPurchaseGoodsCommand: BindingCommand<SuggestPurchaseGoodsBean>
    lateinit var purchaseBalanceCommand: BindingCommand<OrderPayBean>
    lateinit var showCardCommand: BindingCommand<ShowCardBean>
    lateinit var exCardCommand: BindingCommand<BaseBean>
    lateinit var couponCommand: BindingCommand<CouponBean>
    lateinit var myCouponCommand: BindingCommand<MyCouponBean>
    lateinit var paramsCommand: BindingCommand<ParamsBean>
    lateinit var checkCommand: BindingCommand<CheckTimeBean>
    lateinit var purchaseCompleteSizeCommand: BindingCommand<CompleteSizeBean>
    lateinit var purchaseGapListCommand: BindingCommand<PurchaseGapListBean>
    lateinit var ruleCommand: BindingCommand<BaseBean>

    /**
     * Forwards the whole response to videoPlayMsgCommand, not its data field. goodsId and
     * durationIndex pass through unchanged. A failed request is dropped by the empty error lambda,
     * so the view gets no callback.
     */
    fun videoPlayMsg(goodsId: Int, durationIndex: Long){
        // `this` serves as the AutoDispose scope. When the view model's scope ends, the
        // subscription is disposed and neither lambda runs against a cleared view model.
        GoodsDetailRepository().videoPlayMsg(goodsId, durationIndex).`as`(AutoDispose.autoDisposable(this))
                .subscribe(
                        {
                            if (it.code == 0) {
                                videoPlayMsgCommand.execute(it)
                            } else {
                                // `!!` throws if a non-zero reply has no message. By contrast,
                                // addGoods, delGoods, getRules, orderGoods and exCard pass message
                                // without `!!`.
                                msg.execute(MessageBean(it.code.toString(),it.message!!))
                            }
                        },
                        {})
    }

    /**
     * Delivers only the data field to myCouponCommand. Transport errors are dropped silently.
     */
    fun getMyCoupon(goodsId:Int){
        GoodsDetailRepository().myCoupons(goodsId).`as`(AutoDispose.autoDisposable(this))
                .subscribe(
                        {
                            if (it.code == 0) {
                                myCouponCommand.execute(it.data)
                            } else {
                                msg.execute(MessageBean(it.code.toString(),it.message!!))
                            }
                        },
                        {})
    }
    /**
     * The share endpoint takes the id as a string, so goodsId 42 is sent as "42". Unlike the
     * methods above, a failed request is reported to msg with code "-1".
     */
    fun getShareInfo(goodsId: Int) {
        UserRepository().goodsShare(
                goodsId.toString()
        ).`as`(AutoDispose.autoDisposable(this))
                .subscribe(
                        {
                            if (it.code == 0) {
                                shareCommand.execute(it.data)
                            } else {
                                msg.execute(MessageBean(it.code.toString(),it.message!!))
                            }
                        },
                        {
                            msg.execute(MessageBean("-1",it.toString()))
                        }
                )
    }

    /**
     * Main detail load. On code 0 only data reaches goodsDataCommand; a non-zero reply or a stream
     * error both end up in msg, so the view hears about every outcome.
     */
    fun getGoodsDetailData(goodsId:Int){
        GoodsDetailRepository().getGoodDetailData(goodsId).`as`(AutoDispose.autoDisposable(this))
                .subscribe(
                        {
                            if(it.code==0){
                                goodsDataCommand.execute(it.data)
                            }else{
                                msg.execute(MessageBean(it.code.toString(),it.message!!))
                            }
                        },
                        {
                            msg.execute(MessageBean("-1",it.toString()))
                        }
                )
    }

    /**
     * A non-zero code is ignored without any message, so only transport errors are reported. The
     * id is already a string here, unlike the Int ids elsewhere.
     */
    fun getParams(goodsId:String){
        XiaomeiRepository().getParams(goodsId).`as`(AutoDispose.autoDisposable(this))
                .subscribe(
                        {
                            if (it.code == 0) {
                                paramsCommand.execute(it.data)
                            }
                        },
                        {
                            msg.execute(MessageBean("-1",it.toString()))
                        }
                )
    }

    /**
     * Delivers only data to checkCommand. Failures reach msg either with the server code or with
     * "-1" for stream errors.
     */
    fun checkTime(deptCode:String){
        XiaomeiRepository().checkTime(deptCode).`as`(AutoDispose.autoDisposable(this))
                .subscribe(
                        {
                            if (it.code == 0) {
                                checkCommand.execute(it.data)
                            } else {
                                msg.execute(MessageBean(it.code.toString(),it.message!!))
                            }
                        },
                        {
                            msg.execute(MessageBean("-1",it.toString()))
                        }
                )
    }

    /**
     * Passes the whole response object to purchaseCompleteSizeCommand rather than its data. The
     * command's CompleteSizeBean type therefore has to be the response type itself.
     */
    fun getPurchaseCompleteSize(goodsId:Int){
        PurchaseRepository().getPurchaseCompleteSize(goodsId)
                .`as`(AutoDispose.autoDisposable(this))
                .subscribe(
                        {
                            if (it.code == 0) {
                                purchaseCompleteSizeCommand.execute(it)
                            } else {
                                msg.execute(MessageBean(it.code.toString(),it.message!!))
                            }
                        },
                        {
                            msg.execute(MessageBean("-1",it.toString()))
                        }
                )
    }

    /**
     * pageNo and pageSize go to the repository unchanged. Each call delivers one page's data to
     * purchaseGapListCommand, and nothing here keeps earlier pages.
     */
    fun findPurchaseGapList(pageNo :Int, pageSize:Int, goodsId:Int){
        PurchaseRepository().findPurchaseGapList(pageNo,pageSize,goodsId).
                `as`(AutoDispose.autoDisposable(this))
                .subscribe(
                        {
                            if(it.code==0){
                                purchaseGapListCommand.execute(it.data)
                            }else{
                                msg.execute(MessageBean(it.code.toString(),it.message!!))
                            }
                        },
                        {
                            msg.execute(MessageBean("-1",it.toString()))
                        }
                )

    }

    /**
     * Paged like findPurchaseGapList but not tied to any goodsId. Stream errors are dropped
     * silently.
     */
    fun findSuggestPurchaseGoods(pageNo:Int, pageSize:Int){
        PurchaseRepository().findSuggestPurchaseGoods(pageNo,pageSize).`as`(AutoDispose.autoDisposable(this))
                .subscribe(
                        {
                            if(it.code==0){
                                suggestPurchaseGoodsCommand.execute(it.data)
                            }else{
                                msg.execute(MessageBean(it.code.toString(),it.message!!))
                            }
                        },
                        {}
                )

    }
    /**
     * Performs no code check. Every reply, including one with a non-zero code, goes straight to
     * zhichiCommand, so the view must inspect the code itself. Errors are dropped silently.
     */
    fun getZhichiInfo(store: Int){
        UserRepository().getZhiChi(store).`as`(AutoDispose.autoDisposable(this))
                .subscribe(
                        {
                            zhichiCommand.execute(it)
                        },
                        {
                        }
                )
    }

    /**
     * Sends the whole BaseBean to addGoodsCommand on success. The message is passed without `!!`,
     * so a null message reaches msg instead of throwing.
     */
    fun addGoods(goodsId:Int){
        GoodsDetailRepository().addGoods(goodsId).`as`(AutoDispose.autoDisposable(this))
                .subscribe(
                        {
                            if (it.code==0){
                                addGoodsCommand.execute(it)
                            }else{
                                msg.execute(MessageBean(it.code.toString(),it.message))
                            }
                        },
                        {})
    }

    /**
     * Same shape as addGoods; success goes to delGoodsCommand instead.
     */
    fun delGoods(goodsId: Int){
        GoodsDetailRepository().delGoods(goodsId).`as`(AutoDispose.autoDisposable(this))
                .subscribe(
                        {
                            if (it.code==0){
                                delGoodsCommand.execute(it)
                            }else{
                                msg.execute(MessageBean(it.code.toString(),it.message))
                            }
                        },
                        {})
    }
    /**
     * Delivers only the data field to couponCommand. Transport errors are dropped silently.
     */
    fun goodsDetailCoupons(goodsId:Int){
        GoodsDetailRepository().goodsDetailCoupons(goodsId).`as`(AutoDispose.autoDisposable(this))
                .subscribe(
                        {
                            if(it.code==0){
                                couponCommand.execute(it.data)
                            }else{
                                msg.execute(MessageBean(it.code.toString(),it.message!!))
                            }
                        },
                        {}
                )
    }

    /**
     * Forwards the whole reply to ruleCommand on success. Stream errors are reported to msg with
     * code "-1".
     */
    fun getRules(goodsId:Int){
        PurchaseRepository().getRules(goodsId).
                `as`(AutoDispose.autoDisposable(this))
                .subscribe(
                        {
                            if(it.code==0){
                                ruleCommand.execute(it)
                            }else{
                                msg.execute(MessageBean(it.code.toString(),it.message))
                            }
                        },
                        {
                            msg.execute(MessageBean("-1",it.toString()))
                        }
                )
    }


    /**
     * skuId, cartCount and pushUserId pass through unchanged. With the empty error lambda, a
     * network failure produces no callback at all, so the view cannot tell it apart from a request
     * still in flight.
     */
    fun add2Cart(skuId:Int, cartCount:Int, pushUserId:String){
        CartRepository().add2Cart(skuId,cartCount,pushUserId).`as`(AutoDispose.autoDisposable(this))
                .subscribe(
                        {
                            if(it.code==0){
                                addToCartCommand.execute(it.data)
                            }else{
                                msg.execute(MessageBean(it.code.toString(),it.message!!))
                            }
                        },
                        {
                        }
                )
    }

    /**
     * Same parameters as add2Cart, but a success delivers an OrderPayBean through buyNowCommand.
     * Errors are dropped silently.
     */
    fun buyNow(skuId:Int,cartCount:Int, pushUserId:String){
        CartRepository().buyNow(skuId,cartCount,pushUserId).`as`(AutoDispose.autoDisposable(this))
                .subscribe(
                        {
                            if(it.code==0){
                                buyNowCommand.execute(it.data)
                            }else{

                                msg.execute(MessageBean(it.code.toString(),it.message!!))
                            }
                        },
                        {
                        }
                )
    }

    /**
     * Unlike add2Cart and buyNow, takes no pushUserId. Success forwards the whole reply to
     * orderGoodsCommand.
     */
    fun orderGoods(skuId:Int, cartCount:Int){
        ExDateOrderRepository().orderGoods(skuId, cartCount, ).`as`(AutoDispose.autoDisposable(this))
                .subscribe(
                        {
                            if(it.code==0){
                                orderGoodsCommand.execute(it)
                            }else{
                                msg.execute(MessageBean(it.code.toString(),it.message))
                            }
                        },
                        {}
                )
    }
    /**
     * purchaseId, addressId and selfpick may be null and are forwarded unchanged, so what a null
     * means is left to the repository. On success only the OrderPayBean data reaches
     * purchaseBalanceCommand.
     */
    fun purchaseBalance(skuId:Int,cartCount:Int, purchaseId:String?, addressId:String?, selfpick:String?){
        PurchaseRepository().purchaseBalance(skuId, cartCount, purchaseId, addressId, selfpick)
                .`as`(AutoDispose.autoDisposable(this))
                .subscribe(
                        {
                            if(it.code==0){
                                purchaseBalanceCommand.execute(it.data)
                            }else{
                                msg.execute(MessageBean(it.code.toString(),it.message!!))
                            }
                        },
                        {}
                )
    }

    /**
     * Keyed by storeId rather than a goods or SKU id. On success only data reaches
     * showCardCommand. Errors are dropped silently.
     */
    fun showCard(storeId: Int){
        CustomerCardRepository().showCard(storeId).`as`(AutoDispose.autoDisposable(this)).
                subscribe(
                        {
                            if(it.code==0){
                                showCardCommand.execute(it.data)
                            }else{
                                msg.execute(MessageBean(it.code.toString(),it.message!!))
                            }
                        },
                        {}
                )
    }

    /**
     * Takes only skuId and cartCount. Like buyNow, success delivers an OrderPayBean, here through
     * reserveNowCommand.
     */
    fun reserveNow(skuId:Int,cartCount:Int){
        CartRepository().reserveNow(skuId,cartCount).`as`(AutoDispose.autoDisposable(this))
                .subscribe(
                        {
                            if(it.code==0){
                                reserveNowCommand.execute(it.data)
                            }else{
                                msg.execute(MessageBean(it.code.toString(),it.message!!))
                            }
                        },
                        {}
                )
    }

    /**
     * Needs no arguments and calls the repository's verifyIdentity. The whole reply reaches
     * exCardCommand on code 0, and stream errors are dropped silently.
     */
    fun exCard(){
        ExCardRepository().verifyIdentity().`as`(AutoDispose.autoDisposable(this))
                .subscribe(
                        {
                            if (it.code==0){
                                exCardCommand.execute(it)
                            }else{
                                msg.execute(MessageBean(it.code.toString(),it.message))
                            }
                        },
                        {}
                )
    }
}
