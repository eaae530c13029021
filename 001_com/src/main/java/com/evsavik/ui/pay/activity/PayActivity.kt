/*
 * Lets the user pick a payment method for the order named by the SN extra, starts that payment,
 * and sends the outcome to a follow-up screen chosen by the RESOURCE extra. initData asks
 * PayViewModel for the available methods and fills PayWayListAdapter, where tapping a row makes
 * that row's id the only selected one. The submit button either requests a pay key through
 * viewModel.payAction and hands it to PayUtils, or launches a payment directly. Outcomes arrive as
 * PayEvent posts on the "payEvent" LiveEventBus channel; they set result and go by payType to the
 * Alipay or WeChat success and failure handlers, which branch on resource. The selectedPayWay and
 * result fields are shared with onResume, which treats resuming after a submit, with no event
 * received yet, as an Alipay failure.
 */
package com.evsavik.ui.pay.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.fastjson.JSONObject
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chinapay.mobilepayment.activity.MainActivity
import com.chinapay.mobilepayment.utils.Utils
import com.evsavik.BR
import com.evsavik.R
import com.evsavik.base.HBBaseActivity
import com.evsavik.databinding.ActivityPayBinding
import com.evsavik.model.network.domain.response.pay.PayKeyBean
import com.evsavik.model.network.domain.response.pay.PayWayBean
import com.evsavik.ui.gooddetail.GoodDetailActivity
import com.evsavik.ui.mine.assets.voucher.advance.order.AdvanceOrderActivity
import com.evsavik.ui.mine.helpcenter.parking.pay.PayConfirmActivity
import com.evsavik.ui.mine.helpcenter.parking.pay.PayParkingActivity
import com.evsavik.ui.mine.helpcenter.parking.pay.PayParkingResultActivity
import com.evsavik.ui.mine.promotions.purchase.pay.PurchasePayActivity
import com.evsavik.ui.mine.rights.appointment.AppointmentActivity
import com.evsavik.ui.mine.rights.pay.RightsPayResultActivity
import com.evsavik.ui.order.balance.OrderBalanceActivity
import com.evsavik.ui.order.detail.OrderDetailActivity
import com.evsavik.ui.order.list.OrderListActivity
import com.evsavik.ui.order.pay.PayOrderResultActivity
import com.evsavik.ui.pay.event.PayEvent
import com.evsavik.ui.pay.utils.PayUtils
import com.evsavik.ui.pay.vm.PayViewModel
import com.evsavik.ui.search.SearchActivity
import com.evsavik.ui.widgets.QMUITips
import com.evsavik.vm.ToolbarViewModel
import com.jeremyliao.liveeventbus.LiveEventBus

import evsavik.com.framework.base.AppManager
import evsavik.com.framework.binding.command.BindingCommand
import evsavik.com.framework.binding.command.BindingConsumer
import evsavik.com.framework.network.domain.MessageBean
import evsavik.com.framework.utils.ContextUtils
import evsavik.com.framework.utils.ImageUtils

class PayActivity : HBBaseActivity<ActivityPayBinding, PayViewModel>() {
    /**
     * Created in initView; initData's pay-way callback dereferences it with !!, so initView must
     * run first.
     */
    var adapter: PayWayListAdapter? = null
    /**
     * Pay methods from the pay-way response. Row taps and submit both read and change isSelect on
     * these beans and dereference the list with !!, so it must be filled before either runs.
     */
    var beans: List<PayWayBean.ListBean>? = null
    /**
     * Becomes true on the first row tap and is never reset; until then submit only shows a hint.
     */
    var isSelect = false
    /**
     * Set on submit and cleared again when the chosen app is not installed; onResume reads it
     * together with result.
     */
    var selectedPayWay = false
    /**
     * Taken from the ORDERTIME extra and echoed back in every result bundle and returned Intent.
     */
    var orderTime = ""
    /**
     * Copy of the RESOURCE extra that all four outcome handlers branch on. Because it is built
     * with toString(), an absent extra becomes the string "null", which matches no branch, so the
     * handlers then do nothing.
     */
    var resource = ""
    /**
     * Main order number from the pay-key response (or the SN extra for WeixinUnionAPP); it is the
     * payload posted on "buyCoupon".
     */
    var sn = ""
    /**
     * Empty until the first PayEvent arrives, then "1" for success and "0" otherwise.
     */
    var result = ""
    /**
     * Passed as the "mode" extra to the chinapay MainActivity in openPay.
     */
    var mode = "00"

