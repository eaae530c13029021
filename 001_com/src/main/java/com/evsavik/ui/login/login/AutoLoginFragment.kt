/*
 * Runs the one-tap login screen, which tries to identify the phone number without typing and also
 * offers a WeChat sign-in. On entry and on each press of the login button, cuGetTokenLoop asks the
 * UniAccountHelper SDK for an access code. The JSON result goes to onResultCom, which fills in the
 * masked number, enables the button and links the operator's terms. It then asks the view model to
 * fetch the number, or to verify it once a number is known. View-model results come back through
 * the BindingCommand callbacks set in initData, which store the session in kv, broadcast on
 * LiveEventBus and finish the activity. onResume wipes the stored session keys each time the
 * screen is shown.
 */
package com.evsavik.ui.login.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.util.Log
import android.view.KeyEvent
import android.view.View

import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.Navigation

import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.evsavik.base.HBBaseFragment
import com.evsavik.databinding.FragmentLoginAutoBinding
import com.evsavik.model.network.domain.response.user.GetMobBean
import com.evsavik.model.network.domain.response.user.UsrInfoEntity
import com.evsavik.model.network.domain.response.user.WeChatLoginBean
import com.evsavik.model.network.domain.response.user.WechatCheckBean
import com.evsavik.ui.vipvideo.call.LiveActivity
import com.evsavik.ui.vipvideo.reserve.ReserveActivity
import com.evsavik.ui.web.WebActivity
import com.evsavik.ui.widgets.AlertDialogs
import com.evsavik.ui.widgets.QMUITips
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.unicom.online.account.shield.UniAccountHelper

import evsavik.com.framework.base.StatusBarStyle
import evsavik.com.framework.binding.command.BindingCommand
import evsavik.com.framework.binding.command.BindingConsumer

import org.json.JSONObject

