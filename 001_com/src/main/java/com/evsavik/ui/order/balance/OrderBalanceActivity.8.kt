package com.evsavik.ui.order.balance

import android.os.Bundle
import android.widget.CheckBox
import android.widget.EditText
import com.evsavik.R
import com.evsavik.base.HBBaseActivity
import com.evsavik.databinding.ActivityBalanceOrderBinding
import com.evsavik.model.network.domain.response.cart.OrderPayBean
import com.evsavik.model.network.domain.response.order.PayBean
import com.evsavik.ui.order.list.OrderListActivity
import com.evsavik.ui.pay.activity.PayActivity
import com.evsavik.ui.widgets.QMUITips
import com.jeremyliao.liveeventbus.LiveEventBus
import evsavik.com.framework.binding.command.BindingCommand
import evsavik.com.framework.binding.command.BindingConsumer
import org.json.JSONObject

class OrderBalanceActivity : HBBaseActivity<ActivityBalanceOrderBinding, OrderBalanceViewModel>() {

    lateinit var orderPayBean: OrderPayBean

    internal var addressId = ""
    private var remark = ""

    private var selfPick = ""
    private var isInsure = ""

    private var crType = 0
    private var hasSelfPick = false
    private var invoiceType = 0
    private var isVirtual = 0
    private var platformCouId = ""
    private var commissionAmo = "0"
    private var consumeAmo = "0"
    private var couponIds = ""
    private var exchangeIds = ""
    private var sbGift = ""
    private var sbPrincipal = ""
    private var sbCash = ""
    private var sbPoint = ""
    private var msgDigest = ""

    private fun submit() {
        getSubmitData()
        // Relies on getSubmitData having just rebuilt selfPick. Only a store entry ending in ":0"
        // (delivery) needs an address, so an order that is all self-pick passes with an empty
        // addressId.
        if (addressId.isEmpty() && isVirtual != 1 && selfPick.contains("0")) {
            QMUITips().showTips(this, 4, "请添加收货地址", 1500)
            return
        }
        if (selfPick.contains("-1") && isVirtual != 1) {
            QMUITips().showTips(this, 4, "请选择收货方式", 1500)
            return
        }
        if (invoiceType == 2 && isVirtual != 1) {
            if (binding.layoutBalanceInvoice.findViewById<EditText>(R.id.et_company_invoice_name).text.toString().isEmpty()) {
                QMUITips().showTips(this, 4, "请输入发票抬头", 1500)
                return
            }
            if (binding.layoutBalanceInvoice.findViewById<EditText>(R.id.et_company_tax_number).text.toString().isEmpty()) {
                QMUITips().showTips(this, 4, "请输入税号", 1500)
                return
            }
            if (isPurchase) submitPurchaseOrder()
            else submitOrder()
        } else {
            if (isPurchase) submitPurchaseOrder()
            else submitOrder()
        }
        // The callback is set after submitOrder or submitPurchaseOrder has already started the
        // request. It must be in place before the result arrives, or that result is not routed to
        // the pay or list screen.
        viewModel.submitCommand = BindingCommand(object : BindingConsumer<PayBean> {
            override fun call(t: PayBean) {
                // A zero amount means nothing is left to pay, so the pay screen is skipped. Orders
                // started from "xiaomei" are reported back through the event bus and this screen
                // closes.
                if (t.amount == 0.0) {
                    if (intent.getStringExtra("RESOURCE") == "xiaomei") {
                        LiveEventBus.get("xiaomei").post("success")
                        finish()
                    } else {
                        val bundle = Bundle()
                        bundle.putString("TYPE", "ALL")
                        viewModel.startActivity(OrderListActivity::class.java, bundle)
                    }
                } else {
                    val bundle = Bundle()
                    bundle.putString("SN", t.mainSn)
                    if (intent.getStringExtra("RESOURCE") == "xiaomei"){
                        bundle.putString("RESOURCE","xiaomei")
                    }else{
                        bundle.putString("RESOURCE", "order")
                    }
                    bundle.putString("ORDERTIME", t.createTime)
                    bundle.putBoolean("ISPURCHASE", isPurchase)
                    bundle.putString("PURCHASEID", t.purchaseId)
                    bundle.putBoolean("HASSELFPICK", hasSelfPick)
                    viewModel.startActivity(PayActivity::class.java, bundle)
                }
                // The loading dialog was shown by the submit methods, so it is closed here on both
                // branches.
                loadingDialog.dismiss()
            }
        })
    }

