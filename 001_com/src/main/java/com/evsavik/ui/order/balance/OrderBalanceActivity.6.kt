package com.evsavik.ui.order.balance

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.evsavik.R
import com.evsavik.base.HBBaseActivity
import com.evsavik.databinding.ActivityBalanceOrderBinding
import com.evsavik.model.network.domain.response.cart.OrderPayBean
import com.evsavik.utils.BigDecimalUtil
import com.evsavik.utils.PriceShowUtils

/**
 * Settlement screen that totals per-item amounts from orderPayBean.list and shows a price line for
 * each charge or deduction.
 */
class OrderBalanceActivity :HBBaseActivity<ActivityBalanceOrderBinding,OrderBalanceViewModel>() {
    /**
     * This must be assigned before updatePayInfo runs. Reading a lateinit property early throws
     * UninitializedPropertyAccessException.
     */
    lateinit var orderPayBean: OrderPayBean
    /**
     * The commission amount starts as "0" and is passed to initCommission on every pay-info
     * update.
     */
    private var initCommissionAmo = "0"
    /**
     * This stays empty until updatePayInfo stores the summed item amount.
     */
    private var totalAmount = ""

        /**
         * 更新支付信息
         */
        private fun updatePayInfo() {
            // This value fills the goods price row. An empty list leaves it at "0.00".
            var goodsAllDiscountFee = "0.00"
            for (skuGoodsBean in orderPayBean.list) {
                goodsAllDiscountFee = BigDecimalUtil.add(orderPayBean.goodsCount.toDouble(), 0.0)
            }
            (getBinding() as ActivityBalanceOrderBinding).layoutBalancePrice.findViewById<TextView>(R.id.tv_goods_price)
                    .setText(getString(R.string.rmb) + PriceShowUtils().priceThousandAddComma(goodsAllDiscountFee, false))
            // Starting at "0.00" means an empty list shows zero in both the total-pay and payable
            // rows.
            var amount = "0.00"
            for (skuGoodsBean in orderPayBean.list) {
                    // Item amounts are summed onto the string total. For example, 12.5 and 7.5
                    // give 20. An empty list leaves "0.00".
                    amount = BigDecimalUtil.add(skuGoodsBean.amount, amount.toDouble())

            }
                (getBinding() as ActivityBalanceOrderBinding).layoutBalancePrice.findViewById<TextView>(R.id.tv_total_pay).setText(getString(R.string.rmb)
                        + PriceShowUtils().priceThousandAddComma(amount, false))

                (getBinding() as ActivityBalanceOrderBinding).layoutBalanceBottom.findViewById<TextView>(R.id.tv_total_amount).setText("应付: "+getString(R.string.rmb)
                        + PriceShowUtils().priceThousandAddComma(amount, false))
                // totalAmount holds only the summed item amounts. Freight and the deductions
                // computed below never change it.
                totalAmount = amount
            // This runs after totalAmount is assigned and before freight or any discount is
            // computed.
            initCommission(initCommissionAmo)


            //运费
            var freight = "0.00"
            // Every list entry contributes one freight amount, so the displayed freight is the sum
            // across all entries.
            for (i in 0 until orderPayBean.list.size) {
                var mFreight = "0"
                if (orderPayBean.list[i].freight.isNotEmpty()) {
                    mFreight = orderPayBean.list[i].freight
                }
                // The running total is kept as a string and parsed back on each pass. For example,
                // freights "", "8" and "4.5" give 0 + 8 + 4.5 = 12.5.
                freight = BigDecimalUtil.add(mFreight.toDouble(), freight.toDouble())
            }
            (getBinding() as ActivityBalanceOrderBinding).layoutBalancePrice.findViewById<TextView>(R.id.tv_freight)
                    .setText(getString(R.string.rmb) + PriceShowUtils().priceThousandAddComma(freight, false))
            //本店折扣
            var vipDisCount = "0.00"
            for (i in orderPayBean.list.indices) {
                // Empty amounts count as zero for the same reason as freight. Each of the
                // following discount loops repeats this guard for its own field.
                val mVipDisCount = if (orderPayBean.list[i].vipDisAmount.isEmpty()) "0" else orderPayBean.list[i].vipDisAmount
                vipDisCount = BigDecimalUtil.add(mVipDisCount.toDouble(), vipDisCount.toDouble())
            }
            // Each discount row is hidden only when its summed string is exactly "0.00". A zero
            // formatted any other way, such as "0" or "0.0", leaves the row visible with a zero
            // amount. The same rule applies to every block below.
            if (vipDisCount == "0.00") {
                (getBinding() as ActivityBalanceOrderBinding).layoutBalancePrice.findViewById<LinearLayout>(R.id.ll_balance_vip).setVisibility(View.GONE)
            } else {
                (getBinding() as ActivityBalanceOrderBinding).layoutBalancePrice.findViewById<LinearLayout>(R.id.ll_balance_vip).setVisibility(View.VISIBLE)
                (getBinding() as ActivityBalanceOrderBinding).layoutBalancePrice.findViewById<TextView>(R.id.tv_store_vip).setText("-" + getString(R.string.rmb) + PriceShowUtils().priceThousandAddComma(vipDisCount, false))
            }
            //本店满减
            var offsetDisCount = "0.00"
            // Full-reduction amounts are summed the same way, with empty entries counted as zero.
            for (i in orderPayBean.list.indices) {
                val mOffsetDisCount = if (orderPayBean.list[i].offsetDisAmount.isEmpty()) "0" else orderPayBean.list[i].offsetDisAmount
                offsetDisCount = BigDecimalUtil.add(mOffsetDisCount.toDouble(), offsetDisCount.toDouble())
            }
            if (offsetDisCount == "0.00") {
                (getBinding() as ActivityBalanceOrderBinding).layoutBalancePrice.findViewById<LinearLayout>(R.id.ll_balance_reduction).setVisibility(View.GONE)
            } else {
                (getBinding() as ActivityBalanceOrderBinding).layoutBalancePrice.findViewById<LinearLayout>(R.id.ll_balance_reduction).setVisibility(View.VISIBLE)
                (getBinding() as ActivityBalanceOrderBinding).layoutBalancePrice.findViewById<TextView>(R.id.tv_reduction).setText("-" + getString(R.string.rmb) + PriceShowUtils().priceThousandAddComma(offsetDisCount, false))
            }
            //本券折扣
            var couponDisCount = "0.00"
            // Coupon discounts are summed per entry, and the row is shown only when the sum is not
            // "0.00".
            for (i in orderPayBean.list.indices) {
                val mCouponDisCount = if (orderPayBean.list[i].couponDisAmount.isEmpty()) "0" else orderPayBean.list[i].couponDisAmount
                couponDisCount = BigDecimalUtil.add(mCouponDisCount.toDouble(), couponDisCount.toDouble())
            }
            if (couponDisCount == "0.00") {
                (getBinding() as ActivityBalanceOrderBinding).layoutBalancePrice.findViewById<LinearLayout>(R.id.ll_balance_coupon).setVisibility(View.GONE)
            } else {
                (getBinding() as ActivityBalanceOrderBinding).layoutBalancePrice.findViewById<LinearLayout>(R.id.ll_balance_coupon).setVisibility(View.VISIBLE)
                (getBinding() as ActivityBalanceOrderBinding).layoutBalancePrice.findViewById<TextView>(R.id.tv_coupon).setText("-" + getString(R.string.rmb) + PriceShowUtils().priceThousandAddComma(couponDisCount, false))
            }
            //兑换抵扣
            var exchangeDisCount = "0.00"
            // Exchange deductions follow the same sum-then-show rule.
            for (i in orderPayBean.list.indices) {
                val mExchangeDisCount = if (orderPayBean.list[i].exchangeDisAmount.isEmpty()) "0" else orderPayBean.list[i].exchangeDisAmount
                exchangeDisCount = BigDecimalUtil.add(mExchangeDisCount.toDouble(), exchangeDisCount.toDouble())
            }
            if (exchangeDisCount == "0.00") {
                (getBinding() as ActivityBalanceOrderBinding).layoutBalancePrice.findViewById<LinearLayout>(R.id.ll_balance_exchange).setVisibility(View.GONE)
            } else {
                (getBinding() as ActivityBalanceOrderBinding).layoutBalancePrice.findViewById<LinearLayout>(R.id.ll_balance_exchange).setVisibility(View.VISIBLE)
                (getBinding() as ActivityBalanceOrderBinding).layoutBalancePrice.findViewById<TextView>(R.id.tv_exchange).setText("-" + getString(R.string.rmb) + PriceShowUtils().priceThousandAddComma(exchangeDisCount, false))
            }

            //积分抵现
            var integralDisCount = "0.00"
            // Points deductions are summed from integralChangeDisAmount, with empty values counted
            // as zero.
            for (i in orderPayBean.list.indices) {
                val mIntegralDisCount = if (orderPayBean.list[i].integralChangeDisAmount.isEmpty()) "0" else orderPayBean.list[i].integralChangeDisAmount
                integralDisCount = BigDecimalUtil.add(mIntegralDisCount.toDouble(), integralDisCount.toDouble())
            }
            if (integralDisCount == "0.00") {
                (getBinding() as ActivityBalanceOrderBinding).layoutBalancePrice.findViewById<LinearLayout>(R.id.ll_balance_point).setVisibility(View.GONE)
            } else {
                (getBinding() as ActivityBalanceOrderBinding).layoutBalancePrice.findViewById<LinearLayout>(R.id.ll_balance_point).setVisibility(View.VISIBLE)
                (getBinding() as ActivityBalanceOrderBinding).layoutBalancePrice.findViewById<TextView>(R.id.tv_point).setText("-" + getString(R.string.rmb) + PriceShowUtils().priceThousandAddComma(integralDisCount, false))
            }

            //已充值金额抵扣
            var cashDisCount = "0.00"
            // Recharged-balance deductions are summed from cashDisAmount in the same way.
            for (i in orderPayBean.list.indices) {
                val mCashDisCount = if (orderPayBean.list[i].cashDisAmount.isEmpty()) "0" else orderPayBean.list[i].cashDisAmount
                cashDisCount = BigDecimalUtil.add(mCashDisCount.toDouble(), cashDisCount.toDouble())
            }
            if (cashDisCount == "0.00") {
                (getBinding() as ActivityBalanceOrderBinding).layoutBalancePrice.findViewById<LinearLayout>(R.id.ll_balance_charge).setVisibility(View.GONE)
            } else {
                (getBinding() as ActivityBalanceOrderBinding).layoutBalancePrice.findViewById<LinearLayout>(R.id.ll_balance_charge).setVisibility(View.VISIBLE)
                (getBinding() as ActivityBalanceOrderBinding).layoutBalancePrice.findViewById<TextView>(R.id.tv_charge).setText("-" + getString(R.string.rmb) + PriceShowUtils().priceThousandAddComma(cashDisCount, false))
            }

            //本券赠金
            var couponAppreDisCount = "0.00"
            // Coupon bonus amounts are summed from couponAppreAmount.
            for (i in orderPayBean.list.indices) {
                val mCouponAppreDisCount = if (orderPayBean.list[i].couponAppreAmount.isEmpty()) "0" else orderPayBean.list[i].couponAppreAmount
                couponAppreDisCount = BigDecimalUtil.add(mCouponAppreDisCount.toDouble(), couponAppreDisCount.toDouble())
            }
            if (couponAppreDisCount == "0.00") {
                (getBinding() as ActivityBalanceOrderBinding).layoutBalancePrice.findViewById<LinearLayout>(R.id.ll_balance_gift).setVisibility(View.GONE)
            } else {
                (getBinding() as ActivityBalanceOrderBinding).layoutBalancePrice.findViewById<LinearLayout>(R.id.ll_balance_gift).setVisibility(View.VISIBLE)
                (getBinding() as ActivityBalanceOrderBinding).layoutBalancePrice.findViewById<TextView>(R.id.tv_gift).setText("-" + getString(R.string.rmb) + PriceShowUtils().priceThousandAddComma(couponAppreDisCount, false))
            }

            //本券本金
            var couponCapitalDisCount = "0.00"
            // Coupon principal amounts are summed from couponCapitalAmount.
            for (i in orderPayBean.list.indices) {
                val mCouponCapitalDisCount = if (orderPayBean.list[i].couponCapitalAmount.isEmpty()) "0" else orderPayBean.list[i].couponCapitalAmount
                couponCapitalDisCount = BigDecimalUtil.add(mCouponCapitalDisCount.toDouble(), couponCapitalDisCount.toDouble())
            }
            if (couponCapitalDisCount == "0.00") {
                (getBinding() as ActivityBalanceOrderBinding).layoutBalancePrice.findViewById<LinearLayout>(R.id.ll_balance_principal).setVisibility(View.GONE)
            } else {
                (getBinding() as ActivityBalanceOrderBinding).layoutBalancePrice.findViewById<LinearLayout>(R.id.ll_balance_principal).setVisibility(View.VISIBLE)
                (getBinding() as ActivityBalanceOrderBinding).layoutBalancePrice.findViewById<TextView>(R.id.tv_principal).setText("-" + getString(R.string.rmb) + PriceShowUtils().priceThousandAddComma(couponCapitalDisCount, false))
            }

            //金牌折扣
            var vipPlusDisCount = "0.00"
            // Gold-member discounts are summed from vipPlusDisAmount, with empty values counted as
            // zero.
            for (i in orderPayBean.list.indices) {
                val mVipPlusDisCount = if (orderPayBean.list[i].vipPlusDisAmount.isEmpty()) "0" else orderPayBean.list[i].vipPlusDisAmount
                vipPlusDisCount = BigDecimalUtil.add(mVipPlusDisCount.toDouble(), vipPlusDisCount.toDouble())
            }

            // Unlike the other deduction rows, this total is written without a leading "-" sign.
            if (vipPlusDisCount == "0.00") {
                (getBinding() as ActivityBalanceOrderBinding).layoutBalancePrice.findViewById<LinearLayout>(R.id.ll_balance_vipPlus).setVisibility(View.GONE)
            } else {
                (getBinding() as ActivityBalanceOrderBinding).layoutBalancePrice.findViewById<LinearLayout>(R.id.ll_balance_vipPlus).setVisibility(View.VISIBLE)
                (getBinding() as ActivityBalanceOrderBinding).layoutBalancePrice.findViewById<TextView>(R.id.tv_plus).setText(getString(R.string.rmb) + PriceShowUtils().priceThousandAddComma(vipPlusDisCount, false))
            }
        }

    }