    override fun initToolbar() {
        viewModel.toolbarViewModel =
            ViewModelProviders.of(this).get(ToolbarViewModel::class.java)
        viewModel.toolbarViewModel.titleText.set("选择付款方式")
        viewModel.toolbarViewModel.leftIcon.set(R.drawable.icon_back)
        // Follows the same routing as the back key for these sources: ticket and north return
        // result code 200 with ORDERTIME, while vipCenter returns 201 through backVipCenterList,
        // so the caller can tell them apart. Only "order" posts "refresh" here before opening the
        // order list.
        viewModel.toolbarViewModel.leftBtnClickCommand = {
            when (intent?.extras?.getString("RESOURCE")) {
                "vipCenter" -> backVipCenterList()
                "ticket" -> {
                    // This local val hides Activity.intent inside the branch; only the new Intent
                    // carrying ORDERTIME is returned.
                    val intent = Intent()
                    intent.putExtra("ORDERTIME", orderTime)
                    setResult(200, intent)
                    onBackPressed()
                }

                "north" -> {
                    val intent = Intent()
                    intent.putExtra("ORDERTIME", orderTime)
                    setResult(200, intent)
                    onBackPressed()
                }
                "order" -> {
                    LiveEventBus.get("refresh").post("refresh")
                    startOrderListActivity()
                }
                else -> onBackPressed()
            }

        }


    }

    override fun initializeViewsAndData() {
        // Read before initView and initData, because the outcome handlers pass orderTime on to
        // result screens.
        orderTime = intent.getStringExtra("ORDERTIME") ?: ""
        initView()
        initData()
    }

    override fun provideLayoutResourceId(): Int {
        return R.layout.activity_pay
    }

    override fun provideViewModelId(): Int {
        return BR.viewModel
    }

    override fun onResume() {
        super.onResume()
        // A submit followed by a return to this screen with no PayEvent yet (result still "") is
        // routed through the Alipay failure handler, whichever method was chosen. The !! on extras
        // means the activity must have been started with extras.
        if (selectedPayWay && result.equals("")) {
            handleAliPayFail(
                PayEvent(
                    false,
                    2, "", intent.extras!!.getString("RESOURCE")
                )
            )
        }
    }

