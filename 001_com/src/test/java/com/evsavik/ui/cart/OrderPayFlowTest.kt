package com.evsavik.ui.cart

import com.evsavik.model.network.domain.response.order.PayBean
import com.evsavik.model.network.domain.response.pay.PayKeyBean
import com.evsavik.model.network.domain.response.pay.PayWayBean
import com.evsavik.support.AppHarness
import com.evsavik.ui.order.balance.OrderBalanceViewModel
import com.evsavik.ui.pay.vm.PayViewModel
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.tencent.mmkv.MMKV
import evsavik.com.framework.binding.command.BindingCommand
import evsavik.com.framework.network.domain.MessageBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubserver.StandInServer
import stubserver.routes.PayRoutes
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

/**
 * Jobs 22 and 23 through the confirm-order and pay screens' view models (the screens join once the
 * screens they open are in): submitting the settled cart lines makes an unpaid order and takes them
 * out of the cart; the pay ways and the payment parameters of the chosen way leave it unpaid, and
 * only the pay service's own word (a call of this test) makes it paid. The customer is signed in by
 * SMS code against the stand-in server, with two lines in the cart.
 */
@RunWith(RobolectricTestRunner::class)
class OrderPayFlowTest {
    private lateinit var server: StandInServer
    private val messages = mutableListOf<MessageBean>()

    @Before
    fun signIn() {
        server = AppHarness.reset()
        val phone = "13900002222"
        call("GET", "app/sendVerificationCode.htm", "phone" to phone)
        val code = server.store.table("smsCodes").map { it.asJsonObject }.first { it.get("phone").asString == phone }.get("code").asString
        val token = call("POST", "app/loginByVerificationCode.htm", "phone" to phone, "code" to code)
            .getAsJsonObject("data").get("token").asString
        MMKV.defaultMMKV()!!.encode("token", token)
        val customer = server.store.sessions[token]!!
        for ((skuId, num) in listOf(501 to 2, 502 to 1)) {
            server.store.table("cart").add(JsonObject().apply {
                addProperty("cartId", skuId * 10); addProperty("customerId", customer)
                addProperty("skuId", skuId); addProperty("num", num); addProperty("pushUserId", "")
            })
        }
    }

    private fun submit(addressId: String): PayBean? {
        val vm = OrderBalanceViewModel(RuntimeEnvironment.getApplication())
        var made: PayBean? = null
        vm.submitCommand = BindingCommand { made = it }
        vm.msg = BindingCommand { messages.add(it) }
        vm.submit(addressId, "501:2:0:0:0", "5010", "", "0", "", "", "[]", "", "", "", "", "11:0;", "0", "", "", "", "0", "", "")
        AppHarness.waitUntil { made != null || messages.isNotEmpty() }
        return made
    }

    @Test
    fun submittingMakesAnUnpaidOrderAndTakesItsLinesOutOfTheCart() {
        val made = submit("9001")!!
        val orders = PayRoutes.orders(server.store, made.mainSn)
        assertEquals(1, orders.size)
        assertFalse(orders[0].get("paid").asBoolean)
        // 2 × 39.00 and the express freight of an order under 99
        assertEquals(88.0, made.amount, 0.001)
        val left = server.store.table("cart").map { it.asJsonObject.get("cartId").asInt }
        assertEquals(listOf(5020), left)
    }

    @Test
    fun anExpressOrderWithoutAddressIsRefused() {
        assertEquals(null, submit(""))
        assertEquals("请填写收货地址", messages.single().msg)
        assertEquals(0, server.store.table("orders").size())
    }

    @Test
    fun payingStaysUnpaidUntilThePayServiceSaysPaid() {
        val sn = submit("9001")!!.mainSn
        val vm = PayViewModel(RuntimeEnvironment.getApplication())
        var ways: PayWayBean? = null
        var key: PayKeyBean? = null
        vm.payWayCommand = BindingCommand { ways = it }
        vm.payActionCommand = BindingCommand { key = it }
        vm.msgCommand = BindingCommand { messages.add(it) }

        vm.payway(sn)
        AppHarness.waitUntil { ways != null }
        assertEquals(listOf("WeixinAPP", "AlipayAPP", "AlipayUnionAPP", "WeixinUnionAPP"), ways!!.list.map { it.payKey })

        vm.payAction(sn, "AlipayAPP", "")
        AppHarness.waitUntil { key != null }
        assertEquals(sn, key!!.mainSn)
        assertTrue(key!!.key.contains("&amp;"))
        assertEquals("0", call("POST", "pay/result.htm", "sn" to sn).get("data").asString)

        // the pay service's word, which only this test gives
        PayRoutes.markPaid(server.store, sn)
        assertEquals("1", call("POST", "pay/result.htm", "sn" to sn).get("data").asString)
        vm.payway(sn)
        AppHarness.waitUntil { messages.isNotEmpty() }
        assertEquals("订单已支付", messages.single().msg)
    }

    private fun call(method: String, path: String, vararg params: Pair<String, String>): JsonObject {
        val query = params.joinToString("&") { it.first + "=" + URLEncoder.encode(it.second, "UTF-8") }
        val base = System.getProperty("evsavik.baseUrl")!!
        val c = URL(base + path + if (method == "GET" && query.isNotEmpty()) "?$query" else "").openConnection() as HttpURLConnection
        c.requestMethod = method
        if (method == "POST") {
            c.doOutput = true
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
            c.outputStream.use { it.write(query.toByteArray()) }
        }
        return JsonParser.parseString(c.inputStream.readBytes().toString(Charsets.UTF_8)).asJsonObject
    }
}
