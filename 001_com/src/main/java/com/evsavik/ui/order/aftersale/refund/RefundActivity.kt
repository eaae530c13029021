/*
 * Shows a refund request form for one order and submits it. On startup it reads the order number
 * and type from the intent and asks RefundViewModel for the refundable items and the list of
 * reasons. The commands assigned in initData are the callbacks the view model calls when its
 * requests finish: one fills in the goods rows and reason options, one opens the refund detail
 * screen, and one shows error tips. checkCause is shared between the reason popup and the submit
 * button, and a submit is refused until a reason has been picked.
 */
package com.evsavik.ui.order.aftersale.refund

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.ViewModelProviders

import com.alibaba.fastjson.JSONException
import com.alibaba.fastjson.JSONObject
import com.evsavik.BR
import com.evsavik.R
import com.evsavik.base.HBBaseActivity
import com.evsavik.databinding.ActivityRefundBinding
import com.evsavik.model.network.domain.response.backorder.ApplyRefundReturnBean
import com.evsavik.model.network.domain.response.backorder.BackOrderAddBean
import com.evsavik.ui.order.aftersale.detail.RefundReturnDetailActivity
import com.evsavik.ui.order.aftersale.popupwindow.ReasonPop
import com.evsavik.ui.widgets.QMUITips
import com.evsavik.utils.PriceShowUtils
import com.evsavik.vm.ToolbarViewModel
import com.lxj.xpopup.XPopup

import evsavik.com.framework.binding.command.BindingCommand
import evsavik.com.framework.binding.command.BindingConsumer
import evsavik.com.framework.network.domain.MessageBean
import evsavik.com.framework.utils.ImageUtils

import okhttp3.MediaType
import okhttp3.RequestBody

/**
 * 退款申请页面
 */
class RefundActivity : HBBaseActivity<ActivityRefundBinding, RefundViewModel>() {

    /**
     * Sent with mainSn to addInfo; it is an empty string when the intent has no "TYPE" extra.
     */
    var type: String = ""
    var mainSn: String = ""
    /**
     * Reason text chosen in the popup; it stays empty until the user picks one, and the submit
     * handler checks it.
     */
    var checkCause: String = ""
    /**
     * Starts empty and is replaced by the server's reasons, so the popup lists whatever this holds
     * at the moment it is opened.
     */
    var refundCaseList: List<String> = ArrayList()
    /**
     * Holds each shown sku's orderItemsId as a string, in the same order as the goods rows.
     */
    private val itemIds = ArrayList<String>()
    /**
     * Assigned only in the applyRefundCommand callback, so updateView and initRefundGoodItem can
     * dereference it with !! because both run after that assignment.
     */
    var skuBeans: ApplyRefundReturnBean? = null

    override fun provideLayoutResourceId(): Int {
        return R.layout.activity_refund
    }

    /**
     * The intent extras are read before initData runs, because initData sends mainSn and type
     * straight to the server.
     */
    override fun initializeViewsAndData() {
        type = intent.getStringExtra("TYPE") ?: ""
        mainSn = intent.getStringExtra("MAINSN") ?: ""

        initView()
        initData()

    }

    private fun initView() {
        binding.statusImg.setBackgroundResource(R.drawable.bg_return_apply)
        //退款说明输入限制字数
        binding.layoutRefundBottom.findViewById<EditText>(R.id.et_comment).addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // A tip is shown on every change once the text reaches 200 characters; the text
                // itself is left as typed.
                if (s.toString().length >= 200) {
                    QMUITips().showTips(this@RefundActivity, QMUITips.ICON_TYPE_INFO, "字符不能超过200个", 1500L)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })
        binding.layoutRefundBottom.findViewById<LinearLayout>(R.id.ll_refund_case)
                .setOnClickListener {
                    // The popup reports a position, and that position is looked up again in
                    // refundCaseList so the label and checkCause hold the reason string itself.
                    val refundPop = ReasonPop(this, refundCaseList, "0")
                    XPopup.Builder(this).hasStatusBarShadow(false).asCustom(refundPop).show()
                    // The listener is attached right after show(); it only matters once the user
                    // taps an entry.
                    refundPop.onCallBackListener = object : ReasonPop.OnCallBackListener {
                        override fun callback(position: Int, value: String) {
                            binding.layoutRefundBottom.findViewById<TextView>(R.id.express_method).text = refundCaseList[position]
                            checkCause = refundCaseList[position]
                        }
                    }
                }

