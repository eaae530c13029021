/*
 * Shows a web page in a WebView and lets its script open native screens. initializeViewsAndData
 * sets up the toolbar, configures the WebView, loads the page with the stored token and registers
 * JsInteration as android, so page script calls window.android methods with JSON strings. Bridge
 * methods parse these strings with fastjson and start screens through the view model, and some
 * also post LiveEventBus messages. The page title becomes the toolbar title, and back walks
 * WebView history before closing the activity.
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
import com.evsavik.databinding.ActivityLifeWebBinding
import com.evsavik.ui.home.HomeActivity
import com.evsavik.ui.mine.assets.voucher.coupon.online.CouponOnlineActivity
import com.evsavik.ui.mine.rights.appointment.AppointmentActivity
import com.evsavik.ui.pay.activity.PayActivity
import com.evsavik.ui.search.SearchActivity
import com.evsavik.ui.search.entity.SearchParamsEntity
import com.evsavik.ui.widgets.AlertDialogs
import com.evsavik.vm.ToolbarViewModel
import com.jeremyliao.liveeventbus.LiveEventBus

class WebBoutiqueLifeActivity: HBBaseActivity<ActivityLifeWebBinding, WebBoutiqueLifeViewModel>() {
    override fun provideLayoutResourceId() = R.layout.activity_life_web

    override fun provideViewModelId() = BR.viewModel

    /**
     * The toolbar view model, scoped to this activity, fills the lateinit field on the view model;
     * this must happen before the title callback writes to it, which is why initializeViewsAndData
     * calls it first.
     */
    override fun initToolbar() {
        viewModel.toolbarViewModel = ViewModelProviders.of(this).get(ToolbarViewModel::class.java)
        viewModel.toolbarViewModel.leftIcon.set(R.drawable.icon_back)
        viewModel.toolbarViewModel.setLeftBtnClickCommand {
            onBackPressed()
        }
    }

    override fun initializeViewsAndData() {
        initToolbar()
        initWebView()
        // The token is read from kv when the activity opens and sent as a query parameter.
        binding.webview.loadUrl("https://h5.example/#/lineCardPackage/pages/offlineBoutiqueLife/offlineBoutiqueLife?token=${kv.decodeString("token")}")
        showSuccess()
        // Only the @JavascriptInterface methods of JsInteration can be called from script, and
        // they need the JavaScript support that initWebView turns on.
        binding.webview.addJavascriptInterface(JsInteration(), "android")
        binding.webview.setWebChromeClient(object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView?, title: String?) {
                super.onReceivedTitle(view, title)
                if (title != null) {
                    viewModel.toolbarViewModel.titleText.set(title)
                }
            }
        })
    }

    inner class JsInteration {
        @JavascriptInterface
        fun toPay(obj: String) {
            val jsonObject: JSONObject = JSONObject.parseObject(obj)
            var packageName=""
            val bundle = Bundle()
            // Both keys write SN and mainSn comes second, so it wins: {"sn":"A","mainSn":"B"}
            // gives SN = B, only sn gives A, and neither leaves SN unset. PACKAGENAME is always
            // put, as "" when packageName is absent.
            if (jsonObject.containsKey("sn")) bundle.putString("SN", jsonObject.getString("sn"))
            if (jsonObject.containsKey("mainSn")) bundle.putString("SN", jsonObject.getString("mainSn"))
            bundle.putString("RESOURCE", jsonObject.getString("pageType"))
            bundle.putString("ORDERTIME", jsonObject.getString("createTime"))
            if (jsonObject.containsKey("packageName")) packageName=jsonObject.getString("packageName")
            bundle.putString("PACKAGENAME",packageName)
            viewModel.startActivity(PayActivity::class.java, bundle)
        }

        @JavascriptInterface
        fun appointment(obj: String) {
            val jsonObject: JSONObject = JSONObject.parseObject(obj)
            val bundle = Bundle()
            bundle.putString("RESOURCE", jsonObject.getString("pageType"))
            bundle.putString("ORDERTIME", jsonObject.getString("createTime"))
            viewModel.startActivity(AppointmentActivity::class.java, bundle)
        }

        @JavascriptInterface
        fun toGoodsList() {
            val bundle = Bundle()
            // Opens search with CAN_ORDER "1", then posts a fixed SearchParamsEntity on the
            // reSearch channel for its observers.
            bundle.putString("CAN_ORDER", "1")
            viewModel.startActivity(SearchActivity::class.java, bundle)
            LiveEventBus.get("reSearch").post(SearchParamsEntity("", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "0", "1", null))
        }

        @JavascriptInterface
        fun makePhoneCall(obj: String) {

            val jsonObject: JSONObject = JSONObject.parseObject(obj)

            var alertDialogs= AlertDialogs()
            // Nothing dials until the user confirms the dialog showing the number, and cancel does
            // nothing. ACTION_DIAL only opens the dialer with the number filled in.
            alertDialogs.showPhoneCallDialog(this@WebBoutiqueLifeActivity,jsonObject.getString("phone"),object :AlertDialogs.EventCallBack {
                override fun confirm() {
                    val intent=  Intent(Intent.ACTION_DIAL,Uri.parse("tel:${jsonObject.getString("phone")}"));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    this@WebBoutiqueLifeActivity.startActivity(intent)
                }
                override fun cancel() {

                }

            })
        }

        @JavascriptInterface
        fun couponUse(obj: String) {
            val jsonObject: JSONObject = JSONObject.parseObject(obj)
            // Only type "4" opens CouponOnlineActivity; any other type, or a missing one, is
            // ignored.
            when(jsonObject.getString("type")){

                "4"->{
                    viewModel.startActivity(CouponOnlineActivity::class.java)
                }
            }

        }

        @JavascriptInterface
        fun toCart(obj: String) {
            // Posts "cart" on the refresh channel, then starts HomeActivity.
            LiveEventBus.get("refresh").post("cart")
            viewModel.startActivity(HomeActivity::class.java,true)
        }
    }

    //WebView的相关配置
    private fun initWebView() {
        //支持javascript
        binding.webview.getSettings().setJavaScriptEnabled(true)
        binding.webview.setWebViewClient(RightsWebViewClient("h5.example", "https"))
        binding.webview.settings.domStorageEnabled = true
        // LOAD_NO_CACHE fetches pages from the network on each load instead of from cache.
        binding.webview.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        binding.webview.settings.allowFileAccess= true
        binding.webview.settings.setAppCacheEnabled(true)
        binding.webview.settings.useWideViewPort=true//将图片调整到适合webview的大小
        binding.webview.settings.loadWithOverviewMode=true // 缩放至屏幕的大小


    }


    /**
     * Both the back key and the toolbar button land here: each press steps back one page, and the
     * activity closes only when WebView history is empty.
     */
    override fun onBackPressed() {
        if (binding.webview.canGoBack()) {
            binding.webview.goBack()
        } else {
            super.onBackPressed()
        }
    }
}
