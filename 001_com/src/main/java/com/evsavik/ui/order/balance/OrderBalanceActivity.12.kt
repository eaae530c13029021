package com.evsavik.ui.order.balance

import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evsavik.R
import com.evsavik.base.HBBaseActivity
import com.evsavik.databinding.ActivityBalanceOrderBinding
import com.evsavik.model.network.domain.response.cart.OrderPayBean
import com.evsavik.ui.order.balance.popupwindow.CouponPop
import com.evsavik.ui.order.balance.popupwindow.ExchangePop
import com.evsavik.ui.order.balance.popupwindow.OrderInputPop
import com.evsavik.ui.order.balance.popupwindow.PickTypePop
import com.lxj.xpopup.XPopup

class OrderBalanceActivity : HBBaseActivity<ActivityBalanceOrderBinding, OrderBalanceViewModel>() {

    // Order line adapter: each item's handlers open the pick-type, exchange, coupon and amount popups.
    inner class OrderSkusAdapter : BaseQuickAdapter<OrderPayBean.ListBean, BaseViewHolder>(null) {
        override fun convert(helper: BaseViewHolder, item: OrderPayBean.ListBean) {
            helper.getView<LinearLayout>(R.id.linear_skus_container).removeAllViews()
            val pickType = helper.getView<TextView>(R.id.text_tv_order_pick_type)
            var productIds = ""
            var selfPick: Int? = 1
            // The label and productIds are built from every row in mData, not from this item, so
            // each row shows the pickType of the last row; an empty mData leaves selfPick at 1.
            mData.forEachIndexed { index, bean ->
                productIds += "${bean.cartItemIds}-${bean.pickType}"
                selfPick = bean.pickType
                if (index != mData.size - 1) {
                    productIds += ","
                }
            }
            // Any pickType other than 1, 2 or 3 (including null) leaves the label with whatever
            // text the recycled view held before.
            when (selfPick) {
                1 -> {
                    pickType.text = "门店自提"
                }
                2 , 3 ->{
                    pickType.text = "同城速递"
                }
            }
            pickType.setOnClickListener {
                val pop = PickTypePop(mContext, item.pickType, item.curPick)
                XPopup.Builder(mContext).hasStatusBarShadow(false)
                    .asCustom(pop)
                    .show()
                pop.setOnConfirmListener(object : PickTypePop.OnConfirmListener {
                    override fun onConfirm(pos: Int) {
                        // Here pos 1 means same-city delivery, while pickType 1 above means store
                        // pickup, so the two codes are not interchangeable.
                        pickType.text = if (pos == 1) "同城速递" else "门店自提"
                        // Switching the pick way clears the shop cart choice, pick date, time
                        // range and the whole receiver address, so the user must choose them again
                        // for the new way.
                        item.curPick = pos.toString()
                        selectShopCart = ""
                        selectPickWay = pos
                        pickDate = ""
                        pickTimeRangeId = ""
                        addressId = ""
                        receiverAddress = ""
                        receiverPhone = ""
                        receiverName = ""
                        (mDataBinding.rvAddressContainer.adapter as AddressAdapter).setPickWay(pos)
                        Log.i("AA", "selectPickWay$selectPickWay")
                    }
                })
            }

            helper.getView<View>(R.id.lay_hb_bean).setOnClickListener {
                // Every payment popup below opens only after checkPickWay() returns true.
                if (checkPickWay()) {
                    val pop = ExchangePop(mContext, item.exchangeCous)
                    XPopup.Builder(mContext).hasStatusBarShadow(false)
                        .asCustom(pop)
                        .show()
                    pop.setOnConfirmListener(object : ExchangePop.OnConfirmListener {
                        override fun onConfirm(
                            isUse: Boolean,
                            amount: Double,
                            quantity: Int,
                            afterSalePrice: Double
                        ) {
                            Log.e("hb", "convert: $afterSalePrice")
                            // Turning exchange off also clears useHb, while turning it on leaves
                            // useHb unchanged.
                            if (isUse) {
                                userIntegralBeanCashAmount = amount
                                hasOpenIntegralExchange = isUse
                                useIntegral = quantity

                            } else {
                                userIntegralBeanCashAmount = 0.0
                                hasOpenIntegralExchange = isUse
                                useIntegral = 0
                                useHb = 0
                            }
                        }

                    })
                }
            }
            helper.getView<View>(R.id.layout_hb).setOnClickListener {
                if (checkPickWay()) {
                    // The last argument picks the input mode of OrderInputPop; this row passes 5,
                    // the voucher row 1, the reward row 2 and the capital row 3.
                    val pop = OrderInputPop(mContext, item.canUseIntegralCouAmo, 5)
                    XPopup.Builder(mContext).hasStatusBarShadow(false)
                        .asCustom(pop)
                        .show()
                    pop.setOnConfirmListener(object : OrderInputPop.OnConfirmListener {
                        override fun onConfirm(use: MutableList<Double>) {
                            // use[0] is truncated by toInt(), so 2.9 becomes 2; useHbAmount is
                            // written only in the off branch, where it takes the non-positive
                            // input.
                            if (use[0] > 0.0) {
                                hasOpenUseHb = true
                                useHb = use[0].toInt()
                            } else {
                                hasOpenUseHb = false
                                useHb = 0
                                useHbAmount = use[0]
                            }


                        }

                    })
                }
            }


            helper.getView<View>(R.id.lay_balance_order_coupon).setOnClickListener {
                if (checkPickWay()) {
                    // Restore the coupons chosen earlier from the saved id list.
                    if (couponIds.isNotEmpty()) {
                        // A single id without a comma takes the else branch, which only sets
                        // matching coupons and does not clear the rest, unlike the list branch.
                        if (couponIds.contains(",")) {
                            // Empty pieces are dropped so a leading, trailing or doubled comma
                            // does not leave an empty id.
                            val ids = couponIds.split(",").filter { it != "" }
                            if (ids.isNotEmpty()) {
                                for (bean in item.coupons) {
                                    if (ids.contains(bean.id.toString())) {
                                        bean.setSelect(true)
                                    } else {
                                        bean.setSelect(false)
                                    }
                                }
                            }
                        } else {
                            for (bean in item.coupons) {
                                if (bean.id.toString() == couponIds) {
                                    bean.setSelect(true)
                                }
                            }
                        }
                    }
                    val pop = CouponPop(mContext, item.coupons)
                    XPopup.Builder(mContext).hasStatusBarShadow(false)
                        .asCustom(pop)
                        .show()
                    pop.setOnConfirmListener(object : CouponPop.OnConfirmListener {
                        override fun onConfirm(pos: Pair<String, Int>, name: String) {
                            // An empty first value and "不使用" both mean no coupon, yet couponIds is
                            // still rebuilt from the selected coupons in every branch.
                            if (pos.first.isEmpty()) {
                                isUseCoupon = false
                                couponIds = item.coupons.filter { it.isSelect }.joinToString(",") { it.id.toString() }
                            } else if (pos.first == "不使用") {
                                isUseCoupon = false
                                couponIds = item.coupons.filter { it.isSelect }.joinToString(",") { it.id.toString() }

                            } else {
                                isUseCoupon = true
                                couponIds = item.coupons.filter { it.isSelect }.joinToString(",") { it.id.toString() }
                                // couponAmount changes only when a coupon is used; the off
                                // branches keep the previous amount.
                                couponAmount = pos.second
                            }
                        }
                    })
                }
            }
            helper.getView<View>(R.id.layout_bill).setOnClickListener {
                if (checkPickWay()) {
                    val pop = OrderInputPop(mContext, item.canUseCashAmount, 1)
                    XPopup.Builder(mContext).hasStatusBarShadow(false)
                        .asCustom(pop)
                        .show()
                    pop.setOnConfirmListener(object : OrderInputPop.OnConfirmListener {
                        override fun onConfirm(use: MutableList<Double>) {
                            // Voucher mode returns two values: use[1] is stored as the amount, so
                            // the popup must return at least two entries here.
                            if (use[0] != 0.00) {
                                useVoucher = use[0]
                                useVoucherAmount = use[1]
                                hasOpenVoucher = true
                            } else {
                                hasOpenVoucher = false
                                useVoucher = 0.00
                                useVoucherAmount = 0.00
                            }
                        }
                    })
                }
            }
            helper.getView<View>(R.id.layout_reward).setOnClickListener {
                if (checkPickWay()) {

                    val pop = OrderInputPop(mContext, item.canUseCouponAppreAmount, 2)
                    XPopup.Builder(mContext).hasStatusBarShadow(false)
                        .asCustom(pop)
                        .show()
                    pop.setOnConfirmListener(object : OrderInputPop.OnConfirmListener {
                        override fun onConfirm(use: MutableList<Double>) {
                            if (use[0] > 0.00) {
                                hasOpenUseReward = true
                                useCoupon = use[0]
                            } else {
                                hasOpenUseReward = false
                                useCoupon = 0.00
                                // couponGiftAmount is reset only when the reward is turned off.
                                couponGiftAmount = 0.00
                            }

                        }
                    })
                }
            }
            helper.getView<View>(R.id.layout_capital).setOnClickListener {
                if (checkPickWay()) {
                    val pop = OrderInputPop(mContext, item.canUseCouponCapitalAmount, 3)
                    XPopup.Builder(mContext).hasStatusBarShadow(false)
                        .asCustom(pop)
                        .show()
                    pop.setOnConfirmListener(object : OrderInputPop.OnConfirmListener {
                        override fun onConfirm(use: MutableList<Double>) {
                            if (use[0] > 0.00) {
                                hasOpenUseCapital = true
                                useCapital = use[0]
                            } else {
                                hasOpenUseCapital = false
                                useCapital = 0.00
                            }
                        }
                    })
                }
            }
            Log.e("pp", "$item")



            val goodsAdapter = OrderBalanceSkuAdapter()
            // A new adapter and layout manager are created on every bind, so recycled rows never
            // keep the goods list of an earlier item.
            helper.getView<RecyclerView>(R.id.rv_goods).layoutManager = LinearLayoutManager(this@OrderBalanceActivity)
            helper.getView<RecyclerView>(R.id.rv_goods).adapter = goodsAdapter
            goodsAdapter.setNewData(item.cartItems)

            // The sku container is cleared again after the goods list is set up, repeating the
            // clearing done at the top of convert.
            helper.getView<LinearLayout>(R.id.linear_skus_container).removeAllViews()

            Log.e("uu", "$mData")
            // getDate receives the whole list, not just this item, and runs once for every row
            // that is bound.
            getDate(mData)

            logV("sss:::${mData}:::${productIds}")
        }
    }
}
