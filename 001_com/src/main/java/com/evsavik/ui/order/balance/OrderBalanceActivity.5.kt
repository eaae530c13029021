package com.evsavik.ui.order.balance

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.evsavik.R
import com.evsavik.base.HBBaseActivity
import com.evsavik.databinding.ActivityBalanceOrderBinding
import com.evsavik.model.network.domain.response.cart.BalanceAgainBean
import com.evsavik.model.network.domain.response.cart.OrderPayBean
import com.evsavik.ui.widgets.AlertDialogs
import evsavik.com.framework.binding.command.BindingCommand
import evsavik.com.framework.binding.command.BindingConsumer

class OrderBalanceActivity : HBBaseActivity<ActivityBalanceOrderBinding, OrderBalanceViewModel>() {

    private var hasSelfPick: Boolean = false//商品列表中是否有自提商品

    private var openSupportSelect: Boolean = false//是否打开需要保险

    lateinit var orderPayBean: OrderPayBean

    private var storeId: String = ""//配送单门店ID

    private var isInsure: String = ""//是否需要保险 1是 0 否

    /**
     * Builds the return-freight insurance block. Order matters: isInsure must be set from the
     * server before the collapsed summary and checkboxes read it.
     */
    private fun initSupport(insure: String?, insurePrice: String?, oriInsurePrice: String?) {
        // Insurance applies only to delivered orders, so any self-pick item hides both the summary
        // row and the selection panel.
        if (hasSelfPick) {
            binding.layoutBalanceOrder.findViewById<LinearLayout>(R.id.ll_support).visibility = View.GONE
            binding.layoutBalanceOrder.findViewById<LinearLayout>(R.id.ll_support_select).visibility = View.GONE
        } else {
            // Throws if oriInsurePrice is null or not numeric. A price of zero or less skips the
            // whole block, so isInsure keeps its previous value.
            if (oriInsurePrice!!.toDouble() > 0) {
                isInsure = insure!!
                binding.layoutBalanceOrder.findViewById<ImageView>(R.id.iv_support).setOnClickListener {
                    AlertDialogs().vipTipDialog(this@OrderBalanceActivity, "选择退货运费保障服务，已发货订单30天内如发生退货，退货快递费由示例商城全部承担；快递未发货前您操作退款，在退款成功后支付的运费保障费会与退款一同到账，原路径返回；若快递已发货，保障服务已生效的情况下申请退款，保障费用无法退还。", "取消", "关闭", false, object : AlertDialogs.EventCallBack {
                        override fun cancel() {

                        }

                        override fun confirm() {

                        }
                    })
                }
                binding.layoutBalanceOrder.findViewById<LinearLayout>(R.id.ll_support).visibility = View.VISIBLE
                binding.layoutBalanceOrder.findViewById<TextView>(R.id.tv_supportPrice).setText("需服务（保价费用为¥" + oriInsurePrice + ")")
                binding.layoutBalanceOrder.findViewById<TextView>(R.id.tv_support).visibility = View.VISIBLE

                // openSupportSelect survives re-renders, so an expanded panel stays expanded when
                // this runs again after a refresh.
                if (openSupportSelect) {
                    binding.layoutBalanceOrder.findViewById<LinearLayout>(R.id.ll_support_select).visibility = View.VISIBLE
                    // While expanded, the price and "no service" labels are hidden so only the
                    // need/no-need choices show.
                    binding.layoutBalanceOrder.findViewById<ImageView>(R.id.support_arrow_icon).setImageDrawable(getDrawable(R.drawable.icon_up))
                    binding.layoutBalanceOrder.findViewById<TextView>(R.id.tv_support_num).visibility = View.GONE
                    binding.layoutBalanceOrder.findViewById<TextView>(R.id.tv_support).visibility = View.GONE
                } else {
                    binding.layoutBalanceOrder.findViewById<LinearLayout>(R.id.ll_support_select).visibility = View.GONE
                    binding.layoutBalanceOrder.findViewById<ImageView>(R.id.support_arrow_icon).setImageDrawable(getDrawable(R.drawable.icon_right_arrow))
                    // When collapsed, the summary shows the original price for "1" and the "no
                    // service" text for any other value, including "".
                    if (isInsure == "1") {
                        binding.layoutBalanceOrder.findViewById<TextView>(R.id.tv_support_num).visibility = View.VISIBLE
                        binding.layoutBalanceOrder.findViewById<TextView>(R.id.tv_support_num).setText("￥" + oriInsurePrice)
                        binding.layoutBalanceOrder.findViewById<TextView>(R.id.tv_support).setText("")
                    } else {
                        binding.layoutBalanceOrder.findViewById<TextView>(R.id.tv_support_num).visibility = View.GONE
                        binding.layoutBalanceOrder.findViewById<TextView>(R.id.tv_support).setText("无需服务")
                    }
                }

                // Exactly one of the two checkboxes is checked, and "1" is the only value that
                // selects "need".
                if (isInsure == "1") {
                    binding.layoutBalanceOrder.findViewById<CheckBox>(R.id.cb_need).isChecked = true
                    binding.layoutBalanceOrder.findViewById<CheckBox>(R.id.cb_noNeed).isChecked = false
                } else {
                    binding.layoutBalanceOrder.findViewById<CheckBox>(R.id.cb_need).isChecked = false
                    binding.layoutBalanceOrder.findViewById<CheckBox>(R.id.cb_noNeed).isChecked = true
                }

                // Clicks do nothing unless checkPickWay() passes. The collapsed and expanded view
                // states are repeated here because this handler toggles without calling
                // initSupport again.
                binding.layoutBalanceOrder.findViewById<LinearLayout>(R.id.ll_support).setOnClickListener(View.OnClickListener {
                    if (checkPickWay()) {
                        openSupportSelect = !openSupportSelect
                        binding.layoutBalanceOrder.findViewById<TextView>(R.id.tv_support).visibility = View.VISIBLE
                        if (openSupportSelect) {
                            binding.layoutBalanceOrder.findViewById<LinearLayout>(R.id.ll_support_select).visibility = View.VISIBLE
                            binding.layoutBalanceOrder.findViewById<ImageView>(R.id.support_arrow_icon).setImageDrawable(getDrawable(R.drawable.icon_up))
                            binding.layoutBalanceOrder.findViewById<TextView>(R.id.tv_support_num).visibility = View.GONE
                            binding.layoutBalanceOrder.findViewById<TextView>(R.id.tv_support).visibility = View.GONE
                        } else {
                            binding.layoutBalanceOrder.findViewById<LinearLayout>(R.id.ll_support_select).visibility = View.GONE
                            binding.layoutBalanceOrder.findViewById<ImageView>(R.id.support_arrow_icon).setImageDrawable(getDrawable(R.drawable.icon_right_arrow))
                            if (isInsure == "1") {
                                binding.layoutBalanceOrder.findViewById<TextView>(R.id.tv_support_num).visibility = View.VISIBLE
                                binding.layoutBalanceOrder.findViewById<TextView>(R.id.tv_support_num).setText("￥" + oriInsurePrice)
                                binding.layoutBalanceOrder.findViewById<TextView>(R.id.tv_support).setText("")
                            } else {
                                binding.layoutBalanceOrder.findViewById<TextView>(R.id.tv_support_num).visibility = View.GONE
                                binding.layoutBalanceOrder.findViewById<TextView>(R.id.tv_support).setText("无需服务")
                            }
                        }

                        // These option listeners are attached only after the first successful
                        // toggle. Until then, tapping an option changes neither isInsure nor the
                        // checkboxes.
                        binding.layoutBalanceOrder.findViewById<LinearLayout>(R.id.ll_noneed).setOnClickListener {
                            binding.layoutBalanceOrder.findViewById<CheckBox>(R.id.cb_need).isChecked = false
                            binding.layoutBalanceOrder.findViewById<CheckBox>(R.id.cb_noNeed).isChecked = true
                            // Setting isInsure before refreshStoresData lets the new insurance
                            // choice be part of the recalculated amounts.
                            isInsure = "0"
                            refreshStoresData()
                        }
                        binding.layoutBalanceOrder.findViewById<LinearLayout>(R.id.ll_need).setOnClickListener {
                            binding.layoutBalanceOrder.findViewById<CheckBox>(R.id.cb_need).isChecked = true
                            binding.layoutBalanceOrder.findViewById<CheckBox>(R.id.cb_noNeed).isChecked = false
                            isInsure = "1"
                            refreshStoresData()
                        }
                    }
                })
            }
        }
    }

