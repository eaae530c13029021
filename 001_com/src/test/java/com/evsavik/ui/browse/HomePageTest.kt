package com.evsavik.ui.browse

import android.view.View
import android.widget.EditText
import com.evsavik.R
import com.evsavik.support.AppHarness
import com.evsavik.support.AppHarness.follow
import com.evsavik.support.AppHarness.texts
import com.evsavik.support.AppHarness.waitUntil
import com.evsavik.support.Home
import com.evsavik.ui.homepage.HomePageFragment
import com.evsavik.ui.mine.assets.voucher.coupon.online.CouponOnlineActivity
import com.evsavik.ui.mine.offlinecard.memberdetail.RulesActivity
import com.evsavik.ui.search.SearchActivity
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** The home tab — native floors, search bar, the web layer's bridge, member code and gift-card exchange. */
@RunWith(RobolectricTestRunner::class)
class HomePageTest {
    @Test
    fun homeTabShowsTheFrontPageFloorsAndOpensSearchAndTheBridgesScreens() {
        val server = AppHarness.reset()
        AppHarness.signIn()
        val home = Home.open()
        // the mine tab keeps the member's card, which the bridge's member pages read
        Home.tab(home, Home.MINE)
        waitUntil { MMKV.defaultMMKV().decodeString("customerCardId") == "9001" }
        val tab = Home.tab(home, Home.HOME) as HomePageFragment
        val view = tab.requireView()
        waitUntil { texts(view).containsAll(listOf("羊绒大衣", "周末会员日全场满300减50", "品牌501 真丝围巾")) }
        assertTrue(server.requests.contains("/c3RhdGlj/index.htm"))
        assertTrue(server.requests.contains("/page/serachPlaceholder.htm"))

        // pulling the list down asks for the entrance tickets, then the page again
        val asked = server.requests.count { it == "/c3RhdGlj/index.htm" }
        Steps.pullDown(view.findViewById(R.id.srl_home_list))
        waitUntil { server.requests.count { it == "/c3RhdGlj/index.htm" } > asked }
        assertTrue(server.requests.contains("/entranceTicketCode/list.htm"))

        // the search bar opens search with the server's placeholder as the keyword
        view.findViewById<View>(R.id.stv_query).performClick()
        assertEquals("羊绒大衣", (follow(home) as SearchActivity).intent.getStringExtra("KEY_WORD"))

        // the web page calls the "android" bridge: the member rules of the current card
        tab.rules()
        waitUntil { server.requests.contains("/customerCard/findMemberInfo.htm") }
        waitUntil { org.robolectric.Shadows.shadowOf(home).peekNextStartedActivity() != null }
        val rules = follow(home) as RulesActivity
        assertEquals("http://127.0.0.1/rules/101.png", rules.intent.getStringExtra("URL"))
    }

    @Test
    fun theBridgesMemberRulesWithoutACardShowTheServersMessage() {
        AppHarness.reset()
        AppHarness.signIn("6")
        val tab = Home.tab(Home.open(), Home.HOME) as HomePageFragment
        tab.rules()
        waitUntil { ShadowDialog.getShownDialogs().any { texts(it.window!!.decorView).contains("会员卡不存在") } }
    }

    @Test
    fun memberCodeAndGiftCardExchangeFromTheHomeBar() {
        val server = AppHarness.reset()
        AppHarness.signIn()
        val home = Home.open()
        val view = Home.tab(home, Home.HOME).requireView()

        view.findViewById<View>(R.id.iv_membercard).performClick()
        waitUntil { ShadowDialog.getLatestDialog()?.let { texts(it.window!!.decorView).contains("张三") } == true }
        assertTrue(server.requests.contains("/customerCard/matroQrCode.htm"))
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.cancel).performClick()

        view.findViewById<View>(R.id.iv_exchange).performClick()
        AppHarness.settle()
        home.findViewById<EditText>(R.id.et_dialog_exchange).setText("GIFT2024")
        home.findViewById<View>(R.id.ok).performClick()
        waitUntil { org.robolectric.Shadows.shadowOf(home).peekNextStartedActivity() != null }
        assertTrue(follow(home) is CouponOnlineActivity)
        val card = server.store.table("giftCards").map { it.asJsonObject }.first { it.get("code").asString == "GIFT2024" }
        assertEquals("1", card.get("usedBy").asString)
        assertTrue(server.store.table("onlineCoupons").any { it.asJsonObject.get("customerId").asString == "1" && it.asJsonObject.get("couponName").asString == "礼品卡券" })
    }
}
