/*
 * Hosts a WebView that loads a fixed page route under a base URL taken from a system property, and
 * bridges it both ways. The page calls jsCallAndroidArgs through the "android" object, and a
 * "login" event on LiveEventBus pushes the stored token and phone back into the page through
 * shareData. Fullscreen video goes through showCustomView and hideCustomView. These share
 * fullscreenContainer, customView and customViewCallback: the video view is placed in a black
 * holder that absorbs touches over the decor view, the status bar is hidden, and both steps are
 * undone on exit. Back presses walk web history before leaving.
 */
package com.evsavik.ui.web

import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.alibaba.fastjson.JSON
import com.evsavik.BR
import com.evsavik.R
import com.evsavik.base.HBBaseActivity
import com.evsavik.databinding.ActivityWebCommonBinding
import com.evsavik.ui.gooddetail.GoodDetailActivity
import com.evsavik.vm.ToolbarViewModel
import com.jeremyliao.liveeventbus.LiveEventBus

class CommonWebActivity : HBBaseActivity<ActivityWebCommonBinding, WebViewModel>() {
    override fun provideLayoutResourceId(): Int {
        return R.layout.activity_web_common
    }

    override fun provideViewModelId(): Int {
        return BR.viewModel
    }

    // The layout's toolbar reads the toolbar model, so it is set before the binding runs.
    override fun initToolbar() {
        viewModel.toolbarViewModel = ViewModelProviders.of(this).get(ToolbarViewModel::class.java)
    }

    override fun initializeViewsAndData() {
        initData()
        initWebView()
        setChromeClient()
    }

    private fun setChromeClient() {
        binding.webView.setWebChromeClient(object : WebChromeClient() {

            //视频加载时进程loading
            override fun getVideoLoadingProgressView(): View {
                // An empty full-size frame serves as the loading view while video loads.
                val frameLayout = FrameLayout(this@CommonWebActivity)
                frameLayout.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                return frameLayout
            }

            //显示视频全屏的画面
            override fun onShowCustomView(view: View?, customViewCallback: CustomViewCallback?) {
                showCustomView(view, customViewCallback)
            }

            //隐藏视频全屏的画面
            override fun onHideCustomView() {
                hideCustomView()
            }

            //视频加载添加默认图标
            override fun getDefaultVideoPoster(): Bitmap? {
                return null
            }

        })
    }

    /** 全屏容器界面  */
    private var fullscreenContainer: FrameLayout? = null