    private fun checkPickWay(): Boolean {
        getSubmitData()
        if (selfPick.contains("-1") && isVirtual != 1) {
            QMUITips().showTips(this, 4, "请选择收货方式", 1500)
            return false
        }
        return true
    }

    private var storeId = ""


    private var productIds = ""

    /**
     * Every built field is reset first because each one is appended to. Calling this twice without
     * the reset would duplicate entries.
     */
    private fun getSubmitData() {
        hasSelfPick = false
        selfPick = ""//自提选择
        couponIds = ""
        exchangeIds = ""
        remark = ""
        sbGift = ""
        sbPrincipal = ""
        sbCash = ""
        sbPoint = ""
        productIds = ""
        // 虚拟商品自提的值传'x'
        if (isVirtual == 1) {
            selfPick = "x"
            addressId = ""
        } else {
        // Builds one "storeId:flag;" entry per store, where curPick "1" gives 0, "2" gives 1
        // (self-pick) and anything else gives -1 (not chosen). For example, two stores 5 and 8
        // give "5:0;8:1;".
        orderPayBean.list.forEach {
            // storeId ends up holding the last store in the list.
            storeId = it.storeId
            //自提·店铺id
            val storeIdGroup = it.storeId
            when (it.curPick) {
                "1" -> selfPick += "$storeIdGroup:0;"
                "2" -> {
                    selfPick += "$storeIdGroup:1;"
                    hasSelfPick = true
                }
                else ->
                    selfPick += "$storeIdGroup:-1;"
            }
        }
        }

        // 拼接数据
        orderPayBean.list.forEach {
            if (it.couponId.isNotEmpty()) couponIds += "${it.couponId},"
            if (it.exchangeId.isNotEmpty()) exchangeIds += "${it.exchangeId},"
            // JSONObject.quote escapes the remark text. Each object ends with ',', so with remarks
            // from two stores the value sent later is "[{...},{...},]", because this trailing
            // comma is never trimmed.
            if (it.remark.isNotEmpty()) remark += """{"storeId":${it.storeId},"remark":${JSONObject.quote(it.remark)}},"""
            // 现金
            sbCash = "$sbCash${it.storeId}:${it.cashDisAmount};"
            // 积分
            sbPoint = "$sbPoint${it.storeId}:${it.integralChangeDisAmount};"
            // 赠卷
            sbGift = "$sbGift${it.storeId}:${it.couponAppreAmount};"
            // 本金卷
            sbPrincipal = "$sbPrincipal${it.storeId}:${it.couponCapitalAmount};"
        }
        orderPayBean.list.forEach {
            it.shipping.forEach {
                it.skus.forEach {
                    val pushUserId =
                        if (it.pushUserId.isNullOrEmpty()) "0" else { it.pushUserId }
                    productIds += "${it.skuId}:${it.num}:0:0:$pushUserId;"
                }
            }
        }
        // Drops the trailing ';' from the last SKU entry, e.g. "11:2:0:0:0;12:1:0:0:7;" becomes
        // "11:2:0:0:0;12:1:0:0:7". When no store has any SKU, productIds is empty and substring(0,
        // -1) throws.
        productIds = productIds.substring(0, productIds.length - 1)
    }

