/*
 * Shows a local HTML page from the app's assets in a full WebView with JavaScript enabled, inside
 * the shared base activity.
 */
package com.evsavik.ui.vr

import android.view.View

import com.evsavik.R
import com.evsavik.base.HBBaseActivity
import com.evsavik.databinding.ActivityVrBinding
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient

class VrDemoActivity : HBBaseActivity<ActivityVrBinding, VrDemoViewModel>() {

    override fun provideLayoutResourceId(): Int {
        return R.layout.activity_vr
    }

    override fun provideViewModelId(): Int {
        return 2
    }

    override fun initializeViewsAndData() {
        // The view is cast to the SDK's WebView, so the layout must declare that class, or the
        // cast throws.
        val webView = findViewById<View>(R.id.webview) as WebView
        webView.loadUrl("file:///android_asset/admin.html")
        val webSettings = webView.settings
        webSettings.javaScriptEnabled = true
        webView.webViewClient = object : WebViewClient() {}
    }
}
