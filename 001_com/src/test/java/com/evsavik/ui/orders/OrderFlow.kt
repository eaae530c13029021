package com.evsavik.ui.orders

import com.evsavik.model.network.domain.response.order.OrderDetailBean
import com.evsavik.model.network.domain.response.order.OrderListBean
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import com.tencent.mmkv.MMKV
import evsavik.com.framework.network.domain.BaseResponse
import stubserver.StandInServer
import stubserver.routes.PayRoutes
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

/**
 * What came before the orders jobs, done against the stand-in server as the earlier jobs leave it: a
 * customer logged in by SMS code (token kept where the login screen keeps it) and an order placed
 * from the cart and paid.
 */
class OrderFlow(private val server: StandInServer) {
    private val base = System.getProperty("evsavik.baseUrl")!!
    lateinit var token: String

    fun call(method: String, path: String, vararg params: Pair<String, String>): JsonObject {
        val query = params.joinToString("&") { it.first + "=" + URLEncoder.encode(it.second, "UTF-8") }
        val url = URL(base + path + if (method == "GET" && query.isNotEmpty()) "?$query" else "")
        val c = url.openConnection() as HttpURLConnection
        c.requestMethod = method
        if (this::token.isInitialized) c.setRequestProperty("TOKEN", token)
        if (method == "POST") {
            c.doOutput = true
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
            c.outputStream.use { it.write(query.toByteArray()) }
        }
        return JsonParser.parseString(c.inputStream.readBytes().toString(Charsets.UTF_8)).asJsonObject
    }

    /** A POST with a JSON body, as the after-sale screens send theirs. */
    fun callJson(path: String, body: String): JsonObject {
        val c = URL(base + path).openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("TOKEN", token)
        c.setRequestProperty("Content-Type", "application/json")
        c.outputStream.use { it.write(body.toByteArray()) }
        return JsonParser.parseString(c.inputStream.readBytes().toString(Charsets.UTF_8)).asJsonObject
    }

    fun login(phone: String = "13900001111"): OrderFlow {
        call("GET", "app/sendVerificationCode.htm", "phone" to phone)
        val code = server.store.table("smsCodes").map { it.asJsonObject }.first { it.get("phone").asString == phone }.get("code").asString
        token = call("POST", "app/loginByVerificationCode.htm", "phone" to phone, "code" to code).getAsJsonObject("data").get("token").asString
        MMKV.defaultMMKV()!!.encode("token", token)
        return this
    }

    /** Buys skuId:num pairs from store 11 for pickup at the store, pays; returns the order sn. */
    fun paidOrder(vararg goods: Pair<Int, Int>): String {
        val productIds = goods.joinToString(";") { "${it.first}:${it.second}:0:0:0" }
        val reply = call("POST", "order/submit.htm", "productIds" to productIds, "selfPick" to "11:1")
        check(reply.get("code").asInt == 0) { reply.toString() }
        val mainSn = reply.getAsJsonObject("data").get("mainSn").asString
        PayRoutes.markPaid(server.store, mainSn)
        return PayRoutes.orders(server.store, mainSn)[0].get("sn").asString
    }

    /** The order as the order list reads it (the bean it hands to the screens it opens). */
    fun listItem(sn: String): OrderListBean.ListBean {
        val json = call("GET", "order/list.htm", "pageNo" to "1", "pageSize" to "20", "status" to "", "keyWord" to "",
            "startDate" to "", "endDate" to "", "evaluateFlag" to "").toString()
        val r: BaseResponse<OrderListBean> = Gson().fromJson(json, object : TypeToken<BaseResponse<OrderListBean>>() {}.type)
        return r.data!!.list.first { it.sn == sn }
    }

    /** The order as the detail screen reads it. */
    fun detail(sn: String): OrderDetailBean {
        val json = call("POST", "order/detail.htm", "sn" to sn).toString()
        val r: BaseResponse<OrderDetailBean> = Gson().fromJson(json, object : TypeToken<BaseResponse<OrderDetailBean>>() {}.type)
        return r.data!!
    }
}
