package com.evsavik.ui.order.balance

import android.graphics.Color
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.evsavik.R
import com.evsavik.base.HBBaseActivity
import com.evsavik.databinding.ActivityBalanceOrderBinding
import com.evsavik.model.network.domain.response.cart.OrderPayBean
import com.evsavik.ui.order.balance.popupwindow.ConsumeInputPop
import com.evsavik.ui.order.balance.popupwindow.OrderInputPop
import com.evsavik.ui.order.balance.popupwindow.PlateformPop
import com.evsavik.utils.PriceShowUtils
import com.lxj.xpopup.XPopup

class OrderBalanceActivity : HBBaseActivity<ActivityBalanceOrderBinding, OrderBalanceViewModel>() {

    /**
     * Image list kept at activity level; initConsume works on its own parameter of the same name
     * rather than this field.
     */
    private var unUseAbleGoodsImgs: MutableList<String> = mutableListOf()
    var plateformCouId = ""
    /**
     * Amounts are kept as numeric strings, and "0" means nothing is applied; the init methods
     * compare against this exact text.
     */
    var commissionAmo = "0"
    var consumeAmo = "0"
    var selfPick = ""
    var couponIds = ""
    var exchangeIds = ""
    var remark = ""
    var sbGift = ""
    var sbPrincipal = ""
    var sbCash = ""
    var sbPoint = ""
    var productIds = ""
    private var plateformCouponAmount = "0"
    /**
     * This must be set to a numeric string before initCommission runs, because that method parses
     * it.
     */
    private var totalAmount = ""
    private fun initPlateformCous(canUsePlateformCous: List<OrderPayBean.CanUsePlateformCousListBean>) {
        if (canUsePlateformCous.isNotEmpty()) {
            binding.layoutBalanceOrder.findViewById<LinearLayout>(R.id.ll_platform).visibility =
                View.VISIBLE
            binding.layoutBalanceOrder.findViewById<TextView>(R.id.tv_platform_num).text =
                "" + canUsePlateformCous.size
            binding.layoutBalanceOrder.findViewById<TextView>(R.id.tv_platform_num)
                .setTextColor(Color.parseColor("#D0021B"))
            binding.layoutBalanceOrder.findViewById<TextView>(R.id.tv_platform)
                .setTextColor(Color.parseColor("#333333"))
            binding.layoutBalanceOrder.findViewById<TextView>(R.id.tv_platform).text = "张可用"
            binding.layoutBalanceOrder.findViewById<LinearLayout>(R.id.ll_platform)
                .setOnClickListener {
                    // Every row's click handler first checks checkPickWay(), and nothing opens
                    // while that check fails.
                    if (checkPickWay()) {
                        // The stored selection is marked on the matching bean before the popup
                        // opens, so the list shows the current coupon as checked. Beans are only
                        // ever set to selected here, never cleared.
                        if (plateformCouId.isNotEmpty()) {
                            for (bean in canUsePlateformCous) {
                                if (plateformCouId == bean.id) {
                                    bean.setSelect(true)
                                }
                            }
                        }
                        // Each click builds a new popup, and the listener is attached after
                        // show(). Confirming updates the stored id and amount and then
                        // recalculates the total.
                        var pop = PlateformPop(this, canUsePlateformCous)
                        XPopup.Builder(this).hasStatusBarShadow(false).asCustom(pop).show()
                        pop.setOnConfirmListener(object : PlateformPop.OnConfirmListener {
                            override fun confirm(id: String, amount: String) {
                                //计算实付
                                plateformCouId = id
                                plateformCouponAmount = amount
                                calculateTotal()
                            }

                        })

                    }

                }
            // The "0" default means no platform coupon is applied. Any other stored amount
            // replaces the count hint with the discount already taken, so calling this again after
            // a choice redraws that choice.
            if (plateformCouponAmount != "0") {
                //初始化已使用的优惠券
                binding.layoutBalanceOrder.findViewById<TextView>(R.id.tv_platform_num)
                    .setTextColor(Color.parseColor("#333333"))
                binding.layoutBalanceOrder.findViewById<TextView>(R.id.tv_platform_num).text =
                    "已优惠 "
                binding.layoutBalanceOrder.findViewById<TextView>(R.id.tv_platform)
                    .setTextColor(Color.parseColor("#D0021B"))
                binding.layoutBalanceOrder.findViewById<TextView>(R.id.tv_platform).text =
                    getString(R.string.rmb) + plateformCouponAmount
            }
        } else {
            binding.layoutBalanceOrder.findViewById<LinearLayout>(R.id.ll_platform).visibility =
                View.GONE
        }
    }

