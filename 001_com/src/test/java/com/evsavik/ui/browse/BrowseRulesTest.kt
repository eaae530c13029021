package com.evsavik.ui.browse

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.evsavik.R
import com.evsavik.base.HBBaseContainerActivity
import com.evsavik.support.AppHarness
import com.evsavik.support.AppHarness.follow
import com.evsavik.support.AppHarness.texts
import com.evsavik.support.AppHarness.waitUntil
import com.evsavik.support.Home
import com.evsavik.ui.homepage.HomePageFragment
import com.evsavik.ui.mine.offlinecard.mycard.MyCardListActivity
import com.evsavik.ui.page.PageHomeActivity
import com.evsavik.ui.search.brand.SearchBrandActivity
import com.evsavik.ui.store.home.StoreHomeActivity
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.sunfusheng.marqueeview.MarqueeView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Rules the browse jobs rest on: unknown pages and stores, paging of a tab's list, the checks of the home bar. */
@RunWith(RobolectricTestRunner::class)
class BrowseRulesTest {
    private fun tip(): String = AppHarness.texts(ShadowDialog.getLatestDialog().window!!.decorView).last()

    @Test
    fun pagesAndStoresTheSeedLacksAnswerNotFound() {
        val server = AppHarness.reset()
        val home = Home.open()
        val tab = Home.tab(home, Home.HOME) as HomePageFragment

        tab.clickEvent("""{"linkType":"page","linkVal":"9999","storeId":""}""")
        val page = follow(home) as PageHomeActivity
        waitUntil { ShadowToast.getTextOfLatestToast() == "页面不存在" }
        assertEquals(0, page.findViewById<ViewGroup>(R.id.ll_content).childCount)
        assertTrue(server.requests.contains("/c3RhdGlj/page/9999.htm"))

        // a store the seed lacks, and a store without a home page
        for (id in listOf("99", "20")) {
            ShadowToast.reset()
            tab.clickEvent("""{"linkType":"home","linkVal":"$id","storeId":""}""")
            val store = follow(home) as StoreHomeActivity
            waitUntil { ShadowToast.getTextOfLatestToast() == "店铺不存在" }
            assertEquals(0, store.findViewById<ViewGroup>(R.id.ll_content).childCount)
        }
    }

    @Test
    fun aTabListLoadsTheNextPageOnPullUntilItsLastPage() {
        val server = AppHarness.reset()
        val home = Home.open()
        val view = Home.tab(home, Home.CATEGORY).requireView()
        waitUntil { texts(view).contains("精选") }
        Steps.tapRow(view, "精选")
        Steps.tapRow(view, "精选好物")
        val page = follow(home) as PageHomeActivity
        waitUntil { texts(page).contains("品牌903 新品香薰蜡烛") }
        assertTrue(server.requests.contains("/c3RhdGlj//tab_3002/1.htm"))

        val list = page.findViewById<SmartRefreshLayout>(R.id.srl_home_list)
        Steps.pullUp(list)
        waitUntil { texts(page).containsAll(listOf("品牌903 新品香薰蜡烛", "品牌904 新品羊毛围巾")) }
        Steps.pullUp(list)
        AppHarness.settle()
        assertFalse(server.requests.any { it.endsWith("/tab_3002/3.htm") })
    }

    @Test
    fun giftCardExchangeChecksTheCodeThenTheLoginThenTheServersAnswer() {
        val server = AppHarness.reset()
        val home = Home.open()
        val view = Home.tab(home, Home.HOME).requireView()
        view.findViewById<View>(R.id.iv_exchange).performClick()
        AppHarness.settle()
        val code = home.findViewById<EditText>(R.id.et_dialog_exchange)
        val ok = home.findViewById<View>(R.id.ok)

        ok.performClick()
        assertEquals("请输入兑换码", tip())

        code.setText("GIFT2024")
        ok.performClick()
        val login = shadowOf(home).nextStartedActivity
        assertEquals(HBBaseContainerActivity::class.java.name, login.component!!.className)
        assertEquals(R.navigation.nav_login, login.getIntExtra("NAV_GRAPH", 0))

        AppHarness.signIn()
        code.setText("NOPE")
        ok.performClick()
        waitUntil { ShadowDialog.getLatestDialog()?.let { tip() == "兑换码无效" } == true }
        assertEquals(1, server.requests.count { it == "/coupon/giftCardExchange.htm" })
        assertEquals("", server.store.table("giftCards")[0].asJsonObject.get("usedBy").asString)
    }

    @Test
    fun memberCodeNeedsALoginAndACard() {
        val server = AppHarness.reset()
        val home = Home.open()
        val view = Home.tab(home, Home.HOME).requireView()
        view.findViewById<View>(R.id.iv_membercard).performClick()
        assertEquals(HBBaseContainerActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
        assertFalse(server.requests.contains("/customerCard/matroQrCode.htm"))

        // a customer without a member card is sent to the card list
        AppHarness.signIn("2")
        view.findViewById<View>(R.id.iv_membercard).performClick()
        waitUntil { shadowOf(home).peekNextStartedActivity() != null }
        assertEquals(MyCardListActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun storeCouponsAskForALoginAndABrandSearchWithoutHitsShowsTheEmptyState() {
        val server = AppHarness.reset()
        val home = Home.open()
        val view = Home.tab(home, Home.STORE).requireView()
        waitUntil { texts(view).contains("生活馆") }
        Steps.tapRow(view, "生活馆")
        val store = follow(home) as StoreHomeActivity
        waitUntil { texts(store).contains("领取店铺优惠券") }
        store.findViewById<MarqueeView>(R.id.mv_notification).performClick()
        assertEquals(HBBaseContainerActivity::class.java.name, shadowOf(store).nextStartedActivity.component!!.className)
        assertFalse(server.requests.contains("/store/customerStoreCoupons.htm"))

        val brands = AppHarness.launch(SearchBrandActivity::class.java, Intent().putExtra("storeId", "19").putExtra("keyWords", "家电")).get()
        waitUntil { texts(brands).contains("没有数据哦") }
        assertTrue(server.requests.contains("/goodsSite/searchWuJieBrandsByPage.htm"))
    }
}
