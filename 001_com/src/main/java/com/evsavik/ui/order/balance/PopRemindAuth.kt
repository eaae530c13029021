package com.evsavik.ui.order.balance

import android.content.Context
import android.content.Intent
import android.widget.TextView
import com.evsavik.R
import com.evsavik.ui.mine.setting.CertifiedActivity
import com.lxj.xpopup.core.CenterPopupView

/**
 * 下单提示需要实名认证（M007）时的提醒弹框：显示服务端给的提示，去认证打开实名认证页
 */
class PopRemindAuth(context: Context, private val tips: String) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.popup_remind_auth
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tv_tips).text = tips
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener { dismiss() }
        findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
            val intent = Intent(context, CertifiedActivity::class.java)
            intent.putExtra("AddCbInfo", true)
            context.startActivity(intent)
            dismiss()
        }
    }
}
