/*
 * Starts Alipay, WeChat Pay and UnifyPayPlugin payments, opens a WeChat mini program page, and
 * checks whether WeChat or Alipay is installed. Only aliPay reports an outcome. It runs the Alipay
 * SDK on a thread it starts itself and posts a PayEvent on the "payEvent" LiveEventBus channel, so
 * callers must observe that channel rather than wait for a return value. The other payment methods
 * send one request and return, and any result reaches the app outside this class. Each call builds
 * its own SDK objects, so no state is shared between calls.
 */
package com.evsavik.ui.pay.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import com.alipay.sdk.app.PayTask
import com.chinaums.pppay.unify.UnifyPayPlugin
import com.chinaums.pppay.unify.UnifyPayRequest
import com.evsavik.ui.pay.event.PayEvent
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class PayUtils {

    /**
     * payV2 blocks until the Alipay flow ends, so the SDK call is made inside a new thread rather
     * than on the caller's thread.
     */
    fun aliPay(
        activity: Activity,
        info: String,
        resouce: String?
    ) {
        val payRunnable = Runnable {
            val payTask = PayTask(activity)
            val result = payTask.payV2(info, true)
            val payResult = AlipayResult(result)
            //交易状态
            val resultStatus = payResult.getResultStatus()
            //判断状态码是否为9000,则代表支付成功
            if (TextUtils.equals(resultStatus, "9000")) {
                //第三方支付成功发送通知
                val payEvent = PayEvent(
                    true, 2, payResult.getResult()
                    , resouce
                )
                // Both branches post from the worker thread with type value 2, the same result
                // string and the same resouce, differing only in the success flag.
                LiveEventBus.get<PayEvent>("payEvent", PayEvent::class.java).post(payEvent)
            } else {
                //判断resultStatus为非"9000"则代表可能支付失败
                val payEvent = PayEvent(
                    false, 2, payResult
                        .getResult(), resouce
                )
                LiveEventBus.get<PayEvent>("payEvent", PayEvent::class.java).post(payEvent)
            }
        }

        val payThread = Thread(payRunnable)
        // The thread is not joined, so aliPay returns before any result exists.
        payThread.start()

    }

    /**
     * The payRequest string is passed through unchanged as payData on channel "04", and no
     * PayEvent is posted here.
     */
    fun payAliPayMiniPro(activity: Activity, payRequest: String, resouce: String?) {
        val request = UnifyPayRequest()
        request.payChannel = "04"
        request.payData = payRequest
        UnifyPayPlugin.getInstance(activity).sendPayRequest(request)
    }

    fun payWxMiniProBySn(activity: Activity, sn: String?) {
        val wxBaseInfo = "YOUR_WX_APP_ID"
        val wxId = "YOUR_MINI_PROGRAM_ID"
        val api = WXAPIFactory.createWXAPI(activity, wxBaseInfo, false)
        // The app is registered with WeChat before sendReq is called.
        api.registerApp(wxBaseInfo)
        val req = WXLaunchMiniProgram.Req()
        req.userName = wxId // 填小程序原始id
        // For example, sn "A1" opens "/subPackage/pages/appPay/appPay?data=A1", and a null sn is
        // appended as the text "null".
        req.path = "/subPackage/pages/appPay/appPay?data=" + sn//拉起小程序页面的可带参路径
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE// 可选打开 开发版，体验版和正式版
        api.sendReq(req)
    }

    /**
     * This works like payWxMiniProBySn, but the caller passes the whole page path, including any
     * query, and any Context is accepted.
     */
    fun payWxMiniProByPath(activity: Context, path: String?) {
        val wxBaseInfo = "YOUR_WX_APP_ID"
        val wxId = "YOUR_MINI_PROGRAM_ID"
        val api = WXAPIFactory.createWXAPI(activity, wxBaseInfo, false)
        api.registerApp(wxBaseInfo)
        val req = WXLaunchMiniProgram.Req()
        req.userName = wxId // 填小程序原始id
        req.path = path//拉起小程序页面的可带参路径
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE// 可选打开 开发版，体验版和正式版
        api.sendReq(req)
    }


    /**
     * The fields signed by the server are copied into PayReq unchanged, and packageValue is fixed
     * to "Sign=WXPay". WeChat delivers the payment result to the app separately, and nothing is
     * returned here.
     */
    public fun wxpay(
        activity: Activity?,
        appid: String?,
        partnerid: String?,
        prepayid: String?,
        noncestr: String?,
        timestamp: String?,
        sign: String?
    ) {
        val api = WXAPIFactory.createWXAPI(activity, "YOUR_WX_APP_ID")
        api.registerApp("YOUR_WX_APP_ID")
        val req = PayReq()
        req.appId = appid
        req.partnerId = partnerid
        req.prepayId = prepayid
        req.nonceStr = noncestr
        req.timeStamp = timestamp
        req.packageValue = "Sign=WXPay"
        req.sign = sign
        req.extData = "app data" // optional
        api.sendReq(req)
    }

    // IWXAPI 是第三方app和微信通信的openapi接口
    fun isWXAppInstalledAndSupported(activity: Activity?): Boolean {
        val api = WXAPIFactory.createWXAPI(activity, null)
        api.registerApp("YOUR_WX_APP_ID")
        return api.isWXAppInstalled
    }

    /**
     * 检查是否安装了支付宝
     */
    fun checkAliPayInstalled(activity: Activity?): Boolean {
        val uri = Uri.parse("alipays://platformapi/startApp")
        val intent = Intent(Intent.ACTION_VIEW, uri)
        // A non-null component means some installed app handles the alipays scheme. A null
        // activity throws NullPointerException here.
        val componentName = intent.resolveActivity(activity!!.packageManager)
        return componentName != null
    }
}
