/*
 * Bottom sheet that lets the user pick one of two delivery modes, express (1) or selflifting (2),
 * and reports the pick through OnConfirmListener. onCreate binds the views first and then runs
 * initData. initData seeds the checkboxes from curPick, locks the layout according to pickType,
 * and wires the row clicks that write selectDeliver. The commit button reads selectDeliver and
 * only confirms and closes once it is non-zero.
 */
package com.evsavik.ui.order.balance.popupwindow

import android.content.Context
import android.graphics.Color
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.evsavik.R
import com.evsavik.ui.widgets.QMUITips
import com.lxj.xpopup.core.BottomPopupView

/**
 * A pickType of 1 limits the sheet to express and 2 limits it to selflifting; any other value
 * offers both. curPick is the earlier choice as text, "1" or "2", or null.
 */
class PickTypePop(context: Context, private val pickType: Int, private val curPick: String?) : BottomPopupView(context) {
    private lateinit var closeIv: ImageView
    private lateinit var messageTv: TextView
    private lateinit var selfliftingLl: LinearLayout
    private lateinit var selfliftingCb: CheckBox
    private lateinit var selfliftingIv: ImageView
    private lateinit var selfliftingTitleTv: TextView
    private lateinit var selfliftingContentTv: TextView
    private lateinit var expressLl: LinearLayout
    private lateinit var expressCb: CheckBox
    private lateinit var expressIv: ImageView
    private lateinit var expressTitleTv: TextView
    private lateinit var expressContentTv: TextView
    private lateinit var commitTv: TextView
    /**
     * Must be assigned before the commit button is tapped with a choice made, otherwise the
     * lateinit access throws.
     */
    lateinit var onConfirmListener: OnConfirmListener
    /**
     * Holds the current choice: 0 for none, 1 for express, 2 for selflifting. curPick and the row
     * clicks write it, and the commit handler reads it.
     */
    var selectDeliver = 0

    override fun getImplLayoutId(): Int {
        return R.layout.popup_picktype_select
    }

    override fun onCreate() {
        super.onCreate()
        // initView must run first because initData uses the views it binds.
        initView()
        initData()
    }

    private fun initView() {
        initControls()
    }

    private fun initControls() {
        closeIv = findViewById(R.id.iv_close)
        messageTv = findViewById(R.id.tv_warning_message)
        selfliftingLl = findViewById(R.id.ll_selflifting)
        selfliftingCb = findViewById(R.id.cb_selflifting)
        selfliftingIv = findViewById(R.id.img_selflifting)
        selfliftingTitleTv = findViewById(R.id.tv_selflifting_title)
        selfliftingContentTv = findViewById(R.id.tv_selflifting_content)
        expressLl = findViewById(R.id.ll_express)
        expressCb = findViewById(R.id.cb_express)
        expressIv = findViewById(R.id.img_express)
        expressTitleTv = findViewById(R.id.tv_express_title)
        expressContentTv = findViewById(R.id.tv_express_content)
        commitTv = findViewById(R.id.tv_commit)
        closeIv.setOnClickListener { dismiss() }
    }

    private fun initData() {
        // Seeds the boxes from the earlier choice. Null or any other string leaves both boxes as
        // laid out and keeps selectDeliver at 0.
        if (curPick != null) {
            if (curPick == "1") {
                expressCb.isChecked = true
                selfliftingCb.isChecked = false
                selectDeliver = 1
            }
            if (curPick == "2") {
                selfliftingCb.isChecked = true
                expressCb.isChecked = false
                selectDeliver = 2
            }
        }
        when (pickType) {
            1 -> {
                // The checkbox itself is disabled, so the row click below is the only way to check
                // it.
                expressCb.isEnabled = false
                expressLl.setOnClickListener {
                    expressCb.isChecked = true
                    selectDeliver = 1
                }
                messageTv.text = "您所购买的商品仅支持快递、如需商场自提\n请选择购买含有     \"商场自提\"    标签的商品"
                // The selflifting row gets no click listener in this branch, so it cannot be
                // chosen, and its icon and texts are restyled.
                selfliftingCb.isEnabled = false
                selfliftingCb.isClickable = false
                selfliftingIv.setBackgroundResource(R.drawable.icon_delivery_selflifting_enable)
                selfliftingTitleTv.setTextColor(Color.parseColor("#CCC8C6"))
                selfliftingContentTv.setTextColor(Color.parseColor("#CCC8C6"))
            }
            2 -> {
                // This mirrors case 1: only the selflifting row takes clicks, and the express
                // checkbox, icon and texts are switched off and restyled.
                selfliftingCb.isEnabled = false
                selfliftingLl.setOnClickListener {
                    selfliftingCb.isChecked = true
                    selectDeliver = 2
                }
                messageTv.text = "您所购买的商品仅支持自提、如需快递到家\n请选择购买含有     \"快递到家\"    标签的商品"
                expressCb.isEnabled = false
                expressCb.isClickable = false

                expressIv.setBackgroundResource(R.drawable.icon_gooddetail_delivery_express_enable)
                expressTitleTv.setTextColor(Color.parseColor("#CCC8C6"))
                expressContentTv.setTextColor(Color.parseColor("#CCC8C6"))
            }
            else -> {
                // Both rows are live and act as a radio pair: each click checks its own box and
                // clears the other.
                messageTv.text = "请选择您的收货方式"
                expressLl.setOnClickListener {
                    expressCb.isChecked = true
                    selfliftingCb.isChecked = false
                    selectDeliver = 1
                }
                selfliftingLl.setOnClickListener {
                    selfliftingCb.isChecked = true
                    expressCb.isChecked = false
                    selectDeliver = 2
                }
            }
        }
        commitTv.setOnClickListener {
            // With 0, a short info tip shows and the sheet stays open. With 1 or 2, the value goes
            // to the listener before dismiss. Any other value does nothing.
            when (selectDeliver) {
                0 -> {
                    QMUITips().showTips(context, QMUITips.ICON_TYPE_INFO, "请选择配送方式", 1500)
                }
                1 -> {
                    onConfirmListener.onConfirm(1)
                    dismiss()
                }
                2 -> {
                    onConfirmListener.onConfirm(2)
                    dismiss()
                }
            }
        }
    }

    interface OnConfirmListener {
        fun onConfirm(type: Int)
    }
}
