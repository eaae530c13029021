/*
 * Shows a centered dialog that lets the user pick one of up to two tags parsed from a JSON array
 * string, or simply confirm when there are no tags. The chosen text goes to
 * onClickListener.select, and closing goes to onClickListener.close. Confirming does not dismiss
 * the dialog, so the caller closes it through doDismiss.
 */
package com.evsavik.ui.vipvideo.pop

import android.content.Context
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import com.alibaba.fastjson.JSONArray
import com.evsavik.R
import com.evsavik.ui.widgets.QMUITips
import com.lxj.xpopup.core.CenterPopupView

class ConfirmPop(context: Context, private val tags: String) : CenterPopupView(context) {
    private lateinit var selectLayout: LinearLayout
    private lateinit var firstLayout: LinearLayout
    private lateinit var firstTv: TextView
    private lateinit var firstCb: CheckBox
    private lateinit var secLayout: LinearLayout
    private lateinit var secTv: TextView
    private lateinit var secCb: CheckBox
    private lateinit var closeTv: TextView
    private lateinit var confirmTv: TextView
    /**
     * Position plus one of the chosen tag, with 0 meaning no choice yet; 1 maps to jsonArray[0]
     * and 2 maps to jsonArray[1].
     */
    var selectIndex = 0

    override fun onCreate() {
        super.onCreate()
        initView()
    }

    override fun getImplLayoutId(): Int = R.layout.popup_confirm

    interface OnClickListener {
        fun close()
        fun select(content: String)
    }

    /**
     * Must be assigned before either button is tapped, or the lateinit access throws.
     */
    lateinit var onClickListener: OnClickListener

    private fun initView() {
        initControls()
        selectIndex = 0
    }

    private fun initControls() {
        selectLayout = findViewById(R.id.ll_select)
        firstLayout = findViewById(R.id.ll_first)
        firstTv = findViewById(R.id.tv_first)
        firstCb = findViewById(R.id.cb_first)
        secLayout = findViewById(R.id.ll_sec)
        secTv = findViewById(R.id.tv_sec)
        secCb = findViewById(R.id.cb_sec)
        closeTv = findViewById(R.id.tv_close)
        confirmTv = findViewById(R.id.tv_confirm)
        // With no tags the choice row is hidden and confirming reports the fixed string "def".
        if (tags.isEmpty()) {
            selectLayout.visibility = View.GONE
            confirmTv.setOnClickListener {
                onClickListener.select("def")
            }
            closeTv.setOnClickListener {
                onClickListener.close()
                selectIndex = 0
                dismiss()
            }
        } else {
            // Expects at least one element, since the first entry is read without a size check;
            // entries past the second are ignored.
            val jsonArray = JSONArray.parseArray(tags)
            firstTv.text = jsonArray[0].toString()
            firstLayout.setOnClickListener {
                firstCb.isChecked = true
                secCb.isChecked = false
                selectIndex = 1
            }
            secLayout.visibility = View.GONE
            if (jsonArray.size > 1) {
                secLayout.visibility = View.VISIBLE
                secTv.text = jsonArray[1].toString()
                secLayout.setOnClickListener {
                    firstCb.isChecked = false
                    secCb.isChecked = true
                    selectIndex = 2
                }
            }
            confirmTv.setOnClickListener {
                if (tags.isNotEmpty()) {
                    // Until a row is tapped, confirming only shows a two-second tip asking for a
                    // choice.
                    if (selectIndex == 0) {
                        QMUITips().showTips(context, QMUITips.ICON_TYPE_INFO, "请选择", 2000)
                    } else {
                        val content = jsonArray[selectIndex - 1].toString()
                        onClickListener.select(content)
                    }
                }
            }
            closeTv.setOnClickListener {
                onClickListener.close()
                dismiss()
            }
        }
    }

    /**
     * Public way for the caller to close the dialog after it has handled select.
     */
    fun doDismiss() {
        dismiss()
    }
}