        binding.layoutRefundBottom.findViewById<TextView>(R.id.tv_commit).setOnClickListener {
            var inputStr = ""
            inputStr = binding.layoutRefundBottom.findViewById<EditText>(R.id.et_comment).text?.toString() ?: ""
            // Without a chosen reason nothing is sent and only a tip is shown.
            if (checkCause.isNullOrEmpty()) {
                QMUITips().showTips(this, QMUITips.ICON_TYPE_INFO, "请选择退款原因", 1500L)
                return@setOnClickListener
            }
            // The body is sn, a fixed type "0", backReason and backRemark; an empty remark is sent
            // as "".
            var jsonObject = JSONObject()
            try {
                jsonObject.put("sn", mainSn)
                jsonObject.put("type", "0")
                jsonObject.put("backReason", checkCause)
                jsonObject.put("backRemark", inputStr)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            // The JSON text is posted as application/json, and a successful reply arrives in
            // backOrderCommand.
            val body: RequestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString())
            viewModel.add(body)

        }
    }

    private fun initData() {
        // The response reaches applyRefundCommand or msgCommand, both assigned below.
        viewModel.addInfo(mainSn, type)
        viewModel.applyRefundCommand = BindingCommand(object : BindingConsumer<ApplyRefundReturnBean> {
            override fun call(t: ApplyRefundReturnBean) {
                skuBeans = t
                // The server's reasons replace the initial empty list, so the popup can offer
                // them.
                refundCaseList = t.reasons
                updateView()
            }
        })

        viewModel.backOrderCommand = BindingCommand(object : BindingConsumer<BackOrderAddBean> {
            override fun call(t: BackOrderAddBean) {
                val bundle = Bundle()
                // The new back-order id is passed as a string under "BACKORDERID"; finish() then
                // closes the form so that going back does not return to it.
                bundle.putString("BACKORDERID", t.backOrderId.toString())
                viewModel.startActivity(RefundReturnDetailActivity::class.java, bundle)
                finish()
            }
        })

        viewModel.msgCommand = BindingCommand(object : BindingConsumer<MessageBean> {
            override fun call(t: MessageBean) {
                // Server codes "8023" and "8607" use showTipsWithBackPressed; all other codes, and
                // network errors with code "", get a plain tip.
                if (t.code == "8023" || t.code == "8607") {
                    QMUITips().showTipsWithBackPressed(this@RefundActivity, QMUITips.ICON_TYPE_FAIL, t.msg, 1500L)
                } else {
                    QMUITips().showTips(this@RefundActivity, QMUITips.ICON_TYPE_FAIL, t.msg, 1500L)
                }
            }


        })


    }


    private fun updateView() {
        // A null or empty skus list adds no rows; otherwise one row is appended per sku, in server
        // order.
        if (skuBeans!!.skus != null && skuBeans!!.skus.size > 0) {
            for (bean in skuBeans!!.skus) {
                itemIds.add(bean.orderItemsId.toString())
                initRefundGoodItem(bean, binding.llGood)
            }
        }

    }


    /**
     * 动态添加退款物品
     *
     * @param sku   商品项
     * @param llGoods 容器
     */
    private fun initRefundGoodItem(sku: ApplyRefundReturnBean.SkusBean, llGoods: LinearLayout) {
        // The row is inflated without a parent and only attached by addView at the end.
        val view = layoutInflater.inflate(R.layout.layout_refund_goods, null)
        view.findViewById<TextView>(R.id.tv_brand_name).text = sku.brandName
        view.findViewById<TextView>(R.id.tv_product_name).text = sku.skuName
        // Price text is the rmb string resource followed by priceThousandAddComma(price, false).
        view.findViewById<TextView>(R.id.tv_product_price).text = getString(R.string.rmb) + PriceShowUtils().priceThousandAddComma(sku.price, false)
        // The quantity shown is maxNum, prefixed with "x".
        view.findViewById<TextView>(R.id.tv_product_count).text = "x" + sku.maxNum
        view.findViewById<TextView>(R.id.tv_product_sku).text = "商品规格：" + sku.specs
        // The store name comes from the whole response, so every row shows the same one.
        view.findViewById<TextView>(R.id.tv_store_name).text = skuBeans!!.storeName
        val giv = view.findViewById<ImageView>(R.id.iv_goods_image)
        ImageUtils().loadImage(sku.goodsImg, giv)

        val xiaomei = view.findViewById<TextView>(R.id.tv_xiaomei)
        // Only isXiaomei == 1 shows the tv_xiaomei label; any other value hides it.
        if (sku.isXiaomei == 1) {
            xiaomei.visibility = View.VISIBLE
        } else {
            xiaomei.visibility = View.GONE
        }

        llGoods.addView(view)
    }

    override fun provideViewModelId(): Int {
        return BR.viewModel
    }

    override fun initToolbar() {
        // The toolbar model is fetched for this activity and stored on viewModel; its back button
        // runs onBackPressed.
        viewModel.toolbarViewModel = ViewModelProviders.of(this).get(ToolbarViewModel::class.java)
        viewModel.toolbarViewModel.leftIcon.set(R.drawable.icon_back)
        viewModel.toolbarViewModel.titleText.set("退款申请")
        viewModel.toolbarViewModel.setLeftBtnClickCommand { onBackPressed() }
    }

}
