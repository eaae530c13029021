/*
 * Shows an appointment web page inside a WebView and turns calls from that page's JavaScript into
 * native screens. initializeViewsAndData sets up the toolbar first and then the WebView. It then
 * loads the page with a token query parameter, registers JsInteration under the name android, and
 * copies each page title into the toolbar. The page's toPay, appointment and toCart calls pass
 * JSON strings, and these choose the next activity and fill its Bundle. Back presses step through
 * the web history before the screen closes.
 */
package com.evsavik.ui.mine.rights.appointment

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
import com.evsavik.databinding.ActivityAppointmentWebBinding
import com.evsavik.ui.home.HomeActivity
import com.evsavik.ui.mine.rights.pay.RightsPayResultActivity
import com.evsavik.ui.pay.activity.PayActivity
import com.evsavik.vm.ToolbarViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import com.evsavik.ui.mine.rights.RightsWebViewClient

class WebAppointmentActivity : HBBaseActivity<ActivityAppointmentWebBinding, WebAppointmentViewModel>() {

  override fun initToolbar() {
    viewModel.toolbarViewModel = ViewModelProviders.of(this).get(ToolbarViewModel::class.java)
    viewModel.toolbarViewModel.leftIcon.set(R.drawable.icon_back)
    // The toolbar back button goes through onBackPressed, so it also steps back through web pages
    // before it closes the screen.
    viewModel.toolbarViewModel.leftBtnClickCommand = { onBackPressed() }

  }


  //初始化view
  override fun initializeViewsAndData() {
    // Order matters here: the toolbar must be set up before the title callback writes to the
    // lateinit toolbarViewModel, and the WebView must be configured before the first load.
    initToolbar()
    initWebView()
    binding.webview.loadUrl("http://h5.example/#/lineCardPackage/pages/offlineMyAppointment/offlineMyAppointment?token="+kv.decodeString("token"))
     showSuccess()
    binding.webview.addJavascriptInterface(JsInteration(), "android")
    binding.webview.webChromeClient = object : WebChromeClient() {
      override fun onReceivedTitle(view: WebView?, title: String?) {
        super.onReceivedTitle(view, title)
        // A null title is ignored, so the toolbar keeps the text it already shows.
        title?.let { viewModel.toolbarViewModel.titleText.set(it) }
      }
    }
  }


  /**
   * The page calls these methods as android.toPay(...) and the like, and each method receives a
   * JSON string.
   */
  inner class JsInteration
  {
    @JavascriptInterface
    fun toPay(obj:String) {
      val json :JSONObject= JSONObject.parseObject(obj)
      var bundle = Bundle()
      // Only the exact string "0" counts as free. For example, "0.00", or a missing amount
      // (getString gives null), goes to PayActivity. A free order skips payment and opens the
      // result screen marked as successful.
      if (json.getString("amount")=="0"){
        bundle.putString("PAYWAY","wx")
        bundle.putBoolean("ISSUCCESS",true)
        bundle.putString("ORDERTIME",json.getString("createTime"))
        bundle.putString("RESOURCE",json.getString("pageType"))
        viewModel.startActivity(RightsPayResultActivity::class.java, bundle)
      }else{
        bundle.putString("SN",json.getString("sn"))
        bundle.putString("RESOURCE",json.getString("pageType"))
        bundle.putString("ORDERTIME",json.getString("createTime"))
        // A missing packageName key is sent as an empty string, not as null.
        bundle.putString("PACKAGENAME",if (json.containsKey("packageName")){json.getString("packageName")}else{""})
        viewModel.startActivity(PayActivity::class.java,bundle)
      }
    }
    @JavascriptInterface
    fun appointment(obj:String) {
      val json :JSONObject= JSONObject.parseObject(obj)
      var bundle = Bundle()
      bundle.putBoolean("ISSUCCESS",true)
      bundle.putString("ORDERTIME",json.getString("createTime"))
      // Opens AppointmentActivity marked successful, and the order time is its only other extra.
      viewModel.startActivity(AppointmentActivity::class.java, bundle)
    }
    @JavascriptInterface
    fun toCart(obj:String) {
      // Posts "cart" on the "refresh" channel before it opens HomeActivity.
      LiveEventBus.get("refresh").post("cart")
      viewModel.startActivity(HomeActivity::class.java, true)
    }
  }

  private fun initWebView() {
    binding.webview.settings.javaScriptEnabled = true//设置js交互
    binding.webview.webViewClient = RightsWebViewClient("h5.example", "http", "https")
    binding.webview.settings.domStorageEnabled = true
    binding.webview.settings.cacheMode = WebSettings.LOAD_NO_CACHE//不使用缓存
    binding.webview.settings.allowFileAccess = true//启用或禁用WebView中的文件访问
    binding.webview.settings.setAppCacheEnabled(true)//启用或禁用应用程序缓存
    binding.webview.settings.useWideViewPort = true//将图片调整到合适的大小
    binding.webview.settings.loadWithOverviewMode = true// 缩放至屏幕的大小
  }

  override fun onBackPressed() {
    // Goes back through pages the WebView has visited, and the activity closes only when no such
    // page remains.
    if (binding.webview.canGoBack()){
      binding.webview.goBack()
    }else{
      super.onBackPressed()
    }
  }



  override fun provideLayoutResourceId(): Int {
    return R.layout.activity_appointment_web
  }

  override fun provideViewModelId(): Int {
    return BR.viewModel
  }
}
