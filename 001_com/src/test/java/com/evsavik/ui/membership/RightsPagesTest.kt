package com.evsavik.ui.membership

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import com.evsavik.R
import com.evsavik.support.AppHarness
import com.evsavik.support.AppHarness.follow
import com.evsavik.support.AppHarness.texts
import com.evsavik.support.AppHarness.waitUntil
import com.evsavik.ui.mine.rights.WebBoutiqueLifeActivity
import com.evsavik.ui.mine.rights.WebCoffeeActivity
import com.evsavik.ui.mine.rights.appointment.WebAppointmentActivity
import org.robolectric.shadows.ShadowDialog
import com.evsavik.ui.mine.rights.WebRightsActivity
import com.evsavik.ui.mine.rights.appointment.AppointmentActivity
import com.evsavik.ui.mine.rights.ordelist.WebOrderListActivity
import com.evsavik.ui.mine.rights.pay.RightsPayResultActivity
import com.evsavik.ui.pay.activity.PayActivity
import com.evsavik.ui.pay.activity.PayResultActivity
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The member-rights web pages. The pages are on the rights site, so the tests call the app's
 * JS bridge as the page would; an order the page hands over is one the rights site made (put in the
 * stand-in's orders here), and it is paid only when the wallet comes back paid.
 */
@RunWith(RobolectricTestRunner::class)
class RightsPagesTest {
    private fun js(screen: Activity, method: String, arg: String) {
        val bridge = shadowOf(screen.findViewById<WebView>(R.id.webview)).getJavascriptInterface("android")
        bridge.javaClass.getMethod(method, String::class.java).apply { isAccessible = true }.invoke(bridge, arg)
        AppHarness.settle()
    }

    private fun siteOrder(sn: String, amount: String) = AppHarness.server.store.table("orders").add(JsonObject().apply {
        addProperty("sn", sn); addProperty("mainSn", sn); addProperty("customerId", "1"); addProperty("amount", amount); addProperty("paid", false)
    })

    /** Picks the UnionPay Alipay way, submits, and lets the wallet come back paid; returns the screen the pay screen opens. */
    private fun payInWallet(pay: PayActivity): Activity {
        waitUntil { texts(pay).contains("银联支付宝支付") }
        pay.findViewById<RecyclerView>(R.id.rv).getChildAt(2).findViewById<View>(R.id.ll_payway).performClick()
        pay.findViewById<View>(R.id.submit_tv).performClick()
        waitUntil { AppHarness.server.requests.contains("/pay/payAction.htm") }
        AppHarness.settle()
        AppHarness.launch(PayResultActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("pay://result?errCode=0000&errStr=success")))
        waitUntil { shadowOf(pay).peekNextStartedActivity() != null }
        return follow(pay)!!
    }

    @Test
    fun aPackageBoughtOnTheRightsPageIsPaidAndShownOpened() {
        val server = AppHarness.reset()
        val rights = MemberStart.mine(R.id.ll_rights, R.id.layout_activity) as WebRightsActivity
        assertTrue(shadowOf(rights.findViewById<WebView>(R.id.webview)).lastLoadedUrl.endsWith("offlineMyRights?token=TK-1"))

        siteOrder("QY1001", "99.00")
        js(rights, "toPay", """{"sn":"QY1001","pageType":"offlineBoutiqueLife","createTime":"2026-12-13 10:00:00","packageName":"精品生活权益包"}""")
        val pay = follow(rights) as PayActivity
        val result = payInWallet(pay) as RightsPayResultActivity
        assertTrue(texts(result).containsAll(listOf("支付成功！", "恭喜您已成功开通精品生活权益包", "下单时间： 2026-12-13 10:00:00")))
        assertEquals("waiting", server.store.table("payments").map { it.asJsonObject }.single { it.get("mainSn").asString == "QY1001" }.get("status").asString)
    }

    @Test
    fun aCoffeeOrderLeadsToTheOrderPageAndAnAppointmentToItsResult() {
        AppHarness.reset()
        AppHarness.signIn()
        val coffee = AppHarness.launch(WebCoffeeActivity::class.java).get()
        siteOrder("KF2001", "32.00")
        js(coffee, "toPay", """{"sn":"KF2001","amount":"32.00","pageType":"offlineCoffeeOrderConfirm","createTime":"2026-12-13 11:00:00"}""")
        val result = payInWallet(follow(coffee) as PayActivity) as RightsPayResultActivity
        AppHarness.clickText(result.window.decorView, "我的订单")
        val orders = follow(result) as WebOrderListActivity
        assertTrue(shadowOf(orders.findViewById<WebView>(R.id.webview)).lastLoadedUrl.contains("offlineCoffeeOrder"))

        val rights = AppHarness.launch(WebRightsActivity::class.java).get()
        js(rights, "appointment", """{"pageType":"goods","createTime":"2026-12-14 15:00"}""")
        val booked = follow(rights) as AppointmentActivity
        assertTrue(texts(booked).containsAll(listOf("提交成功", "预约时间： 2026-12-14 15:00", "我的预约")))
    }

    @Test
    fun theOtherPagesHandTheirCallsOnAndAFreeCoffeeOrderSkipsPay() {
        AppHarness.reset()
        AppHarness.signIn()
        val coffee = AppHarness.launch(WebCoffeeActivity::class.java).get()
        js(coffee, "toPay", """{"amount":"0","pageType":"offlineCoffeeOrderConfirm","createTime":"2026-12-13 12:00:00"}""")
        val orders = follow(coffee) as WebOrderListActivity
        assertTrue(shadowOf(orders.findViewById<WebView>(R.id.webview)).lastLoadedUrl.contains("/offlineCoffeeOrder/offlineCoffeeOrder?token=TK-1"))

        val life = AppHarness.launch(WebBoutiqueLifeActivity::class.java).get()
        assertTrue(shadowOf(life.findViewById<WebView>(R.id.webview)).lastLoadedUrl.endsWith("offlineBoutiqueLife?token=TK-1"))
        siteOrder("QY3001", "199.00")
        js(life, "toPay", """{"mainSn":"QY3001","pageType":"offlineBoutiqueLife","createTime":"2026-12-13 12:30:00","packageName":"精品生活权益包"}""")
        val pay = follow(life) as PayActivity
        assertEquals(listOf("QY3001", "offlineBoutiqueLife", "精品生活权益包"), listOf("SN", "RESOURCE", "PACKAGENAME").map { pay.intent.getStringExtra(it) })

        val booking = AppHarness.launch(WebAppointmentActivity::class.java).get()
        js(booking, "appointment", """{"createTime":"2026-12-15 10:00"}""")
        val booked = follow(booking) as AppointmentActivity
        assertTrue(texts(booked).containsAll(listOf("预约成功", "预约时间： 2026-12-15 10:00")))

        js(life, "makePhoneCall", """{"phone":"4001234567"}""")
        assertTrue(texts(ShadowDialog.getLatestDialog().window!!.decorView).any { it.contains("4001234567") })
    }
}
