/*
 * Centered popup where the user redeems a code. onCreate binds the close button, the confirm
 * button and the input. Confirming checks the input, then looks for a stored login token in the
 * default MMKV store. With a token it submits the code through CouponRepository; without one it
 * opens the login flow. On success it shows a tip and opens the online coupon list; otherwise it
 * shows the server's message.
 */
package com.evsavik.ui.homepage

import android.content.Context
import android.content.Intent
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.evsavik.R
import com.evsavik.base.HBBaseContainerActivity
import com.evsavik.model.repository.CouponRepository
import com.evsavik.ui.mine.assets.voucher.coupon.online.CouponOnlineActivity
import com.evsavik.ui.widgets.QMUITips
import com.lxj.xpopup.core.CenterPopupView
import com.tencent.mmkv.MMKV

class ExchangePop(context: Context) : CenterPopupView(context) {
    val kv = MMKV.defaultMMKV()


    private lateinit var editText: EditText
    private lateinit var okTv: TextView
    private lateinit var closeIv: ImageView



    override fun onCreate() {
        super.onCreate()
        initView()
        initData()
    }

    private fun initView() {
        initControls()
    }

    private fun initControls() {
        closeIv = findViewById(R.id.cancel)
        okTv = findViewById(R.id.ok)
        editText = findViewById(R.id.et_dialog_exchange)
        closeIv.setOnClickListener { dismiss() }
        okTv.setOnClickListener { doExchange() }
    }

    private fun doExchange() {

        // Only fully empty input is rejected; whitespace-only text is sent to the server as is.
        if (editText.text.toString().isEmpty()) {
            QMUITips().showTips(context, QMUITips.ICON_TYPE_INFO, "请输入兑换码", 1500)
        } else {

            if(checkIsLogin()){

                val repository = CouponRepository()
                // An error result runs an empty handler, so the popup stays open and shows no tip.
                repository.giftCardExchange( editText.text.toString())
                    .subscribe(
                        {
                            if (it.code == 0){
                                QMUITips().showTips(context, QMUITips.ICON_TYPE_SUCCESS, "兑换成功", 1500)

                                context.startActivity(Intent(context,CouponOnlineActivity::class.java))
                            }else{
                                QMUITips().showTips(context, QMUITips.ICON_TYPE_INFO, it.message, 1500)
                            }
                        },
                        {
                        }
                    )
            }else{
                startLoginAty()
            }


        }

    }

    fun checkIsLogin(): Boolean {
        // A login counts as present when the "token" key holds any non-empty string; a missing key
        // decodes as null and counts as logged out.
        return !kv.decodeString("token").isNullOrEmpty()
    }

    fun startLoginAty() {
        // Opens the generic container activity, passing the login navigation graph id as the
        // NAV_GRAPH extra.
        context.startActivity(
            Intent(context,HBBaseContainerActivity::class.java)
                .putExtra("NAV_GRAPH", R.navigation.nav_login)

        )
    }

    private fun initData() {

    }

    override fun getImplLayoutId(): Int {
        return R.layout.alert_dialog_exchange
    }
}