    private fun initView() {
        adapter = PayWayListAdapter()
        binding.rv.layoutManager = LinearLayoutManager(this)
        binding.rv.adapter = adapter
        // Only a "payBalance" source shows the balance panel with the SN and the amount.
        if (intent?.extras?.getString("RESOURCE") == "payBalance") {
            binding.llBalanceMoney.visibility = View.VISIBLE
            binding.tvBalancePayOrderNum.text =
                "补差单号：" + intent.getStringExtra("SN")
            // The BALANCEMONEY extra must be present and have at least one character. Its first
            // character is dropped and the rmb string is put in front, e.g. "x12.50" is shown as
            // the rmb prefix followed by "12.50".
            binding.tvBalanceMoney.text =
                getString(R.string.rmb) + intent.getStringExtra(BALANCEMONEY)!!.substring(
                    1,
                    intent.getStringExtra(BALANCEMONEY)!!.length
                )
        }


        binding.submitTv.setOnClickListener {
            if (isSelect) {
                selectedPayWay = true
                // Every bean whose isSelect is true starts its own flow. Row taps keep one id
                // selected, so normally one branch runs.
                beans!!.forEach {
                    if (it.isSelect) {
                        if (it.payKey == "AlipayAPP") {
                            var isAvalible = PayUtils().checkAliPayInstalled(this)
                            if (isAvalible) {
                                // The pay-key request is sent, and the consumer stored on
                                // payActionCommand right after it decides how the returned
                                // PayKeyBean is used; each submit replaces the previous consumer.
                                viewModel.payAction(
                                    intent.getStringExtra("SN") ?: "",
                                    it.payKey, ""
                                )
                                viewModel.payActionCommand = BindingCommand(object :
                                    BindingConsumer<PayKeyBean> {
                                    override fun call(payKeyBean: PayKeyBean) {
                                        // Re-read at this point so the handlers that run after the
                                        // payment see the current RESOURCE value.
                                        resource = intent.extras?.getString("RESOURCE").toString()
                                        sn = payKeyBean.mainSn
                                        var extuinfo = payKeyBean.key
                                        // The key arrives with HTML-escaped ampersands, which are
                                        // turned back into raw '&' so the order string's
                                        // parameters split correctly. For example, "a=1&amp;b=2"
                                        // becomes "a=1&b=2".
                                        extuinfo = extuinfo.replace("&amp;", "&")
                                        PayUtils().aliPay(
                                            this@PayActivity, extuinfo,
                                            intent.extras?.getString("RESOURCE")
                                        )
                                    }
                                })
                            } else {
                                // Cleared so that onResume does not report a failure for an
                                // attempt that never started.
                                selectedPayWay = false
                                QMUITips().showTips(this, QMUITips.ICON_TYPE_FAIL, "您手机上未安装支付宝,无法支付~", 1500)
                            }

                        }
                        if (it.payKey == "WeixinAPP") {
                            var isAvalible = PayUtils().isWXAppInstalledAndSupported(this)
                            if (isAvalible) {
                                viewModel.payAction(intent.getStringExtra("SN") ?: "", it.payKey, "")
                                viewModel.payActionCommand = BindingCommand(object :
                                    BindingConsumer<PayKeyBean> {
                                    override fun call(payKeyBean: PayKeyBean) {
                                        sn = payKeyBean.mainSn
                                       // For WeChat the key is a JSON object; a null or empty
                                       // parse result shows a tip and starts no payment.
                                       var obj = JSONObject.parseObject(payKeyBean.key)
                                        if (obj == null || obj.isEmpty()) {
                                            QMUITips().showTips(this@PayActivity, QMUITips.ICON_TYPE_FAIL, "暂不支持微信支付，请更换支付方式", 1500)
                                        } else {
                                        resource = intent.extras?.getString("RESOURCE").toString()
                                        // Each field is joined with "" to make a non-null String,
                                        // so a field missing from the JSON is passed on as the
                                        // text "null".
                                        PayUtils().wxpay(
                                            this@PayActivity, obj?.getString(KEY_APPID) + "", obj?.getString(KEY_PARTNERID) + "",
                                            obj?.getString(KEY_PREPAYID) + "", obj?.getString(KEY_NONCESTR) + "", obj?.getString(KEY_TIMESTAMP) + "",
                                            obj?.getString(KEY_SIGN) + ""
                                        )}

                                    }
                                })

                            } else {
                                selectedPayWay = false
                                QMUITips().showTips(this, QMUITips.ICON_TYPE_FAIL, "您手机上未安装微信,无法支付~", 1500)
                            }

                        }
                        if (it.payKey == "AlipayUnionAPP") {
                            viewModel.payAction(intent.getStringExtra("SN") ?: "", it.payKey, "")
                            viewModel.payActionCommand = BindingCommand(object :
                                BindingConsumer<PayKeyBean> {
                                override fun call(payKeyBean: PayKeyBean) {
                                    // A non-zero crType sends the raw key to the chinapay activity
                                    // through openPay. Zero unescapes the key like the Alipay path
                                    // and opens the Alipay mini-program flow instead.
                                    if (payKeyBean.crType != 0) {
                                        openPay(payKeyBean.key)
                                    } else {
                                        resource = intent.extras?.getString("RESOURCE").toString()
                                        sn = payKeyBean.mainSn
                                        var extuinfo = payKeyBean.key
                                        extuinfo = extuinfo.replace("&amp;", "&")
                                        PayUtils().payAliPayMiniPro(this@PayActivity, extuinfo, intent.extras?.getString("RESOURCE"))
                                    }

                                }
                            })
                        }
                        if (it.payKey == "WeixinUnionAPP") {
                            // This path sends no pay-key request; sn and resource come straight
                            // from the extras before PayUtils.payWxMiniProBySn runs.
                            sn = intent.getStringExtra("SN") ?: ""
                            resource = intent.extras?.getString("RESOURCE").toString()
                            PayUtils().payWxMiniProBySn(this, sn)
                        }
                    }
                }
            } else {
                QMUITips().showTips(this, QMUITips.ICON_TYPE_INFO, "请选择支付方式", 1500)
            }
        }
    }


