/*
 * Runs a login screen that signs a user in either with a phone number and SMS code or through
 * WeChat authorization, and both ways require the agreement checkbox to be ticked. Taps call into
 * LoginViewModel, which reports back through the BindingCommand callbacks that initData installs.
 * Those callbacks dismiss the loading dialog, save the token and profile values in kv, post
 * "refresh" and "login" events on LiveEventBus, and close the screen. WeChat login takes two
 * steps: the auth code arrives as a "wxLoginCode" event, and the server's WechatCheckBean decides
 * whether login finishes here or is handed to a phone-login flow. A one-shot AMap location fix
 * fills areaAddress, which both login requests send.
 */
package com.evsavik.ui.login.login

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.evsavik.BR
import com.evsavik.R
import com.evsavik.base.HBBaseActivity
import com.evsavik.base.HBBaseContainerActivity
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
import evsavik.com.framework.base.AppManager
import evsavik.com.framework.base.StatusBarStyle
import evsavik.com.framework.binding.command.BindingCommand
import evsavik.com.framework.binding.command.BindingConsumer
import evsavik.com.framework.network.domain.BaseBean
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

/**
 * Implements AMapLocationListener so that getLocation can register the activity itself as the
 * listener, and onLocationChanged receives the fix.
 */
class LoginActivity : HBBaseActivity<FragmentLoginBinding, LoginViewModel>(), AMapLocationListener {
    var mLocationClient: AMapLocationClient? = null
    var mWxApi: IWXAPI? = null
    /**
     * Read from the launching intent in initData, and empty when the extra is absent; it is only
     * forwarded to ReserveActivity after a successful login.
     */
    var deptCode = ""
    /**
     * Set true in onPause and false in onResume; the takeWhile in startCountDown reads it, so that
     * countdown ends once the screen leaves the foreground.
     */
    private var isStop = false
    fun isStop(): Boolean {
        return isStop
    }

    fun setStop(stop: Boolean) {
        isStop = stop
    }

    /**
     * Counts 60 seconds in one-second ticks. It is started only from baseCommand, after the server
     * confirms the code was sent, and onDestroy cancels it.
     */
    private val countDownTimer: CountDownTimer = object : CountDownTimer(60000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            if (binding!!.tvRegisterRegisterVerify == null) {
                cancle()
                return
            }
            // Integer division truncates: 42,700 ms remaining shows "42s".
            val value = (millisUntilFinished / 1000).toInt()
            binding!!.tvRegisterRegisterVerify.text = java.lang.String.format("%s%s", value.toString(), "s")
        }

        override fun onFinish() {
            if (binding!!.tvRegisterRegisterVerify == null) {
                cancle()
                return
            }
            // After the 60 seconds run out, the user may ask for another code.
            binding!!.tvRegisterRegisterVerify.isEnabled = true
            binding!!.tvRegisterRegisterVerify.text = getString(R.string.get_verify)
        }

