package com.evsavik.ui.order.balance

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evsavik.R
import com.evsavik.base.HBBaseActivity
import com.evsavik.databinding.ActivityBalanceOrderBinding
import com.evsavik.model.network.domain.response.cart.OrderPayBean
import com.evsavik.model.network.domain.response.helpe.HelperBean
import com.evsavik.ui.order.balance.popupwindow.ProtocolPop
import com.evsavik.ui.widgets.QMUITips
import com.evsavik.vm.ToolbarViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.XPopup

import evsavik.com.framework.binding.command.BindingCommand
import evsavik.com.framework.binding.command.BindingConsumer
import evsavik.com.framework.network.domain.MessageBean

/**
 * 提交订单界面
 */
class OrderBalanceActivity : HBBaseActivity<ActivityBalanceOrderBinding, OrderBalanceViewModel>() {

    companion object {
        const val CBINFO_CODE = 101
        const val COMPANYTYPE = 2
        const val DEFAULTTYPE = 0
        const val ISPRESALE = "ISPRESALE"
        const val ISPURCHASE = "ISPURCHASE"
        const val PERSONALTYPE = 1
        const val PURCHASEID = "PURCHASEID"
        const val REQUEST_CODE = 100
    }

    override fun initToolbar() {
        viewModel.toolbarViewModel = ViewModelProviders.of(this).get(ToolbarViewModel::class.java)
        viewModel.toolbarViewModel.titleText.set("确认订单")
        viewModel.toolbarViewModel.leftIcon.set(R.drawable.icon_back)
        viewModel.toolbarViewModel.leftBtnClickCommand = { onBackPressed() }
    }

    private var isPurchase = false
    var plateformCoupon: List<OrderPayBean.CanUsePlateformCousListBean> = ArrayList<OrderPayBean.CanUsePlateformCousListBean>()
    var canUseCommissionAmo = ""
    var initCommissionAmo = "0"
    var canUseConsumeAmo = ""
    var initConsumeAmo = "0"
    var canShowConsume = false
    var unUseAbleGoodsImgs: List<String> = ArrayList<String>()
    private var openSupportSelect = false
    var isInsure = ""
    var insurePrice = ""
    var oriInsurePrice = ""
    var crossInvoiceDoc: OrderPayBean.CrossInvoiceDoc? = null
    var crType = 0
    private var hasSelfPick = false
    private var invoiceType = 0
    private var isSelect = false
    private var isVirtual = 0
    private var addressId = ""
    private var storeId = ""
    private var purchaseId = ""
    private val orderSkusAdapter = OrderSkusAdapter()
    private var plateformCouId = ""
    private var commissionAmo = "0"
    private var consumeAmo = "0"
    private var selfPick = ""
    private var couponIds = ""
    private var exchangeIds = ""
    private var remark = ""
    private var sbGift = ""
    private var sbPrincipal = ""
    private var sbCash = ""
    private var sbPoint = ""
    private var productIds = ""
    private var plateformCouponAmount = "0"
    private var totalAmount = ""
    private var msgDigest = ""
    override fun initializeViewsAndData() {
        // The screen needs extras to be present, because `!!` throws if it was started without
        // any; a missing ISPURCHASE flag falls back to false.
        isPurchase = intent.extras!!.getBoolean(ISPURCHASE, false)
        // PURCHASEID is optional; when it is absent, purchaseId stays empty and is still sent that
        // way to the order requests.
        if (intent.extras!!.getString(PURCHASEID) != null) {
            purchaseId = intent.extras!!.getString(PURCHASEID)!!
        }
        // initData must run before initViews so the fields read from orderPayBean are filled
        // before any view uses them.
        initData()
        initViews()
    }

    private lateinit var orderPayBean: OrderPayBean

