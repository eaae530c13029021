/*
 * A checkout screen's view model: each request method creates a repository, subscribes to its
 * stream bound to this view model through AutoDispose, and passes the payload of a code-0 response
 * to the matching BindingCommand, or the code and message to msg otherwise. The commands are
 * lateinit, so the screen must assign them before any request answers, or the callback throws
 * UninitializedPropertyAccessException. getNoCBOrder and getCrossOrder turn the screen's
 * accumulated strings into arguments for submit or purchaseSubmit, and both paths report to
 * submitCommand. checkOrderAddress computes a flag that is read back through hasProblemGoods.
 */
package com.evsavik.ui.order.balance

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.evsavik.model.network.domain.response.cart.BalanceAgainBean
import com.evsavik.model.network.domain.response.cart.BalanceAgainStoresAllBean
import com.evsavik.model.network.domain.response.cart.BalanceAgainStoresBean
import com.evsavik.model.network.domain.response.cart.OrderPayBean
import com.evsavik.model.network.domain.response.customercard.ShowCardBean
import com.evsavik.model.network.domain.response.helpe.HelperBean
import com.evsavik.model.network.domain.response.order.PayBean
import com.evsavik.model.repository.CartRepository
import com.evsavik.model.repository.CustomerCardRepository
import com.evsavik.model.repository.HelperRepository
import com.evsavik.model.repository.OrderRepository
import com.evsavik.model.repository.PurchaseRepository
import com.evsavik.vm.ToolbarViewModel
import com.uber.autodispose.AutoDispose

import evsavik.com.framework.base.BaseViewModel
import evsavik.com.framework.binding.command.BindingCommand
import evsavik.com.framework.network.domain.MessageBean

class OrderBalanceViewModel(application: Application) : BaseViewModel(application) {
    //标题栏
    lateinit var toolbarViewModel: ToolbarViewModel

    //错误消息
    lateinit var msg: BindingCommand<MessageBean>
    //订单结算
    lateinit var balanceCommand: BindingCommand<BalanceAgainBean>
    //门店再结算
    lateinit var balanceStoresCommand: BindingCommand<BalanceAgainStoresBean>
    //全部再结算
    lateinit var balanceAllCommand: BindingCommand<BalanceAgainStoresAllBean>
    //购买结算
    lateinit var purchaseBalanceCommand: BindingCommand<OrderPayBean>
    //结算页提交
    lateinit var submitCommand: BindingCommand<PayBean>
    //卡列表
    lateinit var showCardCommand: BindingCommand<ShowCardBean?>
    //助力详情
    lateinit var helperCommand: BindingCommand<HelperBean>

    //订单结算
    fun balanceAgain(
        addressId: String,
        productIds: String,
        exchangeCoupons: String,
        integralChangeDisAmount: String,
        cashCoupons: String,
        couponIds: String,
        appreCoupons: String,
        capitalCoupons: String,
        selfPick: String
    ) {
        // The repository takes integralChangeDisAmount last, not fourth as in this method's
        // signature, so the arguments are reordered here. Stream errors reach an empty handler, so
        // a failed request triggers neither command.
        CartRepository().balanceAgain(
            addressId,
            productIds,
            exchangeCoupons,
            cashCoupons,
            couponIds,
            appreCoupons,
            capitalCoupons,
            selfPick,
            integralChangeDisAmount
        )
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe(
                { t ->
                    if (t.code == 0) {
                        // Only the data payload is forwarded here, unlike balanceAgainStores,
                        // which forwards the whole response.
                        balanceCommand.execute(t.data)
                    } else {
                        // The numeric code becomes text for MessageBean, so code 5 is sent as "5"
                        // together with the server message.
                        msg.execute(MessageBean(t.code.toString(), t.message!!))
                    }
                }
            ) { throwable -> }
    }

