package com.evsavik.ui.parking

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import com.evsavik.R
import com.evsavik.support.AppHarness
import com.evsavik.support.Home
import com.evsavik.ui.mine.helpcenter.parking.ParkingRecordActivity
import com.evsavik.ui.mine.helpcenter.parking.pay.PayParkingResultActivity
import com.evsavik.ui.parking.ParkingSupport.click
import com.evsavik.ui.parking.ParkingSupport.dialogTexts
import com.evsavik.ui.parking.ParkingSupport.login
import com.evsavik.ui.parking.ParkingSupport.next
import com.evsavik.ui.parking.ParkingSupport.text
import com.evsavik.ui.parking.ParkingSupport.type
import com.evsavik.ui.pay.activity.PayResultActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.StandInServer
import stubserver.routes.PayRoutes

/** Paying for a car in the lot, from the mine tab's parking entry; the fee, points, coupons and their limits. */
@RunWith(RobolectricTestRunner::class)
class ParkingPayTest {
    private fun parking(): Activity {
        val parking = Home.mineEntry(Home.open(), R.id.ll_paycar, R.id.layout_help)!!
        AppHarness.waitUntil { AppHarness.texts(parking).contains("中心店停车场") }
        return parking
    }

    /** Types the plate on the parking screen and opens the confirm screen once its fee shows. */
    private fun confirm(parking: Activity, plate: String, fee: String): Activity {
        type(parking, R.id.edit_text, plate)
        click(parking, R.id.tv_check)
        val confirm = next(parking)
        AppHarness.waitUntil { text(confirm, R.id.tv_amount) == fee }
        return confirm
    }

    private fun rows(server: StandInServer, table: String) = server.store.table(table).map { it.asJsonObject }
        .filter { it.get("customerId").asString == "41" }

    private fun parkOrders(server: StandInServer) = server.store.table("orders").map { it.asJsonObject }
        .filter { it.get("kind")?.asString == "parking" }

    @Test
    fun payTheFeeWithPointsThenSeeTheRecord() {
        val server = login("41")
        val confirm = confirm(parking(), "沪A12345", "¥15.00")
        assertTrue(text(confirm, R.id.tv_time_long).startsWith("2小时"))
        assertEquals("500", text(confirm, R.id.tv_score_canuse))
        assertEquals("¥5.00", text(confirm, R.id.tv_score_deduction))

        confirm.findViewById<CheckBox>(R.id.cb_use_score).isChecked = true
        assertEquals("使用积分", text(confirm, R.id.tv_add))
        click(confirm, R.id.tv_add)
        val pay = next(confirm)
        AppHarness.waitUntil { text(pay, R.id.tv_amount) == "¥10.00" }
        assertEquals(0, rows(server, "parkPoints").single().get("integral").asInt)

        click(pay, R.id.tv_pay)
        val ways = next(pay)
        AppHarness.waitUntil { AppHarness.texts(ways).contains("银联支付宝支付") }
        val order = parkOrders(server).single()
        assertEquals("10.00", order.get("amount").asString)
        assertFalse(order.get("paid").asBoolean)

        // The wallet is a stand-in: the pay service's word and the wallet's way back are this test's.
        rowOf(ways, "银联支付宝支付").performClick()
        click(ways, R.id.submit_tv)
        AppHarness.waitUntil { server.store.table("payments").size() == 1 }
        PayRoutes.markPaid(server.store, order.get("sn").asString)
        AppHarness.launch(PayResultActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("pay://result?errCode=0000&errStr=success")))
        val result = next(ways)
        assertTrue(result is PayParkingResultActivity)
        assertEquals("订单支付成功", text(result, R.id.pay_status_title))

