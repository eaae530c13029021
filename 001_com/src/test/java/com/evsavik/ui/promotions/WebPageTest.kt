package com.evsavik.ui.promotions

import android.content.Intent
import android.webkit.WebView
import android.widget.TextView
import com.evsavik.R
import com.evsavik.support.AppHarness
import com.evsavik.support.Home
import com.evsavik.ui.mine.promotions.purchase.join.JoinGroupActivity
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

/** The generic web page (help) and the member web page, whose fixed address a setting points here. */
@RunWith(RobolectricTestRunner::class)
class WebPageTest {
    @Test
    fun helpEntryOfTheMineTabOpensTheServicePolicyPage() {
        AppHarness.reset()
        AppHarness.signIn("1")
        val screen = Home.mineEntry(Home.open(), R.id.ll_rule, R.id.layout_help) as WebActivity
        assertTrue(AppHarness.texts(screen).contains("服务政策"))
        val web = screen.findViewById<X5WebView>(R.id.webview)
        assertEquals("https://app.mall.example/help.html", web.url)
        assertTrue(web.settings.javaScriptEnabled)
    }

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

    /** The group-buy rules: the join screen fetches them and hands them to the web page as its text. */
    @Test
    fun groupBuyRulesOpenAsTheWebPagesText() {
        AppHarness.reset()
        AppHarness.signIn("1")
        val join = AppHarness.launch(JoinGroupActivity::class.java, Intent().putExtra("GOODSID", 870).putExtra("PURCHASEID", 603)).get()
        AppHarness.waitUntil(20000) { join.findViewById<TextView>(R.id.tv_gap_people).text.toString() == "还差2人拼团成功" }
        join.findViewById<android.view.View>(R.id.ll_group_rule).performClick()
        AppHarness.waitUntil { shadowOf(join).peekNextStartedActivity() != null }
        val rules = AppHarness.follow(join) as WebActivity
        assertEquals("三人成团，未成团自动退款", rules.intent.getStringExtra("DATA"))
        assertTrue(AppHarness.texts(rules).contains("拼团规则"))
    }
}