    /**
     * Sets the package name on the chinapay Utils, then opens its MainActivity with the order
     * string, the current mode and neddAndroidPay set to false, using request code 100.
     */
    fun openPay(str: String) {
        Utils.setPackageName("com.evsavik")
        var intent = Intent(this, MainActivity::class.java);
        intent.putExtra("orderInfo", str)
        intent.putExtra("mode", mode)
        intent.putExtra("neddAndroidPay", false)
        startActivityForResult(intent, 100)

    }

    private fun initData() {
        // Filled here as well, so the failure path in onResume has a value even before any submit.
        resource = intent.extras?.getString("RESOURCE").toString()

        // Requests the pay methods for SN; the consumer set below fills beans and the adapter when
        // the response is delivered.
        viewModel.payway(intent.getStringExtra("SN") ?: "")
        viewModel.payWayCommand = BindingCommand(object : BindingConsumer<PayWayBean> {
            override fun call(t: PayWayBean) {
                beans = t.list
                adapter!!.setNewData(beans)
            }
        })


        // Server messages are shown through the global ContextUtils context, which must be
        // non-null.
        viewModel.msgCommand = BindingCommand(object : BindingConsumer<MessageBean> {
            override fun call(msg: MessageBean) {
                QMUITips().showTips(ContextUtils.context!!, QMUITips.ICON_TYPE_FAIL, msg.msg, 1500)
            }
        })

        // Observed with this activity as lifecycle owner, so events are delivered only while the
        // screen's lifecycle allows it.
        LiveEventBus.get("payEvent", PayEvent::class.java).observe(this, Observer {
            if (it.isSuccess) {
                result = "1"
            } else {
                result = "0"
            }

            when (it.message) {

            }
            // payType 1 goes to the WeChat handlers and 2 to the Alipay ones; any other type only
            // updates result.
            when (it.payType) {
                1 -> {
                    if (result.equals("1")) {
                        handleWxPaySuccess(it)
                    } else if (result.equals("0")) {
                        handleWxPayFail(it)
                    } else {
                        if (it.resouce.equals("signUp") || it.resouce.equals("ScOrder")) {
                            onBackPressed()
                        }
                    }
                }
                2 -> {
                    if (result.equals("1")) {
                        handleAliPaySuccess(it)

                    } else if (result.equals("0")) {
                        handleAliPayFail(it)
                    } else {
                        if (it.resouce.equals("signUp") || it.resouce.equals("ScOrder")) {
                            onBackPressed()
                        }
                    }
                }
            }

        })
    }

    /**
     * 跳转至停车支付结果页
     * @param payWay String
     * @param isSuccess Boolean
     */
    private fun startParkingResultActivity(
        payWay: String,
        isSuccess: Boolean,
        orderTime: String
    ) {
        // The parking screens are closed first, so the result page is opened without them below
        // it.
        val bundle = Bundle()
        bundle.putString("PAYWAY", payWay)
        bundle.putBoolean("ISSUCCESS", isSuccess)
        bundle.putString("ORDERTIME", orderTime)
        AppManager.finishActivity(PayParkingActivity::class.java)
        AppManager.finishActivity(PayConfirmActivity::class.java)
        viewModel.startActivity(PayParkingResultActivity::class.java, bundle, true)
    }

