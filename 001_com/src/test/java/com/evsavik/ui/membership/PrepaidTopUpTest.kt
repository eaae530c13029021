package com.evsavik.ui.membership

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evsavik.R
import com.evsavik.support.AppHarness
import com.evsavik.support.AppHarness.follow
import com.evsavik.support.AppHarness.texts
import com.evsavik.support.AppHarness.waitUntil
import com.evsavik.ui.mine.promotions.recharge.PayRechargeOnlineActivity
import com.evsavik.ui.mine.promotions.recharge.RechargeListActivity
import com.evsavik.ui.mine.promotions.recharge.RechargeOnlineActivity
import com.evsavik.ui.mine.promotions.recharge.RechargeRecordActivity
import com.evsavik.ui.mine.promotions.recharge.RechargeRecordDetailActivity
import com.evsavik.ui.mine.promotions.recharge.refund.RechargeRefundActivity
import com.evsavik.ui.mine.promotions.recharge.refund.RechargeRefundDetailActivity
import com.google.gson.JsonObject
import org.robolectric.shadows.ShadowDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.routes.PayRoutes
import java.text.SimpleDateFormat
import java.util.Date

/** Online prepaid top-up from the mine tab; the order goes to pay, unpaid until the pay service says paid, then shows in the records. */
@RunWith(RobolectricTestRunner::class)
class PrepaidTopUpTest {
    private fun topUps() = AppHarness.server.store.table("orders").map { it.asJsonObject }.filter { it.get("kind")?.asString == "topUp" }

    @Test
    fun aTopUpGoesThroughPayAndShowsInTheRecordsOncePaid() {
        val server = AppHarness.reset()
        val stores = MemberStart.mine(R.id.ll_charge, R.id.layout_activity) as RechargeListActivity
        waitUntil { texts(stores).containsAll(listOf("中心店", "东区店")) }
        stores.findViewById<RecyclerView>(R.id.rv).getChildAt(0).performClick()
        AppHarness.settle()
        val online = follow(stores) as RechargeOnlineActivity
        waitUntil { online.findViewById<TextView>(R.id.tv_recharge_storename).text == "中心店" }

        online.findViewById<EditText>(R.id.et_recharge_money).setText("1200")
        online.findViewById<View>(R.id.tv_recharge_pre_submit).performClick()
        waitUntil { online.findViewById<TextView>(R.id.tv_submit).isEnabled }
        assertTrue(online.findViewById<TextView>(R.id.tv_recharge_gift).text.startsWith("100"))
        online.findViewById<View>(R.id.tv_submit).performClick()
        waitUntil { shadowOf(online).peekNextStartedActivity() != null }
        val pay = follow(online) as PayRechargeOnlineActivity
        waitUntil { texts(pay).containsAll(listOf("微信支付", "支付宝支付")) }
        val sn = pay.intent.getStringExtra("SN")!!
        assertEquals(listOf(sn), topUps().map { it.get("sn").asString })
        assertFalse(topUps().single().get("paid").asBoolean)

        // unpaid, the records hold nothing; once the pay service says paid, the day's row and its detail show it
        PayRoutes.markPaid(server.store, sn)
        AppHarness.clickText(pay.window.decorView, "预存记录")
        val records = follow(pay) as RechargeRecordActivity
        val today = SimpleDateFormat("yyyy-MM-dd").format(Date())
        waitUntil { texts(records).contains(today) }
        records.findViewById<RecyclerView>(R.id.rv).getChildAt(0).performClick()
        AppHarness.settle()
        val detail = follow(records) as RechargeRecordDetailActivity
        waitUntil { detail.findViewById<TextView>(R.id.tv_rechargeRecordDetail_storeName).text == "中心店" }
        val total = detail.findViewById<TextView>(R.id.tv_rechargeRecordDetail_total).text.toString()
        assertTrue(total, total.replace(",", "").startsWith("1300"))
    }

