package com.evsavik.ui.orders

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.evsavik.R
import com.evsavik.support.AppHarness
import com.evsavik.support.AppHarness.clickText
import com.evsavik.support.AppHarness.follow
import com.evsavik.support.AppHarness.texts
import com.evsavik.support.AppHarness.waitUntil
import com.evsavik.support.Home
import com.evsavik.ui.home.HomeActivity
import com.evsavik.ui.order.detail.OrderDetailActivity
import com.evsavik.ui.order.list.OrderListActivity
import com.evsavik.ui.order.list.history.OrderSearchActivity
import com.evsavik.ui.order.list.search.SearchOrderActivity
import com.flyco.tablayout.CommonTabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubserver.StandInServer
import stubserver.routes.CartRoutes
import stubserver.routes.OrderRoutes
import stubserver.routes.PayRoutes

/** The order list from the mine tab, its tabs and actions, the order search and the detail. */
@RunWith(RobolectricTestRunner::class)
class OrderListTest {
    private fun unpaidOrder(flow: OrderFlow, skuId: Int): String {
        val reply = flow.call("POST", "order/submit.htm", "productIds" to "$skuId:1:0:0:0", "selfPick" to "11:1")
        return PayRoutes.orders(AppHarness.server.store, reply.getAsJsonObject("data").get("mainSn").asString)[0].get("sn").asString
    }

    private fun row(screen: OrderListActivity, sn: String): View {
        val rv = screen.findViewById<RecyclerView>(R.id.rv_order)
        rv.measure(0, 0); rv.layout(0, 0, 1080, 5000)
        return rv.findViewHolderForAdapterPosition(screen.adapter.data.indexOfFirst { it.sn == sn })!!.itemView
    }

    /** An entry of the mine tab, once the tab has its data (the entries are wired when it comes). */
    private fun mineEntry(id: Int): OrderListActivity {
        val home = Home.open()
        val mine = Home.tab(home, Home.MINE).requireView()
        waitUntil { mine.findViewById<android.widget.TextView>(R.id.tv_userName).text.isNotEmpty() }
        return Home.mineEntry(home, id) as OrderListActivity
    }

    private fun sns(screen: OrderListActivity) = screen.adapter.data.map { it.sn }

    private fun status(server: StandInServer, sn: String) =
        OrderRoutes.status(server.store.table("orders").map { it.asJsonObject }.first { it.get("sn").asString == sn })