    private fun initData() { // 预结算信息
        val intent = intent
        // The "orderPayBean" extra is required; the cast throws if it is missing or of another
        // type, so this screen cannot open without pre-settlement data.
        orderPayBean = intent?.extras?.getSerializable("orderPayBean") as OrderPayBean
        crType = orderPayBean.crType
        totalAmount = orderPayBean.amount
        plateformCoupon = orderPayBean.canUsePlateformCous
        initCommissionAmo = orderPayBean.canUseCommissionAmount
        initConsumeAmo = orderPayBean.canUseConsumptionAmo
        canShowConsume = orderPayBean.isShowConsumeCoupon
        unUseAbleGoodsImgs = orderPayBean.unUseAbleGoodsImgs
        // A crType of 0 means the order needs no protocol consent, so the protocol row is hidden;
        // any other value shows it only when a crossInvoiceDoc came with the data.
        if (crType == 0) {
            binding.layoutBalanceBottom.findViewById<LinearLayout>(R.id.ll_cb_protocol).visibility = View.GONE
        } else {
            if (orderPayBean.crossInvoiceDoc != null) {
                crossInvoiceDoc = orderPayBean.crossInvoiceDoc
                // Only the first three help docs are bound, to tv_protocol1..3; any further
                // entries are ignored.
                for ((index, item) in orderPayBean.crossHelpDocs.withIndex()) {
                    if (index == 0) {
                        binding.layoutBalanceBottom.findViewById<TextView>(R.id.tv_protocol1).text = item.title
                        binding.layoutBalanceBottom.findViewById<TextView>(R.id.tv_protocol1).setOnClickListener {
                            viewModel.detail(item.helpCrossId)
                        }
                    }
                    if (index == 1) {
                        binding.layoutBalanceBottom.findViewById<TextView>(R.id.tv_protocol2).text = item.title
                        binding.layoutBalanceBottom.findViewById<TextView>(R.id.tv_protocol2).setOnClickListener {
                            viewModel.detail(item.helpCrossId)
                        }
                    }
                    if (index == 2) {
                        binding.layoutBalanceBottom.findViewById<TextView>(R.id.tv_protocol3).text = item.title
                        binding.layoutBalanceBottom.findViewById<TextView>(R.id.tv_protocol3).setOnClickListener {
                            viewModel.detail(item.helpCrossId)
                        }
                    }
                }
            } else {
                binding.layoutBalanceBottom.findViewById<LinearLayout>(R.id.ll_cb_protocol).visibility = View.GONE
            }
        }
        // Tapping a protocol title calls viewModel.detail, and its result arrives here to be shown
        // as a popup.
        viewModel.helperCommand = BindingCommand(object : BindingConsumer<HelperBean> {
            override fun call(helperBean: HelperBean) {
                val popPaySuccess = ProtocolPop(
                    this@OrderBalanceActivity, helperBean.title, helperBean.content
                )
                XPopup.Builder(this@OrderBalanceActivity).hasStatusBarShadow(false)
                    .asCustom(popPaySuccess).show()
            }
        })
        isVirtual = orderPayBean.isVirtual
        // 下单结果的状态码处理
        viewModel.msg = BindingCommand(object : BindingConsumer<MessageBean> {
            override fun call(t: MessageBean) {
                when (t.code) {
                    "M007" -> {
                        val tips = t.msg
                        // Fetching card info uses the first store in the list, so the list must
                        // not be empty and its storeId must be numeric, or parseInt throws.
                        viewModel.showCard(Integer.parseInt(orderPayBean.list[0].storeId))
                        // This callback is reassigned on every M007 result, so only the latest
                        // handler is active.
                        viewModel.showCardCommand = BindingCommand(object : BindingConsumer<ShowCardBean?> {
                            override fun call(t: ShowCardBean?) {
                                // When authStatus is "0", the web page opens instead of the
                                // reminder; hiddenPar is "1" when `another` is true and "0"
                                // otherwise, and a null bean throws at `!!`.
                                if (t?.authStatus.equals("0")) {
                                    val intent = Intent(this@OrderBalanceActivity, CommonWebviewActivity::class.java)
                                    intent.putExtra("type", "0")
                                    if (t?.another!!) {
                                        intent.putExtra("hiddenPar", "1")
                                    } else {
                                        intent.putExtra("hiddenPar", "0")
                                    }
                                    startActivity(intent)
                                } else {
                                    val popPaySuccess = PopRemindAuth(
                                        this@OrderBalanceActivity, tips
                                    )
                                    XPopup.Builder(this@OrderBalanceActivity)
                                        .hasStatusBarShadow(true).asCustom(popPaySuccess)
                                    popPaySuccess.show()
                                }
                            }
                        })

                        loadingDialog.dismiss()
                    }
                    "2005" -> {
                        // For 2005, the tip also navigates back, and "refresh" is posted so other
                        // screens reload.
                        QMUITips().showTipsWithBackPressed(this@OrderBalanceActivity, 4, t.msg, 1500)
                        LiveEventBus.get<String>("refresh").post("refresh")
                        loadingDialog.dismiss()
                    }
                    "2003" -> {
                        QMUITips().showTips(this@OrderBalanceActivity, 4, t.msg, 1500)
                        // For 2003, the pay info is requested again so the displayed amounts match
                        // the server.
                        updatePayInfo()
                        loadingDialog.dismiss()
                    }
                    else -> {
                        QMUITips().showTips(this@OrderBalanceActivity, 4, t.msg, 1500)
                        loadingDialog.dismiss()
                    }
                }
            }
        })
        binding.layoutBalanceBottom.findViewById<TextView>(R.id.tv_check_out).setOnClickListener {
            // A delivery address is required unless isVirtual is 1. The loading dialog is shown
            // only after this check, so every later path that does not submit must dismiss it.
            if (TextUtils.isEmpty(addressId) && isVirtual != 1) {
                QMUITips().showTips(this, 4, "请填写收货地址", 1500)
                return@setOnClickListener
            } else {
                loadingDialog.show()
            }
            if (crType == 0) {
                getNoCBOrder() // 提交订单
            } else {
                // A non-zero crType submits only after the protocol box is ticked; otherwise the
                // consent popup appears.
                if (binding.layoutBalanceBottom.findViewById<CheckBox>(R.id.iv_cb_protocol).isChecked) {
                    getNoCBOrder() // 提交订单
                } else {
                    loadingDialog.dismiss()
                    val popPaySuccess = TwoProtocolPop(
                        this@OrderBalanceActivity
                    )
                    XPopup.Builder(this@OrderBalanceActivity).hasStatusBarShadow(false)
                        .asCustom(popPaySuccess).show() // 同意无限跨境
                    // This listener is set again on each unticked submit; confirming ticks the
                    // box, closes the popup and submits.
                    binding.layoutBalanceBottom.findViewById<TextView>(R.id.tv_determine).setOnClickListener {
                        binding.layoutBalanceBottom.findViewById<CheckBox>(R.id.iv_cb_protocol).isChecked = true
                        if (XPopup.get(this@OrderBalanceActivity).isShow) {
                            XPopup.get(this@OrderBalanceActivity).dismiss()
                        }
                        getNoCBOrder() // 提交订单
                    }
                }
            }
        }
    }

