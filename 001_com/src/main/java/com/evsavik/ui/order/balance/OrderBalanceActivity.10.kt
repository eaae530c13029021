package com.evsavik.ui.order.balance

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.evsavik.R
import com.evsavik.base.HBBaseActivity
import com.evsavik.databinding.ActivityBalanceOrderBinding
import com.evsavik.model.network.domain.response.cart.BalanceAgainStoresAllBean
import com.evsavik.model.network.domain.response.cart.OrderPayBean
import com.evsavik.utils.BigDecimalUtil
import com.evsavik.utils.PriceShowUtils

class OrderBalanceActivity :
    HBBaseActivity<ActivityBalanceOrderBinding, OrderBalanceViewModel>() {

    /**
     * Holds the per-store order data that the price panel sums. It is read on every price refresh.
     */
    lateinit var orderPayBean: OrderPayBean

    //商品支付总额
    private var totalAmount = ""

    //是否立即购买
    private var isPurchase = false



    /**
     * Refreshes every line of the settlement price panel from one recalculation result. Each
     * optional discount row is shown or hidden on every call, so the panel never keeps a row from
     * an earlier result.
     */
    private fun updateAllPrice(t: BalanceAgainStoresAllBean) {
        var goodUseTotal = "0.00"
        // orderPayBean must be assigned before this runs, or the lateinit access throws. An empty
        // store list leaves the goods subtotal at "0.00".
        val listSize = orderPayBean.list.size
        for (i in 0 until listSize) {
            goodUseTotal =
                BigDecimalUtil.add(orderPayBean.getGoodsCount().toDouble(), 0.0)
        }
        binding.layoutBalancePrice.findViewById<TextView>(R.id.tv_goods_price).text =
            getString(R.string.rmb) + PriceShowUtils().priceThousandAddComma(goodUseTotal, false)
        binding.layoutBalancePrice.findViewById<TextView>(R.id.tv_total_pay).text =
            getString(R.string.rmb) + PriceShowUtils().priceThousandAddComma(t.amount, false)
        binding.layoutBalanceBottom.findViewById<TextView>(R.id.tv_total_amount).text =
            "应付: " + getString(R.string.rmb) + PriceShowUtils().priceThousandAddComma(t.amount, false)
        // The payable amount is kept as the raw server string rather than the comma-formatted
        // text, so later steps get the unformatted value.
        totalAmount = t.amount

        binding.layoutBalancePrice.findViewById<TextView>(R.id.tv_freight).text =
            getString(R.string.rmb) + PriceShowUtils().priceThousandAddComma(t.freight, false)

        //pos机优惠折扣
        if (t.vipDisAmount.equals("0")){
            // Server discount fields are compared literally with "0". A value such as "0.00" or ""
            // does not match, so the row stays visible and shows that value as a deduction.
            binding.layoutBalancePrice.findViewById<LinearLayout>(R.id.ll_balance_vip).visibility = View.GONE
        }else{
            binding.layoutBalancePrice.findViewById<LinearLayout>(R.id.ll_balance_vip).visibility = View.VISIBLE
            binding.layoutBalancePrice.findViewById<TextView>(R.id.tv_store_vip).text =
                    "-"+getString(R.string.rmb) + PriceShowUtils().priceThousandAddComma(t.vipDisAmount, false)

        }
        //满减
        if (t.offsetDisAmount.equals("0")){
            binding.layoutBalancePrice.findViewById<LinearLayout>(R.id.ll_balance_reduction).visibility = View.GONE
        }else{
            binding.layoutBalancePrice.findViewById<LinearLayout>(R.id.ll_balance_reduction).visibility = View.VISIBLE
            binding.layoutBalancePrice.findViewById<TextView>(R.id.tv_reduction).text =
                "-"+getString(R.string.rmb) + PriceShowUtils().priceThousandAddComma(t.offsetDisAmount, false)
        }
        //优惠券
        if (t.couponDisAmount.equals("0")){
            binding.layoutBalancePrice.findViewById<LinearLayout>(R.id.ll_balance_coupon).visibility = View.GONE
        }else{
            binding.layoutBalancePrice.findViewById<LinearLayout>(R.id.ll_balance_coupon).visibility = View.VISIBLE
            binding.layoutBalancePrice.findViewById<TextView>(R.id.tv_coupon).text =
                "-"+getString(R.string.rmb) + PriceShowUtils().priceThousandAddComma(t.couponDisAmount, false)
        }
        //兑换券
        if (t.exchangeDisAmount.equals("0")){
            binding.layoutBalancePrice.findViewById<LinearLayout>(R.id.ll_balance_exchange).visibility = View.GONE
        }else{
            binding.layoutBalancePrice.findViewById<LinearLayout>(R.id.ll_balance_exchange).visibility = View.VISIBLE
            binding.layoutBalancePrice.findViewById<TextView>(R.id.tv_exchange).text =
                "-"+getString(R.string.rmb) + PriceShowUtils().priceThousandAddComma(t.exchangeDisAmount, false)
        }
        //积分
        if (t.integralChangeDisAmount.equals("0")){
            binding.layoutBalancePrice.findViewById<LinearLayout>(R.id.ll_balance_point).visibility = View.GONE
        }else{
            binding.layoutBalancePrice.findViewById<LinearLayout>(R.id.ll_balance_point).visibility = View.VISIBLE
            binding.layoutBalancePrice.findViewById<TextView>(R.id.tv_point).text =
                "-"+getString(R.string.rmb) + PriceShowUtils().priceThousandAddComma(t.integralChangeDisAmount, false)
        }
        //线下充值优惠金额
        var offlineTotal = "0.00"
        val offlineSize = orderPayBean.list.size
        for (i in 0 until offlineSize) {
            val cashDisAmount = if (orderPayBean.list[i].cashDisAmount.isEmpty()) {
                "0"
            } else {
                orderPayBean.list[i].cashDisAmount
            }
            // Each store's offline recharge discount is added to the running string total. For
            // example, stores with "5" and "2.5" give "7.50" through two add calls that start from
            // "0.00".
            offlineTotal =
                BigDecimalUtil.add(cashDisAmount.toDouble(), offlineTotal.toDouble())
        }
        // The summed totals are compared as strings against "0.00", not "0", so this relies on
        // BigDecimalUtil.add returning two decimal places. If that format changes, a zero total
        // would leave the row visible showing a zero amount.
        if (offlineTotal == "0.00") {
            binding.layoutBalancePrice.findViewById<LinearLayout>(R.id.ll_balance_charge).visibility = View.GONE
        } else {
            binding.layoutBalancePrice.findViewById<LinearLayout>(R.id.ll_balance_charge).visibility = View.VISIBLE
            binding.layoutBalancePrice.findViewById<TextView>(R.id.tv_charge).text =
                "-"+getString(R.string.rmb) + PriceShowUtils().priceThousandAddComma(offlineTotal, false)
        }

        //赠送账户总额
        var giftTotal = "0.00"
        for (i in 0 until orderPayBean.list.size) {
            // The gift-account amounts of all stores are summed in the same way as the offline
            // discount. Empty strings count as zero.
            val couponAppreAmount = if (orderPayBean.list[i].couponAppreAmount.isEmpty()) {
                "0"
            } else {
                orderPayBean.list[i].couponAppreAmount
            }
            giftTotal = BigDecimalUtil.add(couponAppreAmount.toDouble(), giftTotal.toDouble())
        }
        if (giftTotal == "0.00") {
            binding.layoutBalancePrice.findViewById<LinearLayout>(R.id.ll_balance_gift).visibility = View.GONE
        } else {
            binding.layoutBalancePrice.findViewById<LinearLayout>(R.id.ll_balance_gift).visibility = View.VISIBLE
            binding.layoutBalancePrice.findViewById<TextView>(R.id.tv_gift).text =
                "-"+getString(R.string.rmb) + PriceShowUtils().priceThousandAddComma(giftTotal, false)
        }

        //本金账户总额
        var principalTotal = "0.00"
        for (i in 0 until orderPayBean.list.size) {
            // The principal-account amounts of all stores are summed the same way, with empty
            // entries counted as zero.
            val couponCapitalAmount = if (orderPayBean.list[i].couponCapitalAmount.isEmpty()) {
                "0"
            } else {
                orderPayBean.list[i].couponCapitalAmount
            }
            principalTotal =
                BigDecimalUtil.add(couponCapitalAmount.toDouble(), principalTotal.toDouble())
        }
        if (principalTotal == "0.00") {
            binding.layoutBalancePrice.findViewById<LinearLayout>(R.id.ll_balance_principal).visibility = View.GONE
        } else {
            binding.layoutBalancePrice.findViewById<LinearLayout>(R.id.ll_balance_principal).visibility = View.VISIBLE
            binding.layoutBalancePrice.findViewById<TextView>(R.id.tv_principal).text =
                "-"+getString(R.string.rmb) + PriceShowUtils().priceThousandAddComma(principalTotal, false)
        }

        //PLUS会员优惠
        var plusTotal = "0.00"
        for (i in 0 until orderPayBean.list.size) {
            // The PLUS member discount is summed across stores. Unlike the other discount rows,
            // its text is written without a leading minus sign.
            val vipPlusDisAmount = if (orderPayBean.list[i].vipPlusDisAmount.isEmpty()) {
                "0"
            } else {
                orderPayBean.list[i].vipPlusDisAmount
            }
            plusTotal = BigDecimalUtil.add(vipPlusDisAmount.toDouble(), plusTotal.toDouble())
        }
        if (plusTotal == "0.00") {
            binding.layoutBalancePrice.findViewById<LinearLayout>(R.id.ll_balance_vipPlus).visibility = View.GONE
        } else {
            binding.layoutBalancePrice.findViewById<LinearLayout>(R.id.ll_balance_vipPlus).visibility = View.VISIBLE
            binding.layoutBalancePrice.findViewById<TextView>(R.id.tv_plus).text =
                getString(R.string.rmb) + PriceShowUtils().priceThousandAddComma(plusTotal, false)
        }

        // The platform coupon, consumption discount and commission rows below are driven by single
        // server totals, not per-store sums. Each uses the same literal "0" check to hide the row.
        if (t.plateformCouponAmount == "0"){
            binding.layoutBalancePrice.findViewById<LinearLayout>(R.id.ll_plateform_coupon).visibility = View.GONE
        }else{
            binding.layoutBalancePrice.findViewById<LinearLayout>(R.id.ll_plateform_coupon).visibility = View.VISIBLE
            binding.layoutBalancePrice.findViewById<TextView>(R.id.tv_plateform_coupon).text =
                "-"+getString(R.string.rmb) + PriceShowUtils().priceThousandAddComma(t.plateformCouponAmount, false)
        }
        if (t.consumeDisAmount == "0") {
            binding.layoutBalancePrice.findViewById<LinearLayout>(R.id.ll_balance_consume).visibility =
                View.GONE
        } else {
            binding.layoutBalancePrice.findViewById<LinearLayout>(R.id.ll_balance_consume).visibility =
                View.VISIBLE
            binding.layoutBalancePrice.findViewById<TextView>(R.id.tv_balance_consume).text =
                    "-"+getString(R.string.rmb) + PriceShowUtils().priceThousandAddComma(t.consumeDisAmount, false)

        }

        if (t.commissionAmount == "0") {
            binding.layoutBalancePrice.findViewById<LinearLayout>(R.id.ll_commission_total).visibility = View.GONE
        } else {
            binding.layoutBalancePrice.findViewById<LinearLayout>(R.id.ll_commission_total).visibility = View.VISIBLE
            binding.layoutBalancePrice.findViewById<TextView>(R.id.tv_commission_total).text = "-" +
                    getString(R.string.rmb) + PriceShowUtils().priceThousandAddComma(t.commissionAmount, false)
        }


        /*金额为0时，不支持配送*/
        if (t.oriInsurePrice.toDouble() > 0 && t.amount.toDouble() != 0.0 && !isPurchase) {
            // The shipping insurance row is shown only when three things hold: an insurance base
            // price exists, the payable amount is non-zero, and this is not a buy-now order.
            // Otherwise the row is hidden even if insurePrice is set.
            binding.layoutBalancePrice.findViewById<LinearLayout>(R.id.ll_support_freight).visibility = View.VISIBLE
            binding.layoutBalancePrice.findViewById<TextView>(R.id.tv_support_price).text = getString(R.string.rmb) + PriceShowUtils().priceThousandAddComma(t.insurePrice, false)
        } else {
            binding.layoutBalancePrice.findViewById<LinearLayout>(R.id.ll_support_freight).visibility = View.GONE
        }
    }

}
