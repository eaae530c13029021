// Stand-in server routes of VIP video shopping. Video appointments: the bookable dates, each time slot of a
// counter (GoodsRoutes' goodsBrands by erpDeptCode) with how many are booked, booking (a slot holds `total`
// active bookings and a customer holds one active booking a day at a counter) and cancelling, and the
// customer's appointment records by month and status. Video calls: asking a counter for a guide puts the
// customer in the counter's queue (table videoCalls); the number ahead drops as calls before it end or are
// cancelled; a guide answering (answer(), called by a test, as the guide's app would) gives the call a room
// the customer joins; the rating is kept on the call.
package stubserver.routes

import com.google.gson.JsonObject
import stubserver.Call
import stubserver.RouteSet
import stubserver.StandInServer
import stubserver.Store
import stubserver.fail
import stubserver.needLogin
import stubserver.ok
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

object VideoRoutes : RouteSet {
    /** How many days ahead appointments can be booked. */
    const val BOOK_DAYS = 7
    const val BOOKED = 1
    const val CANCELLED = -1
    const val DONE = 99
    /** States of a call. */
    const val WAITING = 0
    const val TALKING = 1
    const val ENDED = 2

    override fun register(server: StandInServer) {
        val store = server.store

        // ---- calls ----
        server.post("XiaomeiCallVideoRecord/ask.htm") { call ->
            val customer = call.customerId ?: return@post needLogin()
            val dept = dept(store, call.param("deptCode")) ?: return@post fail(1, "柜台不存在")
            calls(store).filter { it.str("customerId") == customer && it.get("status").asInt in listOf(WAITING, TALKING) }
                .forEach { it.addProperty("status", ENDED) }
            val row = JsonObject()
            for ((k, v) in listOf("recordId" to store.nextId().toString(), "customerId" to customer, "deptCode" to dept.str("erpDeptCode"),
                "markGoods" to (call.param("markGoods") ?: ""), "tags" to (call.param("tags") ?: ""), "roomNo" to "", "masterName" to "")) row.addProperty(k, v)
            row.addProperty("status", WAITING)
            store.table("videoCalls").add(row)
            ok(linkedMapOf("username" to "u$customer", "isAppointed" to "N", "password" to "", "recordId" to row.str("recordId"),
                "deptName" to dept.str("brandName"), "storeName" to storeName(store, dept), "bgUrl" to "", "brandLogo" to dept.str("brandLogoUrl"),
                "waitNum" to ahead(store, row)))
        }
        server.get("XiaomeiCallVideoRecord/waitNums.htm") { call ->
            val customer = call.customerId ?: return@get needLogin()
            val mine = calls(store).lastOrNull { it.str("customerId") == customer && it.str("deptCode") == call.param("deptCode") && it.get("status").asInt == WAITING }
            ok(mapOf("count" to (mine?.let { ahead(store, it) } ?: calls(store).count { it.str("deptCode") == call.param("deptCode") && it.get("status").asInt == WAITING })))
        }
        server.get("XiaomeiCallVideoRecord/cancelAsk.htm") { call ->
            val record = mine(call) ?: return@get fail(1, "咨询记录不存在")
            if (record.get("status").asInt != WAITING) return@get fail(1, "导购已接听")
            record.addProperty("status", CANCELLED)
            ok(null)
        }
        server.get("XiaomeiCallVideoRecord/getStatus.htm") { call ->
            val record = mine(call) ?: return@get fail(1, "咨询记录不存在")
            ok(mapOf("status" to record.get("status").asInt))
        }
        server.get("XiaomeiCallVideoRecord/isAnswered.htm") { call ->
            val record = mine(call) ?: return@get fail(1, "咨询记录不存在")
            val answered = record.get("status").asInt == TALKING
            ok(mapOf("data" to (if (answered) record.str("roomNo") else null), "isAnswered" to if (answered) 1 else 0))
        }
        server.get("XiaomeiCallVideoRecord/joinRoom.htm") { call ->
            call.customerId ?: return@get needLogin()
            val record = calls(store).firstOrNull { it.str("roomNo") == call.param("roomNo") && it.get("status").asInt == TALKING }
                ?: return@get fail(1, "房间不存在或通话已结束")
            val dept = dept(store, record.str("deptCode"))
            ok(linkedMapOf("channelName" to record.str("roomNo"), "token" to "rtc-" + record.str("roomNo"), "hwtoken" to "",
                "masterId" to record.str("masterId"), "masterName" to record.str("masterName"), "username" to "u" + record.str("customerId"),
                "password" to "", "recordId" to record.str("recordId"), "deptName" to (dept?.str("brandName") ?: ""), "storeName" to storeName(store, dept),
                "serviceAvatar" to "", "bgUrl" to "", "ctime" to "", "rongcloudToken" to ""))
        }
        // The call screen (VIP server): the customer has come into the room; hanging up ends the call.
        server.get("customer/answer/{recordId}") { call ->
            val record = calls(store).firstOrNull { it.str("recordId") == call.param("recordId") } ?: return@get fail(1, "咨询记录不存在")
            if (record.get("status").asInt != TALKING) return@get fail(1, "通话已结束")
            ok(null)
        }
        server.get("customer/leave/{recordId}") { call ->
            val record = calls(store).firstOrNull { it.str("recordId") == call.param("recordId") } ?: return@get fail(1, "咨询记录不存在")
            record.addProperty("status", ENDED)
            ok(null)
        }
        server.post("XiaomeiCallVideoRecord/comment.htm") { call ->
            val record = mine(call, "id") ?: return@post fail(1, "咨询记录不存在")
            if (record.get("status").asInt != ENDED) return@post fail(1, "通话结束后才能评价")
            for (k in listOf("commentServiceAttiScore", "commentServiceSatisfactionScore", "commentServiceDesc", "commentUserPhone"))
                record.addProperty(k, call.param(k) ?: "")
            ok(null, "评价成功")
        }

        // ---- video-shopping home: the store's categories, each with its counters (browse's wujieBrands) ----
        server.get("c3RhdGlj/xiaomei/{storeId}.htm") { call ->
            val storeId = call.param("storeId") ?: ""
            val brands = store.table("wujieBrands").map { it.asJsonObject }.filter { it.str("storeId") == storeId }
            val cats = store.table("videoCategories").map { it.asJsonObject }.filter { it.str("storeId") == storeId }
            if (cats.isEmpty()) return@get fail(1, "该门店暂未开通视频购物")
            ok(linkedMapOf("name" to "视频购物", "storeId" to storeId, "storeName" to cats[0].str("storeName"), "backGroundColor" to "#FFFFFF",
                "backGroundImg" to "", "floors" to emptyList<Any>(), "xiaomeiCategorys" to cats.map { c ->
                    linkedMapOf("id" to c.get("id").asInt, "name" to c.str("name"), "icon" to c.str("icon"), "storeId" to storeId.toInt(),
                        "storeName" to c.str("storeName"), "brands" to brands.filter { it.str("wujieCategoryId") == c.str("id") }.map { b ->
                            linkedMapOf("id" to b.str("erpDeptCode"), "name" to b.str("xiaomeiName"), "bigImg" to b.str("bigImg"),
                                "smallImg" to b.str("smallImg"), "vrUrl" to b.str("vrUrl"), "promContent" to c.str("promContent")) })
                }))
        }

        // ---- VR class: a counter's goods tabs and the goods of a tab (no tab: all the counter's) ----
        server.get("xiaomeiTab/getTabList.htm") { call ->
            val tabs = store.table("vrTabs").map { it.asJsonObject }.filter { it.str("erpCode") == call.param("erpCode") }.sortedBy { it.get("sort").asInt }
            mapOf("code" to "0", "message" to "success", "data" to tabs)
        }
        server.get("xiaomeiTab/getGoodsList.htm") { call ->
            val tabId = call.param("tabId") ?: ""
            val goods = store.table("vrGoods").map { it.asJsonObject }
                .filter { it.str("erpCode") == call.param("erpCode") && (tabId.isEmpty() || it.str("tabId") == tabId) }
            val pageNo = call.param("pageNo")?.toIntOrNull() ?: 1
            val pageSize = call.param("pageSize")?.toIntOrNull() ?: 20
            ok(linkedMapOf("brands" to emptyList<Any>(), "goodsProps" to emptyList<Any>(), "promsTag" to emptyList<Any>(), "skuSpecs" to emptyList<Any>(),
                "pb" to linkedMapOf("data" to goods.drop((pageNo - 1) * pageSize).take(pageSize), "pageNo" to pageNo, "pageSize" to pageSize,
                    "rows" to goods.size, "totalPages" to (goods.size + pageSize - 1) / pageSize)))
        }

        // ---- the in-call cart: the skus the guide pushed ([{skuId, num, pushUserId}]) go to the cart, or to a settlement now ----
        server.post("cart/addBatch.htm") { call ->
            val customer = call.customerId ?: return@post needLogin()
            val items = pushed(call) ?: return@post fail(1, "请选择商品")
            for (i in items) if (i.num > (CartRoutes.sku(store, i.skuId)?.get("stock")?.asInt ?: 0)) return@post fail(1, "库存不足")
            val cart = store.table("cart")
            for (i in items) {
                val line = cart.map { it.asJsonObject }.firstOrNull { it.str("customerId") == customer && it.get("skuId").asInt == i.skuId }
                if (line != null) line.addProperty("num", line.get("num").asInt + i.num) else cart.add(JsonObject().apply {
                    addProperty("cartId", store.nextId()); addProperty("customerId", customer); addProperty("skuId", i.skuId)
                    addProperty("num", i.num); addProperty("pushUserId", i.pushUserId) })
            }
            ok(linkedMapOf("cartCount" to cart.map { it.asJsonObject }.filter { it.str("customerId") == customer }.sumOf { it.get("num").asInt }))
        }
        server.post("cart/balanceNow.htm") { call ->
            val customer = call.customerId ?: return@post needLogin()
            val items = pushed(call) ?: return@post fail(1, "请选择商品")
            for (i in items) if (i.num > (CartRoutes.sku(store, i.skuId)?.get("stock")?.asInt ?: 0)) return@post fail(1, "库存不足")
            @Suppress("UNCHECKED_CAST")
            val pay = CartRoutes.orderPay(store, customer, items, "") as MutableMap<String, Any?>
            pay["isJumpToCardBindPage"] = false
            ok(pay)
        }

        // ---- video orders (the in-call orders): list by status or goods name, confirm receipt, detail ----
        server.get("vipOrder/list.htm") { call ->
            val customer = call.customerId ?: return@get needLogin()
            val status = call.param("status")?.takeIf { it.isNotEmpty() }
            val words = call.param("goodsName") ?: ""
            val mine = orders(store).filter { it.str("customerId") == customer && (status == null || it.str("status") == status) &&
                (words.isEmpty() || it.getAsJsonArray("items").any { i -> i.asJsonObject.str("goodsName").contains(words) }) }
                .sortedByDescending { it.str("createTime") }
            val pageNo = call.param("pageNo")?.toIntOrNull() ?: 1
            val pageSize = call.param("pageSize")?.toIntOrNull() ?: 20
            ok(linkedMapOf("currPage" to pageNo, "pageSize" to pageSize, "totalCount" to mine.size, "totalPage" to (mine.size + pageSize - 1) / pageSize,
                "list" to mine.drop((pageNo - 1) * pageSize).take(pageSize).map { o ->
                    val row = o.deepCopy(); row.add("itemsList", o.get("items")); row.addProperty("createTimeStr", o.str("createTime")); row }))
        }
        server.get("vipOrder/confirmReceipt.htm") { call ->
            val customer = call.customerId ?: return@get needLogin()
            val o = orders(store).firstOrNull { it.str("sn") == call.param("sn") && it.str("customerId") == customer } ?: return@get fail(1, "订单不存在")
            if (o.str("status") != "3" || o.str("selfPick") != "0") return@get fail(1, "该订单不能确认收货")
            o.addProperty("status", 4); o.addProperty("statusStr", "已完成")
            ok(null, "确认收货成功")
        }
        // The pickup code of a self-pick order waiting at its pickup address.
        server.get("vipOrder/scanDeliveryCodeInfo.htm") { call ->
            val customer = call.customerId ?: return@get needLogin()
            val o = orders(store).firstOrNull { it.str("sn") == call.param("sn") && it.str("customerId") == customer } ?: return@get fail(1, "订单不存在")
            if (o.str("status") != "3" || o.str("selfPick") != "1" || o.str("selfPickAddress").isEmpty()) return@get fail(1, "订单暂不能提货")
            ok(linkedMapOf("uuid" to "PICK" + o.str("sn")))
        }
        server.get("vipvd/vipOrderDetail/{orderId}") { call ->
            val customer = call.customerId ?: return@get needLogin()
            val o = orders(store).firstOrNull { it.str("orderId") == call.param("orderId") && it.str("customerId") == customer } ?: return@get fail(1, "订单不存在")
            val d = o.deepCopy(); d.addProperty("id", o.str("orderId").toInt()); d.addProperty("shippingName", o.str("shippingPerson"))
            d.add("trackingNo", com.google.gson.JsonArray().apply { if (o.str("trackingNo").isNotEmpty()) add(o.str("trackingNo")) })
            ok(d)
        }

        // ---- appointments ----
        server.get("XiaomeiVideoAppointment/appointmentDateList") { _ ->
            val c = Calendar.getInstance()
            val days = (0 until BOOK_DAYS).map { day(c.time).also { c.add(Calendar.DAY_OF_MONTH, 1) } }
            mapOf("code" to 0, "data" to days, "msg" to "success")
        }
        server.get("XiaomeiVideoAppointment/videoAppointmentList/{deptCode}/{mobile}") { call ->
            val deptCode = call.param("deptCode")!!
            val mobile = call.param("mobile")!!
            val date = call.param("date") ?: day(Date())
            val active = appointments(store).filter { it.str("deptCode") == deptCode && it.str("date") == date && it.get("status").asInt == BOOKED }
            val list = slots(store).map { slot ->
                val gap = slot.str("timeGap")
                val mine = active.firstOrNull { it.str("timeGap") == gap && it.str("mobile") == mobile }
                linkedMapOf("id" to (mine?.get("id")?.asString ?: ""), "num" to active.count { it.str("timeGap") == gap },
                    "timeGap" to gap, "total" to slot.get("total").asInt, "isSelect" to false)
            }
            ok(linkedMapOf("list" to list, "mobile" to mobile, "name" to ""))
        }
        server.post("XiaomeiVideoAppointment/addVideoAppointment") { call ->
            val customer = call.customerId ?: return@post needLogin()
            val deptCode = call.param("deptCode") ?: ""
            val date = call.param("date") ?: ""
            val gap = call.param("timeGap") ?: ""
            val mobile = call.param("mobile") ?: ""
            val slot = slots(store).firstOrNull { it.str("timeGap") == gap } ?: return@post msg("1", "请选择预约时间")
            val dept = dept(store, deptCode) ?: return@post msg("1", "该专柜暂未开通视频服务")
            val active = appointments(store).filter { it.str("deptCode") == deptCode && it.str("date") == date && it.get("status").asInt == BOOKED }
            if (active.any { it.str("customerId") == customer || it.str("mobile") == mobile }) return@post msg("1", "您当天已有预约")
            if (active.count { it.str("timeGap") == gap } >= slot.get("total").asInt) return@post msg("1", "该时段已约满")
            val row = JsonObject()
            for ((k, v) in listOf("id" to store.nextId().toString(), "customerId" to customer, "mobile" to mobile, "deptCode" to deptCode,
                "deptName" to dept.str("brandName"), "storeId" to dept.str("vrStoreId"), "date" to date, "timeGap" to gap,
                "createTime" to SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date()))) row.addProperty(k, v)
            row.addProperty("status", BOOKED)
            store.table("videoAppointments").add(row)
            msg("0", "预约成功")
        }
        server.get("XiaomeiVideoAppointment/cancelVideoAppointment/{appointmentId}") { call ->
            val customer = call.customerId ?: return@get needLogin()
            val a = appointments(store).firstOrNull { it.str("id") == call.param("appointmentId") && it.str("customerId") == customer }
                ?: return@get fail(1, "预约不存在")
            if (a.get("status").asInt != BOOKED) return@get fail(1, "该预约不可取消")
            a.addProperty("status", CANCELLED)
            ok(null, "取消成功")
        }
        // The month before, this month and the next: the records screen opens on this month (index 1).
        server.get("XiaomeiVideoAppointment/findMonthList") { _ ->
            val c = Calendar.getInstance()
            c.add(Calendar.MONTH, -1)
            val months = (0 until 3).map { SimpleDateFormat("yyyy-MM").format(c.time).also { c.add(Calendar.MONTH, 1) } }
            mapOf("code" to "0", "data" to months, "message" to "success")
        }
        server.get("XiaomeiVideoAppointment/findAppointmentList") { call ->
            val customer = call.customerId ?: return@get needLogin()
            val pageNo = call.param("pageNo")?.toIntOrNull() ?: 1
            val pageSize = call.param("pageSize")?.toIntOrNull() ?: 20
            val month = call.param("dateMonth") ?: ""
            val status = call.param("status")?.toIntOrNull()
            val mine = appointments(store).filter { it.str("customerId") == customer && it.str("date").startsWith(month) &&
                (status == null || it.get("status").asInt == status) }.sortedByDescending { it.str("date") + it.str("timeGap") }
            val page = mine.drop((pageNo - 1) * pageSize).take(pageSize)
            ok(linkedMapOf("currPage" to pageNo, "pageSize" to pageSize, "totalCount" to mine.size,
                "totalPage" to (mine.size + pageSize - 1) / pageSize, "list" to page.map { item(it) }))
        }
    }

    /** A guide takes the waiting call: it gets a room, and the waiting calls behind it move up. */
    fun answer(store: Store, recordId: String, guideId: String = "g1", guideName: String = "导购小美") {
        val record = calls(store).first { it.str("recordId") == recordId && it.get("status").asInt == WAITING }
        record.addProperty("status", TALKING)
        record.addProperty("roomNo", "room" + recordId)
        record.addProperty("masterId", guideId)
        record.addProperty("masterName", guideName)
    }

    /** The call ends (either side hangs up). */
    fun end(store: Store, recordId: String) {
        calls(store).first { it.str("recordId") == recordId }.addProperty("status", ENDED)
    }

    /** Calls still waiting at the same counter that asked before this one. */
    private fun ahead(store: Store, record: JsonObject): Int = calls(store).count {
        it.str("deptCode") == record.str("deptCode") && it.get("status").asInt == WAITING && it.str("recordId").toLong() < record.str("recordId").toLong()
    }

    private fun mine(call: Call, key: String = "recordId"): JsonObject? {
        val customer = call.customerId ?: return null
        return calls(call.store).firstOrNull { it.str("recordId") == call.param(key) && it.str("customerId") == customer }
    }

    fun calls(store: Store) = store.table("videoCalls").map { it.asJsonObject }

    private fun item(a: JsonObject): Map<String, Any?> {
        val gap = a.str("timeGap").split("-")
        val status = a.get("status").asInt
        return linkedMapOf("createTime" to a.str("createTime"), "customerId" to a.str("customerId").toInt(), "date" to a.str("date"),
            "deptCode" to a.str("deptCode"), "deptName" to a.str("deptName"), "end" to gap.last(), "id" to a.str("id").toInt(),
            "mobile" to a.str("mobile"), "num" to 1, "start" to gap.first(), "status" to status,
            "statusStr" to when (status) { BOOKED -> "已预约"; CANCELLED -> "已取消"; else -> "已完成" },
            "storeId" to a.str("storeId").toInt(), "timeGap" to a.str("timeGap"))
    }

    /** The reply shape of MessageBean: a string code and msg. */
    private fun msg(code: String, text: String) = mapOf("code" to code, "msg" to text)

    private fun day(d: Date) = SimpleDateFormat("yyyy-MM-dd").format(d)

    private fun JsonObject.str(k: String): String = get(k)?.takeIf { !it.isJsonNull }?.asString ?: ""

    fun dept(store: Store, deptCode: String?): JsonObject? =
        store.table("goodsBrands").map { it.asJsonObject }.firstOrNull { it.str("erpDeptCode") == deptCode }

    /** The name of the store the counter is in (its vrStoreId in the stores). */
    private fun storeName(store: Store, dept: JsonObject?): String =
        store.table("stores").map { it.asJsonObject }.firstOrNull { it.str("storeId") == dept?.str("vrStoreId") }?.str("storeName") ?: ""

    private fun slots(store: Store) = store.table("videoSlots").map { it.asJsonObject }

    /** The skus of an in-call cart request body, or null when none is chosen. */
    private fun pushed(call: Call): List<CartRoutes.Item>? = runCatching {
        com.google.gson.JsonParser.parseString(call.bytes.toString(Charsets.UTF_8)).asJsonArray.map { it.asJsonObject }
            .map { CartRoutes.Item(it.get("skuId").asInt, it.get("num").asInt, it.str("pushUserId")) }
    }.getOrNull()?.takeIf { it.isNotEmpty() }

    fun orders(store: Store) = store.table("videoOrders").map { it.asJsonObject }

    fun appointments(store: Store) = store.table("videoAppointments").map { it.asJsonObject }
}
