package com.evsavik.ui.order.balance

import android.widget.TextView
import com.evsavik.R
import com.evsavik.base.HBBaseActivity
import com.evsavik.databinding.ActivityBalanceOrderBinding
import com.evsavik.model.network.domain.response.cart.BalanceAgainBean
import com.evsavik.model.network.domain.response.cart.OrderPayBean
import com.evsavik.utils.PriceShowUtils
import evsavik.com.framework.binding.command.BindingCommand
import evsavik.com.framework.binding.command.BindingConsumer

class OrderBalanceActivity : HBBaseActivity<ActivityBalanceOrderBinding, OrderBalanceViewModel>() {
    private var hasSelfPick = false
    private var isPurchase = false
    var openSupportSelect = false
    lateinit var orderPayBean: OrderPayBean
    var addressId: String = ""
    private var purchaseId: String = ""
    private var unUseAbleGoodsImgs: List<String> = ArrayList()

    /**
     * 填充支付详情
     */
    private fun initPayDetail(orderPayBean: OrderPayBean) {
        getBinding().layoutBalancePrice.findViewById<TextView>(R.id.tv_goods_price).text = resources.getString(R.string.rmb) + PriceShowUtils().priceThousandAddComma(orderPayBean.goodsCount, false)//商品金额

        getBinding().layoutBalancePrice.findViewById<TextView>(R.id.tv_store_vip).text = resources.getString(R.string.rmb) + PriceShowUtils().priceThousandAddComma(orderPayBean.vipDisAmount, false)//门店会员优惠金额

        // Coupon, exchange, points, recharge, gift and principal rows always show 0.00 here,
        // whatever the bean holds.
        getBinding().layoutBalancePrice.findViewById<TextView>(R.id.tv_coupon).text = resources.getString(R.string.rmb) + PriceShowUtils().priceThousandAddComma("0.00", false)//优惠券优惠金额

        getBinding().layoutBalancePrice.findViewById<TextView>(R.id.tv_freight).text = resources.getString(R.string.rmb) + PriceShowUtils().priceThousandAddComma(orderPayBean.freight, false)//运费

        getBinding().layoutBalancePrice.findViewById<TextView>(R.id.tv_exchange).text = resources.getString(R.string.rmb) + PriceShowUtils().priceThousandAddComma("0.00", false)//兑换券优惠

        getBinding().layoutBalancePrice.findViewById<TextView>(R.id.tv_point).text = resources.getString(R.string.rmb) + PriceShowUtils().priceThousandAddComma("0.00", false)//积分抵扣

        getBinding().layoutBalancePrice.findViewById<TextView>(R.id.tv_charge).text = resources.getString(R.string.rmb) + PriceShowUtils().priceThousandAddComma("0.00", false)//充值金额

        getBinding().layoutBalancePrice.findViewById<TextView>(R.id.tv_gift).text = resources.getString(R.string.rmb) + PriceShowUtils().priceThousandAddComma("0.00", false)//赠送金额

        getBinding().layoutBalancePrice.findViewById<TextView>(R.id.tv_principal).text = resources.getString(R.string.rmb) + PriceShowUtils().priceThousandAddComma("0.00", false)//本金金额

        getBinding().layoutBalancePrice.findViewById<TextView>(R.id.tv_reduction).text = resources.getString(R.string.rmb) + PriceShowUtils().priceThousandAddComma(orderPayBean.offsetDisAmount, false)//满减优惠

        getBinding().layoutBalancePrice.findViewById<TextView>(R.id.tv_plus).text = resources.getString(R.string.rmb) + PriceShowUtils().priceThousandAddComma(orderPayBean.vipPlusDisAmount, false)//PLUS优惠

        getBinding().layoutBalancePrice.findViewById<TextView>(R.id.tv_total_pay).text = resources.getString(R.string.rmb) + PriceShowUtils().priceThousandAddComma(orderPayBean.amount, false)//合计支付

        getBinding().layoutBalancePrice.findViewById<TextView>(R.id.tv_balance_consume).text = resources.getString(R.string.rmb) + PriceShowUtils().priceThousandAddComma(orderPayBean.consumeDisAmount, false)//消费金额

    }

