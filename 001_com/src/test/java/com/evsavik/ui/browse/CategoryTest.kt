package com.evsavik.ui.browse

import com.evsavik.support.AppHarness
import com.evsavik.support.AppHarness.follow
import com.evsavik.support.AppHarness.texts
import com.evsavik.support.AppHarness.waitUntil
import com.evsavik.support.Home
import com.evsavik.ui.page.PageHomeActivity
import com.evsavik.ui.search.SearchActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The category tab — the sales tree, a group opening search with its categories, a group opening a page. */
@RunWith(RobolectricTestRunner::class)
class CategoryTest {
    @Test
    fun categoryTabOpensSearchOrAPageFromTheTappedGroup() {
        val server = AppHarness.reset()
        val home = Home.open()
        val view = Home.tab(home, Home.CATEGORY).requireView()
        waitUntil { texts(view).containsAll(listOf("女装", "美妆", "精选", "外套", "大衣")) }
        assertTrue(server.requests.contains("/goodsSite/salesDirTree.htm"))

        Steps.tapRow(view, "精选")
        assertTrue(texts(view).containsAll(listOf("专题", "精选好物", "香水专区")))
        assertFalse(texts(view).contains("大衣"))

        Steps.tapRow(view, "香水专区")
        assertEquals("211,212", (follow(home) as SearchActivity).intent.getStringExtra("CATE_ID"))

        Steps.tapRow(view, "精选好物")
        val page = follow(home) as PageHomeActivity
        waitUntil { texts(page).containsAll(listOf("精选好物", "品牌903 新品香薰蜡烛")) }
        assertTrue(server.requests.contains("/c3RhdGlj/page/3002.htm"))
    }
}
