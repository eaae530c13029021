package com.evsavik.ui.promotions

import android.content.Intent
import android.webkit.WebView
import com.evsavik.R
import com.evsavik.support.AppHarness
import com.evsavik.support.Home
import com.evsavik.ui.web.CommonWebActivity
import com.evsavik.ui.web.WebActivity
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import com.tencent.smtt.sdk.WebView as X5WebView

/** Job 55: the generic web page (help) and the member web page, whose fixed address a setting points here. */
@RunWith(RobolectricTestRunner::class)
class WebPageTest {
    /** As the confirm-order screen opens it for a member who must still verify their identity. */
    @Test
    fun memberPageLoadsFromTheServerTheSettingNames() {
        AppHarness.reset()
        AppHarness.signIn("1")
        MMKV.defaultMMKV().encode("customerId", "1") // as the login leaves it
        val screen = AppHarness.launch(CommonWebActivity::class.java,
            Intent().putExtra("type", "0").putExtra("hiddenPar", "0")).get()
        val web = screen.findViewById<WebView>(R.id.web_view)
        assertEquals(System.getProperty("evsavik.baseUrl") + "#/pages/mine/mine", shadowOf(web).lastLoadedUrl)
        assertTrue(web.settings.javaScriptEnabled)
    }
}