    /**
     * 按门店重新结算
     */
    fun refreshData(storeId: String?) {
        // A null or empty storeId does nothing, and no request is made.
        if (!storeId.isNullOrEmpty()) {
            for (i in 0 until orderPayBean.list.size) {
                // Every store entry whose storeId matches sends its own request, so duplicate
                // entries trigger several requests.
                if (orderPayBean.list[i].storeId == storeId) {
                    // Reselecting for this store drops its chosen coupon before the new balance
                    // request.
                    orderPayBean.list[i].couponId = ""
                    var ids = ""
                    var idNum = ""
                    // 格式: skuId:数量:0:0:推荐人id;
                    for (shipping in orderPayBean.list[i].shipping) {
                        for (sku in shipping.skus) {
                            val pushUserId = if (sku.pushUserId.isNullOrEmpty()) "0" else sku.pushUserId
                            idNum = idNum + sku.skuId + ":" + sku.num + ":0:0:" + pushUserId + ";"
                        }
                    }
                    // curPick "1" maps to "storeId:0" and "2" to "storeId:1"; any other value
                    // sends an empty string. Only "2" marks the order as having a self-pick store,
                    // and the flag is never cleared here.
                    ids = if (orderPayBean.list[i].curPick == "1") {
                        orderPayBean.list[i].storeId + ":0"
                    } else if (orderPayBean.list[i].curPick == "2") {
                        hasSelfPick = true
                        orderPayBean.list[i].storeId + ":1"
                    } else {
                        ""
                    }
                    // Drops the trailing ';' left by the loop above, e.g. "11:2:0:0:0;12:1:0:0:7;"
                    // becomes "11:2:0:0:0;12:1:0:0:7". If the store has no skus, idNum is empty
                    // and substring(0, -1) throws.
                    idNum = idNum.substring(0, idNum.length - 1)

                    if (isPurchase) {
                        // The purchase path reads only the first sku: split(":")[0] is its skuId
                        // and [1] its quantity, both parsed as Int. A non-numeric part throws
                        // NumberFormatException. Delivery mode is sent as "0" for curPick "1" and
                        // "1" for anything else.
                        viewModel.purchaseBalance(idNum.split(":")[0].toInt(), idNum.split(":")[1].toInt(), purchaseId, addressId, if (orderPayBean.list[i].curPick == "1") "0" else "1")
                        // The callback is registered after the request is issued, so it relies on
                        // the result arriving asynchronously.
                        purchaseBalance(storeId)
                    } else {
                        viewModel.balanceAgain(addressId, idNum,
                                if (orderPayBean.list[i].exchangeDisAmount == "0") "" else orderPayBean.list[i].exchangeDisAmount,
                                if (orderPayBean.list[i].integralChangeDisAmount == "0") "" else orderPayBean.list[i].integralChangeDisAmount,
                                if (orderPayBean.list[i].cashDisAmount == "0") "" else orderPayBean.list[i].cashDisAmount,
                                if (orderPayBean.list[i].couponDisAmount == "0") "" else orderPayBean.list[i].couponDisAmount,
                                if (orderPayBean.list[i].couponAppreAmount == "0") "" else orderPayBean.list[i].couponAppreAmount,
                                if (orderPayBean.list[i].couponCapitalAmount == "0") "" else orderPayBean.list[i].couponCapitalAmount,
                                ids)

                        balanceAgain(storeId)
                    }
                }
            }
        }

    }


    /**
     * Registers the handler for the balanceAgain result. storeId must parse as Int, otherwise
     * toInt throws inside the callback.
     */
    fun balanceAgain(storeId: String) {
        viewModel.setBalanceCommand(BindingCommand(object : BindingConsumer<BalanceAgainBean> {
            override fun call(t: BalanceAgainBean) {
                loadingDialog.dismiss()
                updateStoreBalance(storeId.toInt(), t)
                updatePayInfo()
                initShiMing(t.realNameAuth)

                //刷新平台券默认选
                plateformCouponAmount = "0"
                plateformCouId = ""
                //刷新佣金默认选
                commissionAmo = "0"
                // Available commission goes back to the initial amount rather than whatever
                // remained after an earlier selection.
                canUseCommissionAmo = initCommissionAmo
                //刷新消费金默认选
                consumeAmo = "0"
                initPlateformCous(plateformCoupon)
                initCommission(canUseCommissionAmo)
                initConsume(t.isShowConsumeCoupon, t.unUseAbleGoodsImgs, t.canUseConsumptionAmo)
                initSupport(t.isInsure, t.insurePrice, t.oriInsurePrice)
                // Runs last so the store list is redrawn with the reset selections and updated
                // store data.
                refreshStoresData()
            }
        }))
    }
}
