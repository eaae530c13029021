/*
 * Shows the account-cancellation screen: a WebView shows a cancellation notice, and a checkbox
 * gates the delete button, which stays dimmed at 0.4 alpha until it is checked. Pressing the
 * button while checked opens an AccountDelPop confirmation with the stored phone number. On
 * confirm, the view model's logOff request runs and BaseBeanCommand is set so that a success
 * response reaches doLogOut, while msgCommand shows failures as a tip. doLogOut clears the stored
 * token and sends the user to HomeActivity and the login screen. Back presses first step back
 * through the WebView history.
 */
package com.evsavik.ui.mine.accountdel

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProviders
import com.evsavik.BR
import com.evsavik.R
import com.evsavik.base.HBBaseActivity
import com.evsavik.databinding.ActivityDelAccountBinding
import com.evsavik.ui.home.HomeActivity
import com.evsavik.ui.mine.accountdel.dialog.AccountDelPop
import com.evsavik.ui.web.WebActivity
import com.evsavik.ui.widgets.QMUITips
import com.evsavik.vm.ToolbarViewModel
import com.lxj.xpopup.XPopup
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import evsavik.com.framework.binding.command.BindingCommand
import evsavik.com.framework.binding.command.BindingConsumer
import evsavik.com.framework.network.domain.BaseBean
import evsavik.com.framework.network.domain.MessageBean
import evsavik.com.framework.utils.ContextUtils

/**
 * describe：注销账号
 */
class AccountDelActivity : HBBaseActivity<ActivityDelAccountBinding, AccountDelViewModel>() {
    override fun provideLayoutResourceId(): Int {
        return R.layout.activity_del_account
    }

    override fun provideViewModelId(): Int {
        return BR.viewModel
    }

    /**
     * Gets a ToolbarViewModel scoped to this activity and stores it on the lateinit
     * toolbarViewModel field, which must be assigned before anything reads it; the back button
     * reuses the WebView-aware onBackPressed.
     */
    override fun initToolbar() {
        viewModel.toolbarViewModel =
            ViewModelProviders.of(this).get(ToolbarViewModel::class.java)
        viewModel.toolbarViewModel.titleText.set("注销账号")
        viewModel.toolbarViewModel.leftIcon.set(R.drawable.icon_back)
        viewModel.toolbarViewModel.setLeftBtnClickCommand {
            onBackPressed()
        }
    }

    override fun initializeViewsAndData() {
        initView()
        initWebView()
    }

    /**
     * The alpha only signals the checkbox state, because the click handler checks cbAgree itself,
     * so a dimmed button still takes clicks and answers with an info tip.
     */
    private fun initView() {
        binding.tvLoginout.alpha = 0.4f
        // Both links open WebActivity with URL and TITLE extras that point at HTML files bundled
        // in the app's assets.
        binding.tvProtocol.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("URL", "file:///android_asset/Protocol.html")
            bundle.putString("TITLE","星悦用户注册协议" )
            viewModel.startActivity(WebActivity::class.java, bundle)
        }
        binding.tvPrivacy.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("URL", "file:///android_asset/Privacy.html")
            bundle.putString("TITLE","隐私政策" )
            viewModel.startActivity(WebActivity::class.java, bundle)
        }
        binding.webview.loadUrl("https://shop.retailer.example/xieyi/cancel.html")
        binding.cbAgree.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                binding.tvLoginout.alpha = 1.0f
            } else {
                binding.tvLoginout.alpha = 0.4f
            }
        }
        binding.tvLoginout.setOnClickListener {
            if (binding.cbAgree.isChecked) {
                val pop = AccountDelPop(
                    this,
                    kv.decodeString("phone")
                )
                XPopup.Builder(ContextUtils.context)
                    .dismissOnTouchOutside(false).hasStatusBarShadow(false)
                    .hasShadowBg(true)
                    .asCustom(pop).show()
                // confirm() starts logOff first and then assigns BaseBeanCommand, which the view
                // model's subscriber runs when a response with code 0 comes back.
                pop.onClickListener = object : AccountDelPop.OnClickListener {
                    override fun confirm() {
                        viewModel.logOff()
                        viewModel.BaseBeanCommand =
                            BindingCommand(object : BindingConsumer<BaseBean> {
                                override fun call(t: BaseBean) {
                                    doLogOut()
                                }
                            })
                    }

                    override fun close() {}
                }
            } else {
                QMUITips().showTips(this, QMUITips.ICON_TYPE_INFO, "请先阅读并勾选同意《用户注册协议》和《个人隐私协议》", 1500)
            }
        }
        // Set here so that logOff can report non-zero codes, showing the message carried in t as a
        // fail tip for 1500 ms.
        viewModel.msgCommand =
                BindingCommand(object : BindingConsumer<MessageBean> {
                    override fun call(t: MessageBean) {
                        QMUITips().showTips(this@AccountDelActivity, QMUITips.ICON_TYPE_FAIL, t.msg, 1500)
                    }
                })
    }
    /**
     * Overwrites the token with an empty string, starts HomeActivity, asks the base class for the
     * login screen through startLoginAty(true), and finishes this screen so it leaves the back
     * stack.
     */
    internal fun doLogOut() {
        //清空登录token
        kv.encode("token", "")
        startActivity(Intent(this, HomeActivity::class.java))
        startLoginAty(true)
        finish()
    }

    /**
     * Configures the WebView that initView has already pointed at the cancellation page;
     * JavaScript and DOM storage are turned on, and this activity is exposed to page scripts under
     * the name android.
     */
    private fun initWebView() {
        binding.webview.settings.setJavaScriptEnabled(true)
        binding.webview.webViewClient = MyWebClient()
        binding.webview.getSettings().setDomStorageEnabled(true)
        binding.webview.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT)
        binding.webview.getSettings().setAllowFileAccess(true)
        //支持缓存
        binding.webview.getSettings().setAppCacheEnabled(true)
        binding.webview.getSettings().setUseWideViewPort(true)
        binding.webview.getSettings().setLoadWithOverviewMode(true)
        binding.webview.addJavascriptInterface(this, "android")
    }

    /**
     * Both overrides only call the superclass, so URL loading and page-finish handling keep their
     * default behaviour.
     */
    inner class MyWebClient : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            return super.shouldOverrideUrlLoading(view, url)
        }

        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
        }
    }

    override fun onBackPressed() {
        // Steps back through pages opened inside the WebView before leaving the activity.
        if (binding.webview.canGoBack()) binding.webview.goBack() else super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the WebView after the base class teardown.
        binding.webview.destroy()
    }
}