    private fun getNoCBOrder() { //非跨境提交订单
        // With an address set and openSupportSelect off, the address is checked first and the
        // order is not submitted from this branch; problem goods end the loading state.
        if (addressId != "" && !openSupportSelect) { // 开启自提的校验
            viewModel.checkOrderAddress(
                addressId, orderSkusAdapter.data!!
            )
            viewModel.hasProblemGoods().observe(this, { hasProblemGoods ->
                if (hasProblemGoods) {
                    loadingDialog.dismiss()
                }
            })
        } else {
            // A crType of 0 sends gift, card, point, self-pick and insurance fields; the other
            // branch sends only the shared subset.
            if (crType == 0) {
                viewModel.getNoCBOrder(
                    addressId,
                    orderPayBean,
                    orderSkusAdapter.data!!,
                    purchaseId,
                    plateformCouId,
                    commissionAmo,
                    consumeAmo,
                    selfPick,
                    couponIds,
                    exchangeIds,
                    remark,
                    sbGift,
                    sbPrincipal,
                    sbCash,
                    sbPoint,
                    isInsure,
                    insurePrice
                )
            } else {
                viewModel.getCrossOrder(
                    addressId,
                    orderPayBean,
                    orderSkusAdapter.data!!,
                    purchaseId,
                    plateformCouId,
                    commissionAmo,
                    consumeAmo,
                    remark
                )
            }
        }
    }