        click(result, R.id.check_order)
        val records = next(result)
        assertTrue(records is ParkingRecordActivity)
        AppHarness.waitUntil { AppHarness.texts(records).contains(order.get("sn").asString) }
        assertTrue(AppHarness.texts(records).containsAll(listOf("沪A12345", "¥10.00", "500")))
    }

    /** The row (the text's parent layout) of a pay way. */
    private fun rowOf(screen: Activity, name: String): View {
        fun find(v: View): View? = if (v is android.widget.TextView && v.text.toString() == name) v
            else (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        var v = find(screen.window.decorView)!!
        while (v.id != R.id.ll_payway) v = v.parent as View
        return v
    }

    @Test
    fun storeCouponsLowerTheFeeWithinTheirLimits() {
        val server = login("41")
        val confirm = confirm(parking(), "沪A12345", "¥15.00")
        click(confirm, R.id.tv_use_coupon)
        val coupons = next(confirm)
        val rows = coupons.findViewById<LinearLayout>(R.id.rv)
        AppHarness.waitUntil { rows.childCount == 5 }

        click(coupons, R.id.tv_confirm)
        assertEquals("请选择停车券", dialogTexts().last())
        rows.getChildAt(0).findViewById<View>(R.id.ll_coupon).performClick()
        click(coupons, R.id.tv_confirm)
        assertEquals("至少使用两小时停车券", dialogTexts().last())
        assertFalse(server.requests.contains("/park/useStoreCoupon.htm"))

        rows.getChildAt(1).findViewById<View>(R.id.ll_coupon).performClick()
        click(coupons, R.id.tv_confirm)
        AppHarness.waitUntil { dialogTexts().contains("优惠券抵扣成功") }
        AppHarness.clickText(ShadowDialogRoot.latest(), "去缴费")
        val pay = next(coupons)
        AppHarness.waitUntil { text(pay, R.id.tv_amount) == "¥5.00" }
        // The earliest-expiring coupon went first: 2 hours of 2030-06-30; 3 hours are left.
        assertEquals(listOf(3), rows(server, "parkCoupons").map { it.get("amount").asInt })

        // A stay takes at most 4 coupon hours: 2 more pass the app's check but not the server's.
        val again = AppHarness.launch(com.evsavik.ui.mine.helpcenter.parking.coupon.PayCouponActivity::class.java,
            Intent().putExtra("CARNUMBER", "沪A12345")).get()
        val left = again.findViewById<LinearLayout>(R.id.rv)
        AppHarness.waitUntil { left.childCount == 3 }
        for (i in 0 until 3) left.getChildAt(i).findViewById<View>(R.id.ll_coupon).performClick()
        click(again, R.id.tv_confirm)
        AppHarness.waitUntil { dialogTexts().contains("最多可以使用4小时券") }
        assertEquals(3, rows(server, "parkCoupons").single().get("amount").asInt)
    }

    @Test
    fun payAfterARefusedFeeQueryStillOpensThePayment() {
        AppHarness.reset()
        // signed out, the fee query is refused and the login screen opens; signed in, pay is tapped
        val pay = AppHarness.launch(com.evsavik.ui.mine.helpcenter.parking.pay.PayParkingActivity::class.java,
            Intent().putExtra("CARNUMBER", "沪A12345")).get()
        AppHarness.waitUntil { dialogTexts().contains("请先登录") }
        org.robolectric.Shadows.shadowOf(pay).nextStartedActivity
        AppHarness.signIn("41")
        click(pay, R.id.tv_pay)
        assertTrue(next(pay) is com.evsavik.ui.pay.activity.PayActivity)
    }

    @Test
    fun aPlateIsNeededAndOnlyACarInTheLotHasAFee() {
        val server = login("41")
        val parking = parking()
        click(parking, R.id.tv_check)
        assertEquals("请选择或输入车牌号", dialogTexts().last())
        assertFalse(server.requests.contains("/park/queryOrder.htm"))

        type(parking, R.id.edit_text, "苏E88888")
        click(parking, R.id.tv_check)
        AppHarness.waitUntil { dialogTexts().contains("未查询到该车辆的停车记录") }
        assertTrue(org.robolectric.Shadows.shadowOf(parking).peekNextStartedActivity() == null)

        // Within the free minutes nothing is due: no pay button, and the server makes no order.
        val confirm = confirm(parking, "沪B66666", "¥0.00")
        assertEquals(View.GONE, confirm.findViewById<View>(R.id.tv_add).visibility)
        val pay = AppHarness.launch(com.evsavik.ui.mine.helpcenter.parking.pay.PayParkingActivity::class.java,
            Intent().putExtra("CARNUMBER", "沪B66666")).get()
        AppHarness.waitUntil { text(pay, R.id.tv_amount) == "¥0.00" }
        assertEquals(View.GONE, pay.findViewById<View>(R.id.tv_pay).visibility)
        assertTrue(parkOrders(server).isEmpty())
    }
}
