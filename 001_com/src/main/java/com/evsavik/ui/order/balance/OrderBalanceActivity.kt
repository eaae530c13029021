package com.evsavik.ui.order.balance

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evsavik.BR
import com.evsavik.R
import com.evsavik.base.HBBaseActivity
import com.evsavik.databinding.ActivityBalanceOrderBinding
import com.evsavik.model.network.domain.response.cart.BalanceAgainBean
import com.evsavik.model.network.domain.response.cart.BalanceAgainStoresAllBean
import com.evsavik.model.network.domain.response.cart.OrderPayBean
import com.evsavik.model.network.domain.response.customercard.ShowCardBean
import com.evsavik.model.network.domain.response.helpe.HelperBean
import com.evsavik.model.network.domain.response.order.PayBean
import com.evsavik.ui.mine.address.management.AddressManageActivity
import com.evsavik.ui.mine.setting.CertifiedActivity
import com.evsavik.ui.mine.setting.CertifiedDetailActivity
import com.evsavik.ui.order.balance.popupwindow.ConsumeInputPop
import com.evsavik.ui.order.balance.popupwindow.CouponPop
import com.evsavik.ui.order.balance.popupwindow.ExchangePop
import com.evsavik.ui.order.balance.popupwindow.OrderInputPop
import com.evsavik.ui.order.balance.popupwindow.PickTypePop
import com.evsavik.ui.order.balance.popupwindow.PlateformPop
import com.evsavik.ui.order.balance.popupwindow.ProtocolPop
import com.evsavik.ui.order.list.OrderListActivity
import com.evsavik.ui.pay.activity.PayActivity
import com.evsavik.ui.web.CommonWebActivity
import com.evsavik.ui.widgets.AlertDialogs
import com.evsavik.ui.widgets.QMUITips
import com.evsavik.weight.RoundImageView
import com.evsavik.utils.BigDecimalUtil
import com.evsavik.utils.PriceShowUtils
import com.evsavik.utils.StringUtils
import com.evsavik.vm.ToolbarViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.XPopup
import evsavik.com.framework.binding.command.BindingCommand
import evsavik.com.framework.binding.command.BindingConsumer
import evsavik.com.framework.network.domain.MessageBean
import evsavik.com.framework.utils.ImageUtils
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 提交订单界面
 * Order confirmation screen; initViews relies on orderPayBean being assigned first, or reading the
 * lateinit property throws.
 * Settlement screen that totals per-item amounts from orderPayBean.list and shows a price line for
 * each charge or deduction.
 */
// Balance page; the inner adapter builds each store's row, covering shipping, pickup, discounts and coupons.
class OrderBalanceActivity : HBBaseActivity<ActivityBalanceOrderBinding, OrderBalanceViewModel>() {

    /**
     * Intent keys and codes used across the screen: REQUEST_CODE tags the address picker result
     * and CBINFO_CODE the real-name form, PERSONALTYPE and COMPANYTYPE are the values invoiceType
     * takes, and ISPURCHASE and PURCHASEID are the extras read in initializeViewsAndData.
     */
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

    /**
     * Gets the ToolbarViewModel scoped to this activity and hangs it on the page view model, so
     * the title, back icon and back action are set through that shared object rather than on views
     * directly.
     */
    override fun initToolbar() {
        viewModel.toolbarViewModel = ViewModelProviders.of(this).get(ToolbarViewModel::class.java)
        viewModel.toolbarViewModel.titleText.set("确认订单")
        viewModel.toolbarViewModel.leftIcon.set(R.drawable.icon_back)
        viewModel.toolbarViewModel.leftBtnClickCommand = { onBackPressed() }
    }

    /**
     * Switches two paths: when true, refreshStoresData re-settles through refreshData and
     * purchaseBalance instead of balanceAgainAll, submit calls submitPurchaseOrder, and the
     * insurance row stays hidden.
     */
    private var isPurchase = false//是否立即购买
    /**
     * 平台优惠券
     */
    var plateformCoupon: List<OrderPayBean.CanUsePlateformCousListBean> = ArrayList<OrderPayBean.CanUsePlateformCousListBean>()
    /**
     * Commission allowance last reported by the server; balanceAgain resets it to
     * initCommissionAmo, balanceAll overwrites it from the response, and both pass it to
     * initCommission.
     */
    var canUseCommissionAmo = ""
    /**
     * 平台佣金优惠
     * The commission amount starts as "0" and is passed to initCommission on every pay-info
     * update.
     */
    var initCommissionAmo = "0"
    var canUseConsumeAmo = ""
    /**
     * 平台消费金
     */
    var initConsumeAmo = "0"
    /**
     * Whether the consume row is shown at all; initConsume hides ll_consume when the flag it
     * receives is false.
     */
    var canShowConsume = false
    /**
     * Image URLs of goods that cannot use consume credit; OrderItemSkusAdapter marks a row when
     * its skuImg is in this list, and a non-empty list turns the consume row into a view-only
     * entry.
     */
    var unUseAbleGoodsImgs: List<String> = ArrayList<String>()
    /**
     * Toggled by taps on ll_support; while true the insurance choices are expanded, and
     * getNoCBOrder takes its second branch, which skips the address check.
     */
    private var openSupportSelect = false//是否打开需要保险
    /**
     * Sent with every full re-settlement and with the submit call; refreshStoresData forces it to
     * "0" whenever any store is set to self pickup.
     */
    var isInsure = ""//是否需要保险 1是 0 否
    var insurePrice = ""
    var oriInsurePrice = ""
    /**
     * Kept only for orders with a non-zero crType and a cross invoice document in the bean.
     */
    var crossInvoiceDoc: OrderPayBean.CrossInvoiceDoc? = null
    /**
     * Zero selects the domestic flow; any other value shows the protocol checkbox, the real-name
     * row and the cross invoice row, routes checkout to getCrossOrder and makes submitOrder
     * require cb_agree.
     */
    var crType = 0//跨境类型(0:非跨境)
    /**
     * Recomputed by getSubmitData from stores whose curPick is "2", also set by refreshData, hides
     * the insurance block and is passed to PayActivity as HASSELFPICK.
     */
    private var hasSelfPick = false//商品列表中是否有自提商品
    /**
     * Written only by the two radio group listeners in initInvoice; a value equal to COMPANYTYPE
     * makes submit demand an invoice title and tax number.
     */
    private var invoiceType = 0//发票类型(0：不开票 1:个人 2:公司)
    private var isSelect = false//是否选中
    /**
     * A value of 1 hides the express and invoice blocks, lifts the address requirement and makes
     * getSubmitData send "x" as the pickup choice.
     */
    private var isVirtual = 0//是否虚拟订单
    /**
     * An empty value blocks checkout for non-virtual orders; it is set from the default address or
     * the address picker and cleared by the pick-type popup and for virtual orders in
     * getSubmitData.
     */
    private var addressId = ""//地址
    /**
     * After getSubmitData this holds the id of the last store in orderPayBean.list, which is the
     * store refreshStoresData re-settles in group-buy mode.
     */
    private var storeId = ""//配送单门店ID
    /**
     * Empty when the buyer opens a new group and non-empty when joining one; initPurchase picks
     * the banner text from that.
     */
    private var purchaseId = "" //拼团id
    /**
     * Id of the platform coupon chosen in PlateformPop, sent as usePlateformCoupon; balanceAgain
     * clears it after each single-store result.
     */
    private var plateformCouId = ""
    /**
     * Amounts are kept as numeric strings, and "0" means nothing is applied; the init methods
     * compare against this exact text.
     * The amount fields start as "0" rather than empty, so the first request sends a zero amount.
     */
    private var commissionAmo = "0"
    /**
     * Set from ConsumeInputPop as Double.toString, so confirming 5 stores "5.0"; any text other
     * than the exact "0" makes initConsume show the used label, including "0.0".
     */
    private var consumeAmo = "0"
    /**
     * Pickup choice per store, built by getSubmitData as "storeId:0;" for express, "storeId:1;"
     * for self pickup and "storeId:-1;" when none is set; stores 12 (express) and 34 (pickup) give
     * "12:0;34:1;", trimmed to "12:0;34:1" when sent.
     */
    private var selfPick = ""
    /**
     * Comma-terminated ids from each store's couponId, such as "55,77,"; the coupon popup assigns
     * a joined list, but the next getSubmitData call rebuilds the field from couponId again.
     */
    private var couponIds = ""
    /**
     * Comma-terminated exchange coupon ids from each store's exchangeId; its trimmed form is sent
     * both as exchangeCoupons and as the integral-use argument of submit.
     */
    private var exchangeIds = ""
    /**
     * Comma-separated JSON objects without brackets; submitOrder and submitPurchaseOrder wrap it
     * in "[...]", so no remarks at all becomes "[]".
     */
    private var remark = ""
    /**
     * sbGift, sbPrincipal, sbCash and sbPoint share one shape, "storeId:amount;" per store, with
     * the last ';' cut off before sending; store 12 with cash "5" and store 34 with "0" give
     * "12:5;34:0".
     */
    private var sbGift = ""
    private var sbPrincipal = ""
    private var sbCash = ""
    private var sbPoint = ""
    /**
     * Every sku of every store as "skuId:num:0:0:pushUserId", ';'-joined, with "0" for a missing
     * push user; sku 101 bought twice without a push user becomes "101:2:0:0:0".
     */
    private var productIds = ""
    /**
     * The text "0" means no platform coupon; initPlateformCous and updateAllPrice compare against
     * that exact string.
     */
    private var plateformCouponAmount = "0"//平台券优惠金额
    /**
     * This must be set to a numeric string before initCommission runs, because that method parses
     * it. It stays empty until updatePayInfo stores the summed item amount.
     */
    private var totalAmount = ""//商品总金额
    /**
     * Returned by the full re-settlement and passed through unchanged to submit; it stays empty
     * until the first balanceAll response arrives.
     */
    private var msgDigest = ""

    // 门店行配送方式、自提时间和收货人，切换配送方式时清空
    private var selectShopCart = ""
    /**
     * Set only by the pick-type popup, which also empties pickDate, pickTimeRangeId, the receiver
     * fields and addressId so no earlier choice outlives the change.
     */
    private var selectPickWay = 0
    /**
     * Filled with the current day as "yyyy-MM-dd" by getDate once any store is set to self pickup
     * and no date is held yet.
     */
    private var pickDate = ""
    private var pickTimeRangeId = ""
    private var receiverName = ""
    private var receiverPhone = ""
    private var receiverAddress = ""

    // 门店行各抵扣入口的选择（换购、积分返券、券、代金券、赠送券、本金券）
    private var userIntegralBeanCashAmount = 0.0
    /**
     * These flags and amounts are written only by the popup handlers in OrderSkusAdapter; the
     * requests built in this class read the store item's own fields instead.
     */
    private var hasOpenIntegralExchange = false
    private var useIntegral = 0
    private var useHb = 0
    private var hasOpenUseHb = false
    private var useHbAmount = 0.0
    private var isUseCoupon = false
    private var couponAmount = 0
    private var useVoucher = 0.0
    private var useVoucherAmount = 0.0
    private var hasOpenVoucher = false
    private var hasOpenUseReward = false
    private var useCoupon = 0.0
    private var couponGiftAmount = 0.0
    private var hasOpenUseCapital = false
    private var useCapital = 0.0
    /**
     * Reads the group-buy extras before anything else; extras!! throws if the activity was started
     * with no extras, and a missing PURCHASEID leaves purchaseId empty. initData must precede
     * initViews because initViews reads orderPayBean.
     */
    override fun initializeViewsAndData() {
        isPurchase = intent.extras!!.getBoolean(ISPURCHASE, false)
        if (intent.extras!!.getString(PURCHASEID) != null) {
            purchaseId = intent.extras!!.getString(PURCHASEID)!!
        }
        initData()
        initViews()
    }