    @Test
    fun belowTheDaysFirstMinimumOrWithoutAPromotionNothingIsPriced() {
        val server = AppHarness.reset()
        AppHarness.signIn()
        val online = AppHarness.launch(RechargeOnlineActivity::class.java, Intent().putExtra("STOREID", "101")).get()
        waitUntil { online.findViewById<TextView>(R.id.tv_recharge_storename).text == "中心店" }
        online.findViewById<EditText>(R.id.et_recharge_money).setText("500")
        online.findViewById<View>(R.id.tv_recharge_pre_submit).performClick()
        online.findViewById<EditText>(R.id.et_recharge_money).setText("")
        online.findViewById<View>(R.id.tv_recharge_pre_submit).performClick()
        online.findViewById<EditText>(R.id.et_recharge_money).setText(".")
        online.findViewById<View>(R.id.tv_recharge_pre_submit).performClick()
        AppHarness.settle()
        assertFalse(online.findViewById<TextView>(R.id.tv_submit).isEnabled)

        val none = AppHarness.launch(RechargeOnlineActivity::class.java, Intent().putExtra("STOREID", "102")).get()
        waitUntil { !none.findViewById<EditText>(R.id.et_recharge_money).isEnabled }
        assertEquals(View.VISIBLE, none.findViewById<View>(R.id.layout_recharge_empty).visibility)
        assertEquals(View.GONE, none.findViewById<View>(R.id.ll_recharge_content).visibility)
        assertFalse(server.requests.contains("/customer/preChargeSettlement.htm"))
        assertTrue(topUps().isEmpty())
    }

    @Test
    fun aPaidTopUpIsRefundedFromItsDayAndTheRefundCanBeCancelled() {
        val server = AppHarness.reset()
        AppHarness.signIn()
        val today = SimpleDateFormat("yyyy-MM-dd").format(Date())
        // a top-up paid today (the path to it is the test above)
        server.store.table("preChargeOrders").add(JsonObject().apply {
            addProperty("sn", "PC9"); addProperty("customerId", "1"); addProperty("storeId", "101"); addProperty("amount", "1000")
            addProperty("giftAmount", "100"); addProperty("payTime", "$today 10:00:00"); addProperty("status", "-1")
        })
        server.store.table("orders").add(JsonObject().apply {
            addProperty("sn", "PC9"); addProperty("mainSn", "PC9"); addProperty("customerId", "1"); addProperty("amount", "1000"); addProperty("paid", true)
        })
        val day = Intent().putExtra("STOREID", "101").putExtra("QUERYDATE", today)
        val detail = AppHarness.launch(RechargeRecordDetailActivity::class.java, Intent(day)).get()
        waitUntil { detail.findViewById<TextView>(R.id.tv_rechargeRecordDetail_storeName).text == "中心店" }
        detail.findViewById<View>(R.id.tv_rechargeRecordDetail_apply).performClick()
        AppHarness.settle()
        val refund = follow(detail) as RechargeRefundActivity
        waitUntil { texts(refund).containsAll(listOf("PC9", "充错金额")) }

        // neither the top-up nor a reason chosen: nothing is asked of the server
        refund.findViewById<View>(R.id.tv_recharge_refund_submit).performClick()
        AppHarness.settle()
        assertFalse(server.requests.contains("/customer/checkApplyRefund.htm"))

        refund.findViewById<android.view.ViewGroup>(R.id.ll_recharge_refund_list).getChildAt(0).findViewById<View>(R.id.cl_recharge).performClick()
        refund.findViewById<android.view.ViewGroup>(R.id.ll_recharge_refund_reason).getChildAt(1).findViewById<View>(R.id.item_container).performClick()
        refund.findViewById<View>(R.id.tv_recharge_refund_submit).performClick()
        waitUntil { refund.window.decorView.findViewById<View>(R.id.pop_refund_submit)?.isShown == true }
        refund.window.decorView.findViewById<View>(R.id.pop_refund_submit).performClick()
        waitUntil { ShadowDialog.getLatestDialog()?.let { d -> texts(d.window!!.decorView).any { it.startsWith("您的退款申请已提交") } } == true }
        val topUp = server.store.table("preChargeOrders").map { it.asJsonObject }.single { it.get("sn").asString == "PC9" }
        assertEquals("0", topUp.get("status").asString)
        assertEquals("充错金额", server.store.table("preChargeRefunds")[0].asJsonObject.get("backReason").asString)

        // the day's detail shows it in refund; its refund detail cancels it
        val again = AppHarness.launch(RechargeRecordDetailActivity::class.java, Intent(day)).get()
        waitUntil { texts(again).contains("退款中") }
        again.findViewById<RecyclerView>(R.id.recycler_view).getChildAt(0).performClick()
        AppHarness.settle()
        val back = follow(again) as RechargeRefundDetailActivity
        waitUntil { texts(back).contains("充错金额") }
        back.findViewById<View>(R.id.tv_rechargeRefundDetail_cancel).performClick()
        AppHarness.clickText(ShadowDialog.getLatestDialog().window!!.decorView, "确定")
        waitUntil { topUp.get("status").asString == "-1" }
    }
}