    //门店再结算
    fun balanceAgainStores(
        addressId: String,
        productIds: String,
        exchangeCoupons: String,
        cashCoupons: String,
        couponIds: String,
        appreCoupons: String,
        capitalCoupons: String,
        selfPick: String,
        consumeDisAmount: String
    ) {
        // Arguments pass in the same order as this method's parameters, with consumeDisAmount
        // last. Errors are dropped by the empty handler.
        CartRepository().balanceAgainStores(
            addressId,
            productIds,
            exchangeCoupons,
            cashCoupons,
            couponIds,
            appreCoupons,
            capitalCoupons,
            selfPick,
            consumeDisAmount
        )
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe(
                { t ->
                    if (t.code == 0) {
                        // The whole response object goes to the command, not just t.data, because
                        // the command is typed as BalanceAgainStoresBean.
                        balanceStoresCommand.execute(t)
                    } else {
                        msg.execute(MessageBean(t.code.toString(), t.message!!))
                    }
                }
            ) { throwable -> }
    }

    //全部再结算
    fun balanceAgainAll(
        addressId: String,
        productIds: String,
        exchangeCoupons: String,
        integralChangeDisAmount: String,
        cashCoupons: String,
        couponIds: String,
        appreCoupons: String,
        capitalCoupons: String,
        selfPick: String,
        usePlateformCoupon: String,
        useCommissionAmo: String,
        isInsure: String,
        consumeDisAmount: String
    ) {
        // integralChangeDisAmount is moved to twelfth place, just before consumeDisAmount, to
        // match the repository's parameter order.
        CartRepository().balanceAgainAll(
            addressId, productIds, exchangeCoupons,
            cashCoupons, couponIds, appreCoupons,
            capitalCoupons, selfPick, usePlateformCoupon,
            useCommissionAmo, isInsure, integralChangeDisAmount, consumeDisAmount
        )
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe(
                { t ->
                    if (t.code == 0) {
                        balanceAllCommand.execute(t.data)
                    } else {
                        msg.execute(MessageBean(t.code.toString(), t.message!!))
                    }
                }
            ) { throwable -> }
    }

    //购买结算
    fun purchaseBalance(
        skuId: Int, cartCount: Int, purchaseId: String?,
        addressId: String?, selfpick: String?
    ) {
        // The nullable purchaseId, addressId and selfpick pass through unchanged, so a null stays
        // null for the repository.
        PurchaseRepository().purchaseBalance(skuId, cartCount, purchaseId, addressId, selfpick)
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe(
                { t ->
                    if (t.code == 0) {
                        purchaseBalanceCommand.execute(t.data)
                    } else {
                        msg.execute(MessageBean(t.code.toString(), t.message!!))
                    }
                }
            ) { throwable -> }
    }

    //结算页提交
    fun submit(
        addressId: String,
        productIds: String,
        cartIds: String,
        couponIds: String,
        invoiceType: String,
        invoiceTitle: String,
        invoiceTaxNo: String,
        customerRemark: String,
        cashCoupons: String,
        exchangeCoupons: String,
        appreCoupons: String,
        capitalCoupons: String,
        selfPick: String,
        isPresale: String,
        usePlateformCoupon: String,
        useCommissionAmo: String,
        msgDigest: String,
        isInsure: String,
        integralChangeDisAmount: String,
        consumeDisAmount: String
    ) {
        // Unlike the balance calls, this subscription also reports transport errors through msg,
        // so the screen learns of a failed submit.
        OrderRepository().submit(
            addressId,
            productIds,
            cartIds,
            couponIds,
            invoiceType,
            invoiceTitle,
            invoiceTaxNo,
            customerRemark,
            cashCoupons,
            exchangeCoupons,
            appreCoupons,
            capitalCoupons,
            selfPick,
            isPresale,
            usePlateformCoupon,
            useCommissionAmo,
            msgDigest, isInsure, integralChangeDisAmount, consumeDisAmount
        )
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe(
                { t ->
                    if (t.code == 0) {
                        submitCommand.execute(t.data)
                    } else {
                        msg.execute(MessageBean(t.code.toString(), t.message!!))
                    }
                }
            ) { throwable -> msg.execute(MessageBean("", throwable.message ?: throwable.toString())) }
    }