    /**
     * Holds the per-store order data that the price panel sums. It must be assigned before
     * updatePayInfo runs; reading a lateinit property early throws
     * UninitializedPropertyAccessException.
     */
    lateinit var orderPayBean: OrderPayBean

    private fun initData() { // 预结算信息
        val intent = intent
        // The non-null cast fails when the "orderPayBean" extra is missing, so the screen cannot
        // open without a pre-settled bean.
        orderPayBean = intent?.extras?.getSerializable("orderPayBean") as OrderPayBean
        crType = orderPayBean.crType
        // totalAmount starts as the order amount from the bean, which initCommission later parses
        // as a number.
        totalAmount = orderPayBean.amount
        plateformCoupon = orderPayBean.canUsePlateformCous
        initCommissionAmo = orderPayBean.canUseCommissionAmount
        initConsumeAmo = orderPayBean.canUseConsumptionAmo
        canShowConsume = orderPayBean.isShowConsumeCoupon
        unUseAbleGoodsImgs = orderPayBean.unUseAbleGoodsImgs
        // Domestic orders hide the protocol checkbox row; cross orders keep it only when the bean
        // carries a cross invoice document.
        if (crType == 0) {
            binding.layoutBalanceBottom.findViewById<LinearLayout>(R.id.ll_cb_protocol).visibility = View.GONE
        } else {
            if (orderPayBean.crossInvoiceDoc != null) {
                crossInvoiceDoc = orderPayBean.crossInvoiceDoc
                // Only the first three help documents are bound, to tv_protocol1 to tv_protocol3;
                // any further entries are skipped, and each link asks the view model for that
                // document by helpCrossId.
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
        // Receives the help document fetched by viewModel.detail and shows it in a ProtocolPop;
        // the protocol links and the cross invoice row both end here.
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
                        viewModel.showCard(Integer.parseInt(orderPayBean.list[0].storeId))
                        viewModel.showCardCommand = BindingCommand(object : BindingConsumer<ShowCardBean?> {
                            override fun call(t: ShowCardBean?) {
                                // A null result compares unequal to "0" and falls through to the
                                // reminder popup; for status "0" the flag another must be
                                // non-null, because !! throws otherwise.
                                if (t?.authStatus.equals("0")) {
                                    val intent = Intent(this@OrderBalanceActivity, CommonWebActivity::class.java)
                                    intent.putExtra("type", "0")
                                    if (t?.another!!) {
                                        intent.putExtra("hiddenPar", "1")
                                    } else {
                                        intent.putExtra("hiddenPar", "0")
                                    }
                                    startActivity(intent)
                                } else {
                                    // The reminder popup shows the message text carried with the
                                    // status code.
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
                        QMUITips().showTipsWithBackPressed(this@OrderBalanceActivity, QMUITips.ICON_TYPE_INFO, t.msg, 1500)
                        LiveEventBus.get<String>("refresh").post("refresh")
                        loadingDialog.dismiss()
                    }
                    "2003" -> {
                        QMUITips().showTips(this@OrderBalanceActivity, QMUITips.ICON_TYPE_INFO, t.msg, 1500)
                        // For 2003, the pay info is recomputed from the stores so the displayed
                        // amounts are current.
                        updatePayInfo()
                        loadingDialog.dismiss()
                    }
                    else -> {
                        // Any other status only shows its message and ends the loading state.
                        QMUITips().showTips(this@OrderBalanceActivity, QMUITips.ICON_TYPE_INFO, t.msg, 1500)
                        loadingDialog.dismiss()
                    }
                }
            }
        })
        // The callback must be in place before a submit result arrives, or that result is not
        // routed to the pay or list screen.
        viewModel.submitCommand = BindingCommand(object : BindingConsumer<PayBean> {
            override fun call(t: PayBean) {
                // A zero amount needs no payment: when the RESOURCE extra matches the one value
                // checked here a "success" event is posted and the screen closes, otherwise the
                // order list opens with TYPE "ALL".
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
                    // Paid orders go to PayActivity with the main order number, creation time,
                    // group-buy state and whether any store was set to pickup.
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
                loadingDialog.dismiss()
            }
        })
        // Checkout requires an address unless the order is virtual; the loading dialog is shown
        // before the order is sent and each failing branch below dismisses it again.
        binding.layoutBalanceBottom.findViewById<TextView>(R.id.tv_check_out).setOnClickListener {
            if (TextUtils.isEmpty(addressId) && isVirtual != 1) {
                QMUITips().showTips(this, QMUITips.ICON_TYPE_INFO, "请填写收货地址", 1500)
                return@setOnClickListener
            } else {
                loadingDialog.show()
            }
            if (crType == 0) {
                getNoCBOrder() // 提交订单
            } else {
                // Cross orders need the protocol box checked; otherwise the agreement popup opens
                // and the tv_determine click checks the box, closes any open popup and submits.
                if (binding.layoutBalanceBottom.findViewById<CheckBox>(R.id.iv_cb_protocol).isChecked) {
                    getNoCBOrder() // 提交订单
                } else {
                    loadingDialog.dismiss()
                    val popPaySuccess = TwoProtocolPop(
                        this@OrderBalanceActivity
                    )
                    XPopup.Builder(this@OrderBalanceActivity).hasStatusBarShadow(false)
                        .asCustom(popPaySuccess).show() // 同意无限跨境
                    // This handler is installed anew on each checkout tap made with the box
                    // unchecked, replacing the previous one.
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
        // With an address set and openSupportSelect off, the address is checked first; problem
        // goods end the loading state, otherwise the order is submitted.
        if (addressId != "" && !openSupportSelect) { // 开启自提的校验
            // The check runs over the adapter's store list, so the adapter must already hold
            // orderPayBean.list; the result is observed with this activity as lifecycle owner.
            viewModel.checkOrderAddress(
                addressId, orderSkusAdapter.data!!
            )
            viewModel.hasProblemGoods().observe(this, { hasProblemGoods ->
                if (hasProblemGoods) {
                    loadingDialog.dismiss()
                } else {
                    submit()
                }
            })
        } else {
            // This branch sends the values left by the last getSubmitData run without going
            // through submit; the cross call carries no pickup, coupon, deduction or insurance
            // strings.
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

    /**
     * Binds the plain goods rows that OrderSkusAdapter nests inside each store card from
     * item.skuRes; count, name and number views are hidden and the subtotal is count times price,
     * so 2 at 15 shows 30.
     */
    inner class OrderItemSkusAdapter :
        BaseQuickAdapter<OrderPayBean.OrderSkuBean?, BaseViewHolder>(R.layout.item_order_sku) {
        override fun convert(helper: BaseViewHolder, item: OrderPayBean.OrderSkuBean?) {
            helper.getView<View>(R.id.tv_count).visibility = View.GONE
            helper.getView<View>(R.id.tv_name).visibility = View.GONE
            helper.getView<View>(R.id.tv_num).visibility = View.GONE
            var flag = false
            // Linear scan of unUseAbleGoodsImgs by image URL; a match marks the row with iv_cross.
            for (value in unUseAbleGoodsImgs) {
                if (value == item!!.skuImg) {
                    flag = true
                    break
                }
            }
            if (flag) {
                helper.setVisible(R.id.iv_cross, true)
            } else {
                // With BaseViewHolder.setGone, false hides the view, which clears the mark left
                // from a recycled row.
                helper.setGone(R.id.iv_cross, false)
            }
            // item!! throws on a null entry even though the adapter's type admits nulls.
            ImageUtils().loadImage(item!!.skuImg, helper.getView(R.id.iv_goods_photo))
            helper.setText(R.id.tv_goods_price, StringUtils.formatCurrencySpanNew(item.skuPrice))
            helper.setText(R.id.tv_goods_name, item.skuName)
            helper.setText(R.id.tv_goods_count, "X" + item.skuBuyCount)
            helper.setText(
                R.id.tv_goods_subtotal,
                StringUtils.formatCurrencySpanNew(item.skuBuyCount.times(item.skuPrice), false, 14, 11)
                    .toString()
            )
        }
    }

    /**
     * Builds the screen in a fixed order: group-buy banner, address, store list, first price
     * panel, real-name row, the three platform-level deduction rows and invoice, then
     * updatePayInfo recomputes the panel from the store entries and overwrites most of what
     * initPayDetail wrote.
     */
    fun initViews() {
        if (isPurchase) {
            initPurchase()
        }
        initExpress()
        initSkus()
        initPayDetail(orderPayBean)


        // A null realNameAuth is what initShiMing treats as not yet certified.
        if (orderPayBean.realNameAuth != null) {
            initShiMing(orderPayBean.realNameAuth)
        } else {
            initShiMing(null)
        }

        initPlateformCous(plateformCoupon) //平台优惠券
        //平台佣金
        initCommission(initCommissionAmo)

        //平台消费金
        initConsume(canShowConsume, unUseAbleGoodsImgs, initConsumeAmo)
        initInvoice()
        updatePayInfo()

        // Insurance is offered only when oriInsurePrice is non-empty and above zero, the order
        // amount is not zero and the order is not a group buy; with oriInsurePrice "2.5" and
        // amount "0" the row stays hidden. Both strings must parse as numbers.
        if (orderPayBean.oriInsurePrice.isNotEmpty()) {
            if (orderPayBean.oriInsurePrice.toDouble() > 0.0 && orderPayBean.amount.toDouble() != 0.0 && !isPurchase) {
                binding.layoutBalanceOrder.findViewById<LinearLayout>(R.id.ll_support).visibility =
                    View.VISIBLE
                initSupport(
                    orderPayBean.isInsure.toString(),
                    orderPayBean.insurePrice,
                    orderPayBean.oriInsurePrice
                )
            } else {
                binding.layoutBalanceOrder.findViewById<LinearLayout>(R.id.ll_support).visibility =
                    View.GONE
            }

        } else {
            binding.layoutBalanceOrder.findViewById<LinearLayout>(R.id.ll_support).visibility =
                View.GONE
        }


        // Tapping anywhere on the row flips cb_agree, which submitOrder checks for cross orders.
        binding.layoutBalanceBottom.findViewById<RelativeLayout>(R.id.rl_click).setOnClickListener {
            binding.layoutBalanceBottom.findViewById<CheckBox>(R.id.cb_agree).isChecked =
                !binding.layoutBalanceBottom.findViewById<CheckBox>(R.id.cb_agree).isChecked
        }
        // A "realName" event triggers a full re-settlement, whose response updates the real-name
        // row through initShiMing.
        LiveEventBus.get("realName").observe(this, Observer {
            refreshStoresData()
        })
    }

    /**
     * Only cross orders show this row: a certified buyer sees name and id number with a link to
     * the detail screen, otherwise a prompt opens CertifiedActivity for CBINFO_CODE; a boolean is
     * also stored under the key "isRealName".
     */
    private fun initShiMing(realNameAuth: OrderPayBean.RealNameAuth?) {
        if (crType != 0) {
            if (realNameAuth != null) {
                kv.encode("isRealName", true)
                binding.tvCbStatus.text = "已认证"
                binding.tvTitle.text = "${realNameAuth.realName}   ${realNameAuth.idNo}"
                binding.tvCbStatus.setTextColor(Color.parseColor("#FF00B049"))
                binding.tvCbInfoTip.text = "请确保实名信息与付款账号一致"
                binding.tvCbInfoTip.setTextColor(Color.parseColor("#999999"))
                binding.llCbCertified.setOnClickListener {
                    startActivity(
                        Intent(
                            this,
                            CertifiedDetailActivity::class.java
                        )
                    )
                }

            } else {
                kv.encode("isRealName", false)
                binding.tvTitle.text = "购买跨境商品，需要填写实名信息"
                binding.tvCbInfoTip.text = "海关规定，购买跨境商品需提交实名信息"
                binding.tvCbInfoTip.setTextColor(Color.parseColor("#E00016"))
                binding.llCbCertified.setOnClickListener {
                    val intent = Intent(this, CertifiedActivity::class.java)
                    intent.putExtra("AddCbInfo", true)
                    // Any activity result, this one included, ends in refreshStoresData, which
                    // re-settles and redraws the real-name row.
                    startActivityForResult(intent, CBINFO_CODE)
                }
            }
        } else {
            binding.llCbCertified.visibility = View.GONE
        }
    }

    /**
     * Shows the group-buy banner and up to three member avatars, driven by purchaseCompleteNum of
     * the first sku of the first shipping group of the first store.
     */
    private fun initPurchase() {
        binding.layoutBalancePurchase.visibility = View.VISIBLE
        if (purchaseId.isNotEmpty()) {
            binding.layoutBalancePurchase.findViewById<TextView>(R.id.tv_purchase_info).text =
                "【正在参团】  立即支付，即可参团"
        }
        if (purchaseId.isEmpty()) {
            binding.layoutBalancePurchase.findViewById<TextView>(R.id.tv_purchase_info).text =
                "【正在开团】  立即支付，即可开团成功"
        }
        // purchaseList[0] is read without a size check here, so a completed count above zero needs
        // at least one list entry; a blank headPic loads "" instead.
        if (orderPayBean.list[0].shipping[0].skus[0].purchaseCompleteNum > 0) {
            if (orderPayBean.purchaseList[0].headPic.isNotEmpty()) {
                ImageUtils().loadImageHeader(orderPayBean.purchaseList[0].headPic,
                    binding.layoutBalancePurchase.findViewById<RoundImageView>(R.id.iv_groupMember1))
            } else {
                ImageUtils().loadImageHeader("",
                    binding.layoutBalancePurchase.findViewById<RoundImageView>(R.id.iv_groupMember1))
            }
        }

        // Slots two and three are revealed by the count and fall back to "" when purchaseList is
        // shorter; a count of 2 with one list entry shows member 1's avatar and an empty second
        // slot.
        if (orderPayBean.list[0].shipping[0].skus[0].purchaseCompleteNum > 1) {
            binding.layoutBalancePurchase.findViewById<RelativeLayout>(R.id.rl_groupMember2).visibility =
                View.VISIBLE
            if (orderPayBean.purchaseList.size > 1) {
                ImageUtils().loadImageHeader(orderPayBean.purchaseList[1].headPic,
                    binding.layoutBalancePurchase.findViewById<RoundImageView>(R.id.iv_groupMember2))
            } else {
                ImageUtils().loadImageHeader("",
                    binding.layoutBalancePurchase.findViewById<RoundImageView>(R.id.iv_groupMember2))
            }
        }

        if (orderPayBean.list[0].shipping[0].skus[0].purchaseCompleteNum > 2) {
            binding.layoutBalancePurchase.findViewById<RelativeLayout>(R.id.rl_groupMember3).visibility =
                View.VISIBLE
            if (orderPayBean.purchaseList.size > 2) {
                ImageUtils().loadImageHeader(orderPayBean.purchaseList[2].headPic,
                    binding.layoutBalancePurchase.findViewById<RoundImageView>(R.id.iv_groupMember3))
            } else {
                ImageUtils().loadImageHeader("",
                    binding.layoutBalancePurchase.findViewById<RoundImageView>(R.id.iv_groupMember3))
            }
        }
    }


    /**
     * Fills the address block from the bean's default address and opens the address manager for
     * REQUEST_CODE on tap; virtual orders hide both the address and invoice blocks.
     */
    private fun initExpress(){
        if (isVirtual == 1){
            binding.layoutBalanceExpress.visibility=View.GONE
            binding.layoutBalanceInvoice.visibility=View.GONE
        }
        if (!orderPayBean.defaultAddress.addressId.isNullOrBlank()){
            binding.layoutBalanceExpress.findViewById<TextView>(R.id.tv_add_address).visibility=View.GONE
            addressId=orderPayBean.defaultAddress.addressId
            // The stored address is split at its last '/': "Province/City/District/Room 5" gives
            // area "Province/City/District" and detail "Room 5". The text must contain '/', since
            // substring(0, -1) throws.
            updateExpressInfo(0,orderPayBean.defaultAddress.address.substring(0,orderPayBean.defaultAddress.address.lastIndexOf("/")),
                orderPayBean.defaultAddress.address.substring(orderPayBean.defaultAddress.address.lastIndexOf("/")+1),
                orderPayBean.defaultAddress.receiverName,orderPayBean.defaultAddress.receiverPhone,orderPayBean.defaultAddress.addressId)
        }else{
            binding.layoutBalanceExpress.findViewById<TextView>(R.id.tv_add_address).visibility=View.VISIBLE
        }
        binding.layoutBalanceExpress.setOnClickListener {
            val intent=Intent(this, AddressManageActivity::class.java)
            intent.putExtra("SELECTADDRESS",true)
            startActivityForResult(intent,REQUEST_CODE)
        }
        //全部为自提时隐藏快递地址
        val isShow=orderPayBean.list.any{
            // The block is hidden when every store's pickType is 2, and also for an empty store
            // list, since any returns false on it.
            it.pickType!=2
        }
        if (!isShow){
            binding.layoutBalanceExpress.visibility=View.GONE
        }
    }

    /**
     * @param defaultAddress 是否默认地址 0:是 1:否
     * @param area 地址
     * @param address 详细地址
     */
    private fun updateExpressInfo(defaultAddress: Int,area:String,address:String,name:String,phone:String,addrId:String){
        // Also sets addressId, so both the initial default and a picked address feed later
        // requests; area slashes are shown as spaces and the phone is masked by
        // StringUtils.toStarPhone.
        addressId=addrId
        if (defaultAddress==0){
            binding.layoutBalanceExpress.findViewById<TextView>(R.id.tv_default).visibility=View.VISIBLE
        }else{
            binding.layoutBalanceExpress.findViewById<TextView>(R.id.tv_default).visibility=View.GONE
        }
        binding.layoutBalanceExpress.findViewById<TextView>(R.id.tv_add_address).visibility=View.GONE
        binding.layoutBalanceExpress.findViewById<TextView>(R.id.tv_area).text=area.replace("/"," ")
        binding.layoutBalanceExpress.findViewById<TextView>(R.id.tv_address).text=address
        binding.layoutBalanceExpress.findViewById<TextView>(R.id.tv_name).text=name
        binding.layoutBalanceExpress.findViewById<TextView>(R.id.tv_phone).text=StringUtils.toStarPhone(phone)
    }

    /**
     * rv购买商品
     */
    val orderSkusAdapter = OrderSkusAdapter()
    /**
     * Runs again after each re-settlement so every store card is rebound from the updated
     * orderPayBean.list.
     */
    private fun initSkus(){
        binding.rvGoods.hasFixedSize()
        binding.rvGoods.layoutManager = LinearLayoutManager(this)
        binding.rvGoods.adapter = orderSkusAdapter
        orderSkusAdapter.setNewData(orderPayBean.list)
    }

    /**
     * 初始化发票
     */
    private fun initInvoice(){
        if (crType != 0) {
            binding.layoutBalanceInvoice.findViewById<LinearLayout>(R.id.ll_invoice_cb).visibility=View.VISIBLE
            binding.layoutBalanceInvoice.findViewById<LinearLayout>(R.id.ll_invoice_cb).setOnClickListener {
                viewModel.detail(orderPayBean.crossInvoiceDoc.helpCrossId)
            }
        }else {
            binding.layoutBalanceInvoice.findViewById<RadioGroup>(R.id.rg_invoice).setOnCheckedChangeListener { group, checkedId ->
                when(checkedId){
                    // Choosing to invoice starts in company mode, so title and tax number are
                    // required until the personal option is picked.
                    R.id.rb_invoice->{
                        binding.layoutBalanceInvoice.findViewById<LinearLayout>(R.id.ll_invoice_content).visibility=View.VISIBLE
                        invoiceType=COMPANYTYPE
                    }
                    R.id.rb_no_invoice->{
                        invoiceType=0
                        binding.layoutBalanceInvoice.findViewById<LinearLayout>(R.id.ll_invoice_content).visibility=View.GONE
                    }
                }
            }
            binding.layoutBalanceInvoice.findViewById<RadioGroup>(R.id.rg_invoice_type).setOnCheckedChangeListener { group, checkedId ->
                when(checkedId){
                    R.id.rb_personal->{
                        binding.layoutBalanceInvoice.findViewById<LinearLayout>(R.id.ll_company_invoice).visibility=View.GONE
                        invoiceType=PERSONALTYPE
                    }
                    R.id.rb_company->{
                        binding.layoutBalanceInvoice.findViewById<LinearLayout>(R.id.ll_company_invoice).visibility=View.VISIBLE
                        invoiceType=COMPANYTYPE
                    }
                }
            }
        }
    }

    /**
     * 商品信息
     */
    private fun skuItem(sku : OrderPayBean.ListBean.SkusBean,item: OrderPayBean.ListBean,i : Int): LinearLayout {
        val skuItem = layoutInflater.inflate(R.layout.item_balance_sku, null) as LinearLayout
        val ccCommon = skuItem.findViewById<ConstraintLayout>(R.id.cl_common)
        val ivSku = skuItem.findViewById<ImageView>(R.id.iv_sku)
        val tvName = skuItem.findViewById<TextView>(R.id.tv_cart_goodname)
        val tvSpec = skuItem.findViewById<TextView>(R.id.tv_cart_sku)
        val tvCount = skuItem.findViewById<TextView>(R.id.tv_count)
        val tvWay = skuItem.findViewById<TextView>(R.id.tv_tab_way)
        val tvPrice = skuItem.findViewById<TextView>(R.id.tv_price)
        val tvOriginalPrice = skuItem.findViewById<TextView>(R.id.tv_original_price)
        val llComboSku = skuItem.findViewById<LinearLayout>(R.id.ll_combo_sku)
        val tvComboCount = skuItem.findViewById<TextView>(R.id.tv_purchaseCompleteNum)
        val tvComboName = skuItem.findViewById<TextView>(R.id.tv_goodname)
        val tvComboSpec = skuItem.findViewById<TextView>(R.id.tv_specifications)
        val tvComboNum = skuItem.findViewById<TextView>(R.id.tv_goodnum)
        val tvComboPrice = skuItem.findViewById<TextView>(R.id.tv_purchasePrice)
        val tvMeiCom = skuItem.findViewById<TextView>(R.id.tv_xiaomei)
        val tvCBTag=skuItem.findViewById<TextView>(R.id.tv_cb_tag)
        val llCBtax=skuItem.findViewById<LinearLayout>(R.id.ll_cb_tip)
        val tvTax=skuItem.findViewById<TextView>(R.id.tv_normal_tip)

        var imageUtils = ImageUtils()
        imageUtils.loadImage(sku.skuImg,ivSku)

        //美商城标识展示
        if (sku.isXiaomei == 1){
            tvMeiCom.visibility=View.VISIBLE
        }else{
            tvMeiCom.visibility=View.GONE
        }

        if (sku.purchasePrice.isEmpty()) {
            ccCommon.visibility = View.VISIBLE
            llComboSku.visibility = View.GONE
            // For cross orders the name is prefixed with spaces while the tag view is shown; tag
            // text follows the sku's own crType, 1 giving one label and 2 or 3 the other.
            if (crType != 0){
                tvTax.visibility=View.GONE
                tvCBTag.visibility=View.VISIBLE
                llCBtax.visibility=View.VISIBLE
                tvName.text="          ${sku.brandName} ${sku.skuName}"
                if (sku.crType == 1){
                    tvCBTag.text="保税"
                }else if (sku.crType == 2){
                    tvCBTag.text="直邮"
                }else if (sku.crType == 3){
                    tvCBTag.text="直邮"
                }
            }else{
                tvName.text = "${sku.brandName} ${sku.skuName}"
                tvTax.visibility=View.VISIBLE
                llCBtax.visibility=View.GONE
            }
            tvSpec.text = sku.specs
            tvCount.text = "x" + sku.num
            // pickType 1 and 2 map to a single delivery label; any other value lists both.
            tvWay.text = when (sku.pickType) {
                1 -> "快递"
                2 -> "自提"
                else -> "快递 自提"
            }
            // An adjusted price shows the original struck through and the adjusted price as the
            // current one.
            if (sku.adjustPrice.isNullOrEmpty()) {
                tvPrice.text = "${getString(R.string.rmb)}${PriceShowUtils().priceThousandAddComma(sku.price, false)}"
            } else {
                tvOriginalPrice.visibility = View.VISIBLE
                tvOriginalPrice.text = "${getString(R.string.rmb)}${PriceShowUtils().priceThousandAddComma(sku.price, false)}"
                tvOriginalPrice.paint.flags=Paint.STRIKE_THRU_TEXT_FLAG
                tvPrice.text = "${getString(R.string.rmb)}${PriceShowUtils().priceThousandAddComma(sku.adjustPrice, false)}"
            }
        } else {
            ccCommon.visibility = View.GONE
            llComboSku.visibility = View.VISIBLE
            // The group layout shows the group size, sku data and the group price instead.
            tvComboCount.text="${sku.purchaseCompleteNum}人团"
            tvComboName.text = "            "+sku.skuName
            tvComboSpec.text=sku.specs
            tvComboNum.text = "x" +sku.num
            tvComboPrice.text = "${getString(R.string.rmb)}${PriceShowUtils().priceThousandAddComma(sku.purchasePrice, false)}"

        }

        return skuItem
    }

    /**
     * 自提地址行
     */
    private fun selfAddressItem(item: OrderPayBean.ListBean,i: Int): LinearLayout {
        val skuItem = layoutInflater.inflate(R.layout.item_self_address, null) as LinearLayout
        val tvSelfpiAddress = skuItem.findViewById<TextView>(R.id.tv_selfpick_address)
        if (orderPayBean.isVirtual != 1){
            if (item.curPick == "2") {
                tvSelfpiAddress.visibility = View.VISIBLE
                tvSelfpiAddress.text = "提货地址:${item.shipping[i].address}"
            }
        }
        return skuItem
    }


    /**
     * 填充支付详情
     */
    private fun initPayDetail(orderPayBean: OrderPayBean) {
        binding.layoutBalancePrice.findViewById<TextView>(R.id.tv_goods_price).text = resources.getString(R.string.rmb) + PriceShowUtils().priceThousandAddComma(orderPayBean.goodsCount, false)//商品金额

        binding.layoutBalancePrice.findViewById<TextView>(R.id.tv_store_vip).text = resources.getString(R.string.rmb) + PriceShowUtils().priceThousandAddComma(orderPayBean.vipDisAmount, false)//门店会员优惠金额

        binding.layoutBalancePrice.findViewById<TextView>(R.id.tv_coupon).text = resources.getString(R.string.rmb) + PriceShowUtils().priceThousandAddComma("0.00", false)//优惠券优惠金额

        binding.layoutBalancePrice.findViewById<TextView>(R.id.tv_freight).text = resources.getString(R.string.rmb) + PriceShowUtils().priceThousandAddComma(orderPayBean.freight, false)//运费

        binding.layoutBalancePrice.findViewById<TextView>(R.id.tv_exchange).text = resources.getString(R.string.rmb) + PriceShowUtils().priceThousandAddComma("0.00", false)//兑换券优惠

        binding.layoutBalancePrice.findViewById<TextView>(R.id.tv_point).text = resources.getString(R.string.rmb) + PriceShowUtils().priceThousandAddComma("0.00", false)//积分抵扣

        binding.layoutBalancePrice.findViewById<TextView>(R.id.tv_charge).text = resources.getString(R.string.rmb) + PriceShowUtils().priceThousandAddComma("0.00", false)//充值金额

        binding.layoutBalancePrice.findViewById<TextView>(R.id.tv_gift).text = resources.getString(R.string.rmb) + PriceShowUtils().priceThousandAddComma("0.00", false)//赠送金额

        binding.layoutBalancePrice.findViewById<TextView>(R.id.tv_principal).text = resources.getString(R.string.rmb) + PriceShowUtils().priceThousandAddComma("0.00", false)//本金金额

        binding.layoutBalancePrice.findViewById<TextView>(R.id.tv_reduction).text = resources.getString(R.string.rmb) + PriceShowUtils().priceThousandAddComma(orderPayBean.offsetDisAmount, false)//满减优惠

        binding.layoutBalancePrice.findViewById<TextView>(R.id.tv_plus).text = resources.getString(R.string.rmb) + PriceShowUtils().priceThousandAddComma(orderPayBean.vipPlusDisAmount, false)//PLUS优惠

        binding.layoutBalancePrice.findViewById<TextView>(R.id.tv_total_pay).text = resources.getString(R.string.rmb) + PriceShowUtils().priceThousandAddComma(orderPayBean.amount, false)//合计支付

        binding.layoutBalancePrice.findViewById<TextView>(R.id.tv_balance_consume).text = resources.getString(R.string.rmb) + PriceShowUtils().priceThousandAddComma(orderPayBean.consumeDisAmount, false)//消费金额

    }

    /**
     * 按门店重新结算
     */
    fun refreshData(storeId: String?) {
        if (!storeId.isNullOrEmpty()) {
            for (i in 0 until orderPayBean.list.size) {
                if (orderPayBean.list[i].storeId == storeId) {
                    orderPayBean.list[i].couponId = ""
                    var ids = ""
                    var idNum = ""
                    // 格式: skuId:数量:0:0:推荐人id;
                    for (shipping in orderPayBean.list[i].shipping) {
                        for (sku in shipping.skus) {
                            val pushUserId = if (sku.pushUserId.isNullOrEmpty()) "0" else sku.pushUserId
                            // Same shape as productIds; skus 101×2 and 102×1 without push users
                            // build "101:2:0:0:0;102:1:0:0:0;" before the last ';' is cut off.
                            idNum = idNum + sku.skuId + ":" + sku.num + ":0:0:" + pushUserId + ";"
                        }
                    }
                    // curPick "1" gives "storeId:0", "2" gives "storeId:1" and marks hasSelfPick;
                    // any other value sends an empty pickup argument.
                    ids = if (orderPayBean.list[i].curPick == "1") {
                        orderPayBean.list[i].storeId + ":0"
                    } else if (orderPayBean.list[i].curPick == "2") {
                        hasSelfPick = true
                        orderPayBean.list[i].storeId + ":1"
                    } else {
                        ""
                    }
                    // A store with no skus leaves idNum empty, and substring(0, -1) then throws.
                    idNum = idNum.substring(0, idNum.length - 1)

                    if (isPurchase) {
                        // Only the first sku's id and quantity are sent, taken from the first two
                        // ':' fields; for "101:2:0:0:0;..." that is 101 and 2.
                        viewModel.purchaseBalance(idNum.split(":")[0].toInt(), idNum.split(":")[1].toInt(), purchaseId, addressId, if (orderPayBean.list[i].curPick == "1") "0" else "1")
                        purchaseBalance(storeId)
                    } else {
                        // Each stored deduction is re-sent unless it is exactly "0", in which case
                        // an empty argument is sent.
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
     * Registers the per-store result handler; it is set just after the request goes out and
     * replaces any earlier handler, so it relies on the response arriving later.
     */
    fun balanceAgain(storeId: String) {
        viewModel.balanceCommand = BindingCommand(object : BindingConsumer<BalanceAgainBean> {
            override fun call(t: BalanceAgainBean) {
                loadingDialog.dismiss()
                // The store's new amounts are copied in first so updatePayInfo sums current
                // values.
                updateStoreBalance(storeId.toInt(), t)
                updatePayInfo()
                initShiMing(t.realNameAuth)

                //刷新平台券默认选
                plateformCouponAmount = "0"
                plateformCouId = ""
                //刷新佣金默认选
                commissionAmo = "0"
                canUseCommissionAmo = initCommissionAmo
                //刷新消费金默认选
                consumeAmo = "0"
                // The platform coupon, commission and consume selections were just reset, so their
                // rows are redrawn in the unselected state before refreshStoresData requests a
                // full re-settlement.
                initPlateformCous(plateformCoupon)
                initCommission(canUseCommissionAmo)
                initConsume(t.isShowConsumeCoupon, t.unUseAbleGoodsImgs, t.canUseConsumptionAmo)
                initSupport(t.isInsure.toString(), t.insurePrice, t.oriInsurePrice)
                refreshStoresData()
            }
        })
    }

    /**
     * Hidden entirely while any store is set to pickup; otherwise the collapsed or expanded state
     * follows openSupportSelect and the two checkboxes mirror isInsure.
     */
    private fun initSupport(insure: String?, insurePrice: String?, oriInsurePrice: String?) {
        if (hasSelfPick) {
            binding.layoutBalanceOrder.findViewById<LinearLayout>(R.id.ll_support).visibility = View.GONE
            binding.layoutBalanceOrder.findViewById<LinearLayout>(R.id.ll_support_select).visibility = View.GONE
        } else {
            // Throws if oriInsurePrice is null or non-empty but not numeric. An empty price or one
            // of zero or less skips the whole block, so isInsure keeps its previous value.
            if (oriInsurePrice!!.isNotEmpty() && oriInsurePrice.toDouble() > 0) {
                isInsure = insure!!
                // The info icon shows an explanation dialog whose two buttons only close it.
                binding.layoutBalanceOrder.findViewById<ImageView>(R.id.iv_support).setOnClickListener {
                    AlertDialogs().vipTipDialog(this@OrderBalanceActivity, "选择退货运费保障服务，已发货订单30天内如发生退货，退货快递费由示例商城全部承担；快递未发货前您操作退款，在退款成功后支付的运费保障费会与退款一同到账，原路径返回；若快递已发货，保障服务已生效的情况下申请退款，保障费用无法退还。", "取消", "关闭", false, object : AlertDialogs.EventCallBack {
                        override fun cancel() {

                        }

                        override fun confirm() {

                        }
                    })
                }
                binding.layoutBalanceOrder.findViewById<LinearLayout>(R.id.ll_support).visibility = View.VISIBLE
                // The fee is shown as the raw oriInsurePrice text.
                binding.layoutBalanceOrder.findViewById<TextView>(R.id.tv_supportPrice).setText("需服务（保价费用为¥" + oriInsurePrice + ")")
                binding.layoutBalanceOrder.findViewById<TextView>(R.id.tv_support).visibility = View.VISIBLE

                if (openSupportSelect) {
                    binding.layoutBalanceOrder.findViewById<LinearLayout>(R.id.ll_support_select).visibility = View.VISIBLE
                    binding.layoutBalanceOrder.findViewById<ImageView>(R.id.support_arrow_icon).setImageDrawable(getDrawable(R.drawable.icon_up))
                    binding.layoutBalanceOrder.findViewById<TextView>(R.id.tv_support_num).visibility = View.GONE
                    binding.layoutBalanceOrder.findViewById<TextView>(R.id.tv_support).visibility = View.GONE
                } else {
                    binding.layoutBalanceOrder.findViewById<LinearLayout>(R.id.ll_support_select).visibility = View.GONE
                    binding.layoutBalanceOrder.findViewById<ImageView>(R.id.support_arrow_icon).setImageDrawable(getDrawable(R.drawable.icon_right_arrow))
                    // Collapsed with insurance chosen shows the fee; collapsed without it shows
                    // the no-service label.
                    if (isInsure == "1") {
                        binding.layoutBalanceOrder.findViewById<TextView>(R.id.tv_support_num).visibility = View.VISIBLE
                        binding.layoutBalanceOrder.findViewById<TextView>(R.id.tv_support_num).setText("￥" + oriInsurePrice)
                        binding.layoutBalanceOrder.findViewById<TextView>(R.id.tv_support).setText("")
                    } else {
                        binding.layoutBalanceOrder.findViewById<TextView>(R.id.tv_support_num).visibility = View.GONE
                        binding.layoutBalanceOrder.findViewById<TextView>(R.id.tv_support).setText("无需服务")
                    }
                }

                if (isInsure == "1") {
                    binding.layoutBalanceOrder.findViewById<CheckBox>(R.id.cb_need).isChecked = true
                    binding.layoutBalanceOrder.findViewById<CheckBox>(R.id.cb_noNeed).isChecked = false
                } else {
                    binding.layoutBalanceOrder.findViewById<CheckBox>(R.id.cb_need).isChecked = false
                    binding.layoutBalanceOrder.findViewById<CheckBox>(R.id.cb_noNeed).isChecked = true
                }

                // A tap first rebuilds the submit strings through checkPickWay and does nothing
                // while a store has no pickup choice.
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

                        // The need and no-need rows get their handlers only inside this tap
                        // handler, so they react after ll_support has been tapped once; each
                        // choice sets isInsure and re-settles.
                        binding.layoutBalanceOrder.findViewById<LinearLayout>(R.id.ll_noneed).setOnClickListener {
                            binding.layoutBalanceOrder.findViewById<CheckBox>(R.id.cb_need).isChecked = false
                            binding.layoutBalanceOrder.findViewById<CheckBox>(R.id.cb_noNeed).isChecked = true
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
        viewModel.purchaseBalanceCommand = BindingCommand(object : BindingConsumer<OrderPayBean> {
            override fun call(t: OrderPayBean) {//购物清单详情

                var balanceAgain = BalanceAgainBean()
                balanceAgain.amount = t.amount
                balanceAgain.freight = t.freight
                for (list in orderPayBean.list) {
                    // Ids are compared as integers, so "012" matches "12"; a non-numeric id
                    // throws.
                    if (list.storeId.toInt() == storeId.toInt()) {
                        list.amount = t.amount.toDouble()
                        list.cashDisAmount = t.cashDisAmount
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
                initSkus()
                updatePayInfo()
            }
        })
    }

    //更新指定店铺的信息
    private fun updateStoreBalance(storeId: Int, t: BalanceAgainBean) {
        for (list in orderPayBean.list) {
            if (list.storeId.toInt() == storeId) {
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
                // Coupons are rebuilt as fresh beans with only the listed fields, so any selection
                // flag set earlier is not carried over; an empty list clears the store's coupons.
                if (t != null && t.coupons.size > 0) {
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

        /**
         * 更新支付信息
         */
        private fun updatePayInfo() {
            var goodsAllDiscountFee = "0.00"
            for (skuGoodsBean in orderPayBean.list) {
                // The goods line shows orderPayBean.goodsCount however many stores there are.
                goodsAllDiscountFee = BigDecimalUtil.add(orderPayBean.goodsCount.toDouble(), 0.0)
            }
            binding.layoutBalancePrice.findViewById<TextView>(R.id.tv_goods_price)
                    .setText(getString(R.string.rmb) + PriceShowUtils().priceThousandAddComma(goodsAllDiscountFee, false))
            var amount = "0.00"
            for (skuGoodsBean in orderPayBean.list) {
                    // Stores with amounts 30.5 and 19.5 give a total of their sum, which becomes
                    // both the displayed total and totalAmount.
                    amount = BigDecimalUtil.add(skuGoodsBean.amount, amount.toDouble())

            }
                binding.layoutBalancePrice.findViewById<TextView>(R.id.tv_total_pay).setText(getString(R.string.rmb)
                        + PriceShowUtils().priceThousandAddComma(amount, false))

                binding.layoutBalanceBottom.findViewById<TextView>(R.id.tv_total_amount).setText("应付: "+getString(R.string.rmb)
                        + PriceShowUtils().priceThousandAddComma(amount, false))
                totalAmount = amount
            // Uses the original allowance from the bean, capped by the total just stored.
            initCommission(initCommissionAmo)


            //运费
            var freight = "0.00"
            for (i in 0 until orderPayBean.list.size) {
                var mFreight = "0"
                // An empty freight counts as zero.
                if (orderPayBean.list[i].freight.isNotEmpty()) {
                    mFreight = orderPayBean.list[i].freight
                }
                freight = BigDecimalUtil.add(mFreight.toDouble(), freight.toDouble())
            }
            binding.layoutBalancePrice.findViewById<TextView>(R.id.tv_freight)
                    .setText(getString(R.string.rmb) + PriceShowUtils().priceThousandAddComma(freight, false))
            //本店折扣
            var vipDisCount = "0.00"
            for (i in orderPayBean.list.indices) {
                val mVipDisCount = if (orderPayBean.list[i].vipDisAmount.isEmpty()) "0" else orderPayBean.list[i].vipDisAmount
                vipDisCount = BigDecimalUtil.add(mVipDisCount.toDouble(), vipDisCount.toDouble())
            }
            if (vipDisCount == "0.00") {
                binding.layoutBalancePrice.findViewById<LinearLayout>(R.id.ll_balance_vip).setVisibility(View.GONE)
            } else {
                binding.layoutBalancePrice.findViewById<LinearLayout>(R.id.ll_balance_vip).setVisibility(View.VISIBLE)
                // Discount lines carry a leading "-"; the PLUS line below is written without one.
                binding.layoutBalancePrice.findViewById<TextView>(R.id.tv_store_vip).setText("-" + getString(R.string.rmb) + PriceShowUtils().priceThousandAddComma(vipDisCount, false))
            }
            //本店满减
            var offsetDisCount = "0.00"
            for (i in orderPayBean.list.indices) {
                val mOffsetDisCount = if (orderPayBean.list[i].offsetDisAmount.isEmpty()) "0" else orderPayBean.list[i].offsetDisAmount
                offsetDisCount = BigDecimalUtil.add(mOffsetDisCount.toDouble(), offsetDisCount.toDouble())
            }
            if (offsetDisCount == "0.00") {
                binding.layoutBalancePrice.findViewById<LinearLayout>(R.id.ll_balance_reduction).setVisibility(View.GONE)
            } else {
                binding.layoutBalancePrice.findViewById<LinearLayout>(R.id.ll_balance_reduction).setVisibility(View.VISIBLE)
                binding.layoutBalancePrice.findViewById<TextView>(R.id.tv_reduction).setText("-" + getString(R.string.rmb) + PriceShowUtils().priceThousandAddComma(offsetDisCount, false))
            }
            //本券折扣
            var couponDisCount = "0.00"
            for (i in orderPayBean.list.indices) {
                val mCouponDisCount = if (orderPayBean.list[i].couponDisAmount.isEmpty()) "0" else orderPayBean.list[i].couponDisAmount
                couponDisCount = BigDecimalUtil.add(mCouponDisCount.toDouble(), couponDisCount.toDouble())
            }
            if (couponDisCount == "0.00") {
                binding.layoutBalancePrice.findViewById<LinearLayout>(R.id.ll_balance_coupon).setVisibility(View.GONE)
            } else {
                binding.layoutBalancePrice.findViewById<LinearLayout>(R.id.ll_balance_coupon).setVisibility(View.VISIBLE)
                binding.layoutBalancePrice.findViewById<TextView>(R.id.tv_coupon).setText("-" + getString(R.string.rmb) + PriceShowUtils().priceThousandAddComma(couponDisCount, false))
            }
            //兑换抵扣
            var exchangeDisCount = "0.00"
            for (i in orderPayBean.list.indices) {
                val mExchangeDisCount = if (orderPayBean.list[i].exchangeDisAmount.isEmpty()) "0" else orderPayBean.list[i].exchangeDisAmount
                exchangeDisCount = BigDecimalUtil.add(mExchangeDisCount.toDouble(), exchangeDisCount.toDouble())
            }
            if (exchangeDisCount == "0.00") {
                binding.layoutBalancePrice.findViewById<LinearLayout>(R.id.ll_balance_exchange).setVisibility(View.GONE)
            } else {
                binding.layoutBalancePrice.findViewById<LinearLayout>(R.id.ll_balance_exchange).setVisibility(View.VISIBLE)
                binding.layoutBalancePrice.findViewById<TextView>(R.id.tv_exchange).setText("-" + getString(R.string.rmb) + PriceShowUtils().priceThousandAddComma(exchangeDisCount, false))
            }

            //积分抵现
            var integralDisCount = "0.00"
            for (i in orderPayBean.list.indices) {
                val mIntegralDisCount = if (orderPayBean.list[i].integralChangeDisAmount.isEmpty()) "0" else orderPayBean.list[i].integralChangeDisAmount
                integralDisCount = BigDecimalUtil.add(mIntegralDisCount.toDouble(), integralDisCount.toDouble())
            }
            if (integralDisCount == "0.00") {
                binding.layoutBalancePrice.findViewById<LinearLayout>(R.id.ll_balance_point).setVisibility(View.GONE)
            } else {
                binding.layoutBalancePrice.findViewById<LinearLayout>(R.id.ll_balance_point).setVisibility(View.VISIBLE)
                binding.layoutBalancePrice.findViewById<TextView>(R.id.tv_point).setText("-" + getString(R.string.rmb) + PriceShowUtils().priceThousandAddComma(integralDisCount, false))
            }

            //已充值金额抵扣
            var cashDisCount = "0.00"
            for (i in orderPayBean.list.indices) {
                val mCashDisCount = if (orderPayBean.list[i].cashDisAmount.isEmpty()) "0" else orderPayBean.list[i].cashDisAmount
                cashDisCount = BigDecimalUtil.add(mCashDisCount.toDouble(), cashDisCount.toDouble())
            }
            if (cashDisCount == "0.00") {
                binding.layoutBalancePrice.findViewById<LinearLayout>(R.id.ll_balance_charge).setVisibility(View.GONE)
            } else {
                binding.layoutBalancePrice.findViewById<LinearLayout>(R.id.ll_balance_charge).setVisibility(View.VISIBLE)
                binding.layoutBalancePrice.findViewById<TextView>(R.id.tv_charge).setText("-" + getString(R.string.rmb) + PriceShowUtils().priceThousandAddComma(cashDisCount, false))
            }

            //本券赠金
            var couponAppreDisCount = "0.00"
            for (i in orderPayBean.list.indices) {
                val mCouponAppreDisCount = if (orderPayBean.list[i].couponAppreAmount.isEmpty()) "0" else orderPayBean.list[i].couponAppreAmount
                couponAppreDisCount = BigDecimalUtil.add(mCouponAppreDisCount.toDouble(), couponAppreDisCount.toDouble())
            }
            if (couponAppreDisCount == "0.00") {
                binding.layoutBalancePrice.findViewById<LinearLayout>(R.id.ll_balance_gift).setVisibility(View.GONE)
            } else {
                binding.layoutBalancePrice.findViewById<LinearLayout>(R.id.ll_balance_gift).setVisibility(View.VISIBLE)
                binding.layoutBalancePrice.findViewById<TextView>(R.id.tv_gift).setText("-" + getString(R.string.rmb) + PriceShowUtils().priceThousandAddComma(couponAppreDisCount, false))
            }

            //本券本金
            var couponCapitalDisCount = "0.00"
            for (i in orderPayBean.list.indices) {
                val mCouponCapitalDisCount = if (orderPayBean.list[i].couponCapitalAmount.isEmpty()) "0" else orderPayBean.list[i].couponCapitalAmount
                couponCapitalDisCount = BigDecimalUtil.add(mCouponCapitalDisCount.toDouble(), couponCapitalDisCount.toDouble())
            }
            if (couponCapitalDisCount == "0.00") {
                binding.layoutBalancePrice.findViewById<LinearLayout>(R.id.ll_balance_principal).setVisibility(View.GONE)
            } else {
                binding.layoutBalancePrice.findViewById<LinearLayout>(R.id.ll_balance_principal).setVisibility(View.VISIBLE)
                binding.layoutBalancePrice.findViewById<TextView>(R.id.tv_principal).setText("-" + getString(R.string.rmb) + PriceShowUtils().priceThousandAddComma(couponCapitalDisCount, false))
            }

            //金牌折扣
            var vipPlusDisCount = "0.00"
            for (i in orderPayBean.list.indices) {
                val mVipPlusDisCount = if (orderPayBean.list[i].vipPlusDisAmount.isEmpty()) "0" else orderPayBean.list[i].vipPlusDisAmount
                vipPlusDisCount = BigDecimalUtil.add(mVipPlusDisCount.toDouble(), vipPlusDisCount.toDouble())
            }

            if (vipPlusDisCount == "0.00") {
                binding.layoutBalancePrice.findViewById<LinearLayout>(R.id.ll_balance_vipPlus).setVisibility(View.GONE)
            } else {
                binding.layoutBalancePrice.findViewById<LinearLayout>(R.id.ll_balance_vipPlus).setVisibility(View.VISIBLE)
                binding.layoutBalancePrice.findViewById<TextView>(R.id.tv_plus).setText(getString(R.string.rmb) + PriceShowUtils().priceThousandAddComma(vipPlusDisCount, false))
            }
        }


    /**
     * Shows how many platform coupons can be used; a tap marks the coupon chosen before, opens
     * PlateformPop and on confirm stores the id and amount and re-settles everything.
     */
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
                    if (checkPickWay()) {
                        if (plateformCouId.isNotEmpty()) {
                            // Only the coupon matching plateformCouId is set selected; flags on
                            // other coupons are left as they are.
                            for (bean in canUsePlateformCous) {
                                if (plateformCouId == bean.id.toString()) {
                                    bean.setSelect(true)
                                }
                            }
                        }
                        var pop = PlateformPop(this, canUsePlateformCous)
                        XPopup.Builder(this).hasStatusBarShadow(false).asCustom(pop).show()
                        pop.onConfirmListener = object : PlateformPop.OnConfirmListener {
                            override fun onConfirm(id: String) {
                                // An id not in the list gives "0"; choosing coupon 9 worth 20.0
                                // stores "9" and "20.0".
                                val amount = canUsePlateformCous.firstOrNull { it.id.toString() == id }?.amount?.toString() ?: "0"
                                //计算实付
                                plateformCouId = id
                                plateformCouponAmount = amount
                                refreshStoresData()
                            }

                        }

                    }

                }
            // Once a coupon amount is held the row switches to the applied label, swapping the two
            // text colours.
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

    /**
     * Hidden when the allowance is "0" or ""; otherwise it shows the allowance capped by
     * totalAmount: allowance "50" with total "30.00" shows "30.00", allowance "20" with the same
     * total shows "20".
     */
    private fun initCommission(useCommissionAmo: String) {
        if (useCommissionAmo != "0" && useCommissionAmo!="") {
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
                        // The popup receives the full allowance, not the capped figure shown on
                        // the row.
                        var pop = OrderInputPop(
                            this,
                            useCommissionAmo,
                            OrderInputPop.COMMISSION
                        )
                        XPopup.Builder(this).hasStatusBarShadow(false).asCustom(pop).show()
                        pop.onConfirmListener = object : OrderInputPop.OnConfirmListener {
                            override fun onConfirm(count: Double) {
                                val value: String? = count.toString()
                                //计算实付
                                commissionAmo = value!!
                                refreshStoresData()
                            }

                        }

                    }

                }
            // Any value other than the exact "0" switches the row to the used label with the
            // amount.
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
     * Hidden unless the flag allows consume credit; when some goods cannot use it the row only
     * opens a view of those goods, otherwise it shows the available amount and lets the buyer
     * enter one.
     */
    private fun initConsume(
        canShowConsume: Boolean,
        unUseAbleGoodsImgs: List<String>,
        initCanUseConsumeAmo: String
    ) {
        if (canShowConsume) {
            binding.layoutBalanceOrder.findViewById<LinearLayout>(R.id.ll_consume).visibility =
                View.VISIBLE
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
                            // The view-only popup gets "0" as its amount and no confirm listener,
                            // so consumeAmo cannot change from here.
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
                            pop.onConfirmListener = object : ConsumeInputPop.OnConfirmListener {
                                override fun onConfirm(count: Double) {
                                    val value: String? = count.toString()
                                    //计算实付
                                    consumeAmo = value!!
                                    refreshStoresData()
                                }

                            }

                        }

                    }
                // The applied state is drawn from the current consumeAmo, which balanceAgain
                // resets to "0".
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


    /**
     * Rebuilds the submit strings and checks them: missing address, a store with no pickup choice
     * and, for company invoices on non-virtual orders, an empty title or tax number each stop the
     * submit with a tip.
     */
    private fun submit() {
        getSubmitData()
        if (addressId.isEmpty() && isVirtual != 1 && selfPick.contains("0")) {
            QMUITips().showTips(this, QMUITips.ICON_TYPE_INFO, "请添加收货地址", 1500)
            return
        }
        if (selfPick.contains("-1") && isVirtual != 1) {
            QMUITips().showTips(this, QMUITips.ICON_TYPE_INFO, "请选择收货方式", 1500)
            loadingDialog.dismiss()
            return
        }
        if (invoiceType == COMPANYTYPE && isVirtual != 1) {
            if (binding.layoutBalanceInvoice.findViewById<EditText>(R.id.et_company_invoice_name).text.toString().isEmpty()) {
                QMUITips().showTips(this, QMUITips.ICON_TYPE_INFO, "请输入发票抬头", 1500)
                loadingDialog.dismiss()
                return
            }
            if (binding.layoutBalanceInvoice.findViewById<EditText>(R.id.et_company_tax_number).text.toString().isEmpty()) {
                QMUITips().showTips(this, QMUITips.ICON_TYPE_INFO, "请输入税号", 1500)
                loadingDialog.dismiss()
                return
            }
            // The invoice checks apply only to company invoices; all other cases go straight to
            // the group-buy or normal submit.
            if (isPurchase) submitPurchaseOrder()
            else submitOrder()
        } else {
            if (isPurchase) submitPurchaseOrder()
            else submitOrder()
        }
    }

    /**
     * Guard used before each deduction popup; it rebuilds every submit string as a side effect and
     * returns false while a non-virtual store has no pickup choice.
     */
    private fun checkPickWay(): Boolean {
        getSubmitData()
        if (selfPick.contains("-1") && isVirtual != 1) {
            QMUITips().showTips(this, QMUITips.ICON_TYPE_INFO, "请选择收货方式", 1500)
            return false
        }
        return true
    }



    /**
     * Resets and rebuilds every delimited field from orderPayBean.list, so it must run before any
     * request that sends them. With store 12 on express, coupon 55 and cash "5" the result holds
     * selfPick "12:0;", couponIds "55,", sbCash "12:5;".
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
        orderPayBean.list.forEach {
            // Overwritten on each iteration, leaving the last store's id.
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
            // JSONObject.quote escapes the remark text. Each object ends with ',' and the last one
            // is trimmed after this loop, so remarks from two stores are sent as "[{...},{...}]".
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
        remark = remark.removeSuffix(",")
        orderPayBean.list.forEach {
            it.shipping.forEach {
                it.skus.forEach {
                    val pushUserId =
                        if (it.pushUserId.isNullOrEmpty()) "0" else { it.pushUserId }
                    productIds += "${it.skuId}:${it.num}:0:0:$pushUserId;"
                }
            }
        }
        // The last ';' is cut off; with no skus in any store the string is empty and substring(0,
        // -1) throws.
        productIds = productIds.substring(0, productIds.length - 1)
    }

    // 提交订单
    private fun submitOrder() {
        // Only orders with a non-zero crType require the agreement checkbox. Returning here
        // closes the loading dialog shown at checkout.
        if (crType != 0) {
            if (!binding.layoutBalanceBottom.findViewById<CheckBox>(R.id.cb_agree).isChecked) {
                QMUITips().showTips(this, QMUITips.ICON_TYPE_INFO, "请阅读并同意相关协议", 2000)
                loadingDialog.dismiss()
                return
            }
        }
        // Shown again because the checks above may have dismissed it.
        loadingDialog.show()
        val addressId = addressId
        val productIds = productIds
        val cartIds = orderPayBean.cartIds
        // Each joined string loses its trailing separator; an empty one stays "".
        val couponIds = if (couponIds.isEmpty()) "" else couponIds.substring(0, couponIds.length - 1)
        val invoiceType = invoiceType.toString()
        val invoiceName = binding.layoutBalanceInvoice.findViewById<EditText>(R.id.et_company_invoice_name).text.toString()
        val invoiceCompanyCode = binding.layoutBalanceInvoice.findViewById<EditText>(R.id.et_company_tax_number).text.toString()
        val orderRemark = "[$remark]"
        val cashDiscountValue = if (sbCash.isEmpty()) "" else sbCash.substring(0, sbCash.length - 1)
        // The exchange coupon ids are what this argument carries; integral amounts go separately
        // as point.
        val integralUseValue = if (exchangeIds.isEmpty()) "" else exchangeIds.substring(0, exchangeIds.length - 1)
        val couponAppreValue = if (sbGift.isEmpty()) "" else sbGift.substring(0, sbGift.length - 1)
        val couponCapitalValue = if (sbPrincipal.isEmpty()) "" else sbPrincipal.substring(0, sbPrincipal.length - 1)
        val selfPickValue = if (selfPick.isEmpty()) "" else selfPick.substring(0, selfPick.length - 1)
        // Pre-sale comes from the ISPRESALE extra as "1" or "0".
        val isPreSale1 = if (intent.getBooleanExtra("ISPRESALE", false)) "1" else "0"
        val platformCouId = plateformCouId
        val commissionAmo = commissionAmo
        val msgDigest = msgDigest
        val isInsure = isInsure
        val point = if (sbPoint.isEmpty()) "" else sbPoint.substring(0, sbPoint.length - 1)
        viewModel.submit(addressId, productIds, cartIds, couponIds, invoiceType, invoiceName, invoiceCompanyCode,
                orderRemark, cashDiscountValue, integralUseValue, couponAppreValue, couponCapitalValue, selfPickValue,
                isPreSale1, platformCouId, commissionAmo, msgDigest, isInsure, point, consumeAmo)
    }


    /**
     * Group-buy submit: products come from orderPayBean.productIds rather than the rebuilt string,
     * no agreement check is made, and no platform coupon, commission, consume or insurance values
     * are sent, while purchaseId is.
     */
    private fun submitPurchaseOrder() {
        loadingDialog.show()
        //地址ID
        val addressId = addressId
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
        // The pickup string loses its trailing ';' only when non-empty.
        if (selfPick.isNotEmpty()) selfPickValue = selfPick.substring(0, selfPick.length - 1)
        viewModel.purchaseSubmit(addressId, productIds, cartIds, couponIds, invoiceType, invoiceName, invoiceCompanyCode,
                orderRemark, cashDiscountValue, integralUseValue, couponAppreValue, couponCapitalValue, selfPickValue, purchaseId)
    }


    /**
     * A picked address replaces the bean's default address, with area and detail joined as
     * received, and redraws the block; ISDEFAULT must be present because !! throws. Every result,
     * cancelled ones included, then triggers a full re-settlement.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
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
        refreshStoresData()
    }

    /**
     * Single entry point for re-settling after any change: the submit strings are rebuilt,
     * insurance is switched off when any store uses pickup, and then either the last store is
     * re-settled as a group buy or all stores are sent together.
     */
    internal  fun refreshStoresData() {
        getSubmitData()//刷新页面调用接口带上之前的参数
        if (hasSelfPick) {//sb 包含自提，不能保险
            isInsure = "0"
        }
        if (isPurchase) {
            refreshData(storeId)
        } else {
            loadingDialog.show()

            // 各拼接串去掉末尾的分隔符后再提交
            viewModel.balanceAgainAll(
                addressId,
                productIds = productIds,
                exchangeCoupons = if (exchangeIds.isEmpty()) "" else exchangeIds.substring(0, exchangeIds.length - 1),
                integralChangeDisAmount = if (sbPoint.isEmpty()) "" else sbPoint.substring(0, sbPoint.length - 1),
                cashCoupons = if (sbCash.isEmpty()) "" else sbCash.substring(0, sbCash.length - 1),
                couponIds = if (couponIds.isEmpty()) "" else couponIds.substring(0, couponIds.length - 1),
                appreCoupons = if (sbGift.isEmpty()) "" else sbGift.substring(0, sbGift.length - 1),
                capitalCoupons = if (sbPrincipal.isEmpty()) "" else sbPrincipal.substring(0, sbPrincipal.length - 1),
                selfPick = if (selfPick.isEmpty()) "" else selfPick.substring(0, selfPick.length - 1),
                usePlateformCoupon = plateformCouId,
                useCommissionAmo = commissionAmo,
                isInsure = isInsure,//保险
                consumeDisAmount = consumeAmo

            )//刷新订单信息
            // The handler is registered after the request goes out and replaces the previous one.
            balanceAll()
        }
    }
    /**
     * Handles the full re-settlement: each store entry is updated, the server's totals, platform
     * coupon, commission allowance, commission used and digest replace the local values, then
     * every platform row, insurance, the price panel and the real-name row are redrawn.
     */
    private fun balanceAll() {
        viewModel.balanceAllCommand = BindingCommand<BalanceAgainStoresAllBean>(object : BindingConsumer<BalanceAgainStoresAllBean> {
            override fun call(t: BalanceAgainStoresAllBean) {
                loadingDialog.dismiss()

                for (bean in t.stores) {
                    updateStoreBalance(bean.storeId.toInt(), bean)
                    // Rebinds the whole list once per store in the response.
                    initSkus()
                }
                totalAmount = t.amount

                plateformCouponAmount = t.plateformCouponAmount
                canUseCommissionAmo = t.canUseCommissionAmount//可以用多少抵销

                // The commission actually applied comes from the server, so it can differ from
                // what the buyer entered.
                commissionAmo = t.commissionAmount//抵销多少
                msgDigest = t.msgDigest

                initPlateformCous(t.canUsePlateformCous)//平台券
                initCommission(canUseCommissionAmo)//佣金
                initConsume(t.isShowConsumeCoupon, t.unUseAbleGoodsImgs, t.canUseConsumptionAmo)//消费券
                initSupport(t.isInsure, t.insurePrice, t.oriInsurePrice)//保险

                updateAllPrice(t)//订单总金额
                initShiMing(t.realNameAuth)//是否需要实名认证
            }
        })
    }


    /**
     * Fills the price panel after a full re-settlement: totals, freight and most discounts come
     * from the response, while charge, gift, principal and PLUS lines are summed from the store
     * entries just updated.
     */
    private fun updateAllPrice(t: BalanceAgainStoresAllBean) {
        // The goods line uses the bean's goods count however many stores there are.
        var goodUseTotal = "0.00"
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
        totalAmount = t.amount

        binding.layoutBalancePrice.findViewById<TextView>(R.id.tv_freight).text =
            getString(R.string.rmb) + PriceShowUtils().priceThousandAddComma(t.freight, false)

        //pos机优惠折扣
        if (t.vipDisAmount.equals("0")){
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
            offlineTotal =
                BigDecimalUtil.add(cashDisAmount.toDouble(), offlineTotal.toDouble())
        }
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

        // Platform coupon, consume and commission lines come straight from the response.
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
        if (t.oriInsurePrice.isNotEmpty() && t.oriInsurePrice.toDouble() > 0 && t.amount.toDouble() != 0.0 && !isPurchase) {
            binding.layoutBalancePrice.findViewById<LinearLayout>(R.id.ll_support_freight).visibility = View.VISIBLE
            binding.layoutBalancePrice.findViewById<TextView>(R.id.tv_support_price).text = getString(R.string.rmb) + PriceShowUtils().priceThousandAddComma(t.insurePrice, false)
        } else {
            binding.layoutBalancePrice.findViewById<LinearLayout>(R.id.ll_support_freight).visibility = View.GONE
        }
    }


    /**
     * Layout inflated by the base activity for the data binding.
     */
    override fun provideLayoutResourceId(): Int = R.layout.activity_balance_order

    /**
     * Binding variable id under which the base activity sets the view model.
     */
    override fun provideViewModelId(): Int = BR.viewModel

    /**
     * 自提门店的提货日期：有门店选了自提且还没有日期时取当天
     */
    private fun getDate(list: List<OrderPayBean.ListBean>) {
        // The date is filled once; the pick-type popup clears it so the next rebind can set it
        // again.
        if (pickDate.isEmpty() && list.any { it.curPick == "2" }) {
            pickDate = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(Date())
        }
    }

    /**
     * Verbose logging under this class's tag.
     */
    private fun logV(msg: String) {
        Log.v("OrderBalanceActivity", msg)
    }

    // Order line adapter: each item's handlers open the pick-type, exchange, coupon and amount popups.
    inner class OrderSkusAdapter : BaseQuickAdapter<OrderPayBean.ListBean, BaseViewHolder>(R.layout.item_balance_store) {
        /**
         * Builds one store card: delivery choice, sku rows, freight, and an entry per deduction
         * whose tap sends a per-store re-settlement toggling that deduction, then registers
         * balanceAgain for the result.
         */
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

            // Per-store copies of the product and pickup strings; a store 12 on express holds
            // selfPick "12:0".
            var pushCodeInfos = ""
            var selfPick = ""

            for (shippingBean in item.getShipping()) {
                for (skusBean in shippingBean.getSkus()) {
                    var pushCode = "0"
                    if (!skusBean.getPushUserId().isNullOrEmpty()) {
                        pushCode = skusBean.getPushUserId()
                    }
                    pushCodeInfos += skusBean.getSkuId().toString() + ":" + skusBean.getNum() + ":0:0:" + pushCode + ";"
                }
            }
            if (item.getCurPick() == "1") {
                selfPick += item.getStoreId() + ":0"
            } else if (item.getCurPick() == "2") {
                selfPick += item.getStoreId() + ":1"
            }

            tvStoreName.setText(item.getStoreName())

            if (orderPayBean.getIsVirtual() == 1) {
                ll_receipt_type.visibility = View.GONE
            }

            // Runs on every bind, so a store with defalultPickType 0 or 1 has curPick reset to "1"
            // or "2" each time its card is rebound.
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
                // Toggles between "1" and "2"; any other value becomes "1".
                if (item.getCurPick() == "1") {
                    item.setCurPick("2")
                    tvReceiptType.setText("商场自提")
                } else {
                    item.setCurPick("1")
                    tvReceiptType.setText("快递到家")
                }
                refreshStoresData()
            }

            // Rows are recycled, so old sku views are cleared before adding this store's.
            llShipping.removeAllViews()

            //循环加载多个平台
            for (i in 0 until item.getShipping().size) {
                // Each shipping group gets its pickup address row followed by its sku rows.
                llShipping.addView(selfAddressItem(item, i))
                //循环加载当前平台所有商品
                for (skusBean in item.getShipping()[i].getSkus()) {

                    //加载商品
                    llShipping.addView(skuItem(skusBean, item, i))
                }
            }

            //快递费用
            if (item.getFreight() == "0") {
                // A freight of "0" or "" hides the line.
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

            // A non-zero amount overrides the count label with the applied amount.
            if (item.getExchangeDisAmount() != "0") {
                tv_exchange_num.setTextColor(Color.parseColor("#333333"))
                tv_exchange_num.setText("已优惠 ")
                tv_exchange.setTextColor(Color.parseColor("#D0021B"))
                tv_exchange.setText(getString(R.string.rmb) + item.getExchangeDisAmount())
            }

            //兑换券选择事件
            llExchange.setOnClickListener {
                // Sending the exchange id applies it when none is applied, and "" removes it when
                // one is; the other deductions are re-sent as "storeId:amount", so store 12 with
                // integral "3" sends "12:3".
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

            if (item.getIntegralChangeDisAmount() != "0") {
                tvPointNum.setTextColor(Color.parseColor("#333333"))
                tvPointNum.setText("已使用 ")
                tvPoint.setTextColor(Color.parseColor("#D0021B"))
                tvPoint.setText(getString(R.string.rmb) + item.getIntegralChangeDisAmount())
            }

            llPoint.setOnClickListener {
                // Applies the whole allowance, such as "12:8" for store 12 with 8 available, or
                // sends "" to remove an applied amount.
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
                // Same toggle for cash: the full allowance when none is used, "" when some is.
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

                // Auto-selects the first coupon once per store while no coupon is set and isSelect
                // is false; isSelect is shared by all stores and set by any coupon tap, which
                // stops this for every store. Gift and principal are sent empty here.
                if (item.getCouponId().isEmpty() && !isSelect) {
                    item.getCoupons()[0].setSelect(true)
                    var mapi = if (item.getExchangeDisAmount().equals("0")) "" else item.getExchangeId()
                    var yhjpm = if (item.getIntegralChangeDisAmount().equals("0")) "" else item.getStoreId() + ":" + item.getIntegralChangeDisAmount()
                    var xjkpm = if (item.getCashDisAmount().equals("0")) "" else item.getStoreId() + ":" + item.getCashDisAmount()
                    // pushCodeInfos must be non-empty, since substring(0, -1) throws.
                    viewModel.balanceAgain(addressId, pushCodeInfos.substring(0, pushCodeInfos.length - 1),
                            mapi, yhjpm, xjkpm, item.getCoupons()[0].getId().toString(), "", "", selfPick)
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

            // Toggles the coupon: with none set the first coupon's id is sent, otherwise ""
            // removes the current one.
            llCoupon.setOnClickListener {
                isSelect = true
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
                // The full allowance as "storeId:amount" when nothing is used, "" when some is.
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
                // The full allowance when nothing is used, "" otherwise.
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
            (remark.getTag(R.id.remark) as? TextWatcher)?.let { remark.removeTextChangedListener(it) }
            // The watcher from an earlier bind was removed just before, so setText does not copy
            // this item's remark into the previous item.
            remark.setText(item.getRemark())
            val remarkWatcher = object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    item.setRemark(s.toString())
                }
            }
            // Keeping the watcher in the tag lets the next bind of this recycled view remove it.
            remark.setTag(R.id.remark, remarkWatcher)
            remark.addTextChangedListener(remarkWatcher)
            // 门店行的第二部分（配送方式、换购、积分、券、储值等入口），局部变量与上半部分分开
            run {
            // Second section of the card; its container is cleared first because the row may be
            // recycled.
            helper.getView<LinearLayout>(R.id.linear_skus_container).removeAllViews()
            val pickType = helper.getView<TextView>(R.id.text_tv_order_pick_type)
            var productIds = ""
            var selfPick: Int? = 1
            // Joins every store as "cartItemIds-pickType" with commas, for example "5-1,6-2", and
            // keeps the last store's pickType for the label below.
            mData.forEachIndexed { index, bean ->
                productIds += "${bean.cartItemIds}-${bean.pickType}"
                selfPick = bean.pickType
                if (index != mData.size - 1) {
                    productIds += ","
                }
            }
            // pickType 1 and 2 or 3 select the two labels; other values leave the text as it was.
            when (selfPick) {
                1 -> {
                    pickType.text = "门店自提"
                }
                2 , 3 ->{
                    pickType.text = "同城速递"
                }
            }
            pickType.setOnClickListener {
                // The popup's confirm sets curPick to the chosen position, clears the pickup and
                // receiver fields and addressId, and passes the choice to the address list, whose
                // adapter must be an AddressAdapter for the cast; no re-settlement is requested
                // here.
                val pop = PickTypePop(mContext, item.pickType, item.curPick)
                XPopup.Builder(mContext).hasStatusBarShadow(false)
                    .asCustom(pop)
                    .show()
                pop.onConfirmListener = object : PickTypePop.OnConfirmListener {
                    override fun onConfirm(pos: Int) {
                        pickType.text = if (pos == 1) "同城速递" else "门店自提"
                        item.curPick = pos.toString()
                        selectShopCart = ""
                        selectPickWay = pos
                        pickDate = ""
                        pickTimeRangeId = ""
                        addressId = ""
                        receiverAddress = ""
                        receiverPhone = ""
                        receiverName = ""
                        (binding.rvAddressContainer.adapter as AddressAdapter).setPickWay(pos)
                        Log.i("AA", "selectPickWay$selectPickWay")
                    }
                }
            }

            // Applies the chosen exchange coupon: a found coupon sets the flags from its amount,
            // an id not in the list clears them; the store's exchangeId takes the selected id
            // either way before re-settling.
            helper.getView<View>(R.id.lay_hb_bean).setOnClickListener {
                if (checkPickWay()) {
                    val pop = ExchangePop(mContext, item.exchangeCous)
                    XPopup.Builder(mContext).hasStatusBarShadow(false)
                        .asCustom(pop)
                        .show()
                    pop.onConfirmListener = object : ExchangePop.OnConfirmListener {
                        override fun onConfirm(selectId: String) {
                            val exchange = item.exchangeCous.firstOrNull { it.id.toString() == selectId }
                            val isUse = exchange != null
                            val amount = exchange?.amount ?: 0.0
                            val quantity = if (isUse) 1 else 0
                            val afterSalePrice = amount
                            Log.e("hb", "convert: $afterSalePrice")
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
                            item.exchangeId = selectId
                            refreshStoresData()
                        }

                    }
                }
            }
            helper.getView<View>(R.id.layout_hb).setOnClickListener {
                if (checkPickWay()) {
                    // The last argument picks the input mode of OrderInputPop; this row passes POINT,
                    // the voucher row CHARGE, the reward row GIFT and the capital row PRINCIPAL.
                    val pop = OrderInputPop(mContext, item.canUseIntegralCouAmo, OrderInputPop.POINT)
                    XPopup.Builder(mContext).hasStatusBarShadow(false)
                        .asCustom(pop)
                        .show()
                    pop.onConfirmListener = object : OrderInputPop.OnConfirmListener {
                        // A positive amount such as 12.5 is stored as "12.5"; zero or less stores
                        // "0" and removes the deduction.
                        override fun onConfirm(count: Double) {
                            val use = mutableListOf(count, count)
                            if (use[0] > 0.0) {
                                hasOpenUseHb = true
                                useHb = use[0].toInt()
                            } else {
                                hasOpenUseHb = false
                                useHb = 0
                                useHbAmount = use[0]
                            }
                            item.integralChangeDisAmount = if (use[0] > 0.0) use[0].toString() else "0"
                            refreshStoresData()


                        }

                    }
                }
            }


            // Opens the coupon list with earlier choices pre-marked from couponIds, then applies
            // the popup's result and re-settles.
            helper.getView<View>(R.id.lay_balance_order_coupon).setOnClickListener {
                if (checkPickWay()) {
                    // Restore the coupons chosen earlier from the saved id list.
                    if (couponIds.isNotEmpty()) {
                        // couponIds from getSubmitData ends with ',', so "55,77," splits to "55"
                        // and "77" and each coupon is marked or unmarked; a single id without
                        // commas only marks the matching coupon.
                        if (couponIds.contains(",")) {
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
                    pop.onConfirmListener = object : CouponPop.OnConfirmListener {
                        override fun onConfirm(selectId: String) {
                            // The coupon amount is truncated to Int, so 9.9 becomes 9; an id not
                            // in the list gives 0.
                            val pos = Pair(selectId, item.coupons.firstOrNull { it.id.toString() == selectId }?.amount?.toInt() ?: 0)
                            // Every branch rebuilds couponIds from the coupons now flagged; only a
                            // real id marks the coupon as used and records its amount.
                            if (pos.first.isEmpty()) {
                                isUseCoupon = false
                                couponIds = item.coupons.filter { it.isSelect }.joinToString(",") { it.id.toString() }
                            } else if (pos.first == "不使用") {
                                isUseCoupon = false
                                couponIds = item.coupons.filter { it.isSelect }.joinToString(",") { it.id.toString() }

                            } else {
                                isUseCoupon = true
                                couponIds = item.coupons.filter { it.isSelect }.joinToString(",") { it.id.toString() }
                                couponAmount = pos.second
                            }
                            // Setting isSelect also stops the automatic first-coupon selection for
                            // all stores.
                            item.couponId = selectId
                            isSelect = true
                            refreshStoresData()
                        }
                    }
                }
            }
            // Cash entered through the popup: any non-zero amount becomes the store's
            // cashDisAmount, zero clears it to "0".
            helper.getView<View>(R.id.layout_bill).setOnClickListener {
                if (checkPickWay()) {
                    val pop = OrderInputPop(mContext, item.canUseCashAmount, OrderInputPop.CHARGE)
                    XPopup.Builder(mContext).hasStatusBarShadow(false)
                        .asCustom(pop)
                        .show()
                    pop.onConfirmListener = object : OrderInputPop.OnConfirmListener {
                        override fun onConfirm(count: Double) {
                            val use = mutableListOf(count, count)
                            // The popup gives one amount, which stands for both the voucher used
                            // and its amount (use[1]).
                            if (use[0] != 0.00) {
                                useVoucher = use[0]
                                useVoucherAmount = use[1]
                                hasOpenVoucher = true
                            } else {
                                hasOpenVoucher = false
                                useVoucher = 0.00
                                useVoucherAmount = 0.00
                            }
                            // A non-zero entry of 5 is stored as "5.0".
                            item.cashDisAmount = if (use[0] != 0.00) use[1].toString() else "0"
                            refreshStoresData()
                        }
                    }
                }
            }
            // Gift amount from the popup: a positive value is stored in couponAppreAmount,
            // otherwise "0".
            helper.getView<View>(R.id.layout_reward).setOnClickListener {
                if (checkPickWay()) {

                    val pop = OrderInputPop(mContext, item.canUseCouponAppreAmount, OrderInputPop.GIFT)
                    XPopup.Builder(mContext).hasStatusBarShadow(false)
                        .asCustom(pop)
                        .show()
                    pop.onConfirmListener = object : OrderInputPop.OnConfirmListener {
                        override fun onConfirm(count: Double) {
                            val use = mutableListOf(count, count)
                            if (use[0] > 0.00) {
                                hasOpenUseReward = true
                                useCoupon = use[0]
                            } else {
                                hasOpenUseReward = false
                                useCoupon = 0.00
                                couponGiftAmount = 0.00
                            }
                            item.couponAppreAmount = if (use[0] > 0.00) use[0].toString() else "0"
                            refreshStoresData()

                        }
                    }
                }
            }
            // Principal amount from the popup: a positive value is stored in couponCapitalAmount,
            // otherwise "0".
            helper.getView<View>(R.id.layout_capital).setOnClickListener {
                if (checkPickWay()) {
                    val pop = OrderInputPop(mContext, item.canUseCouponCapitalAmount, OrderInputPop.PRINCIPAL)
                    XPopup.Builder(mContext).hasStatusBarShadow(false)
                        .asCustom(pop)
                        .show()
                    pop.onConfirmListener = object : OrderInputPop.OnConfirmListener {
                        override fun onConfirm(count: Double) {
                            val use = mutableListOf(count, count)
                            if (use[0] > 0.00) {
                                hasOpenUseCapital = true
                                useCapital = use[0]
                            } else {
                                hasOpenUseCapital = false
                                useCapital = 0.00
                            }
                            item.couponCapitalAmount = if (use[0] > 0.00) use[0].toString() else "0"
                            refreshStoresData()
                        }
                    }
                }
            }
            Log.e("pp", "$item")



            // A new nested adapter is attached on every bind and filled from item.skuRes.
            val goodsAdapter = OrderItemSkusAdapter()
            helper.getView<RecyclerView>(R.id.rv_goods).layoutManager = LinearLayoutManager(this@OrderBalanceActivity)
            helper.getView<RecyclerView>(R.id.rv_goods).adapter = goodsAdapter
            goodsAdapter.setNewData(item.skuRes)

            helper.getView<LinearLayout>(R.id.linear_skus_container).removeAllViews()

            Log.e("uu", "$mData")
            // Sets the pickup date once any store is on self pickup.
            getDate(mData)

            logV("sss:::${mData}:::${productIds}")
            }
        }


    }
}
