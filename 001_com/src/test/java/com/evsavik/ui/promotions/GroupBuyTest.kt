package com.evsavik.ui.promotions

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evsavik.R
import com.evsavik.support.AppHarness
import com.evsavik.support.AppHarness.waitUntil
import com.evsavik.support.Home
import com.evsavik.ui.goods.GoodsFlow
import com.evsavik.ui.gooddetail.popupwindows.SkuSelectPop
import com.evsavik.ui.mine.promotions.purchase.join.JoinGroupActivity
import com.evsavik.ui.mine.promotions.purchase.list.JoinGroupListActivity
import com.evsavik.ui.mine.promotions.purchase.pay.PurchasePayActivity
import com.evsavik.ui.mine.promotions.purchase.PurchaseHomeActivity
import com.evsavik.ui.mine.promotions.purchase.order.PurchaseOrdersListActivity
import com.evsavik.ui.order.balance.OrderBalanceActivity
import com.evsavik.ui.pay.activity.PayActivity
import com.evsavik.ui.pay.activity.PayResultActivity
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.routes.PayRoutes

/** Group buy: joining an open group from a goods sold in groups, paying, the mine tab's group-buy orders, and the group filling. */
@RunWith(RobolectricTestRunner::class)
class GroupBuyTest {
    private fun group(id: Int) = AppHarness.server.store.table("groups").map { it.asJsonObject }.first { it.get("id").asInt == id }

    /** The screen the given one opens next, once it has asked for it. */
    private fun next(from: android.app.Activity): android.app.Activity {
        waitUntil { shadowOf(from).peekNextStartedActivity() != null }
        return AppHarness.follow(from)!!
    }

