package com.evsavik.ui.order.balance

import android.content.Context
import android.widget.TextView
import com.evsavik.R
import com.lxj.xpopup.core.CenterPopupView

/**
 * 跨境订单提交前未勾选协议时的提示弹框；同意由结算页底部的确定按钮完成
 */
class TwoProtocolPop(context: Context) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.popup_two_protocol
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener { dismiss() }
    }
}
