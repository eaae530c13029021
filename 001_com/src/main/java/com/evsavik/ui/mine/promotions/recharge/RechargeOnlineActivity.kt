/*
 * Prepaid top-up screen for one store. It reads a store id from the launching intent, loads that
 * store's promotion page through the view model and fills the layout from the returned
 * RechargeBean. The user enters an amount and taps the pre-submit button to get a settlement
 * preview, which turns the submit button on. Submit creates the prepaid order and opens the
 * payment screen. Results arrive through BindingCommand callbacks that are assigned on the view
 * model right after each request call, and any edit to the amount turns submit off again until a
 * new preview is made.
 */
package com.evsavik.ui.mine.promotions.recharge

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import com.evsavik.BR
import com.evsavik.R
import com.evsavik.base.HBBaseActivity
import com.evsavik.databinding.ActivityOnlineRechargeBinding
import com.evsavik.model.network.domain.response.customer.RechargeBean
import com.evsavik.model.network.domain.response.customer.RechargeCreateBean
import com.evsavik.model.network.domain.response.customer.RechargeSettlementBean
import com.evsavik.ui.widgets.QMUITips
import com.evsavik.utils.BigDecimalUtil
import com.evsavik.utils.KeyboardUtils
import com.evsavik.utils.PriceShowUtils
import com.evsavik.vm.ToolbarViewModel
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import evsavik.com.framework.binding.command.BindingCommand
import evsavik.com.framework.binding.command.BindingConsumer
import evsavik.com.framework.network.domain.MessageBean
import evsavik.com.framework.utils.ImageUtils

class RechargeOnlineActivity : HBBaseActivity<ActivityOnlineRechargeBinding, RechargeOnlineViewModel>() {
    /**
     * Set by the page-load callback; goRecharge and submit dereference it with !!, and their
     * buttons only get click listeners inside that callback.
     */
    var rechargeBean: RechargeBean? = null
    var storeId: String = ""
    /**
     * The value "0" is treated as no active promotion, both when drawing the page and in
     * goRecharge.
     */
    var promotionId: String = ""
    /**
     * Captured when a preview is requested and reused unchanged by submit, so the order is created
     * for the previewed amount.
     */
    var rechargeAmount: String = ""

    override fun provideLayoutResourceId(): Int {
        return R.layout.activity_online_recharge
    }

    override fun provideViewModelId(): Int {
        return BR.viewModel
    }

    override fun initToolbar() {
        // The toolbar view model is scoped to this activity and attached to the screen's view
        // model before its fields are set.
        viewModel.toolbarViewModel = ViewModelProviders.of(this).get(ToolbarViewModel::class.java)
        viewModel.toolbarViewModel.run {
            this!!.titleText.set("预存增值")
            rightTextShow.set(true)
            rightText.set("充值记录")
            leftIcon.set(R.drawable.icon_back)
            setLeftBtnClickCommand {
                this@RechargeOnlineActivity.onBackPressed()
            }
            setRightBtnClickCommand {
                // The record screen receives the store id under the same STOREID key this activity
                // was launched with.
                val bundle = Bundle().apply {
                    putString("STOREID", storeId)
                }
                viewModel.startActivity(RechargeRecordActivity::class.java,bundle)
            }
        }
    }

    override fun initializeViewsAndData() {
        // Throws if the activity was started without a STOREID extra.
        storeId = intent.getStringExtra("STOREID")!!
    }

