package com.evsavik.ui.membership

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.evsavik.R
import com.evsavik.support.AppHarness
import com.evsavik.support.AppHarness.follow
import com.evsavik.support.AppHarness.texts
import com.evsavik.support.AppHarness.waitUntil
import com.evsavik.ui.mine.assets.voucher.advance.change.AdvanceChangeActivity
import com.evsavik.ui.mine.assets.voucher.advance.order.AdvanceOrderActivity
import com.evsavik.ui.pay.activity.PayActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubserver.routes.PayRoutes

/**
 * The advance card's scan to pay: the scanner opens AdvanceOrderActivity with the counter QR's id; the order goes
 * through pay, and only once paid is its amount on the brand's balance and in the change history.
 */
@RunWith(RobolectricTestRunner::class)
class AdvanceOrderTest {
    private fun balance() = AppHarness.server.store.table("advanceAccounts")[0].asJsonObject.get("ableAmount").asString

    @Test
    fun aScannedOrderGoesThroughPayAndOncePaidCreditsTheBalance() {
        val server = AppHarness.reset()
        AppHarness.signIn()
        val order = AppHarness.launch(AdvanceOrderActivity::class.java, Intent().putExtra("ADVANCEQRCODEID", "5001")).get()
        waitUntil { order.findViewById<TextView>(R.id.tv_amount).text == "500.00" }
        assertEquals("羊绒专柜", order.findViewById<TextView>(R.id.tv_deptName).text.toString())

        // no way of receipt chosen: the screen asks for one and places nothing
        order.findViewById<View>(R.id.tv_confirm).performClick()
        assertTrue(texts(ShadowDialog.getLatestDialog().window!!.decorView).any { it.startsWith("您还未选择收货方式") })
        AppHarness.settle()
        assertFalse(server.requests.contains("/advance/createAdvanceOrder.htm"))

        order.findViewById<View>(R.id.ll_bySelf).performClick()
        order.findViewById<View>(R.id.tv_confirm).performClick()
        waitUntil { shadowOf(order).peekNextStartedActivity() != null }
        val pay = follow(order) as PayActivity
        val sn = pay.intent.getStringExtra("SN")!!
        assertEquals("advanceOrder", pay.intent.getStringExtra("RESOURCE"))
        waitUntil { texts(pay).contains("微信支付") }
        assertEquals("800.00", balance())

        PayRoutes.markPaid(server.store, sn)
        val changes = AppHarness.launch(AdvanceChangeActivity::class.java, Intent().putExtra("ERPID", "3001")).get()
        waitUntil { texts(changes).contains(sn) }
        assertTrue(texts(changes).contains("+¥500.00"))
        assertEquals("1300.00", balance())
    }
}