    // 提交订单
    private fun submitOrder() {
        // Only orders with a non-zero crType require the agreement checkbox. Returning here
        // happens before the loading dialog is shown.
        if (crType != 0) {
            if (!binding.layoutBalanceBottom.findViewById<CheckBox>(R.id.cb_agree).isChecked) {
                QMUITips().showTips(this, 4, "请阅读并同意相关协议", 2000)
                return
            }
        }
        loadingDialog.show()
        val addressId = addressId
        val productIds = productIds
        val cartIds = orderPayBean.cartIds
        // Each joined list keeps its trailing separator until this point. An empty list is sent as
        // "" because substring would fail on it.
        val couponIds = if (couponIds.isEmpty()) "" else couponIds.substring(0, couponIds.length - 1)
        val invoiceType = invoiceType.toString()
        val invoiceName = binding.layoutBalanceInvoice.findViewById<EditText>(R.id.et_company_invoice_name).text.toString()
        val invoiceCompanyCode = binding.layoutBalanceInvoice.findViewById<EditText>(R.id.et_company_tax_number).text.toString()
        val orderRemark = "[$remark]"
        val cashDiscountValue = if (sbCash.isEmpty()) "" else sbCash.substring(0, sbCash.length - 1)
        // The integral-use value is built from the exchange ids, not from sbPoint. sbPoint is sent
        // separately as point.
        val integralUseValue = if (exchangeIds.isEmpty()) "" else exchangeIds.substring(0, exchangeIds.length - 1)
        val couponAppreValue = if (sbGift.isEmpty()) "" else sbGift.substring(0, sbGift.length - 1)
        val couponCapitalValue = if (sbPrincipal.isEmpty()) "" else sbPrincipal.substring(0, sbPrincipal.length - 1)
        val selfPickValue = if (selfPick.isEmpty()) "" else selfPick.substring(0, selfPick.length - 1)
        val isPreSale1 = if (intent.getBooleanExtra("ISPRESALE", false)) "1" else "0"
        val platformCouId = platformCouId
        val commissionAmo = commissionAmo
        val msgDigest = msgDigest
        val isInsure = isInsure
        val point = if (sbPoint.isEmpty()) "" else sbPoint.substring(0, sbPoint.length - 1)
        viewModel.submit(addressId, productIds, cartIds, couponIds, invoiceType, invoiceName, invoiceCompanyCode,
                orderRemark, cashDiscountValue, integralUseValue, couponAppreValue, couponCapitalValue, selfPickValue,
                isPreSale1, platformCouId, commissionAmo, msgDigest, isInsure, point, consumeAmo)
    }

    private var isPurchase = false
    private var purchaseId = ""

    private fun submitPurchaseOrder() {
        loadingDialog.show()
        //地址ID
        val addressId = addressId
        // A purchase order sends the productIds held on orderPayBean, not the SKU string built in
        // getSubmitData. It also skips the agreement checkbox check.
        val productIds = orderPayBean.productIds
        val cartIds = orderPayBean.cartIds
        val couponIds = if (couponIds.isEmpty()) "" else couponIds.substring(0, couponIds.length - 1)
        val invoiceType = invoiceType.toString()
        //发票抬头
        val invoiceName = binding.layoutBalanceInvoice.findViewById<EditText>(R.id.et_company_invoice_name).text.toString()
        val invoiceCompanyCode = binding.layoutBalanceInvoice.findViewById<EditText>(R.id.et_company_tax_number).text.toString()
        //订单备注
        val orderRemark = "[$remark]"
        //现金
        val cashDiscountValue = if (sbCash.isEmpty()) "" else sbCash.substring(0, sbCash.length - 1)
        val integralUseValue = if (exchangeIds.isEmpty()) "" else exchangeIds.substring(0, exchangeIds.length - 1)
        //赠券
        val couponAppreValue = if (sbGift.isEmpty()) "" else sbGift.substring(0, sbGift.length - 1)
        //本金券
        val couponCapitalValue = if (sbPrincipal.isEmpty()) "" else sbPrincipal.substring(0, sbPrincipal.length - 1)
        var selfPickValue = ""
        if (selfPick.isNotEmpty()) selfPickValue = selfPick.substring(0, selfPick.length - 1)
        viewModel.purchaseSubmit(addressId, productIds, cartIds, couponIds, invoiceType, invoiceName, invoiceCompanyCode,
                orderRemark, cashDiscountValue, integralUseValue, couponAppreValue, couponCapitalValue, selfPickValue, purchaseId)
    }
}
