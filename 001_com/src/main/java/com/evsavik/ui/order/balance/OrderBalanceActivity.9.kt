package com.evsavik.ui.order.balance

import android.app.Activity
import android.content.Intent
import com.evsavik.base.HBBaseActivity
import com.evsavik.databinding.ActivityBalanceOrderBinding
import com.evsavik.model.network.domain.response.cart.BalanceAgainStoresAllBean
import com.evsavik.model.network.domain.response.cart.OrderPayBean
import evsavik.com.framework.binding.command.BindingCommand
import evsavik.com.framework.binding.command.BindingConsumer

class OrderBalanceActivity : HBBaseActivity<ActivityBalanceOrderBinding, OrderBalanceViewModel>() {
    private var hasSelfPick: Boolean = false
    private var isPurchase: Boolean = false
    private lateinit var orderPayBean: OrderPayBean
    var addressId: String = ""//地址
    private var storeId: String = ""
    var unUseAbleGoodsImgs: List<String> = ArrayList()
    private var isInsure: String = ""
    private var plateformCouId: String = ""
    /**
     * The amount fields start as "0" rather than empty, so the first request sends a zero amount.
     */
    var commissionAmo: String = "0"
    private var consumeAmo: String = "0"
    private var selfPick: String = ""
    private var couponIds: String = ""
    private var exchangeIds: String = ""
    private var sbGift: String = ""
    private var sbPrincipal: String = ""
    private var sbCash: String = ""
    private var sbPoint: String = ""
    private var productIds: String = ""
    var plateformCouponAmount: String = "0"//平台券优惠金额
    var totalAmount: String = ""//商品总金额

    var msgDigest: String = ""


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful return from request 100 changes the address. A null intent or a
        // missing or non-numeric ISDEFAULT extra throws here.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            addressId = data!!.getStringExtra("ADDRESSID") ?: ""
            orderPayBean.defaultAddress.addressId = data.getStringExtra("ADDRESSID")
            orderPayBean.defaultAddress.address = data.getStringExtra("AREA_EXTRA") + data.getStringExtra("ADDRESS_EXTRA")
            orderPayBean.defaultAddress.receiverName = data.getStringExtra("NAME_EXTRA")
            orderPayBean.defaultAddress.receiverPhone = data.getStringExtra("PHONE_NUM_EXTRA")
            val isDefault = data.getStringExtra("ISDEFAULT")!!.toInt()

            updateExpressInfo(
                isDefault,
                data.getStringExtra("AREA_EXTRA") ?: "",
                data.getStringExtra("ADDRESS_EXTRA") ?: "",
                data.getStringExtra("NAME_EXTRA") ?: "",
                data.getStringExtra("PHONE_NUM_EXTRA") ?: "",
                data.getStringExtra("ADDRESSID") ?: "")
        }
        // Runs on every result, including a cancelled address pick, so the order is always
        // re-fetched with the current parameters.
        refreshStoresData()
    }

    internal  fun refreshStoresData() {
        // Must run first: it fills the joined id strings and flags that the request below reads.
        getSubmitData()//刷新页面调用接口带上之前的参数
        // Runs after getSubmitData so that a self-pick order always sends isInsure "0", whatever
        // was collected.
        if (hasSelfPick) {//sb 包含自提，不能保险
            isInsure = "0"
        }
        // The purchase path refreshes one store through refreshData(storeId) and does not send the
        // joined parameters below.
        if (isPurchase) {
            refreshData(storeId)
        } else {
            loadingDialog.show()

            // 各拼接串去掉末尾的分隔符后再提交
            viewModel.balanceAgainAll(
                addressId,
                productIds = productIds,
                desc = if (exchangeIds.isEmpty()) "" else exchangeIds.substring(0, exchangeIds.length - 1),
                interest = if (sbPoint.isEmpty()) "" else sbPoint.substring(0, sbPoint.length - 1),
                shareMemberFareAmo = if (sbCash.isEmpty()) "" else sbCash.substring(0, sbCash.length - 1),
                couponId = if (couponIds.isEmpty()) "" else couponIds.substring(0, couponIds.length - 1),
                couponIds = if (sbGift.isEmpty()) "" else sbGift.substring(0, sbGift.length - 1),
                shareIntegrals = if (sbPrincipal.isEmpty()) "" else sbPrincipal.substring(0, sbPrincipal.length - 1),
                selfPick = if (selfPick.isEmpty()) "" else selfPick.substring(0, selfPick.length - 1),
                platformCouponId = plateformCouId,
                commissionAmount = commissionAmo,
                purchased = isInsure,//保险
                consumptionAmo = consumeAmo

            )//刷新订单信息
            // Registers the result handler after the request is started. The handler is what
            // closes the dialog shown above.
            balanceAll()
        }
    }
    private fun balanceAll() {
        viewModel.setBalanceAllCommand(BindingCommand<BalanceAgainStoresAllBean>(object : BindingConsumer<BalanceAgainStoresAllBean> {
            override fun call(t: BalanceAgainStoresAllBean) {
                loadingDialog.dismiss()

                for (bean in t.stores) {
                    // A storeId that is not numeric throws here. initSkus runs once per store, so
                    // it repeats for multi-store orders.
                    updateStoreBalance(bean.storeId.toInt(), bean)
                    initSkus()
                }
                totalAmount = t.amount

                plateformCouponAmount = t.plateformCouponAmount
                // This is stored before initCommission is called below, which reads it.
                canUseCommissionAmo = t.canUseCommissionAmount//可以用多少抵销

                commissionAmo = t.commissionAmount//抵销多少
                msgDigest = t.msgDigest

                initPlateformCous(t.canUsePlateformCous)//平台券
                initCommission(canUseCommissionAmo)//佣金
                initConsume(t.isShowConsumeCoupon, t.unUseAbleGoodsImgs, t.canUseConsumptionAmo)//消费券
                initSupport(t.isInsure, t.insurePrice, t.oriInsurePrice)//保险

                // Runs after the coupon, commission, consumption and insurance sections are
                // rebuilt from the same response.
                updateAllPrice(t)//订单总金额
                initShiMing(t.realNameAuth)//是否需要实名认证
            }
        }))
    }

}