    //购买清单结算结果返回后，更新对应店铺的金额
    private fun purchaseBalance(storeId: String) {
        viewModel.setPurchaseBalanceCommand(BindingCommand(object : BindingConsumer<OrderPayBean> {
            override fun call(t: OrderPayBean) {//购物清单详情

                // balanceAgain is filled but never read within this callback.
                var balanceAgain = BalanceAgainBean()
                balanceAgain.amount = t.amount
                balanceAgain.freight = t.freight
                for (list in orderPayBean.list) {
                    // IDs are compared as integers, so "007" matches "7". A non-numeric ID on
                    // either side throws NumberFormatException.
                    if (list.storeId.toInt() == storeId.toInt()) {
                        list.amount = t.amount.toDouble()
                        list.cashDisAmount = t.cashDisAmount
                        // The "can use" amounts are blanked rather than copied, because this
                        // result does not fill them. coupons and the integral fields keep their
                        // old values here, unlike in updateStoreBalance.
                        list.canUseCashAmount = ""
                        list.exchangeDisAmount = t.exchangeDisAmount
                        list.freight = t.freight
                        list.offsetDisAmount = t.offsetDisAmount
                        list.couponDisAmount = t.couponDisAmount
                        list.vipDisAmount = t.vipDisAmount
                        list.canUseCouponAppreAmount = ""
                        list.canUseCouponCapitalAmount = ""
                        list.couponAppreAmount = t.couponAppreAmount
                        list.couponCapitalAmount = t.couponCapitalAmount
                    }
                }
                // Rebuilds the SKU list before updatePayInfo so the totals are computed from the
                // store entries just patched.
                initSkus()
                updatePayInfo()
            }
        }))
    }

