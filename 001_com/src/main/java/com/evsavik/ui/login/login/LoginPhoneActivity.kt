/*
 * Phone-number login screen that validates input, requests an SMS code, submits the login and
 * routes the user back afterwards. The verify button sends a code through the view model, and the
 * view model's baseCommand callback starts a 60-second timer that locks that button. The login
 * button passes the phone, code, device number, union id and area to wechatLogin. Its result comes
 * back through wechatLoginCommand, which stores credentials in kv, or through msg, which shows an
 * error. Both paths dismiss the loading dialog shown at submit. Back navigation, from the key or
 * the back image, is chosen by the BACKHOME and TOVIP intent extras.
 */
package com.evsavik.ui.login.login

import android.content.Intent
import android.os.CountDownTimer
import android.view.KeyEvent
import android.view.View

import com.evsavik.R
import com.evsavik.base.HBBaseFragment
import com.evsavik.databinding.ActivityPhoneLoginBinding
import com.evsavik.model.network.domain.response.user.WeChatLoginBean
import com.evsavik.ui.vipvideo.call.LiveActivity
import com.evsavik.ui.widgets.AlertDialogs
import com.evsavik.ui.widgets.QMUITips
import com.evsavik.utils.RegexUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.uber.autodispose.AutoDispose

import evsavik.com.framework.binding.command.BindingCommand
import evsavik.com.framework.binding.command.BindingConsumer
import evsavik.com.framework.network.domain.BaseBean

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

class LoginPhoneActivity : HBBaseFragment<ActivityPhoneLoginBinding, LoginPhoneViewModel>() {

    //计时器
    private val countDownTimer: CountDownTimer = object : CountDownTimer(60 * 1000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            if (binding.tvRegisterRegisterVerify == null) {
                cancle()
                return
            }
            val time = (millisUntilFinished / 1000).toInt()
            binding.tvRegisterRegisterVerify.text = String.format("%s%s", time.toString(), "s")
        }


        // Re-enables the verify button that baseCommand disabled and restores its default label.
        override fun onFinish() {

            if (binding.tvRegisterRegisterVerify == null) {
                cancle()
                return
            }
            binding.tvRegisterRegisterVerify.isEnabled = true
            binding.tvRegisterRegisterVerify.text = getString(R.string.get_verify)
        }

