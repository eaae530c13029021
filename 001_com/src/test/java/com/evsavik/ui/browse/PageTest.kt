package com.evsavik.ui.browse

import com.evsavik.R
import com.evsavik.support.AppHarness
import com.evsavik.support.AppHarness.follow
import com.evsavik.support.AppHarness.texts
import com.evsavik.support.AppHarness.waitUntil
import com.evsavik.support.Home
import com.evsavik.ui.page.PageHomeActivity
import com.sunfusheng.marqueeview.MarqueeView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** Configurable pages — a page opened from a home floor, its share sheet, and the live tab (page 2250). */
@RunWith(RobolectricTestRunner::class)
class PageTest {
    @Test
    fun homeNoticeOpensTheConfiguredPageWhoseShareAsksForItsShareInfo() {
        val server = AppHarness.reset()
        val home = Home.open()
        val view = Home.tab(home, Home.HOME).requireView()
        waitUntil { texts(view).contains("周末会员日全场满300减50") }
        view.findViewById<MarqueeView>(R.id.mv_notification).performClick()
        val page = follow(home) as PageHomeActivity
        assertEquals("3001", page.intent.getStringExtra("PAGEID"))
        waitUntil { texts(page).containsAll(listOf("会员日", "品牌701 会员日香氛礼盒")) }
        assertTrue(server.requests.contains("/entranceTicketCode/list.htm"))
        assertTrue(server.requests.contains("/c3RhdGlj/page/3001.htm"))

        Steps.toolbarRightIcon(page).performClick()
        waitUntil { ShadowDialog.getLatestDialog()?.let { texts(it.window!!.decorView).contains("分享到微信") } == true }
        assertTrue(server.requests.contains("/app/pageTmplShare.htm"))
    }

    @Test
    fun liveTabBuildsPage2250FromItsFloorsAndListsItsFirstTab() {
        val server = AppHarness.reset()
        val home = Home.open()
        val view = Home.tab(home, Home.LIVE).requireView()
        waitUntil { texts(view).containsAll(listOf("直播", "品牌601 直播专享口红", "推荐", "品牌901 推荐好物保温杯")) }
        assertTrue(server.requests.contains("/c3RhdGlj/page/2250.htm"))
        assertTrue(server.requests.contains("/c3RhdGlj//tab_2250/1.htm"))
    }
}