        fun cancle() {
            cancel()
        }
    }

    override fun onResume() {
        super.onResume()
        isStop = false
    }

    override fun provideStatusBarStyle(): StatusBarStyle {
        return StatusBarStyle.IMMERSIVE
    }

    override fun initializeViewsAndData() {
        binding!!.imgLoginBack.setOnClickListener { finish() }
        binding!!.viewCheck.setOnClickListener {
            binding!!.cbAgree.isChecked = !binding!!.cbAgree.isChecked
        }
        // retry re-subscribes if the click stream errors, and throttleFirst drops taps within one
        // second of an accepted one. AutoDispose ends the subscription with the activity's scope.
        val observable = RxView.clicks(binding!!.btnLoginLogin)
                .retry().throttleFirst(1, TimeUnit.SECONDS)
        observable.`as`(AutoDispose.autoDisposable<Any>(scope)).subscribe {
            if (binding!!.cbAgree.isChecked) {
                loadingDialog!!.show()
                // areaAddress stays an empty string until a location fix succeeds, so a login
                // before that sends no area.
                viewModel!!.login(areaAddress)
            } else {
                QMUITips().showTips(this, QMUITips.ICON_TYPE_INFO, "请先阅读并勾选同意《用户注册协议》和《个人隐私协议》", 1500)
            }
        }

        binding!!.etPhone.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                // The code button turns enabled and accent-coloured only while the typed number
                // passes RegexUtils.checkMobile; otherwise it is disabled and grey.
                if (RegexUtils.checkMobile(binding!!.etPhone.text.toString())) {
                    binding!!.tvRegisterRegisterVerify.isEnabled = true
                    binding!!.tvRegisterRegisterVerify.setTextColor(Color.parseColor("#FA665F"))
                } else {
                    binding!!.tvRegisterRegisterVerify.isEnabled = false
                    binding!!.tvRegisterRegisterVerify.setTextColor(Color.parseColor("#666666"))
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })

        // Checks run in this order: agreement, then an empty number, then the number's format.
        // Only input that passes all three disables the button and asks the ViewModel to send a
        // code; the msg callback re-enables the button if sending fails.
        binding!!.tvRegisterRegisterVerify.setOnClickListener {
            if (binding!!.cbAgree.isChecked) {
                if (viewModel!!.loginName.get() == null || viewModel!!.loginName.get()!!.isEmpty()) {
                    QMUITips().showTips(this, QMUITips.ICON_TYPE_INFO, "手机号码不能为空", 1500)
                } else if (!RegexUtils.checkMobile(viewModel!!.loginName.get().toString())) {
                    QMUITips().showTips(this, QMUITips.ICON_TYPE_INFO, "请输入正确手机号", 1500)
                } else {
                    loadingDialog!!.show()
                    binding!!.tvRegisterRegisterVerify.isEnabled = false
                    viewModel!!.sendVerificationCode(viewModel!!.loginName.get().toString())
                }
            } else {
                QMUITips().showTips(this, QMUITips.ICON_TYPE_INFO, "请先阅读并勾选同意《用户注册协议》和《个人隐私协议》", 1500)
            }
        }
        // Fires when the code was sent. Starting countDownTimer here, not on tap, means the
        // 60-second lock begins only once the server has accepted the request.
        viewModel!!.baseCommand = BindingCommand(BindingConsumer<BaseBean> {
            loadingDialog!!.dismiss()
            QMUITips().showTips(this, QMUITips.ICON_TYPE_SUCCESS, "验证码已发送", 1500)
            countDownTimer.start()
            binding!!.tvRegisterRegisterVerify.isEnabled = false
        })
        // Both links open the same dialog helper, which picks its content by the "Protocol" or
        // "Privacy" key.
        binding!!.tvProtocol.setOnClickListener { AlertDialogs().showProtocolDialog(this, "Protocol") }
        binding!!.tvPrivacy.setOnClickListener { AlertDialogs().showProtocolDialog(this, "Privacy") }
        binding!!.tvLoginWx.setOnClickListener {
            registerToWX();
        }
        binding!!.btnLoginWx.setOnClickListener {
            registerToWX()
        }
        initData()
    }

    private fun initData() {
        deptCode = intent.getStringExtra("deptCode") ?: ""
        // Each code posted on the "wxLoginCode" channel shows the loading dialog and is exchanged
        // through weChatAuthorizedLogin, together with the stored deviceNo. The reply comes back
        // through wechatCheckCommand.
        LiveEventBus.get("wxLoginCode").observe(this) { code ->
            loadingDialog!!.show()
            viewModel!!.weChatAuthorizedLogin(code.toString(), "android", kv!!.decodeString("deviceNo"))
        }
        // Success of phone login. A null token is saved as "", and the saved phone is the number
        // the user typed, not a value from the response.
        viewModel!!.loginCommand = BindingCommand(BindingConsumer<UsrInfoEntity> {
            LiveEventBus.get("refresh").post("refresh")
            kv!!.encode("refreshHome", true)
            LiveEventBus.get("login").post("loginsuccess")
            kv!!.encode("token", if (it.token == null) "" else it.token)
            kv!!.encode("phone", viewModel!!.loginName.get())
            // When the screen was opened with TOReserve true, login continues into
            // ReserveActivity, carrying customerId and deptCode.
            if (intent.getBooleanExtra("TOReserve", false)) {
                val intent = Intent(this@LoginActivity, ReserveActivity::class.java)
                intent.putExtra("customId", it.customerId)
                intent.putExtra("deptCode", deptCode)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(intent)
            }
            loadingDialog!!.dismiss()
            // Closes every open HBBaseContainerActivity through AppManager, then this screen, so
            // the user returns past the container that led here.
            AppManager.finishActivity(HBBaseContainerActivity::class.java)
            finish()
        })
        // Failure path for both login and code sending: it dismisses the dialog and re-enables the
        // code button so the user can retry, then shows the server message.
        viewModel!!.msg = BindingCommand(BindingConsumer<String> {
            loadingDialog!!.dismiss()
            binding!!.tvRegisterRegisterVerify.isEnabled = true
            QMUITips().showTips(this, QMUITips.ICON_TYPE_FAIL, it, 1500)
        })

        viewModel!!.wechatCheckCommand = BindingCommand(BindingConsumer<WechatCheckBean> {
            // checkMark 1 completes login here through wechatLogin, with empty first two arguments
            // and the unionId. Any other value posts the unionId on "phoneLogin" and closes this
            // screen so another flow can bind a phone.
            if (it.checkMark == 1) viewModel!!.wechatLogin("", "", "android", kv!!.decodeString("deviceNo"), it.unionId, areaAddress) else {
                LiveEventBus.get("phoneLogin").post(it.unionId)
                finish()
            }
            loadingDialog!!.dismiss()
        })

        // Unlike loginCommand, this takes token, customerId, phone and showRights from the
        // response rather than from the typed fields.
        viewModel!!.wechatLoginCommand = BindingCommand(BindingConsumer<WeChatLoginBean> {
            kv!!.encode("token", it.token)
            kv!!.encode("customerId", it.customerId)
            kv!!.encode("phone", it.phone)
            kv!!.encode("showRights", it.showRights)
            LiveEventBus.get("refresh").post("refresh")
            LiveEventBus.get("login").post("loginsuccess")
            kv!!.encode("refreshHome", true)
            if (intent.getBooleanExtra("TOReserve", false)) {
                val intent = Intent(this@LoginActivity, ReserveActivity::class.java)
                intent.putExtra("customId", it.customerId)
                intent.putExtra("deptCode", deptCode)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(intent)
            }
            AppManager.finishActivity(HBBaseContainerActivity::class.java)
            finish()
        })
    }

    /**
     * mWxApi is only assigned inside isWXAppInstalledAndSupported, so that check must run before
     * sendReq. The auth result does not return here; it is picked up by the "wxLoginCode"
     * observer.
     */
    private fun registerToWX() {
        if (binding!!.cbAgree.isChecked) {
            if (isWXAppInstalledAndSupported(this)) {
                val req = SendAuth.Req()
                req.scope = "snsapi_userinfo"
                req.state = "wx_login"
                mWxApi!!.sendReq(req)
            } else {
                QMUITips().showTips(this, QMUITips.ICON_TYPE_FAIL, "您还未安装微信客户端", 1500)
            }
        } else {
            QMUITips().showTips(this, QMUITips.ICON_TYPE_INFO, "请先阅读并勾选同意《用户注册协议》和《个人隐私协议》", 1500)
        }
    }

    /**
     * Each call creates and registers a new IWXAPI before asking whether the WeChat app is
     * installed.
     */
    private fun isWXAppInstalledAndSupported(context: Context): Boolean {
        mWxApi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", false)
        mWxApi!!.registerApp("YOUR_WECHAT_APP_ID")
        return mWxApi!!.isWXAppInstalled
    }

    override fun provideLayoutResourceId(): Int {
        return R.layout.fragment_login
    }

    override fun provideViewModelId(): Int {
        return BR.viewModel
    }

    /**
     * Both callbacks compute the same flag, true only when name and code are both non-empty. The
     * !! calls require that both fields already hold non-null strings.
     */
    override fun registerViewObservable() {
        viewModel!!.loginName.addOnPropertyChangedCallback(object : androidx.databinding.Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: androidx.databinding.Observable, propertyId: Int) {
                viewModel!!.uc!!.loginButtonEnableObservable.set(viewModel!!.loginName.get()!!.length > 0 && viewModel!!.loginCode.get()!!.length > 0)
                updateButtonStyle()
            }
        })
        viewModel!!.loginCode.addOnPropertyChangedCallback(object : androidx.databinding.Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: androidx.databinding.Observable, propertyId: Int) {
                viewModel!!.uc!!.loginButtonEnableObservable.set(viewModel!!.loginCode.get()!!.length > 0 && viewModel!!.loginName.get()!!.length > 0)
                updateButtonStyle()
            }
        })
    }

    /**
     * interval with take(60) emits 0 through 59, and num = 60 - aLong - 1, so the label runs from
     * "59s" down to "0s". Stopping early through isStop also completes the stream, so doOnComplete
     * re-enables the button in that case too.
     */
    private fun startCountDown() {
        val observable = Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(60)
                .takeWhile { aLong: Long? -> !isStop }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { disposable: Disposable? -> binding!!.tvRegisterRegisterVerify.isEnabled = false }
                .doOnComplete {
                    binding!!.tvRegisterRegisterVerify.isEnabled = true
                    binding!!.tvRegisterRegisterVerify.text = getString(R.string.get_verify)
                }
        observable.`as`(AutoDispose.autoDisposable(scope))
                .subscribe { aLong: Long ->
                    val num = 60 - aLong - 1
                    binding!!.tvRegisterRegisterVerify.text = java.lang.String.format("%s%s", num.toString(), "s")
                }
    }

    private fun updateButtonStyle() {
        // Resets to the disabled look first, so that a single read of the flag decides the final
        // style.
        binding!!.btnLoginLogin.setBackgroundResource(R.drawable.bg_login_unuse)
        binding!!.btnLoginLogin.isClickable = false
        if (viewModel!!.uc!!.loginButtonEnableObservable.get()!!) {
            binding!!.btnLoginLogin.setBackgroundResource(R.drawable.bg_login_use)
            binding!!.btnLoginLogin.isClickable = true
        }
    }

    /**
     * All four stay empty until onLocationChanged receives a successful fix.
     */
    var city = ""
    var province = ""
    var district = ""
    var areaAddress = ""

    /**
     * Asks for one low-power fix without a WiFi scan; the result arrives in onLocationChanged on
     * this activity.
     */
    @Throws(Exception::class)
    private fun getLocation() {
        //初始化client
        mLocationClient = AMapLocationClient(this)
        //设置定位监听
        mLocationClient!!.setLocationListener(this)
        //初始化定位参数
        val mLocationOption = AMapLocationClientOption()
        //关闭WiFi扫描
        mLocationOption.isWifiScan = false
        //设置定位模式为低功耗模式
        mLocationOption.locationMode = AMapLocationClientOption.AMapLocationMode.Battery_Saving
        //获取一次定位结果：
        mLocationOption.isOnceLocation = true
        //设置定位参数
        mLocationClient!!.setLocationOption(mLocationOption)
        mLocationClient!!.startLocation()
    }

    override fun onLocationChanged(aMapLocation: AMapLocation?) {
        if (aMapLocation != null) {
            // An errorCode of 0 is success, and a null location is ignored.
            if (aMapLocation.errorCode == 0) {
                province = aMapLocation.province
                city = aMapLocation.city
                district = aMapLocation.district
                // The longer suffixes are removed before the bare "自治区". "广西壮族自治区" becomes "广西",
                // whereas removing "自治区" first would leave "广西壮族". "香港特别行政区" becomes "香港".
                province = province.replace("省", "").replace("特别行政区", "").replace("维吾尔自治区", "").replace("壮族自治区", "").replace("回族自治区", "").replace("自治区", "")
                // Gives, for example, "广东,深圳市,南山区" when the raw province is "广东省".
                areaAddress = ("$province,$city,$district")
                // Saved in kv, so other screens can read the last area and city.
                kv!!.encode("areaAddress", areaAddress)
                kv!!.encode("city", city)
                mLocationClient!!.stopLocation()
                showLoadingFinish()
            } else {
                //定位失败
                Log.e("AmapError", "location Error, ErrCode:"
                        + aMapLocation.errorCode + ", errInfo:"
                        + aMapLocation.errorInfo)
                showLoadingFinish()
                mLocationClient!!.stopLocation()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        isStop = true
    }

    override fun onDestroy() {
        super.onDestroy()
        // mLocationClient is only created in getLocation, so it may still be null here.
        if (mLocationClient != null) {
            mLocationClient!!.onDestroy()
        }
        // Cancelling stops onTick and onFinish from touching the binding after the activity is
        // destroyed.
        countDownTimer.cancel()
    }

    companion object {
        /**
         * Same text as the "refresh" event key that initData posts as a literal.
         */
        const val REFRESH = "refresh"
    }
}
