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

/** Job 38: online prepaid top-up from the mine tab; the order goes to pay, unpaid until the pay service says paid, then shows in the records. */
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
        AppHarness.settle()
        assertFalse(online.findViewById<TextView>(R.id.tv_submit).isEnabled)

        val none = AppHarness.launch(RechargeOnlineActivity::class.java, Intent().putExtra("STOREID", "102")).get()
        waitUntil { none.findViewById<View>(R.id.layout_recharge_empty).visibility == View.VISIBLE }
        assertFalse(none.findViewById<EditText>(R.id.et_recharge_money).isEnabled)
        assertFalse(server.requests.contains("/customer/preChargeSettlement.htm"))
        assertTrue(topUps().isEmpty())
    }
}
