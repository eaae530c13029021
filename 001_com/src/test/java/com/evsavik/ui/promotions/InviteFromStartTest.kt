package com.evsavik.ui.promotions

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evsavik.R
import com.evsavik.support.AppHarness
import com.evsavik.support.Home
import com.evsavik.ui.component.event.ClickEvent
import com.evsavik.ui.share.couponlist.ShareListActivity
import com.evsavik.ui.share.detail.InviteDetailActivity
import com.evsavik.ui.share.record.InviteRecordActivity
import com.evsavik.ui.share.record.InviteRecordDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Invite friends from the app's start: a home floor's "customerPromotion" link, a campaign shared, the records of who joined. */
@RunWith(RobolectricTestRunner::class)
class InviteFromStartTest {
    @Test
    fun floorLinkOpensTheCampaignsAndTheRecordsCountTheShare() {
        val server = AppHarness.reset()
        AppHarness.signIn("1")
        val home = Home.open()
        ClickEvent(home, "customerPromotion", "", null).doJump() // as a home floor's link does
        val list = AppHarness.follow(home) as ShareListActivity
        AppHarness.waitUntil { AppHarness.texts(list).contains("冬季邀新礼") }
        assertTrue(AppHarness.texts(list).contains("邀好友得满减券"))

        list.findViewById<RecyclerView>(R.id.rv_share).getChildAt(0).findViewById<View>(R.id.ll_top).performClick()
        val detail = AppHarness.follow(list) as InviteDetailActivity
        AppHarness.waitUntil { AppHarness.texts(detail).contains("满200可用") }
        detail.findViewById<View>(R.id.tv_share).performClick()
        AppHarness.waitUntil { server.store.table("inviteShares").size() == 1 }

        list.findViewById<View>(R.id.ll_record).performClick()
        val records = AppHarness.follow(list) as InviteRecordActivity
        AppHarness.waitUntil { AppHarness.texts(records).contains("阿杰") }
        val nick = server.store.table("customers").map { it.asJsonObject }.first { it.get("customerId").asString == "1" }.get("nickName").asString
        assertEquals(nick, records.findViewById<TextView>(R.id.tv_name).text.toString())
        assertEquals("1", records.findViewById<TextView>(R.id.tv_shareNum).text.toString())
        assertEquals("2", records.findViewById<TextView>(R.id.tv_couponNum).text.toString()) // two friends joined, one coupon each
        assertTrue(AppHarness.texts(records).containsAll(listOf("邀好友得满减券", "琳琳")))

        records.findViewById<RecyclerView>(R.id.rv_share).getChildAt(0).findViewById<View>(R.id.ll_more).performClick()
        val friends = AppHarness.follow(records) as InviteRecordDetailActivity
        AppHarness.waitUntil { AppHarness.texts(friends).contains("2026-12-08 19:40:00") }
    }
}
