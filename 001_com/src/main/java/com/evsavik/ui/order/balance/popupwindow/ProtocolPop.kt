/*
 * Shows a bottom popup with a title and an HTML fragment rendered in a Tencent X5 WebView.
 * onCreate calls initView, which binds the views and configures the web view. It then wraps
 * content in a minimal HTML page with a UTF-8 charset and a viewport meta tag, and loads it. Both
 * close and confirm dismiss the popup, and the bill row appears only for certain titles.
 */
package com.evsavik.ui.order.balance.popupwindow

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.evsavik.R
import com.lxj.xpopup.core.BottomPopupView
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient

/**
 * title and content are fixed at construction; content is inserted unescaped inside the body, so
 * it is treated as markup rather than plain text.
 */
class ProtocolPop(context: Context, private val title: String, private val content: String) :
    BottomPopupView(context) {

    private lateinit var titleTv: TextView
    private lateinit var confirmTv: TextView
    private lateinit var closeIv: ImageView
    private lateinit var billRl: RelativeLayout
    private lateinit var webview: WebView

    override fun onCreate() {
        super.onCreate()
        initView()
    }

    /**
     * initControls must run before initWebView, because initWebView reads the lateinit webview
     * field that initControls assigns; reversing them throws UninitializedPropertyAccessException.
     */
    private fun initView() {
        initControls()
        initWebView()

        var data = "<!DOCTYPE html>" + "<head>" +
                "<meta http-equiv='Content-Type' content='text/html; charset=utf-8'/>" +
                "<meta name='viewport'" +
                "content='width=100%,initial-scale=1,user-scalable=no'/>" +
                "</head>"
        data = data + "<body>" + content + "</body></html>"
        webview.loadDataWithBaseURL(null, data, "text/html", "utf-8", null)

    }

    private fun initControls() {
        titleTv = findViewById(R.id.tv_title)
        closeIv = findViewById(R.id.iv_close)
        confirmTv = findViewById(R.id.tv_confirm)
        billRl = findViewById(R.id.rl_bill)
        webview = findViewById(R.id.webview)

        titleTv.text = title
        // The bill row is visible only when the title contains this substring; any other title,
        // including an empty one, sets GONE so the row takes no space.
        if (title.contains("发票")) {
            billRl.visibility = View.VISIBLE
        } else {
            billRl.visibility = View.GONE
        }

        closeIv.setOnClickListener { dismiss() }
        confirmTv.setOnClickListener { dismiss() }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView() {
        webview.settings.javaScriptEnabled = true
        webview.webViewClient = MyWebClient()
        webview.settings.domStorageEnabled = true
        webview.settings.cacheMode = WebSettings.LOAD_DEFAULT
        webview.settings.allowFileAccess = false
        webview.settings.setAppCacheEnabled(true)
        webview.settings.useWideViewPort = true
        webview.settings.loadWithOverviewMode = true
    }

    /**
     * The layout returned here must contain every id looked up in initControls.
     */
    override fun getImplLayoutId(): Int {
        return R.layout.popup_protocol
    }

    /**
     * Both overrides only delegate to the superclass, so link clicks and page loads keep the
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

}
