/*
 * Shows a fixed web page listing third-party SDKs in a com.tencent.smtt WebView that has
 * JavaScript and DOM storage turned on. The back key first steps back through the page history and
 * closes the screen only when none is left. The WebView is destroyed after the activity's own
 * onDestroy.
 */
package com.evsavik.ui.mine.setting

import androidx.lifecycle.ViewModelProviders
import com.evsavik.BR
import com.evsavik.R
import com.evsavik.base.HBBaseActivity
import com.evsavik.databinding.ActivitySdkListBinding
import com.evsavik.vm.ToolbarViewModel
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient

class SDKListActivity : HBBaseActivity<ActivitySdkListBinding, SDKListViewModel>() {

    override fun initToolbar() {
        viewModel.toolbarViewModel =
            ViewModelProviders.of(this).get(ToolbarViewModel::class.java)
        viewModel.toolbarViewModel.titleText.set("第三方SDK列表")
        viewModel.toolbarViewModel.leftIcon.set(R.drawable.icon_back)
        viewModel.toolbarViewModel.setLeftBtnClickCommand { onBackPressed() }
    }

    override fun initializeViewsAndData() {
        // initView starts the page load, then initWebView applies the settings and the client to
        // the same WebView.
        initView()
        initWebView()
    }

    override fun provideLayoutResourceId(): Int = R.layout.activity_sdk_list

    override fun provideViewModelId(): Int = BR.viewModel

    /**
     * 加载页面
     */
    private fun initView() {
        binding.webview.loadUrl("https://shop.mall.example/xieyi/third.html")
    }

    /**
     * 设置Webview
     */
    private fun initWebView() {
        binding.webview.settings.javaScriptEnabled = true
        binding.webview.setWebViewClient(MyWebClient())

        binding.webview.settings.setDomStorageEnabled(true)
        binding.webview.settings.cacheMode = WebSettings.LOAD_DEFAULT
        binding.webview.settings.setAllowFileAccess(true)
        binding.webview.settings.setAppCacheEnabled(true)
        // Wide viewport together with overview mode fits the page's width to the screen.
        binding.webview.settings.useWideViewPort = true
        binding.webview.settings.setLoadWithOverviewMode(true)
        // Makes this activity reachable from page JavaScript under the name "android".
        binding.webview.addJavascriptInterface(this, "android");

    }

    /**
    重写回退键，当按下的时候，并且历史记录不为空的时候
    执行返回上一个历史记录的方法
     */
    override fun onBackPressed() {
        // canGoBack is true only when the WebView has an earlier page in its history, so the first
        // page's back press falls through to close the activity.
        if (binding.webview.canGoBack()) {
            binding.webview.goBack()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Both overrides only call the base client, so page loading behaves as with the default client
     * once it is set.
     */
    inner class MyWebClient : WebViewClient() {
        override fun shouldOverrideUrlLoading(
            view: WebView?,
            url: String?
        ): Boolean {
            return super.shouldOverrideUrlLoading(view, url)
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The binding is still reachable after super.onDestroy, so the WebView is released here
        // last.
        binding.webview.destroy()
    }
}