    /**
     * Runs on every onResume, so returning to the screen clears the amount and leaves submit
     * disabled.
     */
    private fun initView() {
        binding.tvSubmit.isEnabled = false
        binding.tvSubmit.setBackgroundResource(R.drawable.bg_tv_submit_grey)
        // The field is cleared before the watcher below is added, so this clear is not seen by
        // that watcher.
        binding.etRechargeMoney.setText("")
        binding.etRechargeMoney.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Any change to the amount invalidates the last preview, so a new preview is needed
            // before submitting.
            override fun afterTextChanged(s: Editable?) {
                binding.tvSubmit.isEnabled = false
                binding.tvSubmit.setBackgroundResource(R.drawable.bg_tv_submit_grey)
            }

        })
    }

    private fun initData() {
        // The page is requested again on each resume, so amounts and rules are refreshed after
        // returning from payment.
        viewModel.findPreChargeOperationPage(storeId)
        viewModel.rechargeCommand = BindingCommand(BindingConsumer {
            if (null != it) {
                rechargeBean = it
                promotionId = it.promotionId
                ImageUtils().loadImage(it.logo, binding.ivRechargeStoreIcon)
                binding.tvRechargeStorename.text = it.storeName
                binding.tvRechargeUsername.text = it.nickName
                binding.llRechargeActivityList.removeAllViews()
                // Rule rows and totals are shown only when a promotion exists and has rules;
                // otherwise input is disabled and the empty layout is shown.
                if (promotionId != "0" && it.promotionRuleList.isNotEmpty()) {
                    for (rule in it.promotionRuleList) {
                        binding.llRechargeActivityList.addView(addActivitiesItem(rule))
                    }
                    // chargingAmount is the minimum first deposit of the day that goRecharge
                    // enforces.
                    binding.tvRechargeTip.text = String.format(
                        resources.getString(R.string.tv_recharge_tip),
                        it.chargingAmount
                    )
                    binding.tvRechargePrincipal.text =
                        PriceShowUtils().priceThousandAddComma(it.originalAmount, false)
                    binding.tvRechargeGift.text = PriceShowUtils().priceThousandAddComma(it.increaseAmount, false)
                    binding.tvRechargeTotal.text = PriceShowUtils().priceThousandAddComma(it.totalAmount, false)
                    binding.tvRechargeTodayPrincipal.text = PriceShowUtils().priceThousandAddComma(it.hisOriginalAmount, false)
                    binding.tvRechargeTodayGift.text = PriceShowUtils().priceThousandAddComma(it.hisIncreaseAmount, false)
                } else {
                    binding.tvSubmit.isEnabled = false
                    binding.etRechargeMoney.isEnabled = false
                    binding.llRechargeContent.visibility = View.GONE
                    binding.layoutRechargeEmpty.visibility = View.VISIBLE
                }
                // These listeners are set inside the callback so they capture the loaded bean, for
                // example its rule text.
                binding.tvDescription.setOnClickListener { _ ->
                    QMUIDialog.MessageDialogBuilder(this)
                        .setTitle("活动规则")
                        .setMessage(it.desc)
                        .addAction("取消"
                        ) { dialog, _ -> dialog!!.dismiss() }
                        .show()
                }
                binding.tvRechargePreSubmit.setOnClickListener {
                    goRecharge()
                }
                binding.tvSubmit.setOnClickListener {
                    submit()
                }
            } else {
                binding.llRechargeContent.visibility = View.GONE
                binding.layoutRechargeEmpty.visibility = View.VISIBLE
            }
        })
        // Server messages are shown as a short info tip for 1500 ms.
        viewModel.msgCommand = BindingCommand(BindingConsumer<MessageBean> {
            QMUITips().showTips(this, QMUITips.ICON_TYPE_INFO, it.msg, 1500)
        })
    }

    override fun onResume() {
        super.onResume()
        initView()
        initData()
    }

    //点击去充值
    private fun goRecharge() {
        rechargeAmount = binding.etRechargeMoney.text.toString()
        if (promotionId != "0") {
            // Rejects empty or non-numeric input such as "" or "12a" before any conversion.
            if (rechargeAmount.toDoubleOrNull() != null) {
                if (rechargeAmount.toDouble() < rechargeBean!!.chargingAmount.toDouble() && rechargeBean!!.hisOriginalAmount.toDouble() <= 0.0) {
                    QMUITips().showTips(this, QMUITips.ICON_TYPE_INFO, "当日首次充值不得小于${PriceShowUtils().priceThousandAddComma(rechargeBean!!.chargingAmount,false)}元", 1500)
                    return
                }
                KeyboardUtils.hideKeyboard(this)
                viewModel.preChargeSettlement(promotionId, rechargeAmount)
                // A successful preview turns submit on (red background) and replaces the page
                // totals with the server's figures.
                viewModel.settlementCommand = BindingCommand(BindingConsumer<RechargeSettlementBean> {
                    binding.tvSubmit.isEnabled = true
                    binding.tvSubmit.setBackgroundResource(R.drawable.bg_tv_submit_red)
                    binding.tvRechargePrincipal.text =
                        PriceShowUtils().priceThousandAddComma(it.capitalAmount, false)
                    binding.tvRechargeGift.text =
                        PriceShowUtils().priceThousandAddComma(it.giftAmount, false)
                    // The total is computed locally as capital plus gift with BigDecimalUtil. For
                    // example, capital 100 and gift 20 show a total of 120.
                    binding.tvRechargeTotal.text =
                        PriceShowUtils().priceThousandAddComma(
                            BigDecimalUtil.add(
                                it.capitalAmount.toDouble(),
                                it.giftAmount.toDouble()
                            ).toString(), false
                        )
                    binding.tvRechargeTodayPrincipal.text = PriceShowUtils().priceThousandAddComma(it.preCapitalAmount, false)
                    binding.tvRechargeTodayGift.text = PriceShowUtils().priceThousandAddComma(it.preGiftAmount, false)
                })
            } else {
                QMUITips().showTips(this, QMUITips.ICON_TYPE_INFO, "请输入充值金额", 1500)
            }
        } else {
            QMUITips().showTips(this, QMUITips.ICON_TYPE_INFO, "当前无活动", 1500)
        }
    }

    //充值
    private fun submit() {
        // Sends the amount captured by the last preview rather than re-reading the text field.
        viewModel.createPreCharge(promotionId, rechargeAmount)
        viewModel.createCommand = BindingCommand(BindingConsumer<RechargeCreateBean> {
            // These keys are passed to the payment screen; AMOUNT is the created order's
            // capitalAmount, and the logo and name come from the loaded page.
            val bundle = Bundle().apply {
                putString("STOREID", storeId)
                putString("SN", it.sn)
                putString("AMOUNT", it.capitalAmount)
                putString("STORELOGO", rechargeBean!!.logo)
                putString("STORENAME", rechargeBean!!.storeName)
            }
            viewModel.startActivity(PayRechargeOnlineActivity::class.java, bundle)
        })
    }


    /**
     * Builds one row per promotion rule, showing the recharge threshold and the gift amount.
     * Because the parent is null, root layout params from the XML are not applied, and the cast
     * throws if the layout's root is not a LinearLayout.
     */
    private fun addActivitiesItem(listBean: RechargeBean.PromotionRuleListBean): LinearLayout {
        val view = LayoutInflater.from(this).inflate(R.layout.item_recharge_activities, null)
        (view as LinearLayout
                ).findViewById<TextView>(R.id.tv_recharge_activities_recharge).text =
            PriceShowUtils().priceThousandAddComma(listBean.startAmount, false)
        view.findViewById<TextView>(R.id.tv_recharge_activities_gift).text =
            PriceShowUtils().priceThousandAddComma(listBean.reduceAmount, false)
        return view
    }
}
