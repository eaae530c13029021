package com.evsavik.ui.video

import com.evsavik.R
import com.evsavik.support.AppHarness
import com.evsavik.ui.vr.VrDemoActivity
import com.tencent.smtt.sdk.WebView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The VR page opens on the bundled admin.html with JavaScript on. */
@RunWith(RobolectricTestRunner::class)
class VrDemoTest {
    @Test
    fun loadsTheBundledPage() {
        AppHarness.reset()
        val web = AppHarness.launch(VrDemoActivity::class.java).get().findViewById<WebView>(R.id.webview)
        assertEquals("file:///android_asset/admin.html", web.url)
        assertTrue(web.settings.javaScriptEnabled)
    }
}