    /**
     * 跳转至商品支付结果页
     * @param payWay String
     * @param isSuccess Boolean
     */
    private fun startOrderResultActivity(
        payWay: String,
        isSuccess: Boolean,
        orderTime: String
    ) {
        // Closes the balance and detail screens, posts "refresh" for listeners, then opens the
        // order result page with the HASSELFPICK flag passed through.
        AppManager.finishActivity(OrderBalanceActivity::class.java)
        AppManager.finishActivity(OrderDetailActivity::class.java)
        val bundle = Bundle()
        bundle.putString("PAYWAY", payWay)
        bundle.putBoolean("ISSUCCESS", isSuccess)
        bundle.putString("ORDERTIME", orderTime)
        bundle.putBoolean("HASSELFPICK", intent.getBooleanExtra("HASSELFPICK", false))
        LiveEventBus.get("refresh").post("refresh")
        viewModel.startActivity(PayOrderResultActivity::class.java, bundle, true)


    }

    /**
     * 跳转至添加换购支付结果页
     * @param orderPurchaseId String
     */
    private fun startPurchaseResult(
        orderPurchaseId: String
    ) {
        AppManager.finishActivity(OrderBalanceActivity::class.java)
        AppManager.finishActivity(OrderDetailActivity::class.java)
        val bundle = Bundle()
        // PURCHASEID must hold a decimal integer; toInt throws NumberFormatException otherwise,
        // including for the "" fallback used by the callers.
        bundle.putInt("ORDERPURCHASEID", orderPurchaseId.toInt())
        viewModel.startActivity(PurchasePayActivity::class.java, bundle, true)

    }

    /**
     * 跳转至权益购买支付结果
     * @param payWay String
     * @param isSuccess Boolean
     */
    private fun startRightsResultActivity(payWay: String, isSuccess: Boolean, orderTime: String, packageName: String) {
        val bundle = Bundle()
        bundle.putString("PAYWAY", payWay)
        bundle.putBoolean("ISSUCCESS", isSuccess)
        bundle.putString("ORDERTIME", orderTime)
        bundle.putString("PACKAGENAME", packageName)
        // The original RESOURCE is passed on so the rights result page knows which purchase type
        // it shows.
        bundle.putString("RESOURCE", intent?.extras?.getString("RESOURCE"))
        viewModel.startActivity(
            RightsPayResultActivity::class.java,
            bundle,
            true
        )
    }

    /**
     * 预约支付后进入预约页
     */
    private fun startAppointResultActivity(payWay: String, isSuccess: Boolean, orderTime: String, resoure: String?) {
        val bundle = Bundle()
        bundle.putString("PAYWAY", payWay)
        bundle.putBoolean("ISSUCCESS", isSuccess)
        bundle.putString("ORDERTIME", orderTime)
        bundle.putString("RESOURCE", resoure)
        // Store fields from the incoming extras are copied so the appointment page opens for the
        // same store.
        bundle.putString("deptErpId", intent.getStringExtra("deptErpId"))
        bundle.putString("deptName", intent.getStringExtra("deptName"))
        viewModel.startActivity(AppointmentActivity::class.java, bundle, true)
    }

    /**
     * 将支付结果回传给上一页
     * @param payWay String
     * @param isSuccess Boolean
     */
    private fun startNorthResultActivity(
        payWay: String,
        isSuccess: Boolean,
        orderTime: String
    ) {
        // Unlike the back key, which returns code 200, this returns RESULT_OK with the payment way
        // and the success flag.
        val intent = Intent()
        intent.putExtra("PAYWAY", payWay)
        intent.putExtra("ORDERTIME", orderTime)
        intent.putExtra("ISSUCCESS", isSuccess)
        this.setResult(Activity.RESULT_OK, intent)
        onBackPressed()
    }


