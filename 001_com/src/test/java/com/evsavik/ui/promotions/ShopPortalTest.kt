package com.evsavik.ui.promotions

import android.net.Uri
import android.widget.TextView
import com.evsavik.R
import com.evsavik.support.AppHarness
import com.evsavik.support.Home
import com.evsavik.ui.component.TextActivity
import com.evsavik.ui.couponcenter.ReceiveCouponActivity
import com.evsavik.ui.gooddetail.GoodDetailActivity
import com.evsavik.ui.mine.offlinecard.memberdetail.RulesActivity
import com.tencent.smtt.sdk.WebView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The shop portal: the mine tab's entries open its pages, and the page calls back into the app. */
@RunWith(RobolectricTestRunner::class)
class ShopPortalTest {
    private fun url(screen: ReceiveCouponActivity): Uri = Uri.parse(screen.findViewById<WebView>(R.id.webview).url)

    @Test
    fun couponCentreOpensThePortalSignedInAndItsPageCallsBack() {
        AppHarness.reset()
        AppHarness.signIn("1")
        val screen = Home.mineEntry(Home.open(), R.id.ll_couponCenter, R.id.layout_activity) as ReceiveCouponActivity
        val page = url(screen)
        assertEquals("app.shop-portal.example", page.host)
        assertEquals("/webapp/", page.path)
        assertTrue(page.fragment!!.contains("token=TK-1"))

        // the page's purchase notes, as it calls android.buyNeedKnow(text)
        screen.buyNeedKnow("门票当日有效，过期作废")
        val notes = AppHarness.follow(screen) as TextActivity
        assertTrue(AppHarness.texts(notes).contains("门票当日有效，过期作废"))
        // its member rules: the store rules of the member's card
        screen.rules()
        AppHarness.waitUntil { shadowOf(screen).peekNextStartedActivity() != null }
        assertEquals("http://127.0.0.1/rules/101.png", (AppHarness.follow(screen) as RulesActivity).intent.getStringExtra("URL"))
        // a goods link of the page
        screen.goodsDetail("{\"goodsId\":\"801\"}")
        val goods = shadowOf(screen.application).nextStartedActivity
        assertEquals(GoodDetailActivity::class.java.name, goods.component!!.className)
        assertEquals(801, goods.getIntExtra("GOODSID", 0))
        // its customer-service link asks before dialling
        screen.toService("\"4008208820\"")
        AppHarness.settle()
        assertEquals("4008208820", ShadowDialog.getLatestDialog()!!.findViewById<TextView>(R.id.tv_dialog_content).text.toString())
        // its back button closes the portal
        screen.back()
        assertTrue(screen.isFinishing)
    }

    @Test
    fun theTypePassedPicksThePortalPage() {
        AppHarness.reset()
        AppHarness.signIn("1")
        val home = Home.open()
        for ((entry, parent, page) in listOf(
            Triple(R.id.ll_entrance, R.id.layout_assets, "url=14"),
            Triple(R.id.ll_expense, R.id.layout_assets, "url=13"),
            Triple(R.id.ll_xiaoshe_unpay, R.id.layout_xiaoshe_order, "url=5&type=1"))) {
            val screen = Home.mineEntry(home, entry, parent) as ReceiveCouponActivity
            val u = url(screen).toString()
            assertTrue(u, u.startsWith("https://app.shop-portal.example/webapp/#/pages/redirect/index?$page&"))
            assertTrue(u, u.contains("&token=TK-1"))
        }
    }
}
