package com.evsavik.ui.video

import android.content.Intent
import android.view.View
import com.evsavik.R
import com.evsavik.model.network.domain.response.cart.OrderPayBean
import com.evsavik.support.AppHarness
import com.evsavik.ui.order.balance.OrderBalanceActivity
import com.evsavik.ui.vipvideo.call.LiveActivity
import com.google.gson.JsonObject
import com.hyphenate.chat.EMCustomMessageBody
import com.hyphenate.chat.EMMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.routes.VideoRoutes

/** The video call's cart: the goods the guide pushes go to the cart, or to checkout at once. */
@RunWith(RobolectricTestRunner::class)
class LiveCartTest {
    /** The call screen as the apply screen opens it once the guide has answered. */
    private fun inCall(): LiveActivity {
        val server = AppHarness.reset()
        AppHarness.signIn("501")
        val row = JsonObject()
        for ((k, v) in listOf("recordId" to "9001", "customerId" to "501", "deptCode" to "1001", "roomNo" to "room9001",
            "masterId" to "g1", "masterName" to "导购小美")) row.addProperty(k, v)
        row.addProperty("status", VideoRoutes.TALKING)
        server.store.table("videoCalls").add(row)
        return AppHarness.launch(LiveActivity::class.java, Intent().putExtra("channelName", "room9001").putExtra("recordId", "9001")
            .putExtra("peerId", "g1").putExtra("serviceName", "导购小美").putExtra("token", "rtc-room9001")).get()
    }

    /** The guide's app pushes skus over the chat service. */
    private fun push(live: LiveActivity, goods: String) {
        val msg = EMMessage.createSendMessage(EMMessage.Type.CUSTOM)
        msg.addBody(EMCustomMessageBody("pushGoods").apply { params = mapOf("goods" to goods) })
        live.onMessageReceived(mutableListOf(msg))
        AppHarness.settle()
    }

    private fun sku(id: Int, name: String, num: Int) =
        """{"skuId":"$id","skuName":"$name","brandName":"示例","price":"39.00","pushUserId":"g1","skuNum":$num,"url":"","isSelect":true,"isKd":1,"isZt":0,"specs":""}"""

    @Test
    fun pushedGoodsGoToTheCartAndToCheckout() {
        val live = inCall()
        push(live, "[" + sku(501, "纯棉T恤", 2) + "]")
        assertTrue(AppHarness.texts(live).any { it.contains("纯棉T恤") })

        AppHarness.clickText(live.window.decorView, "加入购物车")
        AppHarness.waitUntil { AppHarness.server.store.table("cart").any { it.asJsonObject.get("customerId").asString == "501" } }
        val line = AppHarness.server.store.table("cart").map { it.asJsonObject }.single { it.get("customerId").asString == "501" }
        assertEquals(501, line.get("skuId").asInt)
        assertEquals(2, line.get("num").asInt)
        assertEquals("g1", line.get("pushUserId").asString)

        live.findViewById<View>(R.id.tv_buyNow).performClick()
        AppHarness.waitUntil { shadowOf(live).peekNextStartedActivity() != null }
        val checkout = shadowOf(live).nextStartedActivity
        assertEquals(OrderBalanceActivity::class.java.name, checkout.component!!.className)
        assertTrue(checkout.extras!!.get("orderPayBean") is OrderPayBean)
    }
}