    /**
     * 支付宝支付成功的通知，根据不同情况去筛选，展示对应的页面及状态
     * @param payEvent PayEvent
     */
    private fun handleAliPaySuccess(payEvent: PayEvent) {
        // Each resource gets its own end state. For example, "ticket" returns RESULT_OK with
        // PAYWAY "alipay" and ISSUCCESS true, while "order" opens either the purchase page or the
        // order result page depending on the ISPURCHASE extra. A resource with no branch leaves
        // the screen open.
        when (resource) {
            "coupon" -> {
                // Coupon buyers get the order number on "buyCoupon" whatever the outcome; the
                // success and failure handlers post the same value.
                LiveEventBus.get("buyCoupon").post(sn)
                finish()
            }
            "order" -> {
                if (intent.getBooleanExtra(ISPURCHASE,false)) {
                    startPurchaseResult( orderPurchaseId = intent.getStringExtra(PURCHASEID)
                        ?: "")
                } else {
                    startOrderResultActivity(
                        "alipay",
                        true,
                        orderTime
                    )
                }
            }
            "north" -> {
                startNorthResultActivity("alipay", true, orderTime)
            }
            "ticket" -> {
                startNorthResultActivity("alipay", true, orderTime)

            }

            "vipCenter" -> {
                backVipCenterList()
            }
            "vipVD" -> {
                // vipVD and xiaomei listeners tell the outcome apart only by the posted text:
                // "success" here, "false" in the failure handlers.
                LiveEventBus.get("vipOrder").post("success")
                finish()
            }
            "xiaomei" -> {
                LiveEventBus.get("xiaomei").post("success")
                AppManager.finishActivity(OrderBalanceActivity::class.java)
                finish()
            }
            "payBalance" -> {
                finish()
            }
            //停车缴费
            "parking" -> {
                startParkingResultActivity("alipay", true, orderTime)
            }
            "offlineSevenStarOrderList" -> {
                startAppointResultActivity("alipay", true, orderTime, intent.getStringExtra("RESOURCE"))
            }
            "advanceOrder" -> {
                startAppointResultActivity("alipay", true, orderTime, intent.getStringExtra("RESOURCE"))
                // The appointment page is started before AdvanceOrderActivity is closed, so the
                // stack is never left empty.
                AppManager.finishActivity(AdvanceOrderActivity::class.java)
            }
            "offlineBoutiqueLife", "offlineSingleRightBuy", "offlineCoffeeOrderConfirm" -> {
                startRightsResultActivity("alipay", true, orderTime, intent.getStringExtra("PACKAGENAME") ?: "")
            }
        }
    }


    /**
     *微信成功逻辑
     * @param payEvent PayEvent
     */
    private fun handleWxPaySuccess(payEvent: PayEvent) {
        // Same routing as handleAliPaySuccess, with "wx" as the payment way passed to the result
        // screens.
        when (resource) {
            "coupon" -> {
                LiveEventBus.get("buyCoupon").post(sn)
                finish()
            }
            "order" -> {
                if (intent.getBooleanExtra(ISPURCHASE,false)) {
                    startPurchaseResult( orderPurchaseId = intent.getStringExtra(PURCHASEID)
                        ?: "")
                } else {
                    startOrderResultActivity(
                        "wx",
                        true,
                        orderTime
                    )
                }
            }

            "ticket" -> {
                startNorthResultActivity("wx", true, orderTime)
            }
            "north" -> {
                startNorthResultActivity("wx", true, orderTime)
            }
            "vipCenter" -> {
                backVipCenterList()
            }
            "vipVD" -> {
                LiveEventBus.get("vipOrder").post("success")
                finish()
            }
            "xiaomei" -> {
                LiveEventBus.get("xiaomei").post("success")
                AppManager.finishActivity(OrderBalanceActivity::class.java)
                finish()
            }
            "payBalance" -> {
                finish()
            }
            //停车缴费
            "parking" -> {
                startParkingResultActivity("wx", true, orderTime)
            }
            "offlineSevenStarOrderList" -> {
                startAppointResultActivity("wx", true, orderTime, intent.getStringExtra("RESOURCE"))
            }
            "advanceOrder" -> {
                startAppointResultActivity("wx", true, orderTime, intent.getStringExtra("RESOURCE"))
                AppManager.finishActivity(AdvanceOrderActivity::class.java)
            }
            "offlineBoutiqueLife", "offlineSingleRightBuy", "offlineCoffeeOrderConfirm" -> {
                startRightsResultActivity("wx", true, orderTime, intent.getStringExtra("PACKAGENAME") ?: "")
            }
        }


    }

