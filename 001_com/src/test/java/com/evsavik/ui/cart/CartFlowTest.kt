package com.evsavik.ui.cart

import com.evsavik.model.network.domain.response.cart.CartListBean
import com.evsavik.model.network.domain.response.cart.OrderPayBean
import com.evsavik.support.AppHarness
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.tencent.mmkv.MMKV
import evsavik.com.framework.binding.command.BindingCommand
import evsavik.com.framework.network.domain.BaseBean
import evsavik.com.framework.network.domain.MessageBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubserver.StandInServer
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

/**
 * Job 21 through the cart's view model (the cart tab joins once the screens it opens are in): the
 * customer's lines by store, a count changed within the stock, lines deleted, and the chosen lines
 * settled for the confirm-order screen. The customer is signed in by SMS code against the stand-in
 * server, with lines of two stores in the cart.
 */
@RunWith(RobolectricTestRunner::class)
class CartFlowTest {
    private lateinit var server: StandInServer
    private lateinit var vm: CartViewModel
    private val messages = mutableListOf<MessageBean>()

    @Before
    fun signIn() {
        server = AppHarness.reset()
        val phone = "13900003333"
        call("GET", "app/sendVerificationCode.htm", "phone" to phone)
        val code = server.store.table("smsCodes").map { it.asJsonObject }.first { it.get("phone").asString == phone }.get("code").asString
        val token = call("POST", "app/loginByVerificationCode.htm", "phone" to phone, "code" to code)
            .getAsJsonObject("data").get("token").asString
        MMKV.defaultMMKV()!!.encode("token", token)
        val customer = server.store.sessions[token]!!
        for ((skuId, num) in listOf(501 to 2, 502 to 1, 601 to 1)) {
            server.store.table("cart").add(JsonObject().apply {
                addProperty("cartId", skuId * 10); addProperty("customerId", customer)
                addProperty("skuId", skuId); addProperty("num", num); addProperty("pushUserId", "")
            })
        }
        vm = CartViewModel(RuntimeEnvironment.getApplication())
        vm.msg = BindingCommand { messages.add(it) }
    }

    private fun list(): CartListBean {
        var got: CartListBean? = null
        vm.cartDataCommand = BindingCommand { got = it }
        vm.getList()
        AppHarness.waitUntil { got != null }
        return got!!
    }

    private fun cartNum(cartId: Int): Int = server.store.table("cart").map { it.asJsonObject }
        .first { it.get("cartId").asInt == cartId }.get("num").asInt

    @Test
    fun theCartListsTheCustomersLinesByStore() {
        val cart = list()
        assertEquals(listOf("示例百货一店", "示例百货二店"), cart.list.map { it.storeName })
        assertEquals(listOf(listOf(5010, 5020), listOf(6010)), cart.list.map { s -> s.skus.map { it.cartId } })
        assertEquals(2, cart.list[0].skus[0].num)
    }

    @Test
    fun aCountIsChangedWithinTheStockOnly() {
        var done: BaseBean? = null
        vm.updateNumCommand = BindingCommand { done = it }
        vm.updateCartNum(5020, 6)
        AppHarness.waitUntil { messages.isNotEmpty() }
        assertEquals("库存不足", messages.single().msg)
        assertEquals(1, cartNum(5020))
        vm.updateCartNum(5020, 5)
        AppHarness.waitUntil { done != null }
        assertEquals(5, cartNum(5020))
    }

    @Test
    fun deletedLinesLeaveTheCart() {
        var done: BaseBean? = null
        vm.cartDelCommand = BindingCommand { done = it }
        vm.del("5010,6010")
        AppHarness.waitUntil { done != null }
        assertEquals(listOf(listOf(5020)), list().list.map { s -> s.skus.map { it.cartId } })
    }

    @Test
    fun theChosenLinesAreSettledForConfirmation() {
        var settled: OrderPayBean? = null
        vm.balanceCommand = BindingCommand { settled = it }
        vm.balance("5010,6010")
        AppHarness.waitUntil { settled != null }
        assertEquals(listOf("示例百货一店", "示例百货二店"), settled!!.list.map { it.storeName })
        assertEquals("198.00", settled!!.goodsCount)
        assertTrue(settled!!.productIds.split(";").containsAll(listOf("501:2:0:0:0", "601:1:0:0:0")))

        vm.balance("")
        AppHarness.waitUntil { messages.isNotEmpty() }
        assertEquals("请选择商品", messages.single().msg)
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
