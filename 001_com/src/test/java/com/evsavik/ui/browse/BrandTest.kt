package com.evsavik.ui.browse

import android.content.Intent
import com.evsavik.R
import com.evsavik.support.AppHarness
import com.evsavik.support.AppHarness.follow
import com.evsavik.support.AppHarness.texts
import com.evsavik.support.AppHarness.waitUntil
import com.evsavik.support.Home
import com.evsavik.ui.homepage.HomePageFragment
import com.evsavik.ui.page.BrandListActivity
import com.evsavik.ui.search.brand.SearchBrandActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Brands — the A-Z brand list a page link opens, and the brand search of the 3D mall. */
@RunWith(RobolectricTestRunner::class)
class BrandTest {
    @Test
    fun aBrandsLinkOnTheHomePageOpensTheAToZBrandList() {
        val server = AppHarness.reset()
        val home = Home.open()
        val tab = Home.tab(home, Home.HOME) as HomePageFragment
        // the web page's link, as it calls the "android" bridge
        tab.clickEvent("""{"linkType":"brandsList","linkVal":"","storeId":""}""")
        val brands = follow(home) as BrandListActivity
        waitUntil { texts(brands).containsAll(listOf("品牌", "Aurora", "Maple")) }
        assertTrue(server.requests.contains("/page/brandList.htm"))
    }

    @Test
    fun brandSearchListsTheStoresBrandsMatchingTheWords() {
        val server = AppHarness.reset()
        Home.open()
        // as search's "more brands" opens it, with the search's store and words
        val screen = AppHarness.launch(SearchBrandActivity::class.java, Intent().putExtra("storeId", "19")
            .putExtra("storeCateIds", "").putExtra("brandIds", "").putExtra("keyWords", "美妆")).get()
        waitUntil { texts(screen).contains("花漾美妆") }
        assertFalse(texts(screen).contains("云裳女装"))
        assertTrue(server.requests.contains("/goodsSite/searchWuJieBrandsByPage.htm"))
    }

    @Test
    fun aNextPageLostToTheNetworkIsAskedForAgain() {
        val server = AppHarness.reset()
        Home.open()
        val brands = server.store.table("wujieBrands")
        val one = brands.map { it.asJsonObject }.first { it.get("storeId").asString == "19" }
        repeat(20) { brands.add(one.deepCopy().apply { addProperty("xiaomeiName", "品牌$it") }) }
        val screen = AppHarness.launch(SearchBrandActivity::class.java, Intent().putExtra("storeId", "19")).get()
        waitUntil { screen.brandsClassAdapter.data.size == 20 }
        val all = brands.count { it.asJsonObject.get("storeId").asString == "19" }

        // the network is down while the next page is asked for: the page is given back
        val port = java.net.URI(System.getProperty("evsavik.baseUrl")).port
        server.stop()
        try {
            Steps.pullUp(screen.findViewById(R.id.srflayout))
            waitUntil { screen.pageNo == 1 }
        } finally {
            server.start(port)
        }
        Steps.pullUp(screen.findViewById(R.id.srflayout))
        waitUntil { screen.brandsClassAdapter.data.size == all }
    }
}
