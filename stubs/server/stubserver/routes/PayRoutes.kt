// Stand-in server routes of paying an order: the pay ways of an unpaid order (the store's "payWays"), the payment
// parameters of the chosen way (recorded as a payment waiting for the pay service), and the
// result. Nothing here pays an order: only a test's own call to markPaid does.
package stubserver.routes

import com.google.gson.JsonObject
import stubserver.RouteSet
import stubserver.StandInServer
import stubserver.Store
import stubserver.fail
import stubserver.needLogin
import stubserver.ok
import java.math.BigDecimal

object PayRoutes : RouteSet {
    /** The pay ways offered, rows as PayWayBean.ListBean reads them. */
    fun ways(store: Store): List<JsonObject> = store.table("payWays").map { it.asJsonObject }

    override fun register(server: StandInServer) {
        val store = server.store
        server.post("pay/ways.htm") { call ->
            val customer = call.customerId ?: return@post needLogin()
            val orders = orders(store, call.param("sn") ?: "").filter { it.get("customerId").asString == customer }
            if (orders.isEmpty()) return@post fail(1, "订单不存在")
            if (orders.all { it.get("paid").asBoolean }) return@post fail(1, "订单已支付")
            ok(linkedMapOf("list" to ways(store).map { it.deepCopy().apply { addProperty("isSelect", false) } }))
        }
        server.post("pay/payAction.htm") { call ->
            val customer = call.customerId ?: return@post needLogin()
            val sn = call.param("sn") ?: ""
            val payKey = call.param("payKey") ?: ""
            val orders = orders(store, sn).filter { it.get("customerId").asString == customer }
            if (orders.isEmpty()) return@post fail(1, "订单不存在")
            if (orders.all { it.get("paid").asBoolean }) return@post fail(1, "订单已支付")
            if (ways(store).none { it.get("payKey").asString == payKey }) return@post fail(1, "不支持的支付方式")
            val amount = orders.fold(BigDecimal.ZERO) { a, o -> a + BigDecimal(o.get("amount").asString) }.toPlainString()
            val tradeNo = "T" + store.nextId()
            store.table("payments").add(JsonObject().apply {
                addProperty("tradeNo", tradeNo); addProperty("mainSn", orders[0].get("mainSn").asString)
                addProperty("payKey", payKey); addProperty("amount", amount); addProperty("status", "waiting")
            })
            val key = when (payKey) {
                "WeixinAPP" -> """{"appid":"YOUR_WX_APP_ID","partnerid":"1900000109","prepayid":"$tradeNo","noncestr":"$tradeNo","timestamp":"${System.currentTimeMillis() / 1000}","sign":"$tradeNo"}"""
                "AlipayAPP" -> "app_id=2021000000000000&amp;out_trade_no=$tradeNo&amp;total_amount=$amount&amp;sign=$tradeNo"
                else -> """{"tradeNo":"$tradeNo","totalAmount":"$amount"}"""
            }
            ok(linkedMapOf("crType" to 0, "amount" to amount, "mainSn" to orders[0].get("mainSn").asString, "key" to key))
        }
        server.post("pay/result.htm") { call ->
            val orders = orders(store, call.param("sn") ?: "")
            if (orders.isEmpty()) return@post fail(1, "订单不存在")
            val paid = orders.all { it.get("paid").asBoolean }
            linkedMapOf("code" to 0, "message" to if (paid) "支付成功" else "未支付", "data" to if (paid) "1" else "0")
        }
    }

    /** The orders of a main sn or of one order sn. */
    fun orders(store: Store, sn: String): List<JsonObject> = store.table("orders").map { it.asJsonObject }
        .filter { it.get("mainSn").asString == sn || it.get("sn").asString == sn }

    /** A test's own call: the pay service reports the order of this sn paid. */
    fun markPaid(store: Store, sn: String) {
        for (o in orders(store, sn)) {
            o.addProperty("paid", true); o.addProperty("status", 2); o.addProperty("statusName", "待发货")
        }
        store.table("payments").map { it.asJsonObject }.filter { it.get("mainSn").asString == sn }.forEach { it.addProperty("status", "paid") }
    }
}
