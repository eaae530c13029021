/*
 * Runs a login screen with two routes, phone number plus SMS code or WeChat authorization, then
 * stores the session and closes the hosting activity. Every route is gated on the agreement
 * checkbox. The fragment calls LoginViewModel methods and receives results through BindingCommand
 * callbacks it installs on the view model: baseCommand starts the SMS countdown, msg reports
 * failures, and loginCommand, wechatCheckCommand and wechatLoginCommand finish the logins. The
 * WeChat authorization code comes back as a LiveEventBus event, not as a direct callback. Location
 * fixes fill areaAddress, which both login calls send.
 */
package com.evsavik.ui.login.login

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.KeyEvent

import androidx.databinding.Observable
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.Navigation

import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.evsavik.BR
import com.evsavik.R
import com.evsavik.base.HBBaseFragment
import com.evsavik.databinding.FragmentLoginBinding
import com.evsavik.model.network.domain.response.user.UsrInfoEntity
import com.evsavik.model.network.domain.response.user.WeChatLoginBean
import com.evsavik.model.network.domain.response.user.WechatCheckBean
import com.evsavik.ui.vipvideo.reserve.ReserveActivity
import com.evsavik.ui.widgets.AlertDialogs
import com.evsavik.ui.widgets.QMUITips
import com.evsavik.utils.RegexUtils
import com.jakewharton.rxbinding2.view.RxView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.uber.autodispose.AutoDispose

import evsavik.com.framework.base.StatusBarStyle
import evsavik.com.framework.binding.command.BindingCommand
import evsavik.com.framework.binding.command.BindingConsumer
import evsavik.com.framework.network.domain.BaseBean

import io.reactivex.android.schedulers.AndroidSchedulers

import java.util.concurrent.TimeUnit

/**
 * Implements AMapLocationListener so the fragment itself receives the fix requested in
 * getLocation, through onLocationChanged.
 */
class LoginFragment : HBBaseFragment<FragmentLoginBinding, LoginViewModel>(), AMapLocationListener {
    override fun provideLayoutResourceId(): Int {
        return R.layout.fragment_login
    }

    override fun provideViewModelId(): Int = BR.viewModel

    override fun provideStatusBarStyle() = StatusBarStyle.IMMERSIVE

    /**
     * Set false in onResume and true in onPause, and read only by the takeWhile in startCountDown,
     * so that countdown stops once the fragment is paused.
     */
    var isStop = false