    //购买提交
    fun purchaseSubmit(
        addressId: String,
        productIds: String,
        cartIds: String,
        couponIds: String,
        invoiceType: String,
        invoiceTitle: String,
        invoiceTaxNo: String,
        customerRemark: String,
        cashCoupons: String,
        exchangeCoupons: String,
        appreCoupons: String,
        capitalCoupons: String,
        selfPick: String,
        purchaseId: String
    ) {
        // Only thirteen order fields plus purchaseId are sent. There is no presale flag, platform
        // coupon, commission, digest, insurance, points or consumption amount.
        PurchaseRepository().submit(
            addressId,
            productIds,
            cartIds,
            couponIds,
            invoiceType,
            invoiceTitle,
            invoiceTaxNo,
            customerRemark,
            cashCoupons,
            exchangeCoupons,
            appreCoupons,
            capitalCoupons,
            selfPick,
            purchaseId
        )
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe(
                { t ->
                    if (t.code == 0) {
                        // This shares submitCommand with submit, so the screen handles both kinds
                        // of submission in one place.
                        submitCommand.execute(t.data)
                    } else {
                        msg.execute(MessageBean(t.code.toString(), t.message!!))
                    }
                }
            ) { throwable -> msg.execute(MessageBean("", throwable.message ?: throwable.toString())) }
    }

    //卡列表
    fun showCard(storeId: Int) {
        CustomerCardRepository().showCard(storeId)
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe(
                { t ->
                    if (t.code == 0) {
                        // showCardCommand is typed ShowCardBean?, so a code-0 response with no
                        // data is still forwarded as null.
                        showCardCommand.execute(t.data)
                    } else {
                        msg.execute(MessageBean(t.code.toString(), t.message!!))
                    }
                }
            ) { throwable -> }
    }

    //助力详情
    fun detail(helpCrossId: String) {
        HelperRepository().detail(helpCrossId)
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe(
                { t ->
                    if (t.code == 0) {
                        // helperCommand gets the assistance details only on code 0. Errors are
                        // dropped.
                        helperCommand.execute(t.data)
                    } else {
                        msg.execute(MessageBean(t.code.toString(), t.message!!))
                    }
                }
            ) { throwable -> }
    }

    //提交前的门店配送校验结果：true 表示有商品不支持所选的配送方式
    private var problemGoods = MutableLiveData<Boolean>()

    /**
     * This exposes the LiveData that the latest checkOrderAddress call stored.
     */
    fun hasProblemGoods(): LiveData<Boolean> = problemGoods

    //开启自提的校验：快递的门店里有仅自提的商品，或自提的门店里有仅快递的商品
    fun checkOrderAddress(addressId: String, stores: List<OrderPayBean.ListBean>) {
        // For example, a store with curPick "1" holding a sku with pickType 2 yields true, and so
        // does curPick "2" with pickType 1. An empty store list, or other curPick values, yields
        // false.
        val hasProblem = stores.any { store ->
            store.shipping.any { shipping ->
                shipping.skus.any { sku ->
                    (store.curPick == "1" && sku.pickType == 2) || (store.curPick == "2" && sku.pickType == 1)
                }
            }
        }
        // This replaces the LiveData object instead of setting its value. An observer attached to
        // an earlier object never sees the result, so hasProblemGoods must be read after this
        // call.
        problemGoods = MutableLiveData(hasProblem)
    }

