/*
 * Lets the user pay the balance of a supplementary order: it shows the order number and amount
 * taken from the intent, loads the payment ways into a single-choice list, and starts payment for
 * the chosen way. Each request on PayBalanceViewModel reports back through a BindingCommand that
 * this activity assigns. Loaded pay ways fill beans and the adapter, and the returned pay key goes
 * to PayUtils for Alipay or WeChat. The adapter and the submit button share beans and isSelect.
 * The payment result arrives later on the payEvent bus, where success closes the screen and
 * failure shows a tip.
 */
package com.evsavik.ui.order.aftersale.detail

import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evsavik.R
import com.evsavik.base.HBBaseActivity
import com.evsavik.databinding.ActivityBalancePayBinding
import com.evsavik.model.network.domain.response.pay.PayKeyBean
import com.evsavik.model.network.domain.response.pay.PayWayBean
import com.evsavik.ui.pay.event.PayEvent
import com.evsavik.ui.pay.utils.PayUtils
import com.evsavik.ui.widgets.QMUITips
import com.evsavik.vm.ToolbarViewModel
import com.jeremyliao.liveeventbus.LiveEventBus

import evsavik.com.framework.binding.command.BindingCommand
import evsavik.com.framework.binding.command.BindingConsumer
import evsavik.com.framework.network.domain.MessageBean
import evsavik.com.framework.utils.ContextUtils
import evsavik.com.framework.utils.ImageUtils

import com.alibaba.fastjson.JSONObject

/*
* 补差订单支付
*/
class PayBalanceActivity : HBBaseActivity<ActivityBalancePayBinding, PayBalanceViewModel>() {

    /**
     * Null until the pay-way response arrives; the adapter rows and the submit loop both read it.
     */
    var beans: List<PayWayBean.ListBean>? = null;
    /**
     * Stays false until a row is tapped, so submit shows a "choose a method" tip instead of
     * touching beans.
     */
    var isSelect: Boolean = false
    var adapter: PayWayListAdapter? = null

    var resource: String = ""
    override fun provideLayoutResourceId(): Int {
        return R.layout.activity_balance_pay
    }

    override fun initToolbar() {
        // The view model's toolbarViewModel is lateinit, so it has to be assigned here before the
        // toolbar is read.
        viewModel.toolbarViewModel = ViewModelProviders.of(this).get(ToolbarViewModel::class.java)
        viewModel.toolbarViewModel.titleText.set("请选择支付方式")
        viewModel.toolbarViewModel.leftIcon.set(R.drawable.icon_back)
        viewModel.toolbarViewModel.leftBtnClickCommand = { onBackPressed() }
    }

    override fun initializeViewsAndData() {
        initView()
        initData()

    }

    private fun initView() {
        // The "SN" extra is the order number; it is also sent with both the pay-way and the
        // pay-action requests.
        binding.tvBalancePayOrderNum.text = "补差单号：" + intent.getStringExtra("SN")
        binding.tvBalanceMoney.text =getString(R.string.rmb) +
                intent.getStringExtra("BALANCEMONEY")
                ?: ("".substring(
                    1,
                    intent.getStringExtra("BALANCEMONEY")!!.length
                ))
        adapter = PayWayListAdapter()
        binding.rv.layoutManager = LinearLayoutManager(this)
        binding.rv.adapter = adapter

        binding.submitTv.setOnClickListener {
            if (isSelect) {
                // A row tap leaves selected only the beans whose id matches the tapped row, so
                // usually one bean passes and one request is sent; pay keys other than the two
                // below do nothing.
                for (bean in beans!!) {
                    if (bean.isSelect) {
                        if (bean.payKey == "AlipayAPP") {//支付宝支付
                            if (PayUtils().checkAliPayInstalled(this)) {
                                viewModel.payAction(
                                    intent.getStringExtra("SN") ?: "",
                                    bean.payKey
                                    , ""
                                )
                                // The view model calls payActionCommand when the request succeeds,
                                // and the command is lateinit there, so it has to be set before
                                // that response is delivered.
                                viewModel.payActionCommand = BindingCommand(object :
                                    BindingConsumer<PayKeyBean> {
                                    override fun call(t: PayKeyBean) {

                                        PayUtils().aliPay(
                                            this@PayBalanceActivity,
                                            t.key.replace("&amp;", "&"),
                                            intent.extras?.getString("RESOURCE")
                                        )

                                    }
                                })

                            } else {
                                QMUITips().showTips(
                                    this,
                                    QMUITips.ICON_TYPE_FAIL,
                                    "您手机上未安装支付宝,无法支付~",
                                    1500L
                                )
                            }


                        }
                        if (bean.payKey == "WeixinAPP") {//微信支付
                            if (PayUtils().isWXAppInstalledAndSupported(this)) {

                                viewModel.payAction(
                                    intent.getStringExtra("SN") ?: "",
                                    bean.payKey,
                                    ""
                                )
                                viewModel.payActionCommand = BindingCommand(object :
                                    BindingConsumer<PayKeyBean> {
                                    override fun call(t: PayKeyBean) {
                                        // For WeChat the key is a JSON object; an empty object
                                        // means this way can't be used, and the else branch tells
                                        // the user to pick another method.
                                        val asJSONObject = JSONObject.parseObject(t.key)
                                        if (!asJSONObject.isEmpty()) {
                                            // Requires the "RESOURCE" extra; if it is missing, the
                                            // !! operators throw here.
                                            resource = intent.extras!!.getString("RESOURCE")!!
                                            // Each argument is read from the parsed JSON with the
                                            // companion key constants, and the "" + turns it into
                                            // a non-null String.
                                            PayUtils().wxpay(
                                                this@PayBalanceActivity,
                                                "" + asJSONObject.getString(
                                                    KEY_APPID
                                                ),
                                                "" + asJSONObject.getString(
                                                    KEY_PARTNERID
                                                ),
                                                "" + asJSONObject.getString(
                                                    KEY_PREPAYID
                                                ),
                                                "" + asJSONObject.getString(
                                                    KEY_NONCESTR
                                                ),
                                                "" + asJSONObject.getString(
                                                    KEY_TIMESTAMP
                                                ),
                                                "" + asJSONObject.getString(
                                                    KEY_SIGN
                                                )
                                            )
                                        } else {
                                            QMUITips().showTips(
                                                this@PayBalanceActivity,
                                                QMUITips.ICON_TYPE_FAIL,
                                                "暂不支持微信支付，请更换支付方式",
                                                1500L
                                            )
                                        }
                                    }

                                })

                            } else {
                                QMUITips().showTips(
                                    this,
                                    QMUITips.ICON_TYPE_FAIL,
                                    "您手机上未安装微信,无法支付~",
                                    1500L
                                )
                            }

                        }


                    }
                }
            } else {
                QMUITips().showTips(
                    this,
                    QMUITips.ICON_TYPE_INFO,
                    "请选择支付方式",
                    1500L
                )
            }

        }
    }