    private fun <T : View> find(v: View, cls: Class<T>): T? {
        if (cls.isInstance(v)) return cls.cast(v)
        if (v is android.view.ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i), cls)?.let { return it }
        return null
    }

    @Test
    fun joinsAnOpenGroupFromTheGoodsDetailAndPaysIt() {
        val server = AppHarness.reset()
        AppHarness.signIn("1")
        server.store.table("addresses").add(JsonObject().apply {
            addProperty("id", 8803); addProperty("customerId", "1"); addProperty("receiverName", "王五")
            addProperty("receiverPhone", "13800001111"); addProperty("area", "上海-上海市-黄浦区")
            addProperty("address", "南京东路1号"); addProperty("isDefault", 0)
        })
        // the table cloth sold in groups of three, found from the home screen's search
        val detail = GoodsFlow.openDetail(GoodsFlow.searchFromHome("桌布"), "亚麻桌布")
        val more = detail.findViewById<View>(R.id.layout_purchaseinfo).findViewById<View>(R.id.ll_purchase_more)
        waitUntil { more.isShown }
        more.performClick()

        val list = next(detail) as JoinGroupListActivity
        val rows = list.findViewById<RecyclerView>(R.id.rv)
        waitUntil { AppHarness.texts(list).contains("阿明") }
        assertTrue(AppHarness.texts(list).contains("还差2人成团"))
        (0 until rows.childCount).map { rows.getChildAt(it) }.first { AppHarness.texts(it).contains("阿明") }
            .findViewById<View>(R.id.tv_join).performClick()
        val join = next(list) as JoinGroupActivity
        waitUntil { AppHarness.texts(join).contains("还差2人拼团成功") }
        AppHarness.settle()
        join.findViewById<View>(R.id.tv_join_group).performClick()
        AppHarness.settle()
        val pop = find(join.window.decorView, SkuSelectPop::class.java)!!
        pop.findViewById<View>(R.id.tv_confirm).performClick()
        val confirm = next(join) as OrderBalanceActivity
        AppHarness.settle()
        confirm.findViewById<View>(R.id.layout_balance_bottom).findViewById<View>(R.id.tv_check_out).performClick()
        waitUntil { shadowOf(confirm).peekNextStartedActivity() != null }
        // the group gains the member and the order waits unpaid
        assertEquals(listOf("7", "1"), group(603).getAsJsonArray("members").map { it.asJsonObject.get("customerId").asString })
        assertEquals(0, group(603).get("status").asInt)
        val order = server.store.table("orders").map { it.asJsonObject }.single { it.get("customerId").asString == "1" }
        assertEquals("199.00", order.get("amount").asString)
        assertFalse(order.get("paid").asBoolean)

        val pay = AppHarness.follow(confirm) as PayActivity
        waitUntil { AppHarness.texts(pay).contains("银联支付宝支付") }
        val ways = pay.findViewById<RecyclerView>(R.id.rv)
        (0 until ways.childCount).map { ways.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.tv_payway_name).text == "银联支付宝支付" }.performClick()
        pay.findViewById<View>(R.id.submit_tv).performClick()
        waitUntil { server.store.table("payments").size() == 1 }
        assertFalse(order.get("paid").asBoolean)

        // the pay service's word (this test's own) and the wallet coming back: the group's page
        PayRoutes.markPaid(server.store, order.get("mainSn").asString)
        AppHarness.launch(PayResultActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("pay://result?errCode=0000&errStr=success")))
        val paid = next(pay) as PurchasePayActivity
        waitUntil { AppHarness.texts(paid).contains("再邀请1人，超值商品立马到手") }
        assertTrue(AppHarness.texts(paid).contains("亚麻桌布"))
    }

    @Test
    fun aNewGroupsConfirmShowsTheGroupPriceAndSettles() {
        val server = AppHarness.reset()
        AppHarness.signIn("1")
        // the table cloth: 299.00 alone, 199.00 in a group of three
        val detail = GoodsFlow.detailFromHome("桌布", "亚麻桌布")
        detail.findViewById<View>(R.id.ll_buy_purchase).performClick()
        AppHarness.settle()
        find(detail.window.decorView, SkuSelectPop::class.java)!!.findViewById<View>(R.id.tv_confirm).performClick()
        val confirm = next(detail) as OrderBalanceActivity
        val total = confirm.findViewById<View>(R.id.layout_balance_bottom).findViewById<TextView>(R.id.tv_total_amount)
        waitUntil { total.text.toString() == "应付: ¥199" }
        AppHarness.settle(1000)
        assertEquals("应付: ¥199", total.text.toString())
        assertTrue(AppHarness.texts(confirm).contains("3人团"))
        // one settlement on opening, none after: the screen does not ask again by itself
        assertEquals(1, server.requests.count { it.endsWith("purchase/balance.htm") })
    }

    /** A group-buy order placed at the server as the join screen places it, by the given customer's session. */
    private fun joinAtServer(customer: String, groupId: Int): JsonObject {
        AppHarness.server.store.sessions["TK-$customer"] = customer
        val c = java.net.URL(System.getProperty("evsavik.baseUrl") + "purchase/submit.htm").openConnection() as java.net.HttpURLConnection
        c.requestMethod = "POST"; c.doOutput = true; c.setRequestProperty("TOKEN", "TK-$customer")
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
        c.outputStream.use { it.write("productIds=8701:1:0:0:0&purchaseId=$groupId".toByteArray()) }
        return com.google.gson.JsonParser.parseString(c.inputStream.readBytes().toString(Charsets.UTF_8)).asJsonObject
    }

    @Test
    fun signedOutTheGroupBuyPageSaysSo() {
        AppHarness.reset()
        AppHarness.launch(PurchaseHomeActivity::class.java)
        waitUntil { org.robolectric.shadows.ShadowDialog.getLatestDialog()?.let { AppHarness.texts(it.window!!.decorView).contains("请先登录") } == true }
    }

    @Test
    fun mineTabGroupBuyListsTheMembersOrdersByState() {
        val server = AppHarness.reset()
        AppHarness.signIn("1")
        assertEquals(0, joinAtServer("1", 603).get("code").asInt)
        val purchases = Home.mineEntry(Home.open(), R.id.ll_purchase, R.id.layout_activity) as PurchaseHomeActivity
        val nick = server.store.table("customers").map { it.asJsonObject }.first { it.get("customerId").asString == "1" }.get("nickName").asString
        waitUntil { purchases.findViewById<TextView>(R.id.tv_nickname).text.toString() == nick }

        purchases.findViewById<View>(R.id.rl_pending_payment).performClick()
        val unpaid = next(purchases) as PurchaseOrdersListActivity
        waitUntil { AppHarness.texts(unpaid).contains("未付款") }
        assertTrue(AppHarness.texts(unpaid).toString(), AppHarness.texts(unpaid).containsAll(listOf("待付款", "3人团", "继续支付", "共 1 件商品")))

        // once paid it waits for the group to fill
        PayRoutes.markPaid(server.store, server.store.table("orders").map { it.asJsonObject }.single().get("mainSn").asString)
        purchases.findViewById<View>(R.id.rl_group).performClick()
        val waiting = next(purchases) as PurchaseOrdersListActivity
        waitUntil { AppHarness.texts(waiting).contains("待发货") && AppHarness.texts(waiting).contains("3人团") }
        assertFalse(AppHarness.texts(waiting).contains("继续支付"))
    }

    @Test
    fun aGroupClosesWhenFullAndAMemberIsNotOfferedASecondPlace() {
        val server = AppHarness.reset()
        AppHarness.signIn("1")
        fun open(groupId: Int) = AppHarness.launch(JoinGroupActivity::class.java,
            Intent().putExtra("GOODSID", 870).putExtra("PURCHASEID", groupId)).get()
        // a member of the group gets the invite button, not a second place; the server refuses one too
        assertEquals(0, joinAtServer("1", 603).get("code").asInt)
        val mine = open(603)
        waitUntil { mine.findViewById<View>(R.id.tv_join_group).visibility == View.GONE }
        assertEquals(View.VISIBLE, mine.findViewById<View>(R.id.tv_invite_group).visibility)
        assertEquals("您已参加该团", joinAtServer("1", 603).get("message").asString)

        // the third member fills it: it closes and its page offers a new group instead
        assertEquals(0, joinAtServer("6", 603).get("code").asInt)
        assertEquals(1, group(603).get("status").asInt)
        assertEquals("该团已满", joinAtServer("8", 603).get("message").asString)
        val full = open(603)
        waitUntil { full.findViewById<TextView>(R.id.tv_gap_people).text.toString() == "团购人数已满，您可再开一团" }
        assertEquals(View.VISIBLE, full.findViewById<View>(R.id.tv_create_group).visibility)
        val list = AppHarness.launch(JoinGroupListActivity::class.java, Intent().putExtra("GOODSID", 870)).get()
        waitUntil { list.findViewById<View>(R.id.ll_empty).isShown }
        assertFalse(AppHarness.texts(list).contains("阿明"))

        // a full group the server gives no pay deadline still gets its rules row
        val noDeadline = AppHarness.launch(JoinGroupActivity::class.java, Intent().putExtra("GOODSID", 801).putExtra("PURCHASEID", 602)).get()
        waitUntil { noDeadline.findViewById<TextView>(R.id.tv_gap_people).text.toString() == "团购人数已满，您可再开一团" }
        assertEquals(View.VISIBLE, noDeadline.findViewById<View>(R.id.ll_group_rule).visibility)
    }
}