    open fun createLogOrder(mOrderId: String) {
    }

    override fun onResume() {
        super.onResume()
    }

    private fun updatePayInfo() {
        // selfPick "true" is sent as "1" and "false" as "2"; any other value is sent as an empty
        // string.
        viewModel.getOrderPayData(
            isPurchase,
            orderPayBean.orderId,
            addressId,
            orderSkusAdapter.data,
            commissionAmo,
            consumeAmo,
            plateformCouId,
            couponIds,
            if (selfPick == "true")
                "1"
            else
                if(selfPick == "false") "2" else "",
            exchangeIds
        )
        // totalAmount is read back from orderPayBean as it stands when this line runs.
        totalAmount=orderPayBean.amount
    }

    inner class OrderSkusAdapter :
        BaseQuickAdapter<OrderPayBean.ListBean?, BaseViewHolder>(R.layout.item_order_balance) {
        override fun convert(helper: BaseViewHolder, item: OrderPayBean.ListBean?) {
            helper.setText(R.id.shop_name_txt, item!!.storeName)
            // Each shop row builds its own SKU adapter and layout manager on every bind.
            val item_skus_adapter = OrderItemSkusAdapter()
            val rv_item_sku = helper.getView<RecyclerView>(R.id.rv_item_shop)
            item!!.skuRes?.let { item_skus_adapter.addData(it) }
            rv_item_sku.layoutManager = LinearLayoutManager(helper.itemView.context)
            rv_item_sku.adapter = item_skus_adapter
        }
    }

    inner class OrderItemSkusAdapter :
        BaseQuickAdapter<OrderPayBean.OrderSkuBean?, BaseViewHolder>(R.layout.item_order_sku) {
        override fun convert(helper: BaseViewHolder, item: OrderPayBean.OrderSkuBean?) {
            helper.getView<View>(R.id.tv_count).visibility = View.GONE
            helper.getView<View>(R.id.tv_name).visibility = View.GONE
            helper.getView<View>(R.id.tv_num).visibility = View.GONE
            var flag = false
            // A SKU is flagged as unusable when its image string exactly matches one in
            // unUseAbleGoodsImgs; matching is by image, not by id.
            for (value in unUseAbleGoodsImgs) {
                if (value == item!!.skuImg) {
                    flag = true
                    break
                }
            }
            if (flag) {
                helper.setVisible(R.id.iv_cross, true)
            } else {
                helper.setGone(R.id.iv_cross, false)
            }
            GlideUtil.loadImage(helper.getView(R.id.iv_goods_photo), item!!.skuImg)
            helper.setText(R.id.tv_goods_price, StringUtils.formatCurrencySpanNew(item.skuPrice))
            helper.setText(R.id.tv_goods_name, item.skuName)
            helper.setText(R.id.tv_goods_count, "X" + item.skuBuyCount)
            // The subtotal is count times unit price, e.g. 3 × 12.5 = 37.5, formatted with the
            // sizes 14 and 11.
            helper.setText(
                R.id.tv_goods_subtotal,
                StringUtils.formatCurrencySpanNew(item.skuBuyCount.times(item.skuPrice), false, 14, 11)
                    .toString()
            )
        }
    }
}