    private fun initData() {
        // The pay-way list is requested per order number; payWayCommand is assigned just after and
        // must be in place before the response is delivered.
        viewModel.payway(intent.getStringExtra("SN") ?: "")
        viewModel.payWayCommand = BindingCommand(object : BindingConsumer<PayWayBean> {
            override fun call(t: PayWayBean) {
                beans = t.list
                adapter!!.setNewData(beans)
            }

        })
        // Shows both server errors and network failures from either request; it uses the app-wide
        // context instead of this activity.
        viewModel.msgCommand = BindingCommand(object :
            BindingConsumer<MessageBean> {
            override fun call(t: MessageBean) {
                QMUITips().showTips(
                    ContextUtils.context!!,
                    QMUITips.ICON_TYPE_FAIL,
                    t.msg,
                    1500L
                )
            }
        })

        // Observing with this activity as lifecycle owner ties the subscription to the screen. Pay
        // types 1 and 2 are handled the same way: success finishes the activity and failure shows
        // a "payment failed" tip. Any other payType is ignored.
        LiveEventBus.get("payEvent", PayEvent::class.java).observe(this
        ) {
            val code = if (it.isSuccess) "1" else "0"
            it.message
            when (it.payType) {
                1 -> {
                    when (code) {
                        "1" -> {
                            finish()

                        }
                        "0" -> {
                            QMUITips().showTips(ContextUtils.context!!, QMUITips.ICON_TYPE_FAIL, "支付失败", 1500L)
                        }
                    }
                }
                2 -> {
                    when (code) {
                        "1" -> {
                            finish()
                        }
                        "0" -> {
                            QMUITips().showTips(
                                ContextUtils.context!!,
                                QMUITips.ICON_TYPE_FAIL,
                                "支付失败",
                                1500L
                            )
                        }
                    }
                }

            }
        }
    }

    /**
     * An inner class, so that row clicks can update the activity's beans and isSelect directly.
     */
    inner class PayWayListAdapter :
        BaseQuickAdapter<PayWayBean.ListBean, BaseViewHolder>(R.layout.item_pay_way) {
        override fun convert(helper: BaseViewHolder, item: PayWayBean.ListBean) {
            val layout: LinearLayout = helper.getView(R.id.ll_payway)
            val cb: CheckBox = helper.getView(R.id.cb_payway)
            val iv: ImageView = helper.getView(R.id.iv_payway)
            val name: TextView = helper.getView(R.id.tv_payway_name)
            ImageUtils().loadImage(item.icon, iv)
            name.text = item.name
            cb.isChecked = item.isSelect
            // The tap marks only matching ids as selected. For example, with ids 1, 2 and 3,
            // tapping 2 sets false, true, false. notifyDataSetChanged then rebinds every row so
            // the checkboxes show the new choice.
            layout.setOnClickListener {
                for (bean in beans!!) {
                    bean.isSelect = bean.id.equals(item.id)
                }
                isSelect = true
                notifyDataSetChanged()
            }

        }

    }

    companion object {
        /**
         * Field names read from the WeChat pay-key JSON in the submit handler.
         */
        const val KEY_APPID = "appid"
        const val KEY_NONCESTR = "noncestr"
        const val KEY_PARTNERID = "partnerid"
        const val KEY_PREPAYID = "prepayid"
        const val KEY_TIMESTAMP = "timestamp"
        const val KEY_SIGN = "sign"
        const val BALANCEMONEY = "BALANCEMONEY"
        const val ORDERID_EXTRAS = "orderID_extras"
    }

    override fun provideViewModelId(): Int {
        return 3
    }

}
