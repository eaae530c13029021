package com.evsavik.ui.orders

import android.content.Intent
import android.widget.ImageView
import com.evsavik.R
import com.evsavik.support.AppHarness
import com.evsavik.ui.order.recevie.GiftRecevieCodeActivity
import com.evsavik.ui.order.recevie.RecevieCodeActivity
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.routes.OrderRoutes

/**
 * Pickup codes: the order detail's "查看提货码" for an order waiting at its pickup site, and a
 * points gift's code as the home page's goSelfPick opens it.
 */
@RunWith(RobolectricTestRunner::class)
class RecevieCodeTest {
    @Test
    fun pickupCodeOfAnOrderReadyAtTheStore() {
        val server = AppHarness.reset()
        val flow = OrderFlow(server).login()
        val sn = flow.paidOrder(502 to 1)
        OrderRoutes.readyForPickup(server.store, sn, "示例百货一店 一楼服务台", "2030-01-31 21:00:00")
        val d = flow.detail(sn)
        val intent = Intent().putExtra("STOREID", d.list[0].storeId).putExtra("ORDERID", d.orderId.toString())
        val screen = AppHarness.launch(RecevieCodeActivity::class.java, intent).get()
        AppHarness.waitUntil { AppHarness.texts(screen).contains("待提取") }
        val texts = AppHarness.texts(screen)
        assertTrue(texts.toString(), texts.containsAll(listOf("提货点1:示例百货一店 一楼服务台", "自提截止时间：2030-01-31", "帆布包", "x1")))
        assertNotNull((screen.findViewById<ImageView>(R.id.iv_code)).drawable)
    }

    @Test
    fun noCodeBeforeTheOrderIsReady() {
        val server = AppHarness.reset()
        val flow = OrderFlow(server).login()
        val sn = flow.paidOrder(502 to 1)
        val d = flow.detail(sn)
        val intent = Intent().putExtra("STOREID", d.list[0].storeId).putExtra("ORDERID", d.orderId.toString())
        val screen = AppHarness.launch(RecevieCodeActivity::class.java, intent).get()
        AppHarness.waitUntil { server.requests.any { it.endsWith("order/scanDeliveryCodeInfo.htm") } }
        AppHarness.settle()
        assertTrue(AppHarness.texts(screen).none { it.startsWith("提货点") })
    }

    @Test
    fun giftPickupCodeFromTheHomePage() {
        val server = AppHarness.reset()
        OrderFlow(server).login("13900001111")
        val intent = Intent().putExtra("sn", "G20240001").putExtra("STOREID", "12")
        val screen = AppHarness.launch(GiftRecevieCodeActivity::class.java, intent).get()
        AppHarness.waitUntil { AppHarness.texts(screen).contains("积分兑换保温杯 x1") }
        assertTrue(AppHarness.texts(screen).contains("提货点:示例百货二店 一楼服务台"))
        assertNotNull(screen.findViewById<ImageView>(R.id.iv_code).drawable)
    }
}
