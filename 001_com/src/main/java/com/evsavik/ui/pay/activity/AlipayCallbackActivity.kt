/*
 * Holds a table from payment result codes to Chinese messages and resolves a returned code against
 * it. The activity itself only names its layout and binding variable for the base class.
 * initPayResultCode fills payResultCode and getResultMsg reads it, so the table must be filled
 * before any lookup.
 */
package com.evsavik.ui.pay.activity

import android.text.TextUtils
import com.evsavik.BR
import com.evsavik.R
import com.evsavik.base.HBBaseActivity
import com.evsavik.databinding.ActivityAlipayCallbackBinding
import com.evsavik.ui.pay.vm.AlipayCallbackViewModel

class AlipayCallbackActivity : HBBaseActivity<ActivityAlipayCallbackBinding, AlipayCallbackViewModel>() {
    var payResultCode = HashMap<String, String>()


    override fun initializeViewsAndData() {
    }




    override fun provideLayoutResourceId(): Int {
        return R.layout.activity_alipay_callback
    }

    override fun provideViewModelId(): Int {
        return BR.viewModel
    }

    private fun initPayResultCode() {
        // Code 0000 only confirms that the request was sent; whether the order is paid rests on
        // the merchant backend receiving the result.
        payResultCode["0000"] = "支付请求发送成功。商户订单是否成功支付应该以商户后台收到支付结果为准。"
        payResultCode["1000"] = "用户取消支付"
        payResultCode["1001"] = "参数错误"
        payResultCode["1002"] = "网络连接错误"
        payResultCode["1003"] = "支付客户端未安装"
        payResultCode["2001"] = "订单处理中，支付结果未知(有可能已经支付成功)，请通过后台接口查询订单状态"
        payResultCode["2002"] = "订单号重复"
        payResultCode["2003"] = "订单支付失败"
        payResultCode["9999"] = "其他支付错误"
    }

    /**
     * 根据返回的码取得对应的说明
     * @param code  返回的码
     *
     */
    private fun getResultMsg(code: String): String {
        var resultCode = code
        if (!TextUtils.isEmpty(resultCode)) {
            // Strips leading and trailing characters at or below space, so " 1000 " finds the
            // "1000" entry, the cancel message.
            resultCode = resultCode.trim { it <= ' ' }
        }
        val result = payResultCode[resultCode]!!
        return if (TextUtils.isEmpty(result)) "状态不存在" else result
    }

}
