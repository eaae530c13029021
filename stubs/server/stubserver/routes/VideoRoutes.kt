// Stand-in server routes of VIP video shopping. Video appointments: the bookable dates, each time slot of a
// counter (GoodsRoutes' goodsBrands by erpDeptCode) with how many are booked, booking (a slot holds `total`
// active bookings and a customer holds one active booking a day at a counter) and cancelling, and the
// customer's appointment records by month and status.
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

    override fun register(server: StandInServer) {
        val store = server.store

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

    private fun slots(store: Store) = store.table("videoSlots").map { it.asJsonObject }

    fun appointments(store: Store) = store.table("videoAppointments").map { it.asJsonObject }
}
