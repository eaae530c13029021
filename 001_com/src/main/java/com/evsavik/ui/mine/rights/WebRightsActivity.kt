/*
 * Hosts the rights web pages in a WebView and lets their JavaScript open native screens.
 * initializeViewsAndData sets up the toolbar and WebView settings, loads either a default rights
 * page or the path passed in the URL extra, and exposes JsInteration to the page under the name
 * "android". The page title becomes the toolbar title. Both the toolbar arrow and the back key
 * step back through WebView history before the activity closes. The bridge methods parse JSON
 * strings from the page and pass their fields as Bundle extras to native screens.
 */
package com.evsavik.ui.mine.rights

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView

import androidx.lifecycle.ViewModelProviders

import com.alibaba.fastjson.JSONObject
import com.evsavik.BR
import com.evsavik.R
import com.evsavik.base.HBBaseActivity
import com.evsavik.databinding.ActivityRightsWebBinding
import com.evsavik.ui.home.HomeActivity
import com.evsavik.ui.mine.assets.voucher.coupon.online.CouponOnlineActivity
import com.evsavik.ui.mine.rights.appointment.AppointmentActivity
import com.evsavik.ui.pay.activity.PayActivity
import com.evsavik.ui.search.SearchActivity
import com.evsavik.ui.search.entity.SearchParamsEntity
import com.evsavik.ui.widgets.AlertDialogs
import com.evsavik.vm.ToolbarViewModel
import com.jeremyliao.liveeventbus.LiveEventBus

class WebRightsActivity : HBBaseActivity<ActivityRightsWebBinding, WebRightsViewModel>() {

    /**
     * Intent extra key for a path appended to the rights host; AppointmentActivity sets it to open
     * a specific order list page.
     */
    companion object {
        const val URL = "URL"
    }

    override fun initToolbar() {
        viewModel.toolbarViewModel = ViewModelProviders.of(this).get(ToolbarViewModel::class.java)
        viewModel.toolbarViewModel.leftIcon.set(R.drawable.icon_back)
        // Routed through onBackPressed so the toolbar arrow also walks WebView history first.
        viewModel.toolbarViewModel.setLeftBtnClickCommand {
            onBackPressed()
        }
    }

    override fun provideLayoutResourceId(): Int =
            R.layout.activity_rights_web;

    override fun provideViewModelId(): Int = BR.viewModel

    override fun initializeViewsAndData() {
        initToolbar();
        initWebView()
        // A missing extra becomes empty, which selects the default page below.
        val url = intent.getStringExtra(URL) ?: ""
        // 没有传入页面路径时打开"我的权益"页面
        if (url.isEmpty())
            // Both branches append a token query parameter; for a path extra "/#/a/b" the address
            // is the https rights host, then "/#/a/b", then "?token=" and the token.
            binding.webview.loadUrl("https://rights.example/#/lineCardPackage/pages/offlineMyRights/offlineMyRights?token=${kv.decodeString("token")}")
        else binding.webview.loadUrl("https://rights.example$url?token=${kv.decodeString("token")}")
        showSuccess()
        // Page JavaScript calls these methods as android.toPay(...), android.toCart() and so on.
        binding.webview.addJavascriptInterface(JsInteration(), "android")
        binding.webview.setWebChromeClient(object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView, title: String?) {
                super.onReceivedTitle(view, title)
                // A null title leaves the previous toolbar text in place.
                title?.let {
                    viewModel.toolbarViewModel.titleText.set(it)
                }

            }
        })
    }
    private fun initWebView() {
        val webSettings = binding.webview.settings
        webSettings.javaScriptEnabled = true
        // Page navigation goes through RightsWebViewClient, given the rights host and the https
        // scheme.
        binding.webview.webViewClient = RightsWebViewClient("rights.example", "https")
        // 本地DOM存储
        webSettings.domStorageEnabled = true;
        // 不加载缓存内容
        webSettings.cacheMode = WebSettings.LOAD_NO_CACHE
        // 允许访问文件
        webSettings.allowFileAccess = true
        webSettings.setAppCacheEnabled(true); //使用缓存
        //扩大比例的缩放
        webSettings.useWideViewPort = true;
        //自适应屏幕
        webSettings.loadWithOverviewMode = true;

    }

    inner class JsInteration {
        @JavascriptInterface
        fun toPay(obj: String) {
            val json =
                    JSONObject.parseObject(obj)
            val args = Bundle()
            // When both keys are present, mainSn wins because it is written second under the same
            // SN key.
            if (json.containsKey("sn")) {
                args.putString("SN", json.getString("sn"))
            }
            if (json.containsKey("mainSn")) {
                args.putString("SN", json.getString("mainSn"))
            }
            // A missing pageType or createTime puts null into the Bundle; only packageName falls
            // back to an empty string.
            args.putString("RESOURCE", json.getString("pageType"))
            args.putString("ORDERTIME", json.getString("createTime"))
            args.putString("PACKAGENAME", if(json.containsKey("packageName"))json.getString("packageName") else "")
            viewModel.startActivity(PayActivity::class.java, args)
        }

        @JavascriptInterface
        fun appointment(obj: String) {
            val json =
                    JSONObject.parseObject(obj)
            var args = Bundle()
            args.putString("RESOURCE", json.getString("pageType"))
            args.putString("ORDERTIME", json.getString("createTime"))
            viewModel.startActivity(AppointmentActivity::class.java, args)
        }

        @JavascriptInterface
        fun toGoodsList() {
            var args = Bundle()
            args.putString("CAN_ORDER","1")
            viewModel.startActivity(SearchActivity::class.java,args)
            // The search screen is started first, then sent a SearchParamsEntity on the reSearch
            // channel.
            LiveEventBus.get("reSearch")
                    .post(SearchParamsEntity("", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
                            "", "0", "1", null))
        }
        @JavascriptInterface
        fun makePhoneCall(obj: String) {
            val json =
                    JSONObject.parseObject(obj)
            // The dialog shows the number; only confirm opens the dialer with a tel: URI, and
            // cancel does nothing.
            AlertDialogs().showPhoneCallDialog(this@WebRightsActivity, json.getString("phone"), object : AlertDialogs.EventCallBack {
                override fun confirm() {
                    val intent = Intent(
                            Intent.ACTION_DIAL, Uri.parse("tel:${json.getString("phone")}"))
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    startActivity(intent)
                }

                override fun cancel() {

                }
            })

        }
        @JavascriptInterface
        fun couponUse(obj: String) {
            val json =
                    JSONObject.parseObject(obj)
            // Only type "4" is handled; any other type, or a missing one, does nothing.
            when(json.getString("type")){
                "4"->{
                    //跳转到线上卡券
                    viewModel.startActivity(CouponOnlineActivity::class.java)
                }
            }

        }
        @JavascriptInterface
        fun toCart(){
            // The cart refresh event is posted before HomeActivity is started.
            LiveEventBus.get("refresh").post("cart")
            viewModel.startActivity(HomeActivity::class.java,true)
        }
    }

    override fun onBackPressed() {
        // Leaves the activity only when the WebView has no earlier page to return to.
        if (binding.webview.canGoBack()){
            binding.webview.goBack()
        }else{
            super.onBackPressed()
        }
    }

}