        fun cancle() {
            cancel()
        }

    }

    /**
     * The fragment's root view must be focusable in touch mode and hold focus, or it receives no
     * key events. Only ACTION_UP of the back key is consumed, so the routing runs once per press,
     * while ACTION_DOWN falls through and returns false.
     */
    override fun onResume() {
        super.onResume()
        view!!.isFocusableInTouchMode = true
        view!!.requestFocus()
        view!!.setOnKeyListener(View.OnKeyListener { v, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (event.action==KeyEvent.ACTION_UP){
                    // BACKHOME is tested before TOVIP, so when both are true only the home branch
                    // runs. The `!!` throws if the activity or its intent is null.
                    if (activity?.intent?.getBooleanExtra("BACKHOME", false)!!) {
                        LiveEventBus.get("refresh").post("home")
                        activity?.onBackPressed()
                    } else if (activity?.intent?.getBooleanExtra("TOVIP", false)!!) {
                        // Opens LiveActivity in a new task. Unlike the back-image handler, this
                        // branch leaves the current activity running.
                        val intent = Intent(
                            context,
                            LiveActivity::class.java
                        )
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        context!!.startActivity(intent)
                    } else {
                        activity?.onBackPressed()
                    }
                    return@OnKeyListener true
                }

            }
            return@OnKeyListener false
        })
    }

    override fun initializeViewsAndData() {
        // Uses the same routing as the back key, except that the TOVIP branch also finishes the
        // host activity.
        binding.imgLoginBack.setOnClickListener {
            if (activity?.intent?.getBooleanExtra("BACKHOME", false)!!) {
                LiveEventBus.get("refresh").post("home")
                activity?.onBackPressed()
            } else if (activity?.intent?.getBooleanExtra("TOVIP", false)!!) {
                val intent = Intent(
                    context,
                    LiveActivity::class.java
                )
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                context!!.startActivity(intent)
                activity?.finish()
            } else {
                activity?.onBackPressed()
            }

        }
        // Checks run in order: agreement checkbox, empty phone, then RegexUtils.checkMobile. A
        // code is requested only when all three pass, and each failure shows its own tip.
        binding.tvRegisterRegisterVerify.setOnClickListener {
            if (binding.cbAgree.isChecked) {
                if (viewModel.loginName.get().isNullOrEmpty()) {
                    val tips = QMUITips()
                    tips.showTips(context!!, QMUITips.ICON_TYPE_INFO, "手机号码不能为空", 1500L)
                } else if (!RegexUtils.checkMobile(viewModel.loginName.get().toString())) {
                    val tips = QMUITips()
                    tips.showTips(context!!, QMUITips.ICON_TYPE_INFO, "请输入正确手机号", 1500L)
                } else {
                    viewModel.sendVerificationCode(viewModel.loginName.get().toString())
                }
            } else {
                val tips = QMUITips()
                tips.showTips(
                    context!!,
                    QMUITips.ICON_TYPE_INFO,
                    "请先阅读并勾选同意《用户注册协议》和《个人隐私协议》",
                    1500L
                )
            }
        }
        // Invoked by the view model when sending succeeds. The verify button stays disabled until
        // the timer's onFinish re-enables it.
        viewModel.baseCommand = BindingCommand(BindingConsumer<BaseBean> { t ->
            val tips = QMUITips()
            tips.showTips(context!!, QMUITips.ICON_TYPE_SUCCESS, "验证码已发送", 1500L)
            countDownTimer.start()
            binding.tvRegisterRegisterVerify.isEnabled = false
        })

        // The phone and code are not revalidated here. The button only becomes clickable once both
        // fields are non-empty, as set by updateButtonStyle.
        binding.btnLoginLogin.setOnClickListener {
            if (binding.cbAgree.isChecked) {
                loadingDialog!!.show()
                val phone = viewModel.loginName.get().toString()
                val code = viewModel.loginCode.get().toString()
                // deviceNo is passed as read from kv, even if absent. The union id and areaAddress
                // fall back to an empty string.
                val deviceNo = kv.decodeString("deviceNo")
                val unionId = activity?.intent!!.getStringExtra(UNIONID) ?: ""
                viewModel.wechatLogin(
                    phone,
                    code,
                    "android",
                    deviceNo,
                    unionId,
                    kv.decodeString("areaAddress") ?: ""
                )
            } else {
                val tips = QMUITips()
                tips.showTips(
                    context!!,
                    QMUITips.ICON_TYPE_INFO,
                    "请先阅读并勾选同意《用户注册协议》和《个人隐私协议》",
                    1500L
                )
            }

        }
        // The token, customerId and phone are written to kv before the "refresh" event is posted
        // and the screen is left.
        viewModel.wechatLoginCommand = BindingCommand(BindingConsumer<WeChatLoginBean> { t ->
            kv.encode("token", t.token)
            kv.encode("customerId", t.customerId)
            kv.encode("phone", t.phone)
            loadingDialog!!.dismiss()
            LiveEventBus.get("refresh").post("refresh")
            activity?.onBackPressed()

        })
        // Failure path: closes the loading dialog opened by the login button and shows the message
        // text.
        viewModel.msg = BindingCommand(BindingConsumer<String> { t ->
            loadingDialog!!.dismiss()
            val tips = QMUITips()
            tips.showTips(context!!, QMUITips.ICON_TYPE_FAIL, t, 1500L)
        })
        // The protocol and privacy links open the same dialog helper and differ only in the key
        // string passed.
        binding.tvProtocol.setOnClickListener {
            AlertDialogs().showProtocolDialog(context!!, "Protocol")
        }
        binding.tvPrivacy.setOnClickListener {
            AlertDialogs().showProtocolDialog(context!!, "Privacy")
        }

    }


    /**
     * 获取验证码60秒倒计时
     */
    private fun startCountDown() {
        Observable.interval(0, 1, TimeUnit.SECONDS)
            .take(60)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { disposable: Disposable? ->
                binding.tvRegisterRegisterVerify.isEnabled = false
            }.doOnComplete {
                binding.tvRegisterRegisterVerify.isEnabled = true
                binding.tvRegisterRegisterVerify.text = getString(R.string.get_verify)
            }.`as`(AutoDispose.autoDisposable(scope))
            .subscribe {
                val time = (60 - it.toInt())
                binding.tvRegisterRegisterVerify.text = String.format("%s%s", time - 1, "s")
            }
    }

    companion object {
        /**
         * Intent extra key under which the host activity supplies the union id read at login.
         */
        const val UNIONID = "UNIONID"
    }

    override fun registerViewObservable() {
        // Each callback recomputes the flag from both fields, so editing either one refreshes the
        // button. The `!!` requires both fields to hold non-null strings.
        viewModel.loginName.addOnPropertyChangedCallback(object : androidx.databinding.Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: androidx.databinding.Observable, propertyId: Int) {
                viewModel.uc.loginButtonEnableObservable.set(viewModel.loginName.get()!!.isNotEmpty() && viewModel.loginCode.get()!!.isNotEmpty())
                updateButtonStyle()
            }
        })
        viewModel.loginCode.addOnPropertyChangedCallback(object : androidx.databinding.Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: androidx.databinding.Observable, propertyId: Int) {
                viewModel.uc.loginButtonEnableObservable.set(viewModel.loginCode.get()!!.isNotEmpty() && viewModel.loginName.get()!!.isNotEmpty())
                updateButtonStyle()
            }
        })

    }

    /**
     * Applies the disabled style first and switches to the enabled style only when the flag is
     * true. This way the button always matches the current flag.
     */
    private fun updateButtonStyle() {
        binding.btnLoginLogin.setBackgroundResource(R.drawable.bg_login_unuse)
        binding.btnLoginLogin.isClickable = false
        if (viewModel.uc.loginButtonEnableObservable.get()) {
            binding.btnLoginLogin.setBackgroundResource(R.drawable.bg_login_use)
            binding.btnLoginLogin.isClickable = true
        }
    }

    override fun provideLayoutResourceId(): Int {
        return R.layout.activity_phone_login
    }

    override fun provideViewModelId(): Int {
        return 3
    }

    /**
     * Cancels the timer so that no further ticks or onFinish run against the view after
     * destruction.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (countDownTimer != null) {
            countDownTimer.cancel()
        }
    }


}