class AutoLoginFragment : HBBaseFragment<FragmentLoginAutoBinding, LoginViewModel>(),
    AMapLocationListener {

    /**
     * Stays false until getMobileCommand delivers a number. onResultCom reads it, so the first
     * successful token fetches the number and a later successful token verifies it.
     */
    var isDoLogin: Boolean = false
    private var navController: NavController? = null

    companion object {
        const val REFRESH = "refresh"

        /**
         * Passed as the loop count to cuGetTokenLoop. Only the type 32 branch reads it.
         */
        const val LoopOnce: Int = 1      //轮询获取accesscode

        /**
         * Passed as the type to cuGetTokenLoop, so every call in this class takes the branch 2
         * path.
         */
        const val LoopNum2: Int = 2

        const val LoopNum5: Int = 5      //轮询获取accesscode
        /**
         * Timeout in milliseconds for the single-shot SDK calls; timeout4Loop is the per-attempt
         * timeout of the looping call.
         */
        const val timeout4Once: Int = 8000
        const val timeout4Loop: Int = 4000
        /**
         * The resultCode value that onResultCom treats as success. Any other value, or a missing
         * key, counts as failure.
         */
        const val resultCodeSUCCESS: Int = 100
        const val bEnableLog: Boolean = false

        const val gl_startTime: Long = 0
    }

    var mLocationClient: AMapLocationClient? = null

    var mWxApi: IWXAPI? = null

    /**
     * Holds the access code from the most recent successful SDK result. It is sent to verifyMobile
     * together with mobile.
     */
    var accessCode: String = ""

    /**
     * Set by getMobileCommand and sent to verifyMobile. It stays empty until the number has been
     * fetched.
     */
    var mobile: String = ""
    /**
     * Read from the launching intent in initData and forwarded to ReserveActivity after login.
     */
    var deptCode: String = ""

    /**
     * Set true in onPause and reset to false in onResume.
     */
    var isStop: Boolean = false

    /**
     * Filled by onLocationChanged. areaAddress stays empty until a location fix succeeds, and an
     * empty value is what wechatLogin then receives.
     */
    var province =""
    var city =""
    var district =""
    var areaAddress :String =""

    /**
     * Blanks every stored session key on each resume, so the app sees a logged-out state while
     * this screen is visible. It also installs the back-key handling.
     */
    override fun onResume() {
        super.onResume()

        // Writes empty strings rather than removing the keys, so later reads get "" instead of a
        // missing value.
        kv.encode("token", "")
        kv.encode("customerId", "")
        kv.encode("nickName", "")
        kv.encode("headImg", "")
        kv.encode("phone", "")
        kv.encode("isExCustomer", "")
        kv.encode("username", "")
        kv.encode("avatar", "")
        kv.encode("userName", "")

        isStop = false

        //点击返回键
        view!!.isFocusableInTouchMode = true
        view!!.requestFocus()
        view!!.setOnKeyListener(object : View.OnKeyListener {
            override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {

                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    // Acting only on ACTION_UP handles each press once, and returning true
                    // consumes it. Any other key returns false and falls through to default
                    // handling.
                    if (event!!.action == KeyEvent.ACTION_UP) {
                        // With BACKHOME, "home" is posted on the refresh bus before going back.
                        // With TOVIP, LiveActivity is started in a new task but this activity is
                        // not finished, unlike the on-screen back button.
                        if (activity?.intent!!.getBooleanExtra("BACKHOME", false)) {
                            LiveEventBus.get<String>(REFRESH).post("home")
                            activity?.onBackPressed()
                        } else if (activity?.intent!!.getBooleanExtra("TOVIP", false)) {

                            val it = Intent(
                                context, LiveActivity::class.java
                            )
                            it.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            context!!.startActivity(it)
                        } else {
                            activity?.onBackPressed()
                        }

                        return true
                    }
                }
                return false
            }
        })


    }

    override fun initializeViewsAndData() {

            // The NavController is taken from the inflated root view, so this must run after the
            // view exists.
            navController = Navigation.findNavController(mView)


        //UniAccount
        UniAccountHelper.getInstance().init(requireContext(), "YOUR_UNI_ACCOUNT_APP_KEY", false)
        // Caching is turned off, so every token request goes to the SDK.
        UniAccountHelper.getInstance().setUseCacheFlag(false)


        val spannableString = SpannableString("更换")
        // Underlines the whole text, from 0 up to its length.
        spannableString.setSpan(UnderlineSpan(), 0, spannableString.length, 0)
        binding.tvChange.text = spannableString






        // Same routing as the back key, except that the TOVIP branch also finishes this activity.
        binding.imgLoginBack.setOnClickListener {

            if (activity?.intent!!.getBooleanExtra("BACKHOME", false)) {
                LiveEventBus.get<String>(REFRESH).post("home")
                activity?.onBackPressed()
            } else if (activity?.intent!!.getBooleanExtra("TOVIP", false)) {
                val it = Intent(
                    context, LiveActivity::class.java
                )
                it.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                requireContext().startActivity(it)

                activity?.finish()
            } else {
                activity?.onBackPressed()
            }
        }

        binding.llWx.setOnClickListener {
            registerToWX()
        }

        // Tapping viewCheck flips cbAgree, so that view acts as an extra tap target for the
        // agreement checkbox.
        binding.viewCheck.setOnClickListener { binding.cbAgree.isChecked = !binding.cbAgree.isChecked }

        binding.tvProtocol.setOnClickListener {
            AlertDialogs().showProtocolDialog(context!!, "Protocol")
        }
        binding.tvPrivacy.setOnClickListener {
            AlertDialogs().showProtocolDialog(context!!, "Privacy")
        }
        // Both "change" and SMS login open LoginActivity on top of this screen without finishing
        // it.
        binding.tvChange.setOnClickListener {

            startActivity(Intent(requireContext(), LoginActivity::class.java))
        }
        binding.llSms.setOnClickListener {
            startActivity(Intent(requireContext(), LoginActivity::class.java))
        }



        // Fetches a token on entry whether or not the agreement is ticked. Example: LoopOnce=1 and
        // LoopNum2=2 select branch 2, cuGetToken without GM crypto and with an 8000 ms timeout,
        // and the loop count is ignored.
        cuGetTokenLoop(LoopOnce.toInt(), LoopNum2.toInt())


        binding.btnLoginLogin.setOnClickListener {
            //判断是否勾选用户协议
            if (binding.cbAgree.isChecked) {

                // The same request as on entry. Once getMobileCommand has set isDoLogin, its
                // result goes to verifyMobile instead of getMobile.
                cuGetTokenLoop(LoopOnce.toInt(), LoopNum2.toInt())

            } else {
                // Appends tvYxs, the operator terms title set by onResultCom, to the agreement
                // reminder.
                QMUITips().showTips(
                    requireContext(),
                    QMUITips.ICON_TYPE_INFO,
                    "请先阅读并勾选同意《用户注册协议》和《个人隐私协议》${binding.tvYxs.text}",
                    1500
                )
            }
        }

        initData()
    }


    /**
     * Shows the loading dialog, then configures the SDK by type: whether GM crypto is used, an MD5
     * cert fingerprint, and single-shot, looping or mobile-auth mode. Each branch reports to
     * onResultCom under the label "AccessCode". For any other type no request is made, and nothing
     * in this method dismisses the dialog.
     */
    private fun cuGetTokenLoop(loopNum: Int, type: Int) {
        MyUtils.ShowLoadingDialog(requireActivity())

        when (type) {
            4 -> UniAccountHelper.getInstance().setCryptoGM(false)
                .cuMobileAuth(timeout4Once) { result: String ->
                    onResultCom(
                        "AccessCode",
                        result
                    )
                }
            5 -> UniAccountHelper.getInstance().setCryptoGM(true).setCertFingerType("MD5")
                .cuMobileAuth(timeout4Once) { result: String ->
                    onResultCom(
                        "AccessCode",
                        result
                    )
                }
            // The only branch that uses loopNum, with 4000 ms per attempt.
            32 -> UniAccountHelper.getInstance().setCryptoGM(false).setCertFingerType("MD5")
                .cuGetTokenLoop(
                    loopNum, timeout4Loop
                ) { result: String ->
                    onResultCom(
                        "AccessCode",
                        result
                    )
                }
            3 -> UniAccountHelper.getInstance().setCryptoGM(true).setCertFingerType("MD5")
                .cuGetToken(timeout4Once) { result: String ->
                    onResultCom(
                        "AccessCode",
                        result
                    )
                }
            2 -> UniAccountHelper.getInstance().setCryptoGM(false)
                .cuGetToken(timeout4Once) { result: String ->
                    onResultCom(
                        "AccessCode",
                        result
                    )
                }
        }
    }

    /**
     * Dismisses the loading dialog, then parses result as JSON. optInt yields 0 for a missing
     * resultCode, which falls into the failure branch. View changes are posted to the UI thread
     * because the thread name is logged and the callback thread is not assumed. A JSON error
     * thrown before posting is caught and printed.
     */
    fun onResultCom(strType: String, result: String) {

        MyUtils.DismissLoadingDialog()


        val endTime0 = System.currentTimeMillis()
        Log.e("onResultCom", Thread.currentThread().name)


        try {
            val resultObject = JSONObject(result)
            val resultCode = resultObject.optInt("resultCode")
            // Captured by the tvYxs click listener. It stays empty when operator is none of "1",
            // "2" or "3".
            var url = ""
            if (resultCodeSUCCESS == resultCode) {
                activity?.runOnUiThread(Runnable {
                    val resultData = resultObject.getJSONObject("resultData")
                    accessCode = resultData.getString("accessCode")

                    binding.tvPhone.text = resultData.getString("fakeMobile")

                    binding.btnLoginLogin.setClickable(true)
                    binding.btnLoginLogin.setAlpha(1.0f)

                    binding.btnLoginLogin.text = "本机号码一键登录"

                    // Each operator code sets its own terms title and link. getString throws if
                    // resultData lacks operator.
                    if (resultData.getString("operator") == "1") {
                        binding.tvYxs.text = "《中国移动认证服务条款》"
                        url = "https://wap.cmpassport.com/resources/html/contract.html"
                    }
                    if (resultData.getString("operator") == "2") {
                        binding.tvYxs.text = "《中国电信认证服务条款》"
                        url = "https://e.189.cn/sdk/agreement/detail.do?hidetop=true"
                    }
                    if (resultData.getString("operator") == "3") {
                        binding.tvYxs.text = "《中国联通认证服务协议》"
                        url = "https://msv6.wosms.cn/html/oauth/protocol2.html"
                    }

                    binding.tvYxs.setOnClickListener {
                        val bundle = Bundle()
                        bundle.putString("URL", url)
                        bundle.putString("TITLE", binding.tvYxs.text.toString())
                        viewModel.startActivity(WebActivity::class.java, bundle)
                    }


                    //取token成功，自动获取本机号码
                    if (isDoLogin) {
                        // Second stage: mobile was filled by an earlier getMobile result, so the
                        // number is now verified against the fresh access code.
                        viewModel.verifyMobile(accessCode, mobile)
                    } else viewModel.getMobile(resultData.getString("accessCode"))
                })
            } else {
                activity?.runOnUiThread(Runnable {
                    // On failure the button is made unclickable and dimmed to 0.5 alpha until a
                    // later successful result restores it.
                    binding.tvPhone.text = "无法获取"

                    binding.btnLoginLogin.setClickable(false)
                    binding.btnLoginLogin.setAlpha(0.5f)
                    binding.btnLoginLogin.text = "无法获取本机号码，请更换登录方式"
                })
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        Log.d(
            " onResult cost = ", """
     ${strType}耗时：$endTime0-$gl_startTime=${(endTime0 - gl_startTime)}毫秒
     
     """.trimIndent()
        )
        Log.d(" onResult result= ", result)
    }

    private fun initData() {
        // Becomes empty when the launching intent has no deptCode extra.
        deptCode = activity?.intent!!.getStringExtra("deptCode") ?: ""

        // Observes codes posted on "wxLoginCode" for the fragment's lifecycle. Each code is
        // exchanged through weChatAuthorizedLogin with "android" and the stored deviceNo.
        LiveEventBus.get<Any>("wxLoginCode")
            .observe(this, Observer<Any> { s ->

                loadingDialog.show()


                viewModel.weChatAuthorizedLogin(s.toString(), "android",kv.decodeString("deviceNo"))
            })

        // After a successful login it notifies listeners, sets refreshHome, stores the token, and
        // stores the phone as loginName cast to String. The cast throws if the value is null or
        // not a String. It optionally opens ReserveActivity with customerId and deptCode, then
        // dismisses the dialog and finishes.
        viewModel.loginCommand = BindingCommand(object : BindingConsumer<UsrInfoEntity> {
            override fun call(t: UsrInfoEntity) {

                LiveEventBus.get<String>(REFRESH).post("refresh")

                kv.encode("refreshHome",true)
                LiveEventBus.get<String>("login").post("loginsuccess")
                kv.encode("token", t.token ?: "")
                kv.encode("phone",viewModel.loginName.get() as String)

                if (activity!!.intent.getBooleanExtra("TOReserve", false)) {
                    val it = Intent(
                        context, ReserveActivity::class.java
                    )

                    it.putExtra("customId", t.customerId)
                    it.putExtra("deptCode", deptCode)
                    it.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    context!!.startActivity(it)

                }

                loadingDialog.dismiss()

                activity!!.finish()
            }
        })


        // Only records the number and switches isDoLogin. Verification happens on the next
        // successful token, usually the button press.
        viewModel.getMobileCommand = BindingCommand(object : BindingConsumer<GetMobBean> {
            override fun call(t: GetMobBean) {

                isDoLogin = true

                mobile = t.mobile
            }
        })

        // checkMark 1 logs in straight away with the unionId and areaAddress. Otherwise the
        // unionId is posted on "phoneLogin" and the activity finishes. The dialog is dismissed in
        // both cases.
        viewModel.wechatCheckCommand = BindingCommand(object : BindingConsumer<WechatCheckBean> {
            override fun call(t: WechatCheckBean) {
                if (t.checkMark == 1) {
                    viewModel.wechatLogin(
                        "",
                        "",
                        "android",
                        kv.decodeString("deviceNo"),
                        t.unionId,
                        areaAddress
                    )
                } else {
                    LiveEventBus.get<String>("phoneLogin").post(t.unionId)
                    activity!!.finish()
                }
                loadingDialog.dismiss()
            }
        })


        // Stores the WeChat session fields and broadcasts refresh and login. It then optionally
        // opens ReserveActivity in a new task before finishing.
        viewModel.wechatLoginCommand = BindingCommand(object : BindingConsumer<WeChatLoginBean> {
            override fun call(t: WeChatLoginBean) {
                kv.encode("token", t.token)
                kv.encode("customerId", t.customerId)
                kv.encode("phone", t.phone)
                kv.encode("showRights", t.showRights)
                LiveEventBus.get<String>("refresh").post("refresh")
                LiveEventBus.get<String>("login").post("loginsuccess")

                kv.encode("refreshHome", true)

                if (activity?.intent!!.getBooleanExtra("TOReserve", false)) {
                    val it = Intent(
                        context, ReserveActivity::class.java
                    )

                    it.putExtra("customId", t.customerId)
                    it.putExtra("deptCode", deptCode)
                    it.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    context!!.startActivity(it)

                }

                activity?.finish()
            }
        })


    }

    /**
     * Requires the agreement checkbox. The SendAuth request carries scope "snsapi_userinfo" and
     * state "wx_login". This fragment reacts to the resulting code only through the "wxLoginCode"
     * observer.
     */
    private fun registerToWX() {
        if (binding.cbAgree.isChecked) {
            if (isWXAppInstalledAndSupported(requireContext())) {
                val req = SendAuth.Req()
                req.scope = "snsapi_userinfo"
                req.state = "wx_login"
                mWxApi!!.sendReq(req)
            } else {
                QMUITips().showTips(requireContext(), QMUITips.ICON_TYPE_FAIL, "您还未安装微信客户端", 1500)
            }
        } else {
            QMUITips().showTips(
                requireContext(),
                QMUITips.ICON_TYPE_INFO,
                "请先阅读并勾选同意《用户注册协议》和《个人隐私协议》",
                1500
            )
        }
    }

    /**
     * Creates and registers a fresh IWXAPI on every call and stores it in mWxApi, which
     * registerToWX then uses to send the request. The result reflects only isWXAppInstalled.
     */
    private fun isWXAppInstalledAndSupported(context: Context): Boolean {
        mWxApi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", false)
        mWxApi!!.registerApp("YOUR_WECHAT_APP_ID")

        return mWxApi!!.isWXAppInstalled
    }

    override fun provideStatusBarStyle(): StatusBarStyle {
        return StatusBarStyle.IMMERSIVE
    }

    override fun provideViewModelId(): Int {
        return com.evsavik.BR.viewModel
    }

    override fun provideLayoutResourceId(): Int {
        return com.evsavik.R.layout.fragment_login_auto

    }

    override fun registerViewObservable() {

    }


    //获取定位
    private fun getLocation() {
        // Requests a single fix in battery-saving mode without Wi-Fi scanning. This fragment is
        // the listener.
        mLocationClient = AMapLocationClient(requireContext())
        mLocationClient!!.setLocationListener(this)
        val option = AMapLocationClientOption()
        option.isWifiScan = false
        option.locationMode = AMapLocationClientOption.AMapLocationMode.Battery_Saving
        option.isOnceLocation = true
        mLocationClient!!.setLocationOption(option)
        mLocationClient!!.startLocation()
    }


    /**
     * Ignores a null location. On errorCode 0 it saves province, city and district; on any other
     * code it logs the error. Either way it ends the loading state and stops the client.
     */
    override fun onLocationChanged(amapLocation: AMapLocation?) {

            if (amapLocation != null) {
                if (amapLocation.errorCode == 0) {

                    //解析定位结果
                    province = amapLocation.province
                    city = amapLocation.city
                    district = amapLocation.district

                    // The order of these replacements matters. Specific suffixes such as "维吾尔自治区"
                    // go before the generic "自治区"; reversing them would leave "维吾尔" behind.
                    // Example: "广西壮族自治区" becomes "广西".
                    province = province.replace("省", "")

                    province = province.replace("特别行政区", "")
                    province = province.replace("维吾尔自治区", "")
                    province = province.replace("壮族自治区", "")
                    province = province.replace("回族自治区", "")
                    province = province.replace("自治区", "")

                    // Joined as "province,city,district" and kept both in the field, for
                    // wechatLogin, and in kv.
                    areaAddress= "$province,$city,$district"

                    kv.encode("areaAddress", areaAddress)

                    kv.encode("city", city)


                    mLocationClient!!.stopLocation()
                    showLoadingFinish()
                } else {
                    //显示错误信息
                    Log.e(
                        "AmapError",
                        "location Error, ErrCode:" + amapLocation.errorCode + ", errInfo:" + amapLocation.errorInfo
                    )

                    showLoadingFinish()
                    mLocationClient!!.stopLocation()
                }
            }
    }


    override fun onPause() {
        super.onPause()
        isStop = true
    }

    /**
     * Releases the location client if one was created.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (mLocationClient != null)
            mLocationClient!!.onDestroy()
    }

}
