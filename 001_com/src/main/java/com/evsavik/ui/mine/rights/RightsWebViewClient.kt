package com.evsavik.ui.mine.rights

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * The web client of the rights pages: a link to the page's own host, in one of the given schemes,
 * loads in the page, which holds the native bridge; a link to another site is handed to an outside
 * app, so other sites never reach the bridge.
 */
class RightsWebViewClient(private val host: String, private vararg val schemes: String) : WebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        val uri = Uri.parse(url)
        if (uri.scheme in schemes && uri.host == host) return false
        // 其他站点的链接交给外部应用打开
        try {
            view.context.startActivity(Intent(Intent.ACTION_VIEW, uri))
        } catch (e: ActivityNotFoundException) {
        }
        return true
    }
}