    override fun onResume() {
        super.onResume()
        isStop = false
        // The view must be focusable in touch mode and hold focus, or the key listener below never
        // gets the back key. Only ACTION_UP navigates, so one press navigates once; ACTION_DOWN
        // and other keys return false and keep default handling.
        view!!.isFocusableInTouchMode = true
        view!!.requestFocus()
        view!!.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (event!!.action == KeyEvent.ACTION_UP) {
                    navController!!.navigate(R.id.action_login_to_autologin)
                    true
                } else
                    false
            } else
                false
        }
    }

    companion object {
        /**
         * Used both as the LiveEventBus key and as the posted value.
         */
        const val REFRESH = "refresh"
    }

    override fun initializeViewsAndData() {

        // navController is assigned here, and both the back arrow and the key listener in onResume
        // dereference it with !!.
        navController = Navigation.findNavController(mView)
        binding.imgLoginBack.setOnClickListener {
            navController!!.navigate(R.id.action_login_to_autologin)
        }
        // viewCheck is an extra tap target that flips the checkbox.
        binding.viewCheck.setOnClickListener {
            binding.cbAgree.isChecked = !binding.cbAgree.isChecked
        }
        // throttleFirst keeps the first tap and drops the rest for one second: taps at 0.0s, 0.4s
        // and 1.2s run the handler at 0.0s and 1.2s. areaAddress stays empty until
        // onLocationChanged stores a successful fix.
        RxView.clicks(binding.btnLoginLogin).retry()
            .throttleFirst(1, TimeUnit.SECONDS).subscribe {
                if (binding.cbAgree.isChecked) {
                    loadingDialog!!.show()
                    viewModel.login(areaAddress)
                } else {
                    QMUITips().showTips(this.context!!, QMUITips.ICON_TYPE_INFO, "请先阅读并勾选同意《用户注册协议》和《个人隐私协议》", 1500)
                }
            }
        // 输入手机号的按钮变化监听
        binding.etPhone.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable) {
                // The verify button is enabled only while the field holds a number that
                // RegexUtils.checkMobile accepts; its text turns red when enabled and grey when
                // disabled.
                if (RegexUtils.checkMobile(binding.etPhone.text.toString())) {
                    binding.tvRegisterRegisterVerify.isEnabled = true
                    binding.tvRegisterRegisterVerify.setTextColor(Color.parseColor("#FA665F"))
                } else {
                    binding.tvRegisterRegisterVerify.isEnabled = false
                    binding.tvRegisterRegisterVerify.setTextColor(Color.parseColor("#666666"))
                }
            }

            override fun beforeTextChanged(
                charSequence: CharSequence,
                i: Int,
                i1: Int,
                i2: Int
            ) {

            }

            override fun onTextChanged(
                charSequence: CharSequence,
                i: Int,
                i1: Int,
                i2: Int
            ) {

            }
        })
        // 获取验证码点击事件
        binding.tvRegisterRegisterVerify.setOnClickListener {
            // Checks run in order: agreement, then empty number, then format. The button is
            // disabled before the request and enabled again by msg on failure or by the countdown
            // finishing.
            if (binding.cbAgree.isChecked) {
                if (viewModel.loginName.get().isNullOrEmpty()) {
                    QMUITips().showTips(this.context!!, QMUITips.ICON_TYPE_INFO, "手机号码不能为空", 1500)
                } else {
                    if (!RegexUtils.checkMobile(viewModel.loginName.get().toString())) {
                        QMUITips().showTips(this.context!!, QMUITips.ICON_TYPE_INFO, "请输入正确手机号", 1500)

                    } else {
                        loadingDialog!!.show()
                        binding.tvRegisterRegisterVerify.isEnabled = false
                        viewModel.sendVerificationCode(viewModel.loginName.get().toString())
                    }
                }
            } else {
                QMUITips().showTips(this.context!!, QMUITips.ICON_TYPE_INFO, "请先阅读并勾选同意《用户注册协议》和《个人隐私协议》", 1500)
            }
        }
        // When the view model invokes this, the loading dialog closes and the 60 second
        // countdownTimer starts. The button stays disabled until onFinish.
        viewModel.baseCommand = BindingCommand(object : BindingConsumer<BaseBean> {
            override fun call(t: BaseBean) {
                loadingDialog!!.dismiss()
                QMUITips().showTips(this@LoginFragment.context!!, QMUITips.ICON_TYPE_SUCCESS, "验证码已发送", 1500)
                countDownTimer.start()
                binding.tvRegisterRegisterVerify.isEnabled = false
            }
        })

        // 用户协议
        binding.tvProtocol.setOnClickListener {
            val dialogs = AlertDialogs()
            // The same dialog helper shows both agreements, chosen by the "Protocol" or "Privacy"
            // key.
            dialogs.showProtocolDialog(this.context!!, "Protocol")
        }
        // 隐私协议
        binding.tvPrivacy.setOnClickListener {
            val dialogs = AlertDialogs()
            dialogs.showProtocolDialog(this.context!!, "Privacy")
        }
        binding.tvLoginWx.setOnClickListener {
            registerToWX()
        }
        binding.btnLoginWx.setOnClickListener {
            registerToWX()
        }
        initData()
    }

    var deptCode = ""
    private fun initData() {
        // Defaults to an empty string when the extra is missing, and is only forwarded to
        // ReserveActivity after a login.
        deptCode = activity!!.intent.getStringExtra("deptCode") ?: ""
        // Observing with viewLifecycleOwner ties the observer to the view's lifecycle. Each code
        // posted under "wxLoginCode" shows the loading dialog and exchanges the code, together
        // with "android" and the stored deviceNo.
        LiveEventBus.get("wxLoginCode").observe(viewLifecycleOwner, Observer {
            loadingDialog!!.show()
            viewModel.weChatAuthorizedLogin(it.toString(), "android", kv.decodeString("deviceNo"))
        })
        // On phone login the refresh events are posted, then the token and the typed loginName
        // (not a value from the response) are stored. ReserveActivity opens only if the activity
        // was started with TOReserve true, and the activity finishes either way.
        viewModel.loginCommand = BindingCommand(object :BindingConsumer<UsrInfoEntity>{
            override fun call(t: UsrInfoEntity) {
                LiveEventBus.get(REFRESH).post(REFRESH)
                kv.encode("refreshHome", true)
                LiveEventBus.get("login").post("loginsuccess")
                kv.encode("token", t.token ?: "")
                kv.encode("phone", viewModel.loginName.get())
                if (activity!!.intent.getBooleanExtra("TOReserve", false)) {
                    val intent = Intent(context, ReserveActivity::class.java)
                    intent.putExtra("customId", t.customerId)
                    intent.putExtra("deptCode", deptCode)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    context!!.startActivity(intent)
                }
                loadingDialog!!.dismiss()
                activity!!.finish()
            }
        })
        // Failure path: the verify button is enabled again so the user can request another code.
        viewModel.msg = BindingCommand(object :BindingConsumer<String>{
            override fun call(t: String) {
                loadingDialog!!.dismiss()
                binding.tvRegisterRegisterVerify.isEnabled = true
                QMUITips().showTips(this@LoginFragment.context!!, QMUITips.ICON_TYPE_FAIL, t, 1500)
            }
        })
        viewModel.wechatCheckCommand = BindingCommand(object :BindingConsumer<WechatCheckBean>{
            override fun call(t: WechatCheckBean) {
                // When checkMark is 1 the login continues through wechatLogin with the unionId and
                // two empty strings. Otherwise the unionId is posted under "phoneLogin" and the
                // activity finishes. The dialog is dismissed in both branches.
                if (t.checkMark == 1) {
                    viewModel.wechatLogin(
                        "", "",
                        "android", kv.decodeString("deviceNo"), t.unionId, areaAddress
                    )
                } else {
                    LiveEventBus.get("phoneLogin").post(t.unionId)
                    activity!!.finish()
                }
                loadingDialog!!.dismiss()
            }
        })
        // Stores token, customerId, phone and showRights from the response, whereas loginCommand
        // stores only token and the typed phone. Then the same refresh events and optional
        // ReserveActivity launch follow.
        viewModel.wechatLoginCommand = BindingCommand(object :BindingConsumer<WeChatLoginBean>{
            override fun call(t: WeChatLoginBean) {
                kv.encode("token", t.token)
                kv.encode("customerId", t.customerId)
                kv.encode("phone", t.phone)
                kv.encode("showRights",t.showRights)
                LiveEventBus.get(REFRESH).post(REFRESH)
                LiveEventBus.get("login").post("loginsuccess")
                kv.encode("refreshHome", true)

                if (activity!!.intent.getBooleanExtra("TOReserve", false)) {
                    val intent = Intent(context, ReserveActivity::class.java)
                    intent.putExtra("customId", t.customerId)
                    intent.putExtra("deptCode", deptCode)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    context!!.startActivity(intent)
                }
                activity?.finish()
            }
        })
    }

    /**
     * Reassigned on every registerToWX call by isWXAppInstalledAndSupported, which must run before
     * sendReq dereferences it.
     */
    var mWxApi: IWXAPI? = null

    private fun registerToWX() {
        if (binding.cbAgree.isChecked) {
            if (isWXAppInstalledAndSupported(context!!)) {//判断 微信是否可用
                val req = SendAuth.Req()
                // The state value is returned with the authorization response, so it can be
                // matched to this request.
                req.scope = "snsapi_userinfo"
                req.state = "wx_login"
                mWxApi!!.sendReq(req)
            } else {
                QMUITips().showTips(context!!, QMUITips.ICON_TYPE_FAIL, "您还未安装微信客户端", 1500)
            }
        } else {
            QMUITips().showTips(context!!, QMUITips.ICON_TYPE_INFO, "请先阅读并勾选同意《用户注册协议》和《个人隐私协议》", 1500)
        }
    }

    private fun isWXAppInstalledAndSupported(context: Context): Boolean {
        // Besides answering the question, this creates and registers a new API instance and stores
        // it in mWxApi.
        mWxApi = WXAPIFactory.createWXAPI(
            context,
            "YOUR_WECHAT_APP_ID",
            false
        )
        mWxApi!!.registerApp("YOUR_WECHAT_APP_ID")
        return mWxApi!!.isWXAppInstalled
    }

    private var navController: NavController? = null
    override fun registerViewObservable() {
        //用户名输入框内容改变的回调
        viewModel.loginName.addOnPropertyChangedCallback(object :
            Observable.OnPropertyChangedCallback() {
            // Both callbacks compute the same condition, so editing either field updates the flag:
            // true only when both fields are non-empty. get()!! assumes neither field is null.
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                viewModel.uc.loginButtonEnableObservable.set(
                    viewModel.loginName.get()!!.isNotEmpty() && viewModel.loginCode.get()!!
                        .isNotEmpty()
                )
                updateButtonStyle()
            }
        })
        //验证码输入框内容改变的回调
        viewModel.loginCode.addOnPropertyChangedCallback(object :
            Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                viewModel.uc.loginButtonEnableObservable.set(
                    viewModel.loginCode.get()!!
                        .isNotEmpty() && viewModel.loginName.get()!!.isNotEmpty()
                )
                updateButtonStyle()
            }
        })

    }

    private fun startCountDown() {
        // interval emits 0, 1, 2, … starting immediately, and take(60) stops after 59. The label
        // is 60 - it - 1, so it shows 59s first and 0s last. takeWhile completes the stream early
        // when isStop is true, so doOnComplete also restores the button after a pause.
        io.reactivex.Observable.interval(0, 1, TimeUnit.SECONDS)
            .take(60)
            .takeWhile { !isStop }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { binding.tvRegisterRegisterVerify.isEnabled = false }
            .doOnComplete {
                binding.tvRegisterRegisterVerify.isEnabled = true
                binding.tvRegisterRegisterVerify.text = getString(R.string.get_verify)

            }
            .`as`(AutoDispose.autoDisposable(scope))
            .subscribe {
                binding.tvRegisterRegisterVerify.text =
                    String.format("%s%s", (60 - it - 1).toString(), "s")
            }
    }

    // 点击按钮的颜色变化
    private fun updateButtonStyle() {
        // The button is reset to disabled every time and then enabled only when the flag is true,
        // so the two states never mix.
        binding.btnLoginLogin.setBackgroundResource(R.drawable.bg_login_unuse)
        binding.btnLoginLogin.isClickable = false
        if (viewModel.uc.loginButtonEnableObservable.get()) {
            binding.btnLoginLogin.setBackgroundResource(R.drawable.bg_login_use)
            binding.btnLoginLogin.isClickable = true
        }
    }

    /**
     * Runs 60 seconds with a tick about every second.
     */
    private val countDownTimer = object : CountDownTimer(60 * 1000, 1000) {
        override fun onTick(l: Long) {
            if (binding.tvRegisterRegisterVerify == null) {
                cancle()
                return
            } else {
                // Integer division truncates: 59 998 ms remaining becomes 59, so the label reads
                // 59s rather than 60s.
                val time = (l / 1000).toInt()
                binding.tvRegisterRegisterVerify.text = String.format("%s%s", time.toString(), "s")
            }
        }

        // Once time runs out, the verify button is enabled and gets back its original text.
        override fun onFinish() {
            if (binding.tvRegisterRegisterVerify == null) {
                cancle()
                return
            } else {
                binding.tvRegisterRegisterVerify.isEnabled = true
                binding.tvRegisterRegisterVerify.text = getString(R.string.get_verify)
            }
        }

        fun cancle() {
            cancel()
        }
    }

    @Throws(Exception::class)
    private fun getLocation() {
        //初始化client
        mLocationClient = AMapLocationClient(this@LoginFragment.context!!)
        //设置定位监听
        mLocationClient!!.setLocationListener(this)
        // One low-power, single-shot fix with WiFi scanning off. The result arrives in
        // onLocationChanged because this fragment is the listener.
        val option = AMapLocationClientOption()

        //关闭WiFi扫描
        option.isWifiScan = false
        //设置定位模式为低功耗模式
        option.locationMode = AMapLocationClientOption.AMapLocationMode.Battery_Saving
        //只定位一次
        option.isOnceLocation = true
        //设置定位参数
        mLocationClient!!.setLocationOption(option)
        //启动定位
        mLocationClient!!.startLocation()
    }

    var mLocationClient: AMapLocationClient? = null


    var province: String = ""
    var city: String = ""
    var district: String = ""
    /**
     * Holds "province,city,district" after a successful fix, and stays empty until then.
     */
    var areaAddress: String = ""
    override fun onLocationChanged(amapLocation: AMapLocation?) {
        if (amapLocation != null) {
            // An errorCode of 0 means success. A null location is ignored without stopping the
            // client or calling showLoadingFinish.
            if (amapLocation.errorCode == 0) {
                //可在其中解析amapLocation获取相应内容。
                province = amapLocation.province
                city = amapLocation.city
                district = amapLocation.district
                // The order of the replacements matters: the longer suffixes are removed before
                // the bare "自治区", or "新疆维吾尔自治区" would become "新疆维吾尔" rather than "新疆". Example:
                // "广东省", "深圳市", "南山区" gives areaAddress "广东,深圳市,南山区".
                province = province.replace("省", "")
                province = province.replace("特别行政区", "")
                province = province.replace("维吾尔自治区", "")
                province = province.replace("壮族自治区", "")
                province = province.replace("回族自治区", "")
                province = province.replace("自治区", "")
                areaAddress = "$province,$city,$district"
                // Persisted so that other screens can read the area and city.
                kv.encode("areaAddress", areaAddress)
                kv.encode("city", city)
                // The client is stopped in both branches, so a once-location request ends after
                // one result.
                mLocationClient!!.stopLocation()
                showLoadingFinish()
            } else { //定位失败时，可通过ErrCode（错误码）和errInfo（错误信息）确定失败的原因
                Log.e(
                    "AmapError", "location Error, ErrCode:"
                            + amapLocation.errorCode + ", errInfo:"
                            + amapLocation.errorInfo
                )
                showLoadingFinish()
                mLocationClient!!.stopLocation()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Stops the interval countdown from startCountDown, but not the CountDownTimer.
        isStop = true
    }

    override fun onDestroy() {
        super.onDestroy()
        if (mLocationClient != null) {
            // Releases the location client, which exists only if getLocation ran.
            mLocationClient!!.onDestroy()
        }
        // Cancelling prevents onTick or onFinish from touching the binding after the fragment is
        // destroyed.
        countDownTimer?.cancel()
    }


}
