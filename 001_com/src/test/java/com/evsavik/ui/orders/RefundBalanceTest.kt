package com.evsavik.ui.orders

import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.evsavik.R
import com.evsavik.model.network.domain.response.backorder.RefundReturnDetailBean
import com.evsavik.support.AppHarness
import com.evsavik.support.AppHarness.texts
import com.evsavik.support.AppHarness.waitUntil
import com.evsavik.support.Home
import com.evsavik.ui.order.aftersale.balance.BalanceActivity
import com.evsavik.ui.order.aftersale.detail.RefundReturnDetailActivity
import com.evsavik.ui.order.list.AfterSalesListActivity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import evsavik.com.framework.network.domain.BaseResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import stubserver.routes.OrderRoutes
import stubserver.routes.PayRoutes

/**
 * After-sale, the refund breakdown: a paid order refunded (request, desk approval, customer's confirm),
 * then the breakdown the refund detail opens with its balancePayment.
 */
@RunWith(RobolectricTestRunner::class)
class RefundBalanceTest {
    /** A paid order the customer asks to refund ("不想要了"); the request's id. */
    private fun refundRequested(flow: OrderFlow): String {
        val sn = flow.paidOrder(501 to 2)
        val add = flow.callJson("backOrder/add.htm", """{"sn":"$sn","type":"0","backReason":"不想要了","backRemark":""}""")
        return add.getAsJsonObject("data").get("backOrderId").asString
    }

    @Test
    fun refundedOrderShowsWhereTheMoneyWent() {
        val server = AppHarness.reset()
        val flow = OrderFlow(server).login()
        val id = refundRequested(flow)
        // Refusing to confirm before the desk has approved is one of the rules.
        assertEquals(1, flow.call("POST", "backOrder/confirmBalance.htm", "backOrderId" to id).get("code").asInt)
        OrderRoutes.review(server.store, id, 3)
        assertEquals(0, flow.call("POST", "backOrder/confirmBalance.htm", "backOrderId" to id).get("code").asInt)

        val json = flow.call("POST", "backOrder/detail.htm", "backOrderId" to id).toString()
        val detail: BaseResponse<RefundReturnDetailBean> = Gson().fromJson(json, object : TypeToken<BaseResponse<RefundReturnDetailBean>>() {}.type)
        assertEquals(4, detail.data.backOrder.status)
        val intent = Intent().putExtra("BUNDLE", detail.data.balancePayment).putExtra("TYPE", "0")
        val screen = AppHarness.launch(BalanceActivity::class.java, intent).get()
        val texts = AppHarness.texts(screen)
        assertTrue(texts.toString(), texts.contains("退款明细"))
        assertEquals(2, screen.findViewById<LinearLayout>(R.id.form_layout).childCount)
        assertTrue(texts.toString(), texts.containsAll(listOf("在线支付", "¥78")))
    }

    @Test
    fun theRefundDetailFromTheMineTabShowsTheReasonAndAmountAndTakesTheConfirm() {
        val server = AppHarness.reset()
        val flow = OrderFlow(server).login()
        OrderRoutes.review(server.store, refundRequested(flow), 3)

        val home = Home.open()
        val mine = Home.tab(home, Home.MINE).requireView()
        waitUntil { mine.findViewById<android.widget.TextView>(R.id.tv_userName).text.isNotEmpty() }
        val list = Home.mineEntry(home, R.id.ll_aftersale) as AfterSalesListActivity
        waitUntil { list.adapter.data.isNotEmpty() }
        val rows = list.findViewById<RecyclerView>(R.id.rv_order)
        rows.measure(0, 0); rows.layout(0, 0, 1080, 5000)
        rows.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        AppHarness.settle(100)
        val detail = AppHarness.follow(list) as RefundReturnDetailActivity
        waitUntil { texts(detail).contains("不想要了") }
        assertTrue(texts(detail).toString(), texts(detail).contains("确认"))
        // the customer confirms the refund the desk has made
        detail.findViewById<View>(R.id.submit_tv).performClick()
        waitUntil { texts(detail).contains("商家已将78.00元退到您的账户，请注意查收！") }
    }

    @Test
    fun anApprovedReturnSentWithoutItsTrackingNumberIsToldWhy() {
        val server = AppHarness.reset()
        val flow = OrderFlow(server).login()
        val sn = flow.paidOrder(501 to 1)
        OrderRoutes.ship(server.store, sn, "顺丰速运", "SF", listOf("SF100"))
        val item = OrderRoutes.skus(PayRoutes.orders(server.store, sn)[0])[0].get("orderItemsId").asString
        val add = flow.callJson("backOrder/add.htm", """{"sn":"$sn","type":"1","skus":[{"orderItemsId":$item,"num":1,"backReason":"不想要了"}]}""")
        val id = add.getAsJsonObject("data").get("backOrderId").asString
        OrderRoutes.review(server.store, id, 1)

        val detail = AppHarness.launch(RefundReturnDetailActivity::class.java, Intent().putExtra("BACKORDERID", id)).get()
        waitUntil { texts(detail).contains("退单号：B$id") }
        assertEquals("提交", detail.findViewById<android.widget.TextView>(R.id.submit_tv).text.toString())
        detail.findViewById<View>(R.id.submit_tv).performClick()
        waitUntil { texts(ShadowDialog.getLatestDialog()?.window?.decorView ?: detail.window.decorView).contains("请填写完整的物流信息") }
        assertEquals(1, server.store.table("backOrders").map { it.asJsonObject }.single().get("status").asInt)
    }
}
