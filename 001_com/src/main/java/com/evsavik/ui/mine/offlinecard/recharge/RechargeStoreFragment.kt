/*
 * Lets a user preview and pay a cash recharge to a customer card at one store. On setup it calls
 * viewModel.rules and fills the tier list and the principal, gift and today's-total rows from the
 * reply. Typing an amount and pressing pre-submit asks for a preview of principal and gift, and a
 * nonzero principal brings up the real submit button, which sends the amount and the chosen pay
 * way. The submit reply goes to the matching payment call, and a payment-result event clears the
 * amount and reloads the rules. Every reply arrives through a BindingCommand callback that this
 * fragment sets on the view model.
 */
package com.evsavik.ui.mine.offlinecard.recharge

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.alibaba.fastjson.JSONObject
import com.evsavik.BR
import com.evsavik.R
import com.evsavik.base.HBBaseFragment
import com.evsavik.databinding.FragmentStoreRechargeBinding
import com.evsavik.model.network.domain.response.customercard.Rule
import com.evsavik.ui.pay.event.PayEvent
import com.evsavik.ui.pay.utils.PayUtils
import com.evsavik.ui.widgets.QMUITips
import com.evsavik.utils.BigDecimalUtil
import com.evsavik.utils.KeyboardUtils
import com.evsavik.utils.PriceShowUtils
import com.jeremyliao.liveeventbus.LiveEventBus

import evsavik.com.framework.binding.command.BindingCommand
import evsavik.com.framework.binding.command.BindingConsumer

/**
 * Reads the card id and store id from the arguments newInstance puts them in, and the host
 * activity from the one it is attached to, so the system can recreate it.
 */
class RechargeStoreFragment : HBBaseFragment<FragmentStoreRechargeBinding, RechargeStoreViewModel>() {
    /**
     * Read on each access. The !! makes a missing CUSTOMERCARDID argument throw, so the fragment
     * must be built through newInstance.
     */
    val customerCardId: String get() = requireArguments().getString("CUSTOMERCARDID")!!
    /**
     * getInt yields 0 when STOREID is absent. It is sent as a string in every view model request.
     */
    val storeId: Int get() = requireArguments().getInt("STOREID")
    /**
     * The cast throws if another activity hosts the fragment. The payment calls and keyboard
     * hiding use this activity.
     */
    val rechargeActivity: RechargeMainActivity get() = activity as RechargeMainActivity
    /**
     * Pay way code sent with the submit and matched against the four strings in the submitBean
     * callback. The two pay-row click handlers switch it between WeixinAPP and AlipayAPP.
     */
    var payway: String = "WeixinAPP"
    /**
     * Remarks from the last rules reply with a nonzero id, passed to the description screen.
     */
    var desc: String = ""
    companion object{
        /**
         * Stores the card id and store id under the keys the getters above read.
         */
        fun newInstance(customerCardId: String, storeId: Int,activity:RechargeMainActivity): RechargeStoreFragment{
            return RechargeStoreFragment().apply { arguments = Bundle().apply { putString("CUSTOMERCARDID", customerCardId); putInt("STOREID", storeId) } }
        }
    }
    /**
     * Runs initView, then initData. initData sets the callbacks that receive the view model's
     * replies.
     */
    override fun initializeViewsAndData() {
        initView()
        initData()
    }

