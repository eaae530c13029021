/*
 * Shows a store recharge payment screen: the amount, store name and logo come from intent extras,
 * and the user's nickname comes from the key-value store. The view model fetches the payment
 * methods for the intent's "SN" extra and sends its replies back through BindingCommand callbacks
 * that initData assigns, so the list reply fills the adapter through payWayCommand. Tapping a row
 * selects exactly one ListBean and sets isSelect. Submit then requests a pay key for the selected
 * Alipay or WeChat entry and hands it to PayUtils. Payment results arrive on the "payEvent" bus
 * and are shown as a tip that also navigates back.
 */
package com.evsavik.ui.mine.promotions.recharge

import android.annotation.SuppressLint
import android.os.Bundle
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.fastjson.JSONObject
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evsavik.BR
import com.evsavik.R
import com.evsavik.base.HBBaseActivity
import com.evsavik.databinding.ActivityOnlineRechargePayBinding
import com.evsavik.model.network.domain.response.pay.PayKeyBean
import com.evsavik.model.network.domain.response.pay.PayWayBean
import com.evsavik.ui.pay.event.PayEvent
import com.evsavik.ui.pay.utils.PayUtils
import com.evsavik.ui.widgets.QMUITips
import com.evsavik.utils.PriceShowUtils
import com.evsavik.vm.ToolbarViewModel
import com.jeremyliao.liveeventbus.LiveEventBus

import evsavik.com.framework.binding.command.BindingCommand
import evsavik.com.framework.binding.command.BindingConsumer
import evsavik.com.framework.network.domain.MessageBean
import evsavik.com.framework.utils.ContextUtils
import evsavik.com.framework.utils.ImageUtils

class PayRechargeOnlineActivity : HBBaseActivity<ActivityOnlineRechargePayBinding, PayRechargeOnlineViewModel>() {
    /**
     * Created in initView and filled when the pay-way list arrives through payWayCommand.
     */
    var adapter: PayWayListAdapter? = null
    /**
     * The same list instance is handed to the adapter, so flipping isSelect on these beans changes
     * what the rows show after notifyDataSetChanged. It stays null until the first successful list
     * reply.
     */
    var beans: List<PayWayBean.ListBean>? = null
    /**
     * Set once any row is tapped and never cleared; submit relies on it to catch the case where
     * nothing is chosen.
     */
    var isSelect = false

    override fun provideViewModelId(): Int {
        return BR.viewModel
    }

    override fun provideLayoutResourceId(): Int {
        return R.layout.activity_online_recharge_pay
    }

    override fun initToolbar() {
        viewModel.toolbarViewModel = ViewModelProviders.of(this).get(ToolbarViewModel::class.java)
        viewModel.toolbarViewModel.titleText.set("预存增值")
        viewModel.toolbarViewModel.rightTextShow.set(true)
        viewModel.toolbarViewModel.rightText.set("预存记录")
        viewModel.toolbarViewModel.leftIcon.set(R.drawable.icon_back)
        viewModel.toolbarViewModel.setLeftBtnClickCommand {
            onBackPressed()
        }
        viewModel.toolbarViewModel.setRightBtnClickCommand {
            val bundle = Bundle()
            // Passes this screen's "STOREID" extra on unchanged, so it is null if the caller did
            // not supply one.
            bundle.putString("STOREID", getIntent().getStringExtra("STOREID"))
            viewModel.startActivity(RechargeRecordActivity::class.java, bundle)
        }
    }

    override fun initializeViewsAndData() {
        // initView runs first so the adapter exists before any payWayCommand callback reaches
        // adapter!!.
        initView()
        initData()

    }

    @SuppressLint("CheckResult")
    private fun initData() {
        // The "SN" extra must be present, because the !! throws when it is missing.
        viewModel.payway(intent.getStringExtra("SN")!!);
        viewModel.payWayCommand = BindingCommand(BindingConsumer<PayWayBean> {
            beans = it.list
            // The adapter now holds the same list that beans refers to, so row taps and submit
            // work on one shared set of flags.
            adapter!!.setNewData(beans)
        })
        viewModel.msgCommand = BindingCommand(BindingConsumer<MessageBean> {
            val qmuiTips = QMUITips()
            // The tip is shown through the app-wide context from ContextUtils, not through this
            // activity.
            qmuiTips.showTips(ContextUtils.context!!, QMUITips.ICON_TYPE_FAIL, it.msg, 1500)
        })

        //支付结果
        LiveEventBus.get("payEvent", PayEvent::class.java).observe(this) { payEvent ->
            val result = if (payEvent.isSuccess) "1" else {
                "0"
            }
            val message = payEvent.message
            // Only pay types 1 and 2 produce a tip, and both use the same texts; any other payType
            // is ignored.
            when (payEvent.payType) {
                1 -> {
                    if (result == "1") {
                        QMUITips().showTipsWithBackPressed(this, QMUITips.ICON_TYPE_SUCCESS, "支付成功", 1500)
                    } else {
                        QMUITips().showTipsWithBackPressed(this, QMUITips.ICON_TYPE_SUCCESS, "支付失败  $message", 1500)
                    }
                }
                2 -> {
                    if (result == "1") {
                        QMUITips().showTipsWithBackPressed(this, QMUITips.ICON_TYPE_SUCCESS, "支付成功", 1500)
                    } else {
                        QMUITips().showTipsWithBackPressed(this, QMUITips.ICON_TYPE_SUCCESS, "支付失败  $message", 1500)
                    }
                }
            }
        }

    }

