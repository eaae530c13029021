package com.evsavik.ui.order.balance

import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evsavik.R
import com.evsavik.base.HBBaseActivity
import com.evsavik.databinding.ActivityBalanceOrderBinding
import com.evsavik.model.network.domain.response.cart.OrderPayBean

// Balance page; the inner adapter builds each store's row, covering shipping, pickup, discounts and coupons.
class OrderBalanceActivity : HBBaseActivity<ActivityBalanceOrderBinding, OrderBalanceViewModel>() {

    /**
     * Set once the user taps a coupon row; it blocks the automatic first-coupon selection in every
     * store row from then on.
     */
    var isSelect = false
    lateinit var orderPayBean: OrderPayBean
    /**
     * Sent as the delivery address in every re-settlement request made from a store row.
     */
    var addressId = ""
    private var storeId = ""

    override fun provideLayoutResourceId(): Int = R.layout.activity_balance_order

    override fun provideViewModelId(): Int = 3

    /**
     * Binds one store row. Every deduction row follows the same pattern: show the available
     * amount, then replace it with the applied amount when one is set. A click re-settles the
     * store with that one deduction toggled and all others resent as they are.
     */
    inner class OrderSkusAdapter : BaseQuickAdapter<OrderPayBean.ListBean, BaseViewHolder>(R.layout.item_balance_store) {
        override fun convert(helper: BaseViewHolder, item: OrderPayBean.ListBean) {
            //商品
            val tvStoreName = helper.getView<TextView>(R.id.tv_storeName)
            val llShipping = helper.getView<LinearLayout>(R.id.ll_shipping)
            //运费
            val llExpressPrice = helper.getView<LinearLayout>(R.id.ll_express_price)
            val tv_express = helper.getView<TextView>(R.id.tv_express)

            //兑换券
            val llExchange = helper.getView<LinearLayout>(R.id.ll_exchange)
            val tv_exchange_num = helper.getView<TextView>(R.id.tv_exchange_num)
            val tv_exchange = helper.getView<TextView>(R.id.tv_exchange)
            //优惠抵扣
            val llPoint = helper.getView<LinearLayout>(R.id.ll_point)
            val tvPointNum = helper.getView<TextView>(R.id.tv_point_num)
            val tvPoint = helper.getView<TextView>(R.id.tv_point)

            //现金抵扣
            val llCharge = helper.getView<LinearLayout>(R.id.ll_charge)
            val tvChargeNum = helper.getView<TextView>(R.id.tv_charge_num)
            val tv_charge = helper.getView<TextView>(R.id.tv_charge)

            //优惠券
            val llCoupon = helper.getView<LinearLayout>(R.id.ll_coupon)
            val tv_coupon_num = helper.getView<TextView>(R.id.tv_coupon_num)
            val tv_coupon = helper.getView<TextView>(R.id.tv_coupon)

            //礼品卡
            val llGift = helper.getView<LinearLayout>(R.id.ll_gift)
            val tvGiftNum = helper.getView<TextView>(R.id.tv_gift_num)
            val tvGift = helper.getView<TextView>(R.id.tv_gift)
            //本金券
            val llPrincipal = helper.getView<LinearLayout>(R.id.ll_principal)
            val tvPrincipalNum = helper.getView<TextView>(R.id.tv_principal_num)
            val tvPrincipal = helper.getView<TextView>(R.id.tv_principal)

            //加成优惠
            val llPromotion = helper.getView<LinearLayout>(R.id.ll_promotion)
            val tvPromotionNum = helper.getView<TextView>(R.id.tv_promotion_count)
            val remark = helper.getView<EditText>(R.id.remark)

            val ll_receipt_type = helper.getView<LinearLayout>(R.id.ll_receipt_type)
            val tvReceiptAddress = helper.getView<TextView>(R.id.tv_selfpick_address)
            val tvReceiptType = helper.getView<TextView>(R.id.tv_express_type)
            val selfPickAddress = helper.getView<TextView>(R.id.tv_selfpick)
            val iv_receipt_type = helper.getView<ImageView>(R.id.iv_receipt_type)

            var pushCodeInfos = ""
            var selfPick = ""

            for (shippingBean in item.getShipping()) {
                for (skusBean in shippingBean.getSkus()) {
                    var pushCode = "0"
                    if (!skusBean.getPushUserId().isNullOrEmpty()) {
                        pushCode = skusBean.getPushUserId()
                    }
                    // Each SKU becomes "skuId:num:0:0:pushCode;", with "0" when there is no push
                    // user; e.g. SKU 12, qty 2, no push user gives "12:2:0:0:0;". The trailing ";"
                    // is dropped before sending.
                    pushCodeInfos += skusBean.getSkuId().toString() + ":" + skusBean.getNum() + ":0:0:" + pushCode + ";"
                }
            }
            // selfPick is built from curPick before the default pick type below overwrites it, so
            // it reflects the value the item arrived with. "1" (express) maps to "storeId:0" and
            // "2" (pickup) to "storeId:1"; any other value leaves it empty.
            if (item.getCurPick() == "1") {
                selfPick += item.getStoreId() + ":0"
            } else if (item.getCurPick() == "2") {
                selfPick += item.getStoreId() + ":1"
            }

            tvStoreName.setText(item.getStoreName())

            // Virtual orders have no delivery, so the express/pickup switch is hidden for every
            // store.
            if (orderPayBean.getIsVirtual() == 1) {
                ll_receipt_type.visibility = View.GONE
            }

            // The default pick type overrides curPick on every bind, so a toggled choice survives
            // a rebind only when the default type is neither 0 nor 1.
            if (item.getDefalultPickType() == 0) {
                item.setCurPick("1")
            }

            if (item.getDefalultPickType() == 1) {
                item.setCurPick("2")
            }

            //配送方式，1快递配送，2自提
            if (item.getCurPick() == "1") {
                tvReceiptType.setText("快递到家")
                selfPickAddress.setVisibility(View.GONE)
                tvReceiptType.setTextColor(Color.parseColor("#E00016"))
            } else if (item.getCurPick() == "2") {
                selfPickAddress.setVisibility(View.GONE)
                tvReceiptType.setText("商场自提")
                tvReceiptType.setTextColor(Color.parseColor("#E00016"))
            }

            //切换配送方式后重新结算
            ll_receipt_type.setOnClickListener {
                // Toggle between express and pickup; any value other than "1", including empty,
                // switches to express.
                if (item.getCurPick() == "1") {
                    item.setCurPick("2")
                    tvReceiptType.setText("商场自提")
                } else {
                    item.setCurPick("1")
                    tvReceiptType.setText("快递到家")
                }
                balanceAgain(item.getStoreId())
            }

            // Recycled holders still hold the previous store's platform and SKU rows, so they must
            // be cleared before rebuilding.
            llShipping.removeAllViews()

            //循环加载多个平台
            for (i in 0 until item.getShipping().size) {
                llShipping.addView(selfAddressItem(item, i))
                //循环加载当前平台所有商品
                for (skusBean in item.getShipping()[i].getSkus()) {

                    //加载商品
                    llShipping.addView(skuItem(skusBean, item, i))
                }
            }

            //快递费用
            if (item.getFreight() == "0") {
                llExpressPrice.visibility = View.GONE
            } else if (item.getFreight().length > 0) {
                llExpressPrice.visibility = View.VISIBLE
                tv_express.text = getString(R.string.rmb) + item.getFreight()
            } else {
                llExpressPrice.visibility = View.GONE
            }

            //兑换券
            if (item.getExchangeCous().isEmpty()) {
                llExchange.visibility = View.GONE
            } else {
                llExchange.visibility = View.VISIBLE
                //兑换券数量
                tv_exchange_num.setTextColor(Color.parseColor("#D0021B"))
                tv_exchange_num.setText(item.getExchangeCous().size.toString())
                tv_exchange.setTextColor(Color.parseColor("#333333"))
                tv_exchange.setText("张可用")
            }

            // This runs after the availability text, so an applied amount overwrites the "N
            // available" labels with "saved ¥amount". Moving it earlier would let the count text
            // win.
            if (item.getExchangeDisAmount() != "0") {
                tv_exchange_num.setTextColor(Color.parseColor("#333333"))
                tv_exchange_num.setText("已优惠 ")
                tv_exchange.setTextColor(Color.parseColor("#D0021B"))
                tv_exchange.setText(getString(R.string.rmb) + item.getExchangeDisAmount())
            }

            //兑换券选择事件
            llExchange.setOnClickListener {
                // A zero applied amount means the exchange coupon is not in use, so its id is sent
                // to apply it; otherwise an empty id removes it. The other deductions are resent
                // as "storeId:amount", or as empty when their applied amount is "0".
                val exchange = if (item.getExchangeDisAmount() == "0") item.getExchangeId() else ""
                viewModel.balanceAgain(addressId, pushCodeInfos.removeSuffix(";"), exchange,
                        if (item.getIntegralChangeDisAmount() == "0") "" else item.getStoreId() + ":" + item.getIntegralChangeDisAmount(),
                        if (item.getCashDisAmount() == "0") "" else item.getStoreId() + ":" + item.getCashDisAmount(),
                        item.getCouponId(),
                        if (item.getCouponAppreAmount() == "0") "" else item.getStoreId() + ":" + item.getCouponAppreAmount(),
                        if (item.getCouponCapitalAmount() == "0") "" else item.getStoreId() + ":" + item.getCouponCapitalAmount(),
                        selfPick)
                balanceAgain(item.getStoreId())
            }

            //优惠抵扣
            if (item.getCanUseIntegralCouAmo().isNotEmpty() && item.getCanUseIntegralCouAmo() != "0") {
                llPoint.visibility = View.VISIBLE
                tvPointNum.setTextColor(Color.parseColor("#D0021B"))
                tvPointNum.setText(getString(R.string.rmb) + item.getCanUseIntegralCouAmo())
                tvPoint.setTextColor(Color.parseColor("#333333"))
                tvPoint.setText("可用")
            } else {
                llPoint.visibility = View.GONE
            }

            // The applied amount overwrites the "available" label set just above.
            if (item.getIntegralChangeDisAmount() != "0") {
                tvPointNum.setTextColor(Color.parseColor("#333333"))
                tvPointNum.setText("已使用 ")
                tvPoint.setTextColor(Color.parseColor("#D0021B"))
                tvPoint.setText(getString(R.string.rmb) + item.getIntegralChangeDisAmount())
            }

            llPoint.setOnClickListener {
                // Same toggle for the points deduction: send "storeId:available amount" to apply
                // it, or empty to drop it when something is already applied.
                val integral = if (item.getIntegralChangeDisAmount() == "0") item.getStoreId() + ":" + item.getCanUseIntegralCouAmo() else ""
                viewModel.balanceAgain(addressId, pushCodeInfos.removeSuffix(";"),
                        if (item.getExchangeDisAmount() == "0") "" else item.getExchangeId(),
                        integral,
                        if (item.getCashDisAmount() == "0") "" else item.getStoreId() + ":" + item.getCashDisAmount(),
                        item.getCouponId(),
                        if (item.getCouponAppreAmount() == "0") "" else item.getStoreId() + ":" + item.getCouponAppreAmount(),
                        if (item.getCouponCapitalAmount() == "0") "" else item.getStoreId() + ":" + item.getCouponCapitalAmount(),
                        selfPick)
                balanceAgain(item.getStoreId())
            }

            //现金抵扣
            if (item.getCanUseCashAmount().isNotEmpty() && item.getCanUseCashAmount() != "0") {
                llCharge.visibility = View.VISIBLE
                tvChargeNum.setTextColor(Color.parseColor("#D0021B"))
                tvChargeNum.setText(getString(R.string.rmb) + item.getCanUseCashAmount())
                tv_charge.setTextColor(Color.parseColor("#333333"))
                tv_charge.setText("可用")
            } else {
                llCharge.visibility = View.GONE
            }

            if (item.getCashDisAmount() != "0") {
                tvChargeNum.setTextColor(Color.parseColor("#333333"))
                tvChargeNum.setText("已使用 ")
                tv_charge.setTextColor(Color.parseColor("#D0021B"))
                tv_charge.setText(getString(R.string.rmb) + item.getCashDisAmount())
            }

            llCharge.setOnClickListener {
                // Same toggle for the cash deduction.
                val cash = if (item.getCashDisAmount() == "0") item.getStoreId() + ":" + item.getCanUseCashAmount() else ""
                viewModel.balanceAgain(addressId, pushCodeInfos.removeSuffix(";"),
                        if (item.getExchangeDisAmount() == "0") "" else item.getExchangeId(),
                        if (item.getIntegralChangeDisAmount() == "0") "" else item.getStoreId() + ":" + item.getIntegralChangeDisAmount(),
                        cash,
                        item.getCouponId(),
                        if (item.getCouponAppreAmount() == "0") "" else item.getStoreId() + ":" + item.getCouponAppreAmount(),
                        if (item.getCouponCapitalAmount() == "0") "" else item.getStoreId() + ":" + item.getCouponCapitalAmount(),
                        selfPick)
                balanceAgain(item.getStoreId())
            }

            //优惠券选择
            if (item.getCoupons().size == 0) {
                llCoupon.visibility = View.GONE
            } else {
                llCoupon.visibility = View.VISIBLE
                //优惠券数量
                tv_coupon_num.setTextColor(Color.parseColor("#D0021B"))
                tv_coupon_num.setText(item.getCoupons().size.toString())
                tv_coupon.setTextColor(Color.parseColor("#333333"))
                tv_coupon.setText("张可用")

                // The first coupon is auto-applied only while no coupon id is set and the user has
                // not touched any coupon row. isSelect is activity-wide, so one coupon click stops
                // auto-selection for every store. Gift and principal amounts are sent empty in
                // this request.
                if (item.getCouponId().isEmpty() && !isSelect) {
                    item.getCoupons()[0].setSelect(true)
                    var mapi = if (item.getExchangeDisAmount().equals("0")) "" else item.getExchangeId()
                    var yhjpm = if (item.getIntegralChangeDisAmount().equals("0")) "" else item.getStoreId() + ":" + item.getIntegralChangeDisAmount()
                    var xjkpm = if (item.getCashDisAmount().equals("0")) "" else item.getStoreId() + ":" + item.getCashDisAmount()
                    viewModel.balanceAgain(addressId, pushCodeInfos.substring(0, pushCodeInfos.length - 1),
                            mapi, yhjpm, xjkpm, item.getCoupons()[0].getId().toString(), "", "", selfPick)
                    // The id is stored on the item so the next bind sees a non-empty coupon id and
                    // does not request again.
                    item.setCouponId(item.getCoupons()[0].getId().toString())
                    balanceAgain(item.getStoreId())
                }
            }

            if (item.getCouponDisAmount() != "0") {
                tv_coupon_num.setTextColor(Color.parseColor("#333333"))
                tv_coupon_num.setText("已优惠 ")
                tv_coupon.setTextColor(Color.parseColor("#D0021B"))
                tv_coupon.setText(getString(R.string.rmb) + item.getCouponDisAmount())
            }

            llCoupon.setOnClickListener {
                // Marks a manual choice so later binds never auto-pick a coupon.
                isSelect = true
                // With no coupon applied, the click applies the first coupon; with one applied, an
                // empty id clears it. The id is written to the item before the request so the row
                // state matches what was sent.
                val couponId = if (item.getCouponId().isEmpty() && item.getCoupons().isNotEmpty()) item.getCoupons()[0].getId().toString() else ""
                item.setCouponId(couponId)
                viewModel.balanceAgain(addressId, pushCodeInfos.removeSuffix(";"),
                        if (item.getExchangeDisAmount() == "0") "" else item.getExchangeId(),
                        if (item.getIntegralChangeDisAmount() == "0") "" else item.getStoreId() + ":" + item.getIntegralChangeDisAmount(),
                        if (item.getCashDisAmount() == "0") "" else item.getStoreId() + ":" + item.getCashDisAmount(),
                        couponId,
                        if (item.getCouponAppreAmount() == "0") "" else item.getStoreId() + ":" + item.getCouponAppreAmount(),
                        if (item.getCouponCapitalAmount() == "0") "" else item.getStoreId() + ":" + item.getCouponCapitalAmount(),
                        selfPick)
                balanceAgain(item.getStoreId())
            }
            //礼品卡
            if (item.getCanUseCouponAppreAmount().isNotEmpty() && item.getCanUseCouponAppreAmount() != "0") {
                llGift.visibility = View.VISIBLE
                tvGiftNum.setTextColor(Color.parseColor("#D0021B"))
                tvGiftNum.setText(getString(R.string.rmb) + item.getCanUseCouponAppreAmount())
                tvGift.setTextColor(Color.parseColor("#333333"))
                tvGift.setText("可用")
            } else {
                llGift.visibility = View.GONE
            }

            if (item.getCouponAppreAmount() != "0") {
                tvGiftNum.setTextColor(Color.parseColor("#333333"))
                tvGiftNum.setText("已使用 ")
                tvGift.setTextColor(Color.parseColor("#D0021B"))
                tvGift.setText(getString(R.string.rmb) + item.getCouponAppreAmount())
            }

            llGift.setOnClickListener {
                // Same toggle for the gift card, sent in the appreciation slot.
                val gift = if (item.getCouponAppreAmount() == "0") item.getStoreId() + ":" + item.getCanUseCouponAppreAmount() else ""
                viewModel.balanceAgain(addressId, pushCodeInfos.removeSuffix(";"),
                        if (item.getExchangeDisAmount() == "0") "" else item.getExchangeId(),
                        if (item.getIntegralChangeDisAmount() == "0") "" else item.getStoreId() + ":" + item.getIntegralChangeDisAmount(),
                        if (item.getCashDisAmount() == "0") "" else item.getStoreId() + ":" + item.getCashDisAmount(),
                        item.getCouponId(),
                        gift,
                        if (item.getCouponCapitalAmount() == "0") "" else item.getStoreId() + ":" + item.getCouponCapitalAmount(),
                        selfPick)
                balanceAgain(item.getStoreId())
            }


            //本金券
            if (item.getCanUseCouponCapitalAmount().isNotEmpty() && item.getCanUseCouponCapitalAmount() != "0") {
                llPrincipal.visibility = View.VISIBLE
                tvPrincipalNum.setTextColor(Color.parseColor("#D0021B"))
                tvPrincipalNum.setText(getString(R.string.rmb) + item.getCanUseCouponCapitalAmount())
                tvPrincipal.setTextColor(Color.parseColor("#333333"))
                tvPrincipal.setText("可用")
            } else {
                llPrincipal.visibility = View.GONE
            }

            if (item.getCouponCapitalAmount() != "0") {
                tvPrincipalNum.setTextColor(Color.parseColor("#333333"))
                tvPrincipalNum.setText("已使用 ")
                tvPrincipal.setTextColor(Color.parseColor("#D0021B"))
                tvPrincipal.setText(getString(R.string.rmb) + item.getCouponCapitalAmount())
            }

            llPrincipal.setOnClickListener {
                // Same toggle for the principal coupon, sent in the capital slot.
                val principal = if (item.getCouponCapitalAmount() == "0") item.getStoreId() + ":" + item.getCanUseCouponCapitalAmount() else ""
                viewModel.balanceAgain(addressId, pushCodeInfos.removeSuffix(";"),
                        if (item.getExchangeDisAmount() == "0") "" else item.getExchangeId(),
                        if (item.getIntegralChangeDisAmount() == "0") "" else item.getStoreId() + ":" + item.getIntegralChangeDisAmount(),
                        if (item.getCashDisAmount() == "0") "" else item.getStoreId() + ":" + item.getCashDisAmount(),
                        item.getCouponId(),
                        if (item.getCouponAppreAmount() == "0") "" else item.getStoreId() + ":" + item.getCouponAppreAmount(),
                        principal,
                        selfPick)
                balanceAgain(item.getStoreId())
            }

            //加成优惠

            if (item.getOffsetDisAmount().isNotEmpty() && item.getOffsetDisAmount() != "0") {
                llPromotion.visibility = View.VISIBLE
            } else {
                llPromotion.visibility = View.GONE
            }

            tvPromotionNum.text = getString(R.string.rmb) + item.getOffsetDisAmount()

            //备注
            remark.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    item.setRemark(s.toString())
                }
            })
        }


    }

    companion object
}