    //更新指定店铺的信息
    private fun updateStoreBalance(storeId: Int, t: BalanceAgainBean) {
        for (list in orderPayBean.list) {
            if (list.storeId.toInt() == storeId) {
                // t.amount is parsed as a Double, so a blank or malformed amount throws.
                list.amount = t.amount.toDouble()
                list.cashDisAmount = t.cashDisAmount
                list.canUseCashAmount = t.canUseCashAmount
                list.canUseIntegralCouAmo = t.canUseIntegralCouAmo
                list.integralChangeDisAmount = t.integralChangeDisAmount
                list.exchangeDisAmount = t.exchangeDisAmount
                list.freight = t.freight
                list.offsetDisAmount = t.offsetDisAmount
                list.couponDisAmount = t.couponDisAmount
                list.vipDisAmount = t.vipDisAmount
                list.canUseCouponAppreAmount = t.canUseCouponAppreAmount
                list.canUseCouponCapitalAmount = t.canUseCouponCapitalAmount
                list.couponAppreAmount = t.couponAppreAmount
                list.couponCapitalAmount = t.couponCapitalAmount
                // The null check never fails here because t is non-null and was already
                // dereferenced above. An empty coupon list falls through to the clearing branch.
                if (t != null && t.coupons.size > 0) {
                    // Copies each coupon into a new CouponsBean, since the response coupon type
                    // differs from the one stored on the order entry.
                    val couponsList: ArrayList<OrderPayBean.ListBean.CouponsBean> = ArrayList()
                    for (coupon in t.coupons) {
                        val couponsBean = OrderPayBean.ListBean.CouponsBean()
                        couponsBean.amount = coupon.amount
                        couponsBean.beginDate = coupon.beginDate
                        couponsBean.couponDesc = coupon.couponDesc
                        couponsBean.endDate = coupon.endDate
                        couponsBean.id = coupon.id
                        couponsBean.limitDesc = coupon.limitDesc
                        couponsBean.name = coupon.name
                        couponsBean.startPoint = coupon.startPoint
                        couponsList.add(couponsBean)
                    }
                    list.coupons = couponsList
                } else {
                    list.coupons = ArrayList()//清空优惠券列表
                }
            }
        }
    }
}
