package com.evsavik.ui.orders

import android.content.Intent
import android.widget.LinearLayout
import com.evsavik.R
import com.evsavik.model.network.domain.response.backorder.RefundReturnDetailBean
import com.evsavik.support.AppHarness
import com.evsavik.ui.order.aftersale.balance.BalanceActivity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import evsavik.com.framework.network.domain.BaseResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.routes.OrderRoutes

/**
 * After-sale, the refund breakdown: a paid order refunded (request, desk approval, customer's confirm),
 * then the breakdown the refund detail opens with its balancePayment.
 */
@RunWith(RobolectricTestRunner::class)
class RefundBalanceTest {
    @Test
    fun refundedOrderShowsWhereTheMoneyWent() {
        val server = AppHarness.reset()
        val flow = OrderFlow(server).login()
        val sn = flow.paidOrder(501 to 2)
        val add = flow.callJson("backOrder/add.htm", """{"sn":"$sn","type":"0","backReason":"不想要了","backRemark":""}""")
        val id = add.getAsJsonObject("data").get("backOrderId").asString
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
}
