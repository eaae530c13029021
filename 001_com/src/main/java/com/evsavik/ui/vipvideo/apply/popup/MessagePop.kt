/*
 * Bottom popup that collects a name, a sex choice and a phone number, then hands them to a
 * listener. onCreate wires the views after the layout from getImplLayoutId is inflated. The radio
 * group keeps sex in step with the checked button, and the submit tap checks both text fields
 * before calling onClickListener.
 */
package com.evsavik.ui.vipvideo.apply.popup

import android.content.Context
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.TextView
import com.evsavik.R
import com.evsavik.ui.widgets.QMUITips
import com.jakewharton.rxbinding2.view.RxView
import com.lxj.xpopup.core.BottomPopupView
import java.util.concurrent.TimeUnit

class MessagePop(context: Context) : BottomPopupView(context) {
    private lateinit var closeIv: ImageView
    private lateinit var nameEt: EditText
    private lateinit var sexRg: RadioGroup
    private lateinit var phoneEt: EditText

    private lateinit var submit: TextView
    /**
     * Starts as the male value, so a submit that never touches the radio group still sends a sex.
     */
    var sex: String = "男"
    /**
     * Must be assigned before a submit passes validation, because reading an unset lateinit
     * throws.
     */
    lateinit var onClickListener: OnSubmitClickListener

    override fun onCreate() {
        super.onCreate()
        initView()
    }

    private fun initView() {
        initControls()
    }

    private fun initControls() {
        closeIv = findViewById(R.id.iv_close)
        nameEt = findViewById(R.id.et_name)
        sexRg = findViewById(R.id.rg_sex)
        phoneEt = findViewById(R.id.et_phone)
        submit = findViewById(R.id.tv_submit)
        sexRg.setOnCheckedChangeListener { rg, checkId ->
            if (checkId == R.id.rb_male) {
                sex = "男"
            } else {
                sex = "女"
            }
        }

        closeIv.setOnClickListener {
            dismiss()
        }
        // throttleFirst drops further taps within one second of an accepted tap, so a double tap
        // calls submitClick once.
        RxView.clicks(submit).throttleFirst(1, TimeUnit.SECONDS).subscribe {
            // Name is checked first, so with both fields empty only the name tip appears.
            // Whitespace-only text counts as filled.
            if (nameEt.text.toString().isEmpty()) {
                QMUITips().showTips(context, QMUITips.ICON_TYPE_INFO, "请填写姓名", 1500)
            } else if (phoneEt.text.toString().isEmpty()) {
                QMUITips().showTips(context, QMUITips.ICON_TYPE_INFO, "请填写手机号", 1500)
            } else {
                onClickListener.submitClick(nameEt.text.toString(), sex, phoneEt.text.toString())
            }
        }

    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_vip_message
    }

    interface OnSubmitClickListener {
        fun submitClick(name: String, sex: String, phone: String)
    }
}