    //非跨境提交订单：拼团单走购买提交，其余走结算页提交；各拼接串去掉末尾的分隔符
    fun getNoCBOrder(
        addressId: String,
        orderPayBean: OrderPayBean,
        stores: List<OrderPayBean.ListBean>,
        purchaseId: String,
        plateformCouId: String,
        commissionAmo: String,
        consumeAmo: String,
        selfPick: String,
        couponIds: String,
        exchangeIds: String,
        remark: String,
        sbGift: String,
        sbPrincipal: String,
        sbCash: String,
        sbPoint: String,
        isInsure: String,
        insurePrice: String
    ) {
        // A non-empty purchaseId picks the purchase path, and an empty one picks the regular
        // submit. Each removeSuffix strips only one trailing separator, so "3;4;" becomes "3;4".
        // The remark is wrapped and one trailing comma dropped, so "a,b," becomes "[a,b]".
        if (purchaseId.isNotEmpty()) {
            // The purchase path sends orderPayBean.productIds as-is and ignores sbPoint,
            // plateformCouId, commissionAmo, consumeAmo and isInsure. The invoice type is fixed at
            // "0", with an empty title and tax number.
            purchaseSubmit(
                addressId, orderPayBean.productIds, orderPayBean.cartIds, couponIds.removeSuffix(","),
                "0", "", "", "[$remark]".replace(",]", "]"), sbCash.removeSuffix(";"),
                exchangeIds.removeSuffix(","), sbGift.removeSuffix(";"), sbPrincipal.removeSuffix(";"),
                selfPick.removeSuffix(";"), purchaseId
            )
        } else {
            // Product ids are rebuilt from the stores by skuIds as skuId:num:0:0:pushUserId joined
            // by ";". For example, sku 10 ×2 with no referrer and sku 11 ×1 with referrer u7 give
            // "10:2:0:0:0;11:1:0:0:u7", and no stores give "". isPresale is fixed at "0" and
            // msgDigest is sent empty.
            submit(
                addressId, skuIds(stores), orderPayBean.cartIds, couponIds.removeSuffix(","),
                "0", "", "", "[$remark]".replace(",]", "]"), sbCash.removeSuffix(";"),
                exchangeIds.removeSuffix(","), sbGift.removeSuffix(";"), sbPrincipal.removeSuffix(";"),
                selfPick.removeSuffix(";"), "0", plateformCouId, commissionAmo, "", isInsure,
                sbPoint.removeSuffix(";"), consumeAmo
            )
        }
    }

    //跨境提交订单：不带赠送、本金、现金、积分、自提和保险
    fun getCrossOrder(
        addressId: String,
        orderPayBean: OrderPayBean,
        stores: List<OrderPayBean.ListBean>,
        purchaseId: String,
        plateformCouId: String,
        commissionAmo: String,
        consumeAmo: String,
        remark: String
    ) {
        // The same routing applies as in getNoCBOrder, but the coupon, exchange, gift, principal,
        // cash and self-pick fields are sent as empty strings.
        if (purchaseId.isNotEmpty()) {
            // Only the address, product and cart ids, remark and purchaseId carry values. Coupons
            // are sent empty and the invoice type stays "0".
            purchaseSubmit(
                addressId, orderPayBean.productIds, orderPayBean.cartIds, "", "0", "", "",
                "[$remark]".replace(",]", "]"), "", "", "", "", "", purchaseId
            )
        } else {
            // Insurance and points are passed as empty strings here, while the platform coupon,
            // commission and consumption amounts are still sent. skuIds builds the product string
            // as in the non-cross-border path.
            submit(
                addressId, skuIds(stores), orderPayBean.cartIds, "", "0", "", "",
                "[$remark]".replace(",]", "]"), "", "", "", "", "", "0", plateformCouId,
                commissionAmo, "", "", "", consumeAmo
            )
        }
    }

    // 格式: skuId:数量:0:0:推荐人id，多个以;分隔
    private fun skuIds(stores: List<OrderPayBean.ListBean>): String =
        stores.flatMap { it.shipping }.flatMap { it.skus }.joinToString(";") {
            "${it.skuId}:${it.num}:0:0:${if (it.pushUserId.isNullOrEmpty()) "0" else it.pushUserId}"
        }
}