    private fun initView() {
        // Each pay row sets payway and keeps the two check boxes exclusive by setting both of
        // them.
        binding.llWx.setOnClickListener {
            payway = "WeixinAPP"
            binding.cbWx.isChecked = true
            binding.cbAli.isChecked = false
        }
        binding.llAli.setOnClickListener {
            payway = "AlipayAPP"
            binding.cbWx.isChecked = false
            binding.cbAli.isChecked = true
        }
        binding.tvRechargePreSubmit.setOnClickListener {
            // An empty field shows a hint and sends nothing. Any non-empty text is sent as typed.
            if (binding.etRechargeMoney.text.toString().isEmpty()) {
                QMUITips().showTips(
                    requireContext(), QMUITips.ICON_TYPE_INFO, "请输入充值金额",
                    1500
                )
            } else {
                viewModel.cashPrestorage(
                    customerCardId,
                    storeId.toString(),
                    binding.etRechargeMoney.text.toString()
                )
                // The preview callback is set on each click, after the request is issued, and
                // replaces the previous one. It fills the principal, gift and total rows from the
                // reply.
                viewModel.cashPrestorage = BindingCommand(BindingConsumer {
                    KeyboardUtils.hideKeyboard(rechargeActivity)
                    binding.tvRechargePrincipal.text = PriceShowUtils().priceThousandAddComma(
                        it.originalAmount.toString(),
                        false
                    )
                    binding.tvRechargeGift.text =
                        PriceShowUtils().priceThousandAddComma(
                            it.increaseAmount.toString(),
                            false
                        )
                    // The total is BigDecimalUtil.add of principal and gift, formatted like the
                    // other two rows.
                    binding.tvRechargeTotal.text = PriceShowUtils().priceThousandAddComma(
                        BigDecimalUtil.add(
                            it.originalAmount,
                            it.increaseAmount
                        ), false
                    )
                    // Only a principal whose integer part is nonzero brings up the submit button.
                    // Otherwise the pre-submit button stays.
                    if(it.originalAmount.toInt()!=0){
                        updateSubmitBtn()
                    }
                })
            }
        }

        // Any edit hides submit and brings back pre-submit, so a changed amount must be previewed
        // again before it can be submitted. This includes the setText("") after a payment.
        binding.etRechargeMoney.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                binding.tvSubmit.visibility = View.GONE
                binding.tvRechargePreSubmit.visibility = View.VISIBLE
            }

        })

        binding.tvRechargeTip.setOnClickListener {
            var bundle = Bundle()
            bundle.putString("DESC", desc)
            viewModel.startActivity(OfflineRechargeDescActivity::class.java, bundle)
        }

    }

    private fun initData() {
        // Issues the rules request, whose reply reaches the rulesBean callback set just below. The
        // payment-result observer repeats this request to refresh the page.
        viewModel.rules(customerCardId, storeId.toString())
        viewModel.rulesBean = BindingCommand(BindingConsumer {
            // A zero id shows the empty view in place of the content. Otherwise the tier list is
            // cleared before it is refilled, so a reload does not add duplicate rows.
            if (it.id != 0) {
                desc = it.remarks
                binding.tvEmpty.visibility = View.GONE
                binding.llRechargeContent.visibility = View.VISIBLE
                binding.llRechargeActivityList.removeAllViews()
                it.rules.forEach { rule ->
                    binding.llRechargeActivityList.addView(addActivitiesItem(rule))
                }
            } else {
                binding.tvEmpty.visibility = View.VISIBLE
                binding.llRechargeContent.visibility = View.GONE
            }
            // 当日底部说明布局
            binding.tvRechargePrincipalStore.text = it.couOriginal.couName
            binding.tvRechargePrincipal.text =
                PriceShowUtils().priceThousandAddComma(it.couOriginal.amount, false)

            binding.tvRechargeGiftStore.text = it.couIncrease.couName
            binding.tvRechargeGift.text = PriceShowUtils().priceThousandAddComma(it.couIncrease.amount, false)
            // The principal, gift and total rows are filled whatever the id. The coupon amounts
            // are converted to Double before being added.
            binding.tvRechargeTotal.text = PriceShowUtils().priceThousandAddComma(
                BigDecimalUtil.add(
                    it.couOriginal.amount.toDouble(),
                    it.couIncrease.amount.toDouble()
                ), false
            )
            // The today labels take one of two fixed text pairs, chosen by whether the principal
            // coupon name contains the given substring.
            if (it.couOriginal.couName.contains("观前")) {
                binding.tvRechargePrincipalTodayStore.text = "当日观前充值本金"
                binding.tvRechargeGiftTodayStore.text = "当日观前充值赠券"
            } else {
                binding.tvRechargePrincipalTodayStore.text = "当日新区充值本金"
                binding.tvRechargeGiftTodayStore.text = "当日新区充值赠券"
            }
            // A null or empty history amount shows a literal 0 and is not formatted.
            binding.tvRechargePrincipalToday.text =
                if (it.couOriginal.historyAmount.isNullOrEmpty()) "0" else PriceShowUtils().priceThousandAddComma(
                    it.couOriginal.historyAmount,
                    false
                )
            binding.tvRechargeGiftToday.text =
                if (it.couIncrease.historyAmount.isNullOrEmpty()) "0" else PriceShowUtils().priceThousandAddComma(
                    it.couIncrease.historyAmount,
                    false
                )
        })
        // Failure messages from the view model show as a fail tip. context!! throws if the
        // fragment is detached when one arrives.
        viewModel.msg = BindingCommand(BindingConsumer {
            QMUITips().showTips(context!!, QMUITips.ICON_TYPE_FAIL, it.msg, 1500)
        })
        // Routes the submit reply by payway. The four checks are separate ifs, but payway holds
        // one value, so at most one branch runs.
        viewModel.submitBean = BindingCommand(BindingConsumer {
            // 支付宝支付
            if (payway == "AlipayAPP") {
                if (PayUtils().checkAliPayInstalled(rechargeActivity)) {
                    var data = (it.data)
                    // Escaped &amp; sequences in the order string are turned back into plain
                    // ampersands before it goes to the Alipay call.
                    var data2 = data.replace("&amp;", "&")
                    PayUtils().aliPay(rechargeActivity, data2, "offlineRecharge")
                } else {
                    QMUITips().showTips(
                        context!!, QMUITips.ICON_TYPE_FAIL, "您手机上未安装支付宝,无法支付~",
                        1500
                    )
                }

            }
            // 微信支付
            if (payway == "WeixinAPP") {
                if (PayUtils().isWXAppInstalledAndSupported(rechargeActivity)) {
                    // it.data is parsed as a JSON object. An empty object shows the unsupported
                    // tip and does not start payment.
                    var jo = JSONObject.parseObject(it.data)
                    if (jo.isNotEmpty()) {
                        // Each field is concatenated onto "" to make a String, so a missing key is
                        // passed as the text null.
                        PayUtils().wxpay(
                            rechargeActivity,
                            "" + jo.getString("appid"),
                            "" + jo.getString("partnerid"),
                            "" + jo.getString("prepayid"),
                            "" + jo.getString("noncestr"),
                            "" + jo.getString("timestamp"),
                            "" + jo.getString("sign")
                        )
                    } else {
                        QMUITips().showTips(
                            context!!,
                            QMUITips.ICON_TYPE_FAIL,
                            "暂不支持微信支付，请更换支付方式",
                            1500
                        )
                    }
                } else {
                    QMUITips().showTips(
                        context!!, QMUITips.ICON_TYPE_FAIL, "您手机上未安装微信,无法支付~",
                        1500
                    )
                }
            }
            // 支付宝小程序支付
            if (payway == "AlipayUnionAPP") {
                if (PayUtils().checkAliPayInstalled(rechargeActivity)) {
                    var data = (it.data)
                    var data2 = data.replace("&amp;", "&")
                    // Gets the same unescaped string as the Alipay branch, but sends it to the
                    // mini-program call.
                    PayUtils().payAliPayMiniPro(rechargeActivity, data2, "offlineRecharge")
                } else {
                    QMUITips().showTips(
                        context!!, QMUITips.ICON_TYPE_FAIL, "您手机上未安装支付宝,无法支付~",
                        1500
                    )
                }
            }
            // 微信小程序支付
            if (payway == "WeixinUnionAPP") {
                if (PayUtils().isWXAppInstalledAndSupported(rechargeActivity)) {
                    var jo = JSONObject.parseObject(it.data)
                    if (jo.isNotEmpty()) {
                        // The JSON is only checked for content here. The mini-program path is
                        // built from the customer id read from kv, the card id, the store id and
                        // the amount currently in the field.
                        PayUtils().payWxMiniProByPath(
                            context!!,
                            "/subPackage/pages/appPay/appPay?type=1&customerId=${kv.decodeString(
                                "customerId"
                            )}&customerCardId=$customerCardId&channelId=$storeId&amount=${binding.etRechargeMoney.text}"
                        )
                    } else {
                        QMUITips().showTips(
                            context!!,
                            QMUITips.ICON_TYPE_FAIL,
                            "暂不支持微信支付，请更换支付方式",
                            1500
                        )
                    }
                } else {
                    QMUITips().showTips(
                        context!!, QMUITips.ICON_TYPE_FAIL, "您手机上未安装微信,无法支付~",
                        1500
                    )
                }
            }

        })
        //回调监听
        LiveEventBus.get("payEvent", PayEvent::class.java).observe(viewLifecycleOwner) {
            // Success maps to "1" and failure to "0", and the branches below compare against
            // these.
            var orderNo = ""
            if (it.isSuccess) {
                orderNo = "1"
            } else {
                orderNo = "0"
            }
            var resultInfo = it.message
            // Pay types 1 and 2 are handled the same way. Any other payType leaves the page as it
            // is.
            when (it.payType) {
                1 -> {
                    if (orderNo.equals("1")) {
                        QMUITips().showTips(requireContext(), QMUITips.ICON_TYPE_SUCCESS, "支付成功", 1500)
                        //初始化页面
                        binding.etRechargeMoney.setText("")
                        // Clearing the field resets the buttons through the TextWatcher, and
                        // reloading the rules refreshes today's totals.
                        viewModel.rules(customerCardId, storeId.toString())
                    } else if (orderNo.equals("0")) {
                        QMUITips().showTips(
                            requireContext(), QMUITips.ICON_TYPE_FAIL, "支付失败",
                            1500
                        )
                        binding.etRechargeMoney.setText("")
                        // A failure resets the page the same way a success does.
                        viewModel.rules(customerCardId, storeId.toString())
                    }
                }
                2 -> {
                    if (orderNo.equals("1")) {
                        QMUITips().showTips(requireContext(), QMUITips.ICON_TYPE_SUCCESS, "支付成功", 1500)
                        //初始化页面
                        binding.etRechargeMoney.setText("")
                        viewModel.rules(customerCardId, storeId.toString())
                    } else if (orderNo.equals("0")) {
                        QMUITips().showTips(
                            requireContext(), QMUITips.ICON_TYPE_FAIL, "支付失败",
                            1500
                        )
                        binding.etRechargeMoney.setText("")
                        viewModel.rules(customerCardId, storeId.toString())
                    }
                }
            }
        }
    }

    /**
     * Shows submit in place of pre-submit and sets its click handler again on each call. The
     * amount and payway are read when the button is clicked, not when the preview arrived.
     */
    private fun updateSubmitBtn() {
        binding.tvSubmit.visibility =  View.VISIBLE
        binding.tvRechargePreSubmit.visibility =  View.GONE
        binding.tvSubmit.setOnClickListener {
            viewModel.prestorageSubmitprestorage(
                customerCardId,
                storeId.toString(),
                binding.etRechargeMoney.text.toString(),
                payway
            )
        }
    }

    private fun addActivitiesItem(listBean: Rule): LinearLayout {
        var itemView: LinearLayout =
            LayoutInflater.from(context).inflate(R.layout.item_recharge_activities, null) as LinearLayout
        // Each tier row shows its pay amount and its gift amount, both through the same formatter.
        itemView.findViewById<TextView>(R.id.tv_recharge_activities_recharge).text =
            PriceShowUtils().priceThousandAddComma(listBean.payAmount, false)
        itemView.findViewById<TextView>(R.id.tv_recharge_activities_gift).text =
            PriceShowUtils().priceThousandAddComma(listBean.increaseAmount, false)
        return itemView
    }

    override fun provideLayoutResourceId(): Int {
        return R.layout.fragment_store_recharge
    }

    /**
     * Returns the generated binding id of the layout's viewModel variable.
     */
    override fun provideViewModelId(): Int {
        return BR.viewModel
    }
}