    private fun initCommission(useCommissionAmo: String) {
        if (useCommissionAmo != "0" && useCommissionAmo!="") {
            // The hint shows the smaller of the available commission and totalAmount, e.g. 120
            // available on a total of 80 shows 80. totalAmount must already hold a numeric string
            // here, since its default of "" would throw.
            val maxLimitStr =
                if (totalAmount.toDouble() > useCommissionAmo.toDouble()) {
                    useCommissionAmo
                } else {
                    totalAmount
                }
            binding.layoutBalanceOrder.findViewById<LinearLayout>(R.id.ll_commission).visibility =
                View.VISIBLE
            binding.layoutBalanceOrder.findViewById<TextView>(R.id.tv_commission_num)
                .setTextColor(Color.parseColor("#D0021B"))
            binding.layoutBalanceOrder.findViewById<TextView>(R.id.tv_commission_num).text =
                maxLimitStr
            binding.layoutBalanceOrder.findViewById<TextView>(R.id.tv_commission)
                .setTextColor(Color.parseColor("#333333"))
            binding.layoutBalanceOrder.findViewById<TextView>(R.id.tv_commission).text = "元"
            binding.layoutBalanceOrder.findViewById<LinearLayout>(R.id.ll_commission)
                .setOnClickListener {
                    if (checkPickWay()) {
                        // The popup receives the full available commission, not the capped hint
                        // value, so any cap on the entered amount comes from OrderInputPop itself.
                        var pop = OrderInputPop(
                            this,
                            useCommissionAmo,
                            4
                        )
                        XPopup.Builder(this).hasStatusBarShadow(false).asCustom(pop).show()
                        pop.setOnConfirmListener(object : OrderInputPop.OnConfirmListener {
                            override fun confirm(value: String?, maxInput: String) {
                                //计算实付
                                commissionAmo = value!!
                                calculateTotal()
                            }

                        })

                    }

                }
            // When a commission was chosen earlier, the row switches from the available-amount
            // hint to the amount already used, with the colours swapped.
            if (commissionAmo.toString() != "0") {
                //初始化已使用的佣金
                binding.layoutBalanceOrder.findViewById<TextView>(R.id.tv_commission_num)
                    .setTextColor(Color.parseColor("#333333"))
                binding.layoutBalanceOrder.findViewById<TextView>(R.id.tv_commission_num).text =
                    "已使用 "
                binding.layoutBalanceOrder.findViewById<TextView>(R.id.tv_commission)
                    .setTextColor(Color.parseColor("#D0021B"))
                binding.layoutBalanceOrder.findViewById<TextView>(R.id.tv_commission).text =
                    getString(R.string.rmb) + commissionAmo
            }
        } else {
            binding.layoutBalanceOrder.findViewById<LinearLayout>(R.id.ll_commission).visibility =
                View.GONE
        }
    }

    /**
     * The unUseAbleGoodsImgs parameter shadows the field of the same name, so this method only
     * sees the list that is passed in.
     */
    private fun initConsume(
        canShowConsume: Boolean,
        unUseAbleGoodsImgs: List<String>,
        initCanUseConsumeAmo: String
    ) {
        if (canShowConsume) {
            binding.layoutBalanceOrder.findViewById<LinearLayout>(R.id.ll_consume).visibility =
                View.VISIBLE
            // When the list of unusable goods is not empty, the row becomes a view-only entry. The
            // popup gets "0" as its amount and no confirm listener, so consumeAmo cannot change
            // from this path.
            if (unUseAbleGoodsImgs.isNotEmpty()) {
                //不可以购买商品时，显示查看
                binding.layoutBalanceOrder.findViewById<TextView>(R.id.tv_consume_tip).visibility =
                    View.VISIBLE
                binding.layoutBalanceOrder.findViewById<TextView>(R.id.tv_consume_num).visibility =
                    View.INVISIBLE
                binding.layoutBalanceOrder.findViewById<TextView>(R.id.tv_consume).text = "查看"
                binding.layoutBalanceOrder.findViewById<LinearLayout>(R.id.ll_consume)
                    .setOnClickListener {
                        if (checkPickWay()) {
                            var pop = ConsumeInputPop(
                                this,
                                "0",
                                unUseAbleGoodsImgs
                            )
                            XPopup.Builder(this).hasStatusBarShadow(false).asCustom(pop).show()
                        }
                    }
            } else {
                //初始化可使用的福利返还
                binding.layoutBalanceOrder.findViewById<TextView>(R.id.tv_consume_tip).visibility =
                    View.INVISIBLE
                binding.layoutBalanceOrder.findViewById<TextView>(R.id.tv_consume_num).visibility =
                    View.VISIBLE
                binding.layoutBalanceOrder.findViewById<TextView>(R.id.tv_consume)
                    .setTextColor(Color.parseColor("#333333"))
                binding.layoutBalanceOrder.findViewById<TextView>(R.id.tv_consume_num)
                    .setTextColor(Color.parseColor("#D0021B"))
                binding.layoutBalanceOrder.findViewById<TextView>(R.id.tv_consume_num).text =
                    initCanUseConsumeAmo
                binding.layoutBalanceOrder.findViewById<TextView>(R.id.tv_consume).text = "元 可用"
                binding.layoutBalanceOrder.findViewById<LinearLayout>(R.id.ll_consume)
                    .setOnClickListener {
                        if (checkPickWay()) {
                            var pop = ConsumeInputPop(
                                this,
                                initCanUseConsumeAmo,
                                unUseAbleGoodsImgs
                            )
                            XPopup.Builder(this).hasStatusBarShadow(false).asCustom(pop).show()
                            pop.setOnConfirmListener(object : ConsumeInputPop.OnConfirmListener {
                                override fun confirm(value: String?, maxInput: String) {
                                    //计算实付
                                    consumeAmo = value!!
                                    calculateTotal()
                                }

                            })

                        }

                    }
                // A non-zero consumeAmo left from an earlier confirmation shows the used amount
                // with thousands separators in place of the available amount.
                if (consumeAmo != "0") {
                    //初始化已使用的福利返还
                    binding.layoutBalanceOrder.findViewById<TextView>(R.id.tv_consume)
                        .setTextColor(Color.parseColor("#D0021B"))
                    binding.layoutBalanceOrder.findViewById<TextView>(R.id.tv_consume).text =
                        getString(R.string.rmb) + PriceShowUtils().priceThousandAddComma(consumeAmo, false)
                    binding.layoutBalanceOrder.findViewById<TextView>(R.id.tv_consume_num)
                        .setTextColor(Color.parseColor("#333333"))
                    binding.layoutBalanceOrder.findViewById<TextView>(R.id.tv_consume_num).text =
                        "已优惠 "
                }
            }
        } else {
            binding.layoutBalanceOrder.findViewById<LinearLayout>(R.id.ll_consume).visibility =
                View.GONE
        }
    }

}
