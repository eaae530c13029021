package com.evsavik.ui.membership

import com.evsavik.support.AppHarness.signIn
import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.evsavik.R
import com.evsavik.support.AppHarness
import com.evsavik.ui.mine.assets.voucher.advance.change.AdvanceChangeActivity
import com.evsavik.ui.mine.assets.voucher.advance.change.detail.AdvanceChangeDetailActivity
import com.evsavik.ui.mine.assets.voucher.advance.refund.AdvanceOrderRefundActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The advance card's balance changes and refund orders, opened from the card detail with its ERP id. */
@RunWith(RobolectricTestRunner::class)
class AdvanceHistoryTest {
    private fun changes(erpId: String) = AppHarness.launch(AdvanceChangeActivity::class.java, Intent().putExtra("ERPID", erpId)).get()

    @Test
    fun balanceChangesNewestFirstAndATopUpShowsItsDelivery() {
        AppHarness.reset()
        signIn()
        val screen = changes("3001")
        AppHarness.waitUntil { AppHarness.texts(screen).contains("AD1001") }
        val texts = AppHarness.texts(screen)
        assertTrue(texts.indexOf("AD1002") < texts.indexOf("AD1001"))
        assertTrue(texts.contains("-¥200.00"))
        assertTrue(texts.contains("+¥1000.00"))

        screen.findViewById<RecyclerView>(R.id.rv).getChildAt(1).performClick()
        val detail = AppHarness.follow(screen) as AdvanceChangeDetailActivity
        val shown = AppHarness.texts(detail)
        assertTrue(shown.contains("充值记录"))
        assertTrue(shown.contains("快递"))
        assertTrue(shown.contains("张三  13800000000"))
        assertTrue(shown.contains("南京东路1号"))
    }

    @Test
    fun aCardWithoutChangesShowsTheEmptyPage() {
        AppHarness.reset()
        signIn()
        val screen = changes("3999")
        AppHarness.waitUntil { AppHarness.texts(screen).contains("您还没有相关订单") }
        assertFalse(AppHarness.texts(screen).contains("AD1001"))
    }

    @Test
    fun refundOrdersOfTheCard() {
        val server = AppHarness.reset()
        signIn()
        val screen = AppHarness.launch(AdvanceOrderRefundActivity::class.java, Intent().putExtra("ERPID", "3001")).get()
        AppHarness.waitUntil { AppHarness.texts(screen).contains("RB1001") }
        assertTrue(AppHarness.texts(screen).containsAll(listOf("审核中", "-¥100.00")))
        assertEquals(1, server.requests.count { it == "/advance/queryAdvanceBackOrderHistory.htm" })
    }
}
