package com.evsavik.ui.browse

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.evsavik.R
import com.evsavik.support.AppHarness
import com.evsavik.support.AppHarness.follow
import com.evsavik.support.AppHarness.texts
import com.evsavik.support.AppHarness.waitUntil
import com.evsavik.support.Home
import com.evsavik.ui.search.SearchActivity
import com.evsavik.ui.store.home.StoreHomeActivity
import com.google.gson.JsonObject
import com.sunfusheng.marqueeview.MarqueeView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** The stores tab — a store's home page, its search bar and its coupons pop-up. */
@RunWith(RobolectricTestRunner::class)
class StoreTest {
    @Test
    fun storesTabOpensAStoreHomeWhoseSearchKeepsTheStore() {
        val server = AppHarness.reset()
        val home = Home.open()
        val view = Home.tab(home, Home.STORE).requireView()
        waitUntil { texts(view).containsAll(listOf("店铺", "旗舰店", "奥特莱斯店", "生活馆")) }
        assertTrue(server.requests.contains("/store/list.htm"))

        Steps.tapRow(view, "旗舰店")
        val store = follow(home) as StoreHomeActivity
        assertEquals("19", store.intent.getStringExtra("STOREID"))
        waitUntil { texts(store).containsAll(listOf("店铺新品", "品牌801 店铺新品手袋")) }
        assertTrue(server.requests.contains("/c3RhdGlj/store/19.htm"))

        Steps.tapRow(store.window.decorView, "店铺新品")
        val search = follow(store) as SearchActivity
        assertEquals("19", search.intent.getStringExtra("STORE_ID"))
        assertEquals("店铺新品", search.intent.getStringExtra("KEY_WORD"))
    }

    @Test
    fun aStoreFloorShowsTheStoresCouponsToASignedInCustomer() {
        val server = AppHarness.reset()
        AppHarness.signIn()
        val home = Home.open()
        val view = Home.tab(home, Home.STORE).requireView()
        waitUntil { texts(view).contains("生活馆") }
        Steps.tapRow(view, "生活馆")
        val store = follow(home) as StoreHomeActivity
        waitUntil { texts(store).contains("领取店铺优惠券") }
        store.findViewById<MarqueeView>(R.id.mv_notification).performClick()
        waitUntil { texts(store).contains("生活馆满减券") }
        assertTrue(server.requests.contains("/store/customerStoreCoupons.htm"))
    }

    /** A fresh start, then store 19's page with the tabs floor that [tabs] makes from copies of the pages' floors. */
    private fun storeWithTabs(tabs: ((String, Int) -> JsonObject) -> JsonObject): StoreHomeActivity {
        AppHarness.reset()
        Home.open()
        val pages = AppHarness.server.store.table("pages").map { it.asJsonObject }
        val floor = tabs { pageId, i -> pages.first { it.get("pageId").asString == pageId }.getAsJsonArray("floors")[i].deepCopy().asJsonObject }
        pages.first { it.get("storeId").asString == "19" }.getAsJsonArray("floors").add(floor)
        return AppHarness.launch(StoreHomeActivity::class.java, android.content.Intent().putExtra("STOREID", "19")).get()
    }

    @Test
    fun aStoreTabWhoseListTheServerRefusesSaysSo() {
        // the store's page gets a tab whose list the server doesn't hold
        storeWithTabs { floor -> floor("3002", 0).apply { getAsJsonArray("data")[0].asJsonObject.addProperty("dataUrl", "tab_gone") } }
        waitUntil { ShadowDialog.getShownDialogs().any { texts(it.window!!.decorView).contains("数据不存在") } }
        assertTrue(AppHarness.server.requests.contains("/c3RhdGlj//tab_gone/1.htm"))
    }

    @Test
    fun aNextPageAskedForBeforeAnotherTabsFirstPageLandsFollowsThatPage() {
        // the store's page gets two tabs: 推荐 with one page, 新品 with two
        val store = storeWithTabs { floor -> floor("2250", 1).apply { getAsJsonArray("data").add(floor("3002", 0).getAsJsonArray("data")[0]) } }
        waitUntil { store.multiAdapter.data.any { it.goodsName == "推荐好物保温杯" } }
        // 新品 is tapped and its next page asked for before its first page lands
        val tabRow = store.findViewById<RecyclerView>(R.id.rv_tab)
        tabRow.scrollToPosition(1)
        AppHarness.settle()
        tabRow.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.tv_head).performClick()
        Steps.pullUp(store.findViewById(R.id.srl))
        waitUntil { store.multiAdapter.data.any { it.goodsName == "新品羊毛围巾" } }
        assertEquals(listOf("新品香薰蜡烛", "新品羊毛围巾"), store.multiAdapter.data.map { it.goodsName })
    }

    @Test
    fun aTabsNextPageLostToTheNetworkIsAskedForAgain() {
        val server = AppHarness.server
        val store = storeWithTabs { floor -> floor("3002", 0) }
        waitUntil { store.multiAdapter.data.any { it.goodsName == "新品香薰蜡烛" } }

        // the network is down while the next page is asked for: the page is given back
        val port = java.net.URI(System.getProperty("evsavik.baseUrl")).port
        server.stop()
        try {
            Steps.pullUp(store.findViewById(R.id.srl))
            waitUntil { store.pageNo == 1 && ShadowDialog.getLatestDialog()?.isShowing == true }
        } finally {
            server.start(port)
        }
        Steps.pullUp(store.findViewById(R.id.srl))
        waitUntil { store.multiAdapter.data.any { it.goodsName == "新品羊毛围巾" } }
    }
}
