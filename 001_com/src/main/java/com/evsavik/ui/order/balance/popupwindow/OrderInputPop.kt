/*
 * A bottom popup that asks for an amount to apply to an order, capped at the amount passed in as
 * count. The type code picks the title and the cap message. Close dismisses the popup and the
 * clear icon empties the field. Commit parses the input and either shows a tip, or passes the
 * amount to onConfirmListener and dismisses. The caller must set onConfirmListener before the user
 * commits.
 */
package com.evsavik.ui.order.balance.popupwindow

import android.content.Context
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.evsavik.R
import com.evsavik.ui.widgets.QMUITips
import com.lxj.xpopup.core.BottomPopupView

class OrderInputPop(context: Context, private val count: String,
                    private val type: Int) : BottomPopupView(context) {

    /**
     * Must be assigned before commit is tapped, since it is the only way the entered amount leaves
     * the popup.
     */
    lateinit var onConfirmListener: OnConfirmListener


    private lateinit var closeIv: ImageView
    private lateinit var titleTv: TextView
    private lateinit var cleanIv: ImageView
    private lateinit var commitTv: TextView
    private lateinit var inputEt: EditText
    private lateinit var countNumTv: TextView


    override fun getImplLayoutId(): Int {
        return R.layout.popup_order_input
    }

    /**
     * Runs after the layout from getImplLayoutId is inflated, so findViewById in initControls can
     * find the views.
     */
    override fun onCreate() {
        super.onCreate()
        initView()
        initData()
    }


    private fun initView() {
        initControls()
    }


    private fun initControls() {
        titleTv = findViewById(R.id.tv_title)
        closeIv = findViewById(R.id.iv_close)
        countNumTv = findViewById(R.id.tv_count_num)
        inputEt = findViewById(R.id.et_input)
        commitTv = findViewById(R.id.tv_commit)
        cleanIv = findViewById(R.id.iv_clean)

        // A type outside the five constants leaves the title and cap text as the layout defines
        // them.
        when (type) {
            CHARGE -> {
                titleTv.text = "代金券使用"
                countNumTv.text = "本次订单最多可使用¥$count"
            }
            GIFT -> {
                titleTv.text = "赠送券使用"
                countNumTv.text = "您的赠送券最多可使用¥$count"
            }
            PRINCIPAL -> {
                titleTv.text = "本金券使用"
                countNumTv.text = "您的本金券最多可使用¥$count"
            }
            COMMISSION -> {
                titleTv.text = "佣金金额使用"
                countNumTv.text = "您的佣金金额最多可使用¥$count"
            }
            POINT -> {
                titleTv.text = "积分返券使用"
                countNumTv.text = "本次订单最多可使用¥$count"
            }
        }

        closeIv.setOnClickListener {
            dismiss()
        }

        cleanIv.setOnClickListener {
            inputEt.setText("")
        }

        // The entered amount must not exceed the available amount
        commitTv.setOnClickListener {
            if (inputEt.text.toString().toDoubleOrNull() != null) {
                // Equal amounts pass: with count "50", input 50 confirms while 50.01 shows the
                // too-large tip.
                if (inputEt.text.toString().toDouble() > count.toDouble()) {
                    QMUITips().showTips(context, QMUITips.ICON_TYPE_INFO, "输入金额不能大于可用金额", 1500)
                } else {
                    onConfirmListener.onConfirm(inputEt.text.toString().toDouble())
                    dismiss()
                }
            } else {
                QMUITips().showTips(context, QMUITips.ICON_TYPE_INFO, "请输入金额", 1500)
            }
        }
    }

    private fun initData() {
    }

    interface OnConfirmListener {
        fun onConfirm(count: Double)
    }

    /**
     * Values accepted by the type constructor argument.
     */
    companion object {
        const val CHARGE = 1
        const val GIFT = 2
        const val PRINCIPAL = 3
        const val COMMISSION = 4
        const val POINT = 5
    }
}