    /**
     * 返回到会员中心列表
     */
    private fun backVipCenterList() {
        var intent = Intent()
        intent.putExtra("ORDERTIME", orderTime)
        // Result code 201 marks a return to the member centre, unlike the 200 used by ticket and
        // north.
        this.setResult(201, intent)
        onBackPressed()
    }

    /**
     *支付宝失败
     * @param payEvent PayEvent
     */
    private fun handleAliPayFail(payEvent: PayEvent) {
        // On failure, "order" goes to the order list instead of a result page and "ticket" returns
        // ISSUCCESS false. The appointment and rights sources simply go back.
        when (resource) {
            "coupon" -> {
                LiveEventBus.get("buyCoupon").post(sn)
                finish()
            }
            "order" -> {
                if (intent.getBooleanExtra(ISPURCHASE,false)) {
                    startPurchaseResult( orderPurchaseId = intent.getStringExtra(PURCHASEID)
                        ?: "")
                } else {
                    startOrderListActivity()
                }
            }
            "ticket" -> {
                startNorthResultActivity("alipay", false, orderTime)
            }

            "vipCenter" -> {
                backVipCenterList()
            }
            "vipVD" -> {
                LiveEventBus.get("vipOrder").post("false")
                finish()
            }
            "xiaomei" -> {
                LiveEventBus.get("xiaomei").post("false")
                AppManager.finishActivity(OrderBalanceActivity::class.java)
                finish()
            }
            "payBalance" -> {
                // payBalance only shows a tip, and parking does nothing, so the user stays on this
                // screen and can choose again.
                QMUITips().showTips(ContextUtils.context!!, QMUITips.ICON_TYPE_FAIL, "支付失败", 1500)
            }
            "parking" -> {
            }
            "offlineSevenStarOrderList", "offlineCoffeeOrderConfirm", "advanceOrder" -> {
                onBackPressed()
            }
            "offlineSingleRightBuy", "offlineBoutiqueLife" -> {
                onBackPressed()
            }
        }
    }


    /**
     * 微信支付失败的通知，根据不同情况去筛选，展示对应的页面及状态
     * @param payEvent PayEvent
     */
    private fun handleWxPayFail(payEvent: PayEvent) {
        // Same routing as handleAliPayFail, with "wx" as the payment way for ticket.
        when (resource) {
            "coupon" -> {
                LiveEventBus.get("buyCoupon").post(sn)
                finish()
            }
            "order" -> {
                if (intent.getBooleanExtra(ISPURCHASE,false)) {
                    startPurchaseResult( orderPurchaseId = intent.getStringExtra(PURCHASEID)
                        ?: "")
                } else {
                    startOrderListActivity()
                }
            }

            "ticket" -> {
                startNorthResultActivity("wx", false, orderTime)
            }

            "vipCenter" -> {
                backVipCenterList()
            }
            "vipVD" -> {
                LiveEventBus.get("vipOrder").post("false")
                finish()
            }
            "xiaomei" -> {
                LiveEventBus.get("xiaomei").post("false")
                AppManager.finishActivity(OrderBalanceActivity::class.java)
                finish()
            }
            "payBalance" -> {
                QMUITips().showTips(ContextUtils.context!!, QMUITips.ICON_TYPE_FAIL, "支付失败", 1500)
            }
            "parking" -> {
            }
            "offlineSevenStarOrderList", "offlineCoffeeOrderConfirm", "advanceOrder" -> {
                onBackPressed()
            }
            "offlineSingleRightBuy", "offlineBoutiqueLife" -> {
                onBackPressed()
            }
        }


    }

