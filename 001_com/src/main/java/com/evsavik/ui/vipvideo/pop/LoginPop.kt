/*
 * Shows a bottom popup for logging in with a phone number and SMS code, and switches between a
 * one-tap panel and a code-entry panel. Click handlers check the input before they hand off to the
 * host's OnClickListener, which does the real request. The host must set onClickListener before
 * the user taps anything, and it closes the loading dialog through DismissLoadingDialog.
 */
package com.evsavik.ui.vipvideo.pop

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.evsavik.R
import com.evsavik.ui.widgets.AlertDialogs
import com.evsavik.ui.widgets.QMUITips
import com.lxj.xpopup.core.BottomPopupView
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.xuexiang.xutil.common.RegexUtils

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

import java.util.concurrent.TimeUnit

/**
 * 登录弹框
 */
class LoginPop(context: Context) : BottomPopupView(context) {
  private lateinit var wxLoginLayout: LinearLayout
  private lateinit var closeIv: ImageView
  private lateinit var phoneEt: EditText
  private lateinit var codeEt: EditText
  private lateinit var registerVerifyTv: TextView
  private lateinit var tvYxs: TextView
  private lateinit var tvChange: TextView
  private lateinit var clAuto: ConstraintLayout
  private lateinit var clCode: ConstraintLayout
  private lateinit var tvPhone: TextView
  private lateinit var agreeCb: CheckBox
  private lateinit var protocolTv: TextView
  private lateinit var privacyTv: TextView
  private lateinit var loginBtn: Button
  lateinit var loadingDialog: QMUITipDialog
  var isDoLogin = false
  /**
   * Starts false, so the code-entry panel shows first. Only tvChange flips it.
   */
  var isAuto = false
  var accessCode = ""
  var mobile = ""

  override fun onCreate() {
    super.onCreate()
    // initView binds every view and wires its handlers, so it must run before anything touches the
    // lateinit views.
    initView()
    initData()


  }

  /**
   * An unassigned listener throws UninitializedPropertyAccessException on the first validated
   * click, so the host must assign it before the popup is used.
   */
  lateinit var onClickListener: OnClickListener

  interface OnClickListener {
    fun loginClick(phone: String, code: String)
    fun getCode(phone: String)
    fun wxLogin()
  }


  private fun initView() {

    initControls()

    // The dialog is built here but never shown in this class. The host shows it, and
    // DismissLoadingDialog closes it.
    loadingDialog = QMUITipDialog.Builder(context)
        .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
        .setTipWord("加载中")
        .create()


  }

  private fun initControls() {
    closeIv = findViewById(R.id.iv_close)
    phoneEt = findViewById(R.id.et_phone)
    codeEt = findViewById(R.id.et_code)
    registerVerifyTv = findViewById(R.id.tv_register_registerVerify)
    wxLoginLayout = findViewById(R.id.ll_wxLogin)
    agreeCb = findViewById(R.id.cb_agree)
    protocolTv = findViewById(R.id.tv_protocol)
    privacyTv = findViewById(R.id.tv_privacy)
    loginBtn = findViewById(R.id.btn_login_login)
    clAuto = findViewById(R.id.cl_auto)
    clCode = findViewById(R.id.cl_code)
    tvPhone = findViewById(R.id.tv_phone)
    tvChange = findViewById(R.id.tv_change)
    tvYxs = findViewById(R.id.tv_yxs)
    // This runs after all the findViewById calls because checkisAuto changes clAuto, clCode and
    // loginBtn.
    checkisAuto(isAuto)


    tvChange.setOnClickListener {
      isAuto = !isAuto
      checkisAuto(isAuto)
    }
    closeIv.setOnClickListener {
      dismiss()
    }
    // The checks run in order: phone format, then a non-empty code, then the agreement box. The
    // first one that fails shows a 1.5 second tip and stops the click.
    loginBtn.setOnClickListener {
      if (!RegexUtils.isMobileSimple(phoneEt.text.toString())) {
        val tips = QMUITips()
        tips.showTips(context, QMUITips.ICON_TYPE_INFO, "请输入正确的手机号码", 1500)
        return@setOnClickListener
      }
      if (codeEt.text.toString().isEmpty()) {
        val tips = QMUITips()
        tips.showTips(context, QMUITips.ICON_TYPE_INFO, "请输入验证码", 1500)
        return@setOnClickListener
      }
      if (agreeCb.isChecked) {

        onClickListener.loginClick(phoneEt.text.toString(), codeEt.text.toString())

      } else {
        val tips = QMUITips()
        tips.showTips(context, QMUITips.ICON_TYPE_INFO, "请先阅读并勾选同意《用户注册协议》和《个人隐私协议》", 1500)
      }
    }
    registerVerifyTv.setOnClickListener {
      if (!RegexUtils.isMobileSimple(phoneEt.text.toString())) {
        val tips = QMUITips()
        tips.showTips(context, QMUITips.ICON_TYPE_INFO, "请输入正确的手机号码", 1500)
        return@setOnClickListener
      }
      onClickListener.getCode(phoneEt.text.toString())

      // The countdown starts as soon as the request is passed on, without waiting for any result.
      startCountDown()
    }

    wxLoginLayout.setOnClickListener {
      // WeChat login needs only the agreement box. The phone field is not checked here.
      if (agreeCb.isChecked) {
        onClickListener.wxLogin()

      } else {
        val tips = QMUITips()
        tips.showTips(context, QMUITips.ICON_TYPE_INFO, "请先阅读并勾选同意《用户注册协议》和《个人隐私协议》", 1500)
      }


    }
    protocolTv.setOnClickListener {
      AlertDialogs().showProtocolDialog(context, "Protocol")

    }
    privacyTv.setOnClickListener {
      AlertDialogs().showProtocolDialog(context, "Privacy")
    }

  }

  private fun checkisAuto(auto: Boolean) {
    // GONE removes the hidden panel from the layout entirely, so the visible panel takes its
    // space.
    if (auto)
    {
      clAuto.visibility = View.VISIBLE
      clCode.visibility = View.GONE
      loginBtn.text = "本机号码登录"


    }else{

      clAuto.visibility = View.GONE
      clCode.visibility = View.VISIBLE
      loginBtn.text = "登录"

    }
  }

  /**
   * Only closes the dialog if it is showing. Call it only after onCreate, because loadingDialog is
   * set in initView.
   */
  fun DismissLoadingDialog() {
    if (loadingDialog != null) {
      if (loadingDialog.isShowing) {
        loadingDialog.dismiss()
      }
    }
  }

  private fun initData() {
  }

  override fun getImplLayoutId(): Int {
    return R.layout.popup_login
  }

  /**
   * 开始倒计时
   */
  private fun startCountDown() {
    // interval emits 0 at once, then one value each second, and take(60) stops after 0..59. The
    // text goes from 60-0-1 = 59s down to 60-59-1 = 0s. observeOn moves the view updates onto the
    // main thread.
    Observable.interval(0, 1, TimeUnit.SECONDS)
        .take(60)
        .observeOn(AndroidSchedulers.mainThread())
        .doOnSubscribe { registerVerifyTv.isEnabled = false }
        .doOnComplete {
          // Once the last tick is done, the button is enabled again and shows its normal label. It
          // was disabled in doOnSubscribe, so taps during the countdown cannot start a second
          // timer.
          registerVerifyTv.isEnabled = true
          registerVerifyTv.text = context.getString(R.string.get_verify)
        }
        .subscribe { aLong -> registerVerifyTv.text = String.format("%s%s", 60 - aLong - 1, "s") }
  }
}