    private fun confirmDialog() {
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.ok).performClick()
    }

    private fun tab(screen: OrderListActivity, i: Int) {
        val tabs = screen.findViewById<CommonTabLayout>(R.id.ctl_orders)
        var v: View = tabs.getTitleView(i)
        while (v.parent.parent !== tabs) v = v.parent as View
        v.performClick()
    }

    @Test
    fun listCancelDetailAndSearchFromTheMineTab() {
        val server = AppHarness.reset()
        val flow = OrderFlow(server).login()
        val paid = flow.paidOrder(501 to 1)
        val unpaid = unpaidOrder(flow, 502)
        val list = mineEntry(R.id.ll_myOrder)
        waitUntil { sns(list).toSet() == setOf(paid, unpaid) }

        clickText(row(list, unpaid), "取消订单")
        confirmDialog()
        waitUntil { status(server, unpaid) == 5 }
        waitUntil { list.adapter.data.first { it.sn == unpaid }.statusName == "已取消" }

        row(list, paid).performClick()
        AppHarness.settle(100)
        val detail = follow(list) as OrderDetailActivity
        val mainSn = PayRoutes.orders(server.store, paid)[0].get("mainSn").asString
        waitUntil { texts(detail).contains(mainSn) }

        list.findViewById<View>(R.id.ll_search).performClick()
        AppHarness.settle(100)
        val search = follow(list) as OrderSearchActivity
        search.findViewById<EditText>(R.id.et_search).setText("帆布包")
        search.findViewById<View>(R.id.tv_search).performClick()
        AppHarness.settle(100)
        val results = follow(search) as SearchOrderActivity
        waitUntil { results.adapter.data.map { it.sn } == listOf(unpaid) }
        // the keyword is kept in the history the search screen shows next time
        val again = AppHarness.launch(OrderSearchActivity::class.java).get()
        waitUntil { texts(again.findViewById<View>(R.id.fl_search_history)).contains("帆布包") }
    }

    @Test
    fun aStatusChangeMovesTheOrderBetweenTabs() {
        val server = AppHarness.reset()
        val flow = OrderFlow(server).login()
        val sn = flow.paidOrder(501 to 1)
        val list = mineEntry(R.id.ll_undeliver)
        waitUntil { sns(list) == listOf(sn) }

        OrderRoutes.ship(server.store, sn, "顺丰速运", "SF", listOf("SF100"))
        tab(list, 3)
        waitUntil { sns(list) == listOf(sn) }
        tab(list, 2)
        waitUntil { sns(list).isEmpty() }
        tab(list, 3)
        waitUntil { sns(list) == listOf(sn) }
        clickText(row(list, sn), "确认收货")
        confirmDialog()
        waitUntil { status(server, sn) == 3 }
        waitUntil { sns(list).isEmpty() }

        tab(list, 4)
        waitUntil { sns(list) == listOf(sn) }
        clickText(row(list, sn), "再次购买")
        waitUntil { CartRoutes.lines(server.store, server.store.sessions[flow.token]!!).any { it.get("skuId").asInt == 501 } }
        waitUntil { shadowOf(list).peekNextStartedActivity() != null }
        assertEquals(HomeActivity::class.java.name, shadowOf(list).nextStartedActivity.component!!.className)

        clickText(row(list, sn), "删除订单")
        waitUntil { server.store.table("orders").map { it.asJsonObject }.first { it.get("sn").asString == sn }.get("deleted")?.asBoolean == true }
        waitUntil { sns(list).isEmpty() }
        tab(list, 0)
        AppHarness.settle()
        assertTrue(sns(list).isEmpty())
    }

    @Test
    fun blankSearchIsRefusedAndARefusedActionShowsTheServersReason() {
        val server = AppHarness.reset()
        val flow = OrderFlow(server).login()
        val sn = flow.paidOrder(502 to 1)
        OrderRoutes.ship(server.store, sn, "顺丰速运", "SF", listOf("SF100"))
        flow.call("POST", "order/confirmReceipt.htm", "sn" to sn)

        val search = AppHarness.launch(OrderSearchActivity::class.java).get()
        search.findViewById<EditText>(R.id.et_search).setText("   ")
        search.findViewById<View>(R.id.tv_search).performClick()
        assertEquals("搜索内容不能为空", texts(ShadowDialog.getLatestDialog().window!!.decorView).last())
        assertNull(follow(search))

        // the goods sold out since: buying again is refused with the server's reason
        CartRoutes.sku(server.store, 502)!!.addProperty("stock", 0)
        val list = mineEntry(R.id.ll_myOrder)
        waitUntil { sns(list) == listOf(sn) }
        clickText(row(list, sn), "再次购买")
        waitUntil { ShadowDialog.getLatestDialog()?.let { texts(it.window!!.decorView).contains("库存不足") } == true }
        assertTrue(CartRoutes.lines(server.store, server.store.sessions[flow.token]!!).none { it.get("skuId").asInt == 502 })
    }

    @Test
    fun aBoughtCouponGroupStaysOutOfTheGoodsOrders() {
        val server = AppHarness.reset()
        AppHarness.signIn("1")
        val flow = OrderFlow(server).apply { token = "TK-1" }
        assertEquals(0, flow.call("POST", "offCoupon/order/create.htm", "offCouponGroupId" to "302", "offCouponIds" to "3021:0", "isIntegral" to "0").get("code").asInt)
        val list = AppHarness.launch(OrderListActivity::class.java, android.content.Intent().putExtra("TYPE", "ALL")).get()
        waitUntil { server.requests.any { it.endsWith("order/list.htm") } }
        AppHarness.settle()
        assertEquals(0, flow.call("GET", "order/list.htm", "pageNo" to "1", "pageSize" to "20", "status" to "").get("code").asInt)
        assertTrue(sns(list).isEmpty())
    }

    @Test
    fun aDateFilterNarrowsTheList() {
        val server = AppHarness.reset()
        val flow = OrderFlow(server).login()
        val sn = flow.paidOrder(501 to 1)
        val list = AppHarness.launch(OrderListActivity::class.java, android.content.Intent().putExtra("TYPE", "ALL")).get()
        waitUntil { sns(list) == listOf(sn) }
        fun pick(preset: String) {
            list.findViewById<View>(R.id.tv_filter).performClick()
            AppHarness.settle(100)
            val times = list.orderPop.findViewById<RecyclerView>(R.id.rv_filter_time)
            times.measure(0, 0); times.layout(0, 0, 1080, 1000)
            clickText(times, preset)
            list.orderPop.findViewById<View>(R.id.tv_submit).performClick()
        }
        pick("${java.util.Calendar.getInstance().get(java.util.Calendar.YEAR) - 1}年")
        waitUntil { sns(list).isEmpty() }
        assertEquals("已筛选", list.findViewById<android.widget.TextView>(R.id.tv_filter).text.toString())
        pick("1个月内")
        waitUntil { sns(list) == listOf(sn) }
    }

    @Test
    fun aRefusedListRequestShowsTheServersMessage() {
        AppHarness.reset()
        // without a session the server answers 5005 to the order list and to the order search
        AppHarness.launch(OrderListActivity::class.java).get()
        waitUntil { ShadowDialog.getShownDialogs().any { texts(it.window!!.decorView).contains("请先登录") } }
        ShadowDialog.reset()
        AppHarness.launch(SearchOrderActivity::class.java, android.content.Intent().putExtra("keyWord", "帆布包")).get()
        waitUntil { ShadowDialog.getShownDialogs().any { texts(it.window!!.decorView).contains("请先登录") } }
    }
}
