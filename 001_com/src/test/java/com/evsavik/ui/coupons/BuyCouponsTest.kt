package com.evsavik.ui.coupons

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evsavik.R
import com.evsavik.support.AppHarness
import com.evsavik.support.AppHarness.signIn
import com.evsavik.support.AppHarness.texts
import com.evsavik.support.AppHarness.waitUntil
import com.evsavik.support.Home
import com.evsavik.ui.couponcenter.ReceiveCouponActivity
import com.evsavik.ui.coupons.Coupons.next
import com.evsavik.ui.coupons.Coupons.rows
import com.evsavik.ui.coupons.Coupons.waitTip
import com.evsavik.ui.mine.assets.voucher.coupon.buycoupons.BuyCouponsActivity
import com.evsavik.ui.mine.assets.voucher.coupon.buycoupons.detail.BuyCouponsDetailActivity
import com.evsavik.ui.mine.assets.voucher.coupon.buycoupons.info.BuyCouponsInfoActivity
import com.evsavik.ui.mine.assets.voucher.coupon.buycoupons.order.BuyCouponsOrderActivity
import com.evsavik.ui.mine.assets.voucher.coupon.buycoupons.record.BuyCouponsRecordActivity
import com.evsavik.ui.mine.assets.voucher.coupon.online.CouponOnlineActivity
import com.evsavik.ui.pay.activity.PayActivity
import com.evsavik.ui.pay.event.PayEvent
import com.jeremyliao.liveeventbus.LiveEventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubserver.routes.PayRoutes

/** Buying a coupon group (the coupon centre page's "offCouponGroup" link), paying it, its records. */
@RunWith(RobolectricTestRunner::class)
class BuyCouponsTest {
    private fun buyScreen(group: String) = AppHarness.launch(BuyCouponsActivity::class.java, Intent().putExtra("OFFCOUPONGROUPID", group)).get()
        .also { b -> waitUntil { b.adapter.data.isNotEmpty() } }

    /** Opens a coupon's info screen from the group, taps "confirm" and hands its answer back. */
    private fun confirmInfo(buy: BuyCouponsActivity, row: Int): Activity {
        Coupons.rows(buy.findViewById<RecyclerView>(R.id.rv_coupons))[row].findViewById<View>(R.id.rl_coupon).performClick()
        val info = AppHarness.follow(buy) as BuyCouponsInfoActivity
        info.findViewById<View>(R.id.tv_confirm).performClick()
        if (info.isFinishing) shadowOf(buy).receiveResult(info.intent, shadowOf(info).resultCode, shadowOf(info).resultIntent)
        AppHarness.settle(100)
        return info
    }

    /** Orders the chosen coupons and opens the pay screen the order screen starts. */
    private fun order(buy: BuyCouponsActivity): PayActivity {
        buy.findViewById<View>(R.id.ll_buynow).performClick()
        val order = next(buy) as BuyCouponsOrderActivity
        order.findViewById<View>(R.id.ll_buy).performClick()
        return next(order) as PayActivity
    }

    private fun records(): BuyCouponsRecordActivity {
        val mine = AppHarness.launch(CouponOnlineActivity::class.java).get()
        mine.findViewById<View>(R.id.ll_buy_record).performClick()
        return AppHarness.follow(mine) as BuyCouponsRecordActivity
    }

    @Test
    fun buyAGroupFromTheCouponCentrePageLeavesAnUnpaidOrder() {
        AppHarness.reset()
        signIn()
        val page = Coupons.mineEntry(Home.open(), R.id.ll_couponCenter, R.id.layout_activity) as ReceiveCouponActivity
        page.clickEvent("""{"linkType":"offCouponGroup","linkVal":"302"}""")
        val buy = AppHarness.follow(page) as BuyCouponsActivity
        waitUntil { buy.adapter.data.map { it.name } == listOf("50元券") }
        confirmInfo(buy, 0)
        assertEquals("1张", buy.findViewById<TextView>(R.id.tv_paynum).text.toString())

        buy.findViewById<View>(R.id.ll_buynow).performClick()
        val order = next(buy) as BuyCouponsOrderActivity
        assertEquals("¥45.00", order.findViewById<TextView>(R.id.tv_amount).text.toString())
        order.findViewById<View>(R.id.ll_buy).performClick()
        val pay = next(order) as PayActivity
        val sn = pay.intent.getStringExtra("SN")!!
        assertEquals("coupon", pay.intent.getStringExtra("RESOURCE"))
        assertEquals("0", rows("couponOrders", "sn" to sn).single().get("status").asString)
        assertFalse(PayRoutes.orders(AppHarness.server.store, sn).single().get("paid").asBoolean)

        val list = records()
        waitUntil { list.adapter.data.size == 1 }
        assertTrue(texts(Coupons.rows(list.findViewById(R.id.rv))[0]).containsAll(listOf("50元代金券包", "未付款")))
    }

    @Test
    fun nothingChosenIsRefusedAndTheGroupsLimitCapsTheChoice() {
        AppHarness.reset()
        signIn()
        val buy = buyScreen("303")
        buy.findViewById<View>(R.id.ll_buynow).performClick()
        waitTip("请选择优惠券")
        confirmInfo(buy, 0)
        assertEquals("1张", buy.findViewById<TextView>(R.id.tv_paynum).text.toString())
        val second = confirmInfo(buy, 1)
        assertFalse(second.isFinishing)
        waitTip("您最多可选择1张优惠券")
        assertEquals(listOf(true, false), buy.adapter.data.map { it.isSelect })

        // the limit of group 302 (two) holds on the server too
        repeat(2) { order(buyScreen("302")) }
        val third = buyScreen("302")
        third.findViewById<View>(R.id.ll_buynow).performClick()
        val order = next(third) as BuyCouponsOrderActivity
        order.findViewById<View>(R.id.ll_buy).performClick()
        AppHarness.settle(500)
        assertEquals(2, rows("couponOrders", "offCouponGroupId" to "302").size)
        assertTrue(shadowOf(order).peekNextStartedActivity() == null)
    }

    @Test
    fun aGroupPaidInPointsIsDoneAtOnce() {
        AppHarness.reset()
        signIn()
        val buy = buyScreen("304")
        buy.findViewById<View>(R.id.ll_buynow).performClick()
        val order = next(buy) as BuyCouponsOrderActivity
        assertEquals("200", order.findViewById<TextView>(R.id.tv_amount).text.toString())
        order.findViewById<View>(R.id.ll_buy).performClick()
        waitUntil { order.isFinishing }
        shadowOf(buy).receiveResult(order.intent, shadowOf(order).resultCode, shadowOf(order).resultIntent)
        waitUntil { ShadowDialog.getLatestDialog()?.let { texts(it.window!!.decorView).contains("兑换成功") } == true }
        val placed = rows("couponOrders", "offCouponGroupId" to "304").single()
        assertEquals(listOf("4", "3"), listOf(placed.get("status").asString, placed.get("paymentId").asString))
        assertEquals(1, rows("storeCoupons", "customerCardId" to "9001", "couponName" to "30元券").size)
        assertTrue(PayRoutes.orders(AppHarness.server.store, placed.get("sn").asString).isEmpty())
    }
}