    private fun initView() {
        // The AMOUNT extra is formatted with thousands separators before it is displayed.
        binding.tvAmout.text = PriceShowUtils().priceThousandAddComma(intent.getStringExtra(AMOUNT), false)
        binding.usernameTv.text = kv.decodeString("nickName")
        binding.storenameTv.text = intent.getStringExtra(STORENAME)
        ImageUtils().loadImage(intent.getStringExtra(STORELOGO), binding.ivLogo)
        adapter = PayWayListAdapter()
        binding.rv.layoutManager = LinearLayoutManager(this)
        binding.rv.adapter = adapter
        binding.submitTv.setOnClickListener {
            if (isSelect) {
                // isSelect can only be true after a row tap, and rows exist only once beans has
                // been bound, so beans is set by this point.
                for (bean in beans!!) {
                    if (bean.isSelect) {
                        // Each bean is compared against both pay keys in turn; a selected bean
                        // with any other key triggers nothing.
                        if (bean.payKey == "AlipayAPP") {
                            if (PayUtils().checkAliPayInstalled(this)) {
                                viewModel.payAction(intent.getStringExtra("SN")!!, bean.payKey, "")
                                viewModel.payActionCommand = BindingCommand(BindingConsumer<PayKeyBean> {
                                    // The order string can come back with "&amp;" escapes, so they
                                    // are turned back into "&" before the string is handed to
                                    // Alipay.
                                    PayUtils().aliPay(this, it.key.toString().replace("&amp;", "&"), "payRecharge")
                                })
                            } else {
                                QMUITips().showTips(this, QMUITips.ICON_TYPE_FAIL, "您手机上未安装支付宝,无法支付~", 1500)
                            }
                        }
                        if (bean.payKey == "WeixinAPP") {
                            if (PayUtils().isWXAppInstalledAndSupported(this)) {
                                viewModel.payAction(intent.getStringExtra("SN")!!, bean.payKey, "")
                                viewModel.payActionCommand = BindingCommand(BindingConsumer<PayKeyBean> {
                                    // The pay key is parsed as a JSON object, and an empty object
                                    // shows the unsupported-method tip instead of calling WeChat.
                                    val jsonObject = JSONObject.parseObject(it.key)
                                    if (!jsonObject.isEmpty()) {
                                        // Prefixing each field with "" turns a missing JSON key
                                        // into the text "null" rather than a null argument.
                                        PayUtils().wxpay(this, "" + jsonObject.getString("appid"),
                                                "" + jsonObject.getString("partnerid"), "" + jsonObject.getString("prepayid"),
                                                "" + jsonObject.getString("noncestr"), "" + jsonObject.getString("timestamp"),
                                                "" + jsonObject.getString("sign"))
                                    } else {
                                        QMUITips().showTips(this, QMUITips.ICON_TYPE_FAIL, "暂不支持微信支付，请更换支付方式", 1500)
                                    }
                                })
                            } else {
                                QMUITips().showTips(this, QMUITips.ICON_TYPE_FAIL, "您手机上未安装微信,无法支付~", 1500)
                            }
                        }
                    }
                }
            } else {
                QMUITips().showTips(this, QMUITips.ICON_TYPE_INFO, "请选择支付方式", 1500)
            }
        }
    }

    /**
     * Declared inner so that row clicks can read and change the activity's beans and isSelect.
     */
    inner class PayWayListAdapter : BaseQuickAdapter<PayWayBean.ListBean, BaseViewHolder>(R.layout.item_pay_way) {
        override fun convert(helper: BaseViewHolder, item: PayWayBean.ListBean) {
            val linear_payway = helper.getView<LinearLayout>(R.id.ll_payway)
            val cb_payway = helper.getView<CheckBox>(R.id.cb_payway)
            val iv_payway = helper.getView<ImageView>(R.id.iv_payway)
            val tv_payway_name = helper.getView<TextView>(R.id.tv_payway_name)
            ImageUtils().loadImage(item.icon, iv_payway)
            tv_payway_name.text = item.name
            cb_payway.isChecked = item.isSelect
            linear_payway.setOnClickListener {
                // Single choice: only the bean whose id matches the tapped item ends up selected.
                // For example, with ids 1, 2 and 3 and row 2 tapped, the flags become false, true,
                // false; beans that share an id would all be selected.
                for (bean in beans!!) {
                    bean.isSelect = bean.id == item.id
                }
                isSelect = true
                // Every row is redrawn so that each checkbox reflects the new flags.
                notifyDataSetChanged()
            }
        }

    }

    companion object {
        /**
         * Intent extra keys that initView reads.
         */
        const val AMOUNT = "AMOUNT"
        const val STORELOGO = "STORELOGO"
        const val STORENAME = "STORENAME"
    }
}
