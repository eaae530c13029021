package com.evsavik.ui.promotions

import com.evsavik.support.AppHarness.signIn
import android.content.Intent
import android.view.View
import com.evsavik.R
import com.evsavik.model.network.domain.response.customer.InviteRecord
import com.evsavik.model.repository.CustomerRepository
import com.evsavik.support.AppHarness
import com.evsavik.ui.share.detail.InviteDetailActivity
import com.evsavik.ui.share.pop.PicSharePop
import com.evsavik.ui.share.record.InviteRecordDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.Serializable

/** Invite friends — a campaign's detail and share picture, and the friends who joined. */
@RunWith(RobolectricTestRunner::class)
class InviteTest {
    /** Opened as the goods detail opens it: the campaign id as the string extra "id". */
    private fun openDetail(id: String) = AppHarness.launch(InviteDetailActivity::class.java, Intent().putExtra("id", id)).get()

    @Test
    fun campaignDetailSharesAPicture() {
        val server = AppHarness.reset()
        signIn()
        val screen = openDetail("301")
        AppHarness.waitUntil { AppHarness.texts(screen).contains("满200可用") }
        assertTrue(AppHarness.texts(screen).containsAll(listOf("满200减20", "20", "羊绒围巾")))
        // The rules open on a tap.
        assertFalse(AppHarness.texts(screen).contains("每邀请一位好友注册，即得满200减20券一张"))
        screen.findViewById<View>(R.id.ll_desc).performClick()
        assertTrue(AppHarness.texts(screen).contains("每邀请一位好友注册，即得满200减20券一张"))

        screen.findViewById<View>(R.id.tv_share).performClick()
        AppHarness.waitUntil { server.store.table("inviteShares").size() == 1 }
        AppHarness.waitUntil { findPop(screen.window.decorView) != null }
        findPop(screen.window.decorView)!!.findViewById<View>(R.id.iv_close).performClick()
        AppHarness.settle()
        assertEquals(null, findPop(screen.window.decorView))
    }

    @Test
    fun campaignWithoutCouponsOrGoodsHidesThoseParts() {
        AppHarness.reset()
        signIn()
        val screen = openDetail("302")
        AppHarness.waitUntil { AppHarness.server.requests.contains("/customerPromotion/detail") }
        AppHarness.settle()
        assertEquals(View.GONE, screen.findViewById<View>(R.id.ll_goodTop).visibility)
        assertEquals(0, screen.findViewById<android.view.ViewGroup>(R.id.ll_coupons).childCount)
    }

    @Test
    fun unknownCampaignSharesNothing() {
        val server = AppHarness.reset()
        signIn()
        val screen = openDetail("999")
        screen.findViewById<View>(R.id.tv_share).performClick()
        AppHarness.waitUntil { server.requests.contains("/customerPromotion/shareImage") }
        AppHarness.settle()
        assertEquals(0, server.store.table("inviteShares").size())
        assertEquals(null, findPop(screen.window.decorView))
    }

    /** The record list hands one record to the detail screen, as the invite records screen does. */
    @Test
    fun inviteRecordShowsTheFriendsWhoJoined() {
        AppHarness.reset()
        signIn()
        var record: InviteRecord? = null
        CustomerRepository().customerInviteRecordList(1, 20).subscribe { record = it.data.pageData.list.first() }
        AppHarness.waitUntil { record != null }
        val screen = AppHarness.launch(InviteRecordDetailActivity::class.java,
            Intent().putExtra("data", record as Serializable)).get()
        AppHarness.waitUntil { AppHarness.texts(screen).contains("阿杰") }
        assertTrue(AppHarness.texts(screen).containsAll(listOf("邀好友得满减券", "2", "琳琳", "2026-12-08 19:40:00")))
    }

    private fun findPop(v: View): PicSharePop? {
        if (v is PicSharePop) return v
        if (v is android.view.ViewGroup) for (i in 0 until v.childCount) findPop(v.getChildAt(i))?.let { return it }
        return null
    }
}