    /** 视频全屏参数  */
    protected val COVER_SCREEN_PARAMS = FrameLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT
    )

    /**
     * Kept so hideCustomView can tell the WebView that the fullscreen view was dismissed.
     */
    private var customViewCallback: WebChromeClient.CustomViewCallback? = null
    /**
     * Acts as the fullscreen flag: showCustomView refuses a second view while it is set, and
     * hideCustomView does nothing while it is null.
     */
    private var customView: View? = null

    private fun hideCustomView() {
        if (customView == null) {
            return
        }

        // Hide the custom view.
        setStatusBarVisibility(true)
        // The decor view is the same parent that showCustomView added the container to.
        val decor: FrameLayout = window.decorView as FrameLayout
        decor.removeView(fullscreenContainer)
        fullscreenContainer = null
        customView = null
        // Relies on showCustomView storing the callback whenever it sets customView.
        customViewCallback!!.onCustomViewHidden()

        // Show the content view.
        binding.webView.visibility = View.VISIBLE
    }

    private fun showCustomView(view: View?, callback: WebChromeClient.CustomViewCallback?) {
        // if a view already exists then immediately terminate the new one
        if (customView != null) {
            // The new request is dismissed at once through its own callback, so the first view
            // stays.
            callback!!.onCustomViewHidden()
            return
        }
        // Add the custom view to its container.
        window.decorView
        val decor: FrameLayout = window.decorView as FrameLayout
        fullscreenContainer = FullscreenHolder(this)
        fullscreenContainer!!.addView(view, COVER_SCREEN_PARAMS)
        decor.addView(fullscreenContainer, COVER_SCREEN_PARAMS)
        customView = view
        setStatusBarVisibility(false)
        customViewCallback = callback
    }

    /**
     * 设置隐藏
     * @param visible
     */
    private fun setStatusBarVisibility(visible: Boolean) {
        // With FLAG_FULLSCREEN as the mask, setFlags sets that bit when flag equals it and clears
        // it when flag is 0; for example, visible=false gives FLAG_FULLSCREEN and hides the status
        // bar.
        val flag: Int = if (visible) 0 else WindowManager.LayoutParams.FLAG_FULLSCREEN;
        window.setFlags(flag, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    private fun initData() {

        val token  = kv.decodeString("token")
        val phone  = kv.decodeString("phone")
        val userId  = kv.decodeString("deviceNo")
        // Reads the same "token" key as token; an empty or missing value counts as logged out.
        val isLogin  = kv.decodeString("token")
        var customerId = ""
        if (isLogin.isNullOrEmpty()){

        }else{
             customerId = kv.decodeString("customerId")
        }
        var userid: String? = ""
        // Only type "show" copies the "showId" extra into userid; "north", "hotel" and other types
        // leave it "".
        if (intent.getStringExtra("type")=="north"){

        }else if(intent.getStringExtra("type")=="hotel"){

        }else if(intent.getStringExtra("type")=="show"){
            userid = intent.getStringExtra("showId")
        }
        // When the "evsavik.baseUrl" property is unset, the built-in default is used; the page
        // route follows "#/".
        binding.webView.loadUrl(System.getProperty("evsavik.baseUrl", "http://192.168.18.109:8080/") + "#/pages/mine/mine")

        // Observed with this activity as lifecycle owner, so delivery follows the activity's
        // lifecycle.
        LiveEventBus.get<Any>("login").observe(this, Observer {
            if (it=="loginsuccess"){
                // The token is read again when the event arrives, because login has just stored a
                // new one; phone is the value captured when initData ran.
                val token = kv.decodeString("token")
                // Calls the page's shareData function with token and phone inserted as
                // single-quoted JavaScript strings.
                binding.webView.loadUrl("javascript:shareData('$token','$phone')")
            }
        })
    }

    private fun initWebView() {
        //支持js
        binding.webView.settings.setJavaScriptEnabled(true)
        binding.webView.settings.setDomStorageEnabled(true)
        binding.webView.settings.useWideViewPort = true
        binding.webView.settings.setLoadWithOverviewMode(true)
        binding.webView.settings.setBuiltInZoomControls(false);
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB) {
            binding.webView.settings.setDisplayZoomControls(false);
        }
        binding.webView.webViewClient = MyWebClient()
        // LOAD_NO_CACHE makes every load fetch from the network instead of the HTTP cache.
        binding.webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE

        binding.webView.settings.allowFileAccess = true
        binding.webView.settings.setAppCacheEnabled(true)
        //设置webview自适应
        binding.webView.settings.useWideViewPort = true
        binding.webView.settings.setLoadWithOverviewMode(true)
        //初始化交互方法
        binding.webView.addJavascriptInterface(this, "android")

    }




    override fun onBackPressed() {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    @JavascriptInterface
    fun jsCallAndroidArgs(args: String){
        // The args are a JSON object. Type "1" opens goods detail with its "value" parsed as an
        // int, for example {"type":"1","value":"42"} gives GOODSID 42, and then the WebView steps
        // back. A non-numeric value throws NumberFormatException.
        var obj = JSON.parseObject(args)
        if (obj.getString("type")=="1"){
            val extras = Bundle()
            val value = obj.getString("value")
            extras.putInt("GOODSID", value.toInt())
            viewModel.startActivity(GoodDetailActivity::class.java,extras)
            binding.webView.goBack()
        }
        Log.e("web",args.toString())
    }

    /**
     * Both overrides only defer to the default WebViewClient behaviour.
     */
    class MyWebClient : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            return super.shouldOverrideUrlLoading(view, url)
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // The WebView is destroyed after the base class has finished its own teardown.
        binding.webView.destroy()
    }


    /**
     * 全屏容器界面
     */
    class FullscreenHolder(ctx: Context) : FrameLayout(ctx) {
        /**
         * Consumes every touch so none reach the views beneath the fullscreen video.
         */
        override fun onTouchEvent(evt: MotionEvent): Boolean {
            return true
        }

        init {
            setBackgroundColor(ctx.resources.getColor(android.R.color.black))
        }
    }
}
