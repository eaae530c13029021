/*
 * Shows a page in a WebView, loading the URL extra, the HTML in the DATA extra, or both, with the
 * TITLE extra as the toolbar title. The WebView gets a WebViewClient from com.tencent.smtt.sdk and
 * exposes this activity to scripts as "android", so pages can open goods detail through
 * jsCallAndroidArgs. An AudioManager is obtained at start; audioFocusChangeListener and
 * requestAudioFocus share it and the isPause flag, and onDestroy gives up focus with the same
 * listener.
 */
package com.evsavik.ui.web

import android.content.Context
import android.media.AudioManager
import android.os.Bundle
import android.util.Log
import android.webkit.JavascriptInterface
import android.webkit.WebSettings

import androidx.lifecycle.ViewModelProviders

import com.alibaba.fastjson.JSON
import com.evsavik.BR
import com.evsavik.R
import com.evsavik.base.HBBaseActivity
import com.evsavik.databinding.ActivityWebBinding
import com.evsavik.ui.gooddetail.GoodDetailActivity
import com.evsavik.vm.ToolbarViewModel
import com.tencent.smtt.sdk.WebViewClient

import evsavik.com.framework.utils.ContextUtils

class WebActivity : HBBaseActivity<ActivityWebBinding, WebViewModel>() {
    override fun provideLayoutResourceId(): Int {
        return R.layout.activity_web
    }

    override fun provideViewModelId(): Int {
        return BR.viewModel
    }

    override fun initToolbar() {
        viewModel.toolbarViewModel = ViewModelProviders.of(this).get(ToolbarViewModel::class.java)
        viewModel.toolbarViewModel.titleText.set(intent?.getStringExtra(TITLE))
        viewModel.toolbarViewModel.leftIcon.set(R.drawable.icon_back)
        viewModel.toolbarViewModel.setLeftBtnClickCommand{
            onBackPressed()
        }
    }

    override fun initializeViewsAndData() {
        initWebView()
        // Must run before onDestroy, which dereferences mAudioManager with !!.
        mAudioManager = ContextUtils.context!!.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // URL and DATA are checked separately; when both are present, the later HTML load replaces
        // the URL load.
        if (intent?.getStringExtra(URL).isNullOrEmpty().not()){
            binding.webview.loadUrl(intent?.getStringExtra(URL))
        }
        if (intent?.getStringExtra(DATA).isNullOrEmpty().not()){
            // A null base URL loads the HTML as text/html in UTF-8 without a page origin.
            binding.webview.loadDataWithBaseURL(null,intent?.getStringExtra(DATA) as String,"text/html", "utf-8", null)
        }
        // Marks the page loaded right away without waiting for the WebView to finish.
        showSuccess()
    }

    private fun initWebView() {
        //支持js
        binding.webview.settings.setJavaScriptEnabled(true)
        binding.webview.webViewClient = WebViewClient()
        binding.webview.settings.setDomStorageEnabled(true)
        binding.webview.settings.setCacheMode(WebSettings.LOAD_NO_CACHE)
        binding.webview.settings.allowFileAccess = true
        binding.webview.settings.setAppCacheEnabled(true)
        //设置webview自适应
        binding.webview.settings.useWideViewPort = true
        binding.webview.settings.setLoadWithOverviewMode(true)

        //初始化交互方法
        binding.webview.addJavascriptInterface(this, "android")

    }

    /**
     * Only read by the focus listener, where it decides whether lost focus is requested again.
     */
    private var isPause = false
    private var mAudioManager:AudioManager? = null


    override fun onBackPressed() {
        if (binding.webview.canGoBack()) {
            binding.webview.goBack()
        } else {
            super.onBackPressed()
        }
    }

    @JavascriptInterface
    fun jsCallAndroidArgs(args: String){
        var obj = JSON.parseObject(args)
        if (obj.getString("type")=="1"){
            val extras = Bundle()
            val value = obj.getString("value")
            extras.putInt("GOODSID", value.toInt())
            viewModel.startActivity(GoodDetailActivity::class.java,extras)
            // JavaScript interface calls arrive on a WebView thread, so navigation is posted to
            // the UI thread.
            runOnUiThread { binding.webview.goBack() }
        }
        Log.e("web",args.toString())
    }



    override fun onDestroy() {
        super.onDestroy()
        binding.webview.destroy()
        // Abandons focus with the same listener instance that requestAudioFocus registers.
        mAudioManager!!.abandonAudioFocus(audioFocusChangeListener)
    }

    private val audioFocusChangeListener =
        AudioManager.OnAudioFocusChangeListener { focusChange ->
            when (focusChange) {
                AudioManager.AUDIOFOCUS_GAIN -> {
                }
                // On a permanent loss, focus is requested again only while isPause is true; every
                // other change is ignored.
                AudioManager.AUDIOFOCUS_LOSS -> {
                    if (isPause) {
                        requestAudioFocus()
                    }
                }
                AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> {
                }
                else -> {
                }
            }
        }

    private fun requestAudioFocus() {
        // Asks for transient focus on the music stream, with focus changes reported to the
        // listener above.
        mAudioManager!!.requestAudioFocus(
            audioFocusChangeListener,
            AudioManager.STREAM_MUSIC,
            AudioManager.AUDIOFOCUS_GAIN_TRANSIENT
        )
    }

    /**
     * Intent extra keys read by initToolbar and initializeViewsAndData.
     */
    companion object{
        const val TITLE = "TITLE"
        const val URL = "URL"
        const val DATA = "DATA"
    }


}