    /**
     * 支付后订单列表
     */
    private fun startOrderListActivity() {
        // Closes the screens of the purchase flow, so going back from the order list does not
        // return into them.
        AppManager.finishActivity(OrderBalanceActivity::class.java)
        AppManager.finishActivity(GoodDetailActivity::class.java)
        AppManager.finishActivity(SearchActivity::class.java)
        AppManager.finishActivity(OrderDetailActivity::class.java)
        // FLAG_ACTIVITY_NEW_TASK is set on the list Intent, and this screen finishes right after.
        startActivity(Intent(this, OrderListActivity::class.java).putExtra("TYPE", "ALL")
            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        finish()
    }


    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                // Reads RESOURCE from the extras rather than the resource field. Sources with no
                // branch of their own just go back.
                when (intent?.extras?.getString("RESOURCE")) {
                    "vipCenter" -> {
                        backVipCenterList()
                    }

                    "order" -> {
                        startOrderListActivity()
                    }
                    "offlineCoffeeOrderConfirm" -> {
                        onBackPressed()
                    }
                    "coupon" -> {
                        onBackPressed()
                    }
                    "parking" -> {
                        //直接退出当前界面
                        onBackPressed()
                    }
                    "offlineSingleRightBuy" -> {
                        onBackPressed()
                    }
                    "offlineBoutiqueLife" -> {
                        onBackPressed()
                    }
                    "rights" -> {
                        onBackPressed()
                    }
                    "ticket" -> {
                        val intent = Intent()
                        intent.putExtra("ORDERTIME", orderTime)
                        setResult(200, intent)
                        onBackPressed()
                    }
                    "north" -> {
                        val intent = Intent()
                        intent.putExtra("ORDERTIME", orderTime)
                        setResult(200, intent)
                        onBackPressed()
                    }
                    else -> {
                        onBackPressed()
                    }

                }

            }
        }
        // Returns false for every key code, including back after it has been handled above.
        return false
    }

    /**
     * 支付方式列表Adapter
     */
    inner class PayWayListAdapter : BaseQuickAdapter<PayWayBean.ListBean, BaseViewHolder>(R.layout.item_pay_way) {
        override fun convert(helper: BaseViewHolder, item: PayWayBean.ListBean) {
            var layout = helper.getView<LinearLayout>(R.id.ll_payway)
            var checkBox = helper.getView<CheckBox>(R.id.cb_payway)
            var img = helper.getView<ImageView>(R.id.iv_payway)
            val tv = helper.getView<TextView>(R.id.tv_payway_name)
            ImageUtils().loadImage(item.icon, img)
            tv.text = item.name
            checkBox.isChecked = item.isSelect
            // A tap sets isSelect only on beans whose id equals the tapped one, so choosing a row
            // clears the others. It marks a choice as made for submit and rebinds every row so the
            // checkboxes update.
            layout.setOnClickListener {
                beans!!.forEach {
                    it.isSelect = it.id == item.id
                }
                isSelect = true
                notifyDataSetChanged()
            }
        }
    }

    companion object {
        /**
         * Field names read from the WeChat pay-key JSON and passed in this order to
         * PayUtils.wxpay.
         */
        const val KEY_APPID = "appid"
        const val KEY_PARTNERID = "partnerid"
        const val KEY_PREPAYID = "prepayid"
        const val KEY_NONCESTR = "noncestr"
        const val KEY_TIMESTAMP = "timestamp"
        const val KEY_SIGN = "sign"
        /**
         * Extra names shared with screens that start this activity; BALANCEMONEY, ISPURCHASE and
         * PURCHASEID are read here.
         */
        const val ORDERID_EXTRAS = "orderID_extras"
        const val PACKAGENAME = "PACKAGENAME"
        const val HASSELFPICK = "HASSELFPICK"
        const val ISPURCHASE = "ISPURCHASE"
        const val PURCHASEID = "PURCHASEID"
        const val BALANCEMONEY = "BALANCEMONEY"

    }
}
