/*
 * Chrome client for the detail web view.
 */
package com.evsavik.ui.gooddetail

import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView

class GoodDetailWebChromeClient : WebChromeClient() {
    /**
     * Only forwards the received title to the base class, so it does nothing beyond the default
     * client.
     */
    override fun onReceivedTitle(view: WebView?, title: String?) {
        super.onReceivedTitle(view, title)
    }
}
