// Stand-in server routes of parking and scanning: the customer's cars, the fee of a car in the lot (it grows
// with the time since entry; points, hour coupons and paid orders lower what is due), parking orders that go
// through pay like any order (kind "parking" in the "orders" table), the paid records, reserving one of the
// lot's spaces (a space holds one active reservation), the guards' management page, and QR codes resolved
// from the store. Times in the seed are "minutesAgo", fixed to a moment on first use.
package stubserver.routes

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import stubserver.Call
import stubserver.RouteSet
import stubserver.StandInServer
import stubserver.Store
import stubserver.fail
import stubserver.needLogin
import stubserver.ok
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.SimpleDateFormat
import java.util.Date

object ParkingRoutes : RouteSet {
    /** Points that make one yuan. */
    const val POINTS_PER_YUAN = 100
    /** Coupon hours one stay may use. */
    const val MAX_COUPON_HOURS = 4
    /** How long a reserved space is kept. */
    const val RESERVE_MINUTES = 120
    private val PLATE = Regex("^[\\u4e00-\\u9fa5][A-Z][A-Z0-9]{5,6}$")
    private val STATUS = listOf("已取消", "预约中", "已入场", "已完成", "已过期")

    override fun register(server: StandInServer) {
        val store = server.store

        // ---- cars ----
        server.get("park/myCars.htm") { call ->
            val customer = call.customerId ?: return@get needLogin()
            val member = member(store, customer)
            val lots = rows(store, "parkLots").map { lotView(store, it) }
            ok(linkedMapOf("emptyNum" to lots.sumOf { (it["emptyNum"] as String).toInt() },
                "jumpToCardBindPage" to (member == null), "vip" to (member?.get("vip")?.asBoolean == true),
                "myCars" to cars(store, customer).map { linkedMapOf("carNumber" to it.str("carNumber"), "createTime" to it.str("createTime"),
                    "customerId" to customer.toInt(), "id" to it.get("id").asInt, "isCur" to false) },
                "storeId" to (member?.get("storeId")?.asInt ?: rows(store, "parkLots").first().get("storeId").asInt),
                "parkLots" to lots))
        }
        server.post("park/addCarNumber.htm") { call ->
            val customer = call.customerId ?: return@post needLogin()
            val plate = (call.param("carNumber") ?: "").trim().uppercase()
            if (!PLATE.matches(plate)) return@post fail(1, "请输入正确的车牌号")
            if (cars(store, customer).any { it.str("carNumber") == plate }) return@post fail(1, "该车辆已添加")
            store.table("parkCars").add(obj("customerId" to customer, "carNumber" to plate, "id" to store.nextId(), "createTime" to now()))
            ok(null, "添加成功")
        }
        server.post("park/removeCarNumber.htm") { call ->
            val customer = call.customerId ?: return@post needLogin()
            val car = cars(store, customer).firstOrNull { it.str("carNumber") == call.param("carNumber") }
                ?: return@post fail(1, "车辆不存在")
            store.table("parkCars").remove(car)
            ok(null, "删除成功")
        }

        // ---- the fee of a stay and what lowers it ----
        server.post("park/queryOrder.htm") { call ->
            val customer = call.customerId ?: return@post needLogin()
            val entry = entry(store, call.param("carNumber")) ?: return@post fail(2003, "未查询到该车辆的停车记录")
            val due = due(store, entry)
            val points = points(store, customer)
            // The points shown are those that can be used: whole hundreds, no more than the fee due needs.
            val usable = minOf(points, due.setScale(0, RoundingMode.UP).toInt() * POINTS_PER_YUAN) / POINTS_PER_YUAN * POINTS_PER_YUAN
            ok(linkedMapOf("carNumber" to entry.str("carNumber"), "entryTime" to fmt(at(entry)),
                "imgName" to entry.str("imgName"), "amount" to money(due), "elapsedTime" to elapsed(entry).toString(),
                "integral" to usable.toString(), "discAmount" to money(minOf(due, BigDecimal(usable).divide(BigDecimal(POINTS_PER_YUAN)))),
                "rules" to "${POINTS_PER_YUAN}积分抵扣1元，抵扣后不予退还"))
        }
        server.get("park/queryPoint.htm") { call ->
            val customer = call.customerId ?: return@get needLogin()
            ok(mapOf("integral" to points(store, customer)))
        }
        // Spends the given points on the stay; at most what is due.
        server.post("park/usePoint.htm") { call ->
            val customer = call.customerId ?: return@post needLogin()
            val entry = entry(store, call.param("carNumber")) ?: return@post fail(2003, "未查询到该车辆的停车记录")
            val amount = call.param("amount")?.toIntOrNull()?.takeIf { it > 0 } ?: return@post fail(1, "请选择抵扣积分")
            if (amount > points(store, customer)) return@post fail(1, "积分不足")
            val due = due(store, entry)
            if (due.signum() == 0) return@post fail(1, "当前无需缴费")
            val spent = minOf(amount, due.multiply(BigDecimal(POINTS_PER_YUAN)).setScale(0, RoundingMode.UP).toInt())
            pointsRow(store, customer).addProperty("integral", points(store, customer) - spent)
            entry.addProperty("pointsUsed", entry.int("pointsUsed") + spent)
            ok(null, "积分抵扣成功")
        }
        server.get("park/queryStoreCoupons.htm") { call ->
            val customer = call.customerId ?: return@get needLogin()
            ok(mapOf("coupons" to coupons(store, customer).map {
                linkedMapOf("amount" to it.get("amount").asString, "expireDate" to it.str("expireDate"), "isSelect" to false) }))
        }
        // Uses hour coupons on the stay (earliest expiry first); a stay takes at most MAX_COUPON_HOURS.
        server.post("park/useStoreCoupon.htm") { call ->
            val customer = call.customerId ?: return@post needLogin()
            val entry = entry(store, call.param("carNumber")) ?: return@post fail(2003, "未查询到该车辆的停车记录")
            val hours = call.param("amount")?.toIntOrNull()?.takeIf { it > 0 } ?: return@post fail(1, "请选择停车券")
            if (entry.int("couponHours") + hours > MAX_COUPON_HOURS) return@post fail(1, "最多可以使用${MAX_COUPON_HOURS}小时券")
            val held = coupons(store, customer)
            if (held.sumOf { it.get("amount").asInt } < hours) return@post fail(1, "停车券不足")
            var left = hours
            for (c in held.sortedBy { it.str("expireDate") }) {
                val take = minOf(left, c.get("amount").asInt)
                c.addProperty("amount", c.get("amount").asInt - take)
                left -= take
                if (left == 0) break
            }
            store.table("parkCoupons").removeAll { it.asJsonObject.get("amount").asInt == 0 }
            entry.addProperty("couponHours", entry.int("couponHours") + hours)
            ok(null, "优惠券抵扣成功")
        }

        // ---- parking orders ----
        // An order for what is due now; an unpaid one for the same stay and amount is handed out again.
        server.post("park/createOrder.htm") { call ->
            val customer = call.customerId ?: return@post needLogin()
            val entry = entry(store, call.param("carNumber")) ?: return@post fail(2003, "未查询到该车辆的停车记录")
            val due = money(due(store, entry))
            if (due == "0.00") return@post fail(1, "当前无需缴费")
            val order = parkOrders(store).firstOrNull { it.str("entryId") == entry.str("id") && !it.get("paid").asBoolean && it.str("amount") == due && it.str("customerId") == customer }
                ?: obj("kind" to "parking", "sn" to "P" + store.nextId(), "customerId" to customer, "amount" to due,
                    "paid" to false, "status" to 1, "statusName" to "待付款", "createTime" to now(), "entryId" to entry.str("id"),
                    "carNumber" to entry.str("carNumber"), "parkId" to entry.str("parkId"), "inTime" to fmt(at(entry)),
                    "elapsedTime" to elapsed(entry).toString(), "pointsUsed" to entry.int("pointsUsed")).also {
                    it.addProperty("mainSn", it.str("sn")); store.table("orders").add(it)
                }
            ok(linkedMapOf("hbSn" to order.str("sn"), "createTime" to order.str("createTime"), "amount" to order.str("amount")))
        }
        // The customer's paid parking orders of a month, newest first, optionally of one lot.
        server.post("park/orderPage.htm") { call ->
            val customer = call.customerId ?: return@post needLogin()
            val month = call.param("yearMonth") ?: ""
            val parkId = call.param("parkId") ?: ""
            val all = parkOrders(store).filter { it.str("customerId") == customer && it.get("paid").asBoolean &&
                    it.str("createTime").startsWith(month) && (parkId.isEmpty() || it.str("parkId") == parkId) }
                .sortedByDescending { it.str("createTime") }
                .map { o ->
                    val lot = lot(store, o.str("parkId"))
                    linkedMapOf("address" to (lot?.str("name") ?: ""), "amount" to o.str("amount"), "carNumber" to o.str("carNumber"),
                        "inTime" to o.str("inTime"), "num" to o.int("pointsUsed").toString(), "payTime" to o.str("createTime"),
                        "elapsedTime" to o.str("elapsedTime"), "sn" to o.str("sn"), "type" to if (o.int("pointsUsed") > 0) 3 else 1)
                }
            val (pageNo, pageSize, totalPage) = paging(call, all.size)
            ok(linkedMapOf("currPage" to pageNo, "list" to all.drop((pageNo - 1) * pageSize).take(pageSize),
                "parkLots" to rows(store, "parkLots").map { mapOf("parkName" to it.str("name"), "id" to it.str("id")) },
                "pageSize" to pageSize, "totalCount" to all.size, "totalPage" to totalPage))
        }

        // ---- reserving a space ----
        server.get("parkAppointment/info.htm") { call ->
            val customer = call.customerId ?: return@get needLogin()
            val plate = call.param("plateNo") ?: ""
            if (cars(store, customer).none { it.str("carNumber") == plate }) return@get fail(1111, "请先添加该车辆")
            val mine = activeAppointment(store, plate)
            val free = freePlaces(store)
            ok(linkedMapOf("bookedParkingPlace" to (mine?.str("parkingPlaceNo") ?: ""),
                "bookedStatus" to when { mine == null -> "0"; entry(store, plate) != null -> "2"; else -> "1" },
                "endDateStr" to (mine?.let { fmt(it.get("endAt").asLong) } ?: ""), "num" to free.size,
                "parkingPlace" to JsonArray().apply { free.forEach { add(it) } }.toString(),
                "phone" to (member(store, customer)?.str("phone") ?: ""), "plateNo" to plate))
        }
        server.get("parkAppointment/confirmAppoint.htm") { call ->
            val customer = call.customerId ?: return@get needLogin()
            val plate = call.param("plateNo") ?: ""
            val place = call.param("parkingPlaceNo") ?: ""
            if (cars(store, customer).none { it.str("carNumber") == plate }) return@get fail(1111, "请先添加该车辆")
            if (activeAppointment(store, plate) != null) return@get fail(1, "该车辆已有预约")
            if (place !in places(store)) return@get fail(1, "车位不存在")
            if (place !in freePlaces(store)) return@get fail(1, "该车位已被预约")
            val start = System.currentTimeMillis()
            store.table("parkAppointments").add(obj("sn" to "R" + store.nextId(), "customerId" to customer, "plateNo" to plate,
                "parkingPlaceNo" to place, "status" to 1, "startAt" to start, "endAt" to start + RESERVE_MINUTES * 60_000L,
                "phone" to (member(store, customer)?.str("phone") ?: ""), "parkingAreaName" to rows(store, "parkLots").first().str("name")))
            ok(null, "预约成功")
        }
        server.get("parkAppointment/cancelAppoint.htm") { call ->
            val customer = call.customerId ?: return@get needLogin()
            val a = activeAppointment(store, call.param("plateNo") ?: "")?.takeIf {
                it.str("customerId") == customer && it.str("parkingPlaceNo") == call.param("parkingPlaceNo") } ?: return@get fail(1, "预约不存在")
            if (entry(store, a.str("plateNo")) != null) return@get fail(1, "车辆已入场，无法取消")
            a.addProperty("status", 0)
            ok(null, "取消成功")
        }
        server.get("parkAppointment/findList.htm") { call ->
            val customer = call.customerId ?: return@get needLogin()
            val month = call.param("searchDate") ?: ""
            val all = rows(store, "parkAppointments").filter { it.str("customerId") == customer && fmt(it.get("startAt").asLong).startsWith(month) }
                .sortedByDescending { it.get("startAt").asLong }
                .map { a ->
                    val status = statusOf(store, a)
                    linkedMapOf("startDateStr" to fmt(a.get("startAt").asLong), "statusStr" to STATUS[status], "endDate" to fmt(a.get("endAt").asLong),
                        "plateNo" to a.str("plateNo"), "parkingPlaceNo" to a.str("parkingPlaceNo"), "phone" to a.str("phone"),
                        "sn" to a.str("sn"), "parkingAreaName" to a.str("parkingAreaName"), "status" to status)
                }
            val (pageNo, pageSize, totalPage) = paging(call, all.size)
            ok(linkedMapOf("currPage" to pageNo, "list" to all.drop((pageNo - 1) * pageSize).take(pageSize), "pageSize" to pageSize,
                "totalCount" to all.size, "totalPage" to totalPage))
        }

        // ---- guards ----
        // A guard's page: who is signed in, the guards' names and the points deductions of a month, by
        // the chosen guard (none chosen: the signed-in one).
        server.get("park/securityGuardManagePage.htm") { call ->
            val customer = call.customerId ?: return@get needLogin()
            val guard = guard(store, customer) ?: return@get fail(1, "您不是停车管理人员")
            val month = call.param("month") ?: ""
            val name = call.param("securityGuardName")?.takeIf { it.isNotEmpty() } ?: guard.str("username")
            val all = rows(store, "parkGuardRecords").filter { it.str("securityGuardName") == name && fmt(at(it)).startsWith(month) }
                .sortedByDescending { at(it) }
                .map { r ->
                    val g = rows(store, "parkGuards").firstOrNull { it.str("username") == r.str("securityGuardName") }
                    linkedMapOf("amount" to r.str("amount"), "carNumber" to r.str("carNumber"), "customerPhone" to r.str("customerPhone"),
                        "id" to r.str("id"), "inTime" to fmt(at(r)), "num" to r.str("num"), "securityGuardName" to r.str("securityGuardName"),
                        "securityGuardPhone" to (g?.str("phone") ?: ""), "type" to r.int("type"))
                }
            val (pageNo, pageSize, totalPage) = paging(call, all.size)
            ok(linkedMapOf("status" to guard.int("status"), "username" to guard.str("username"), "headPic" to guard.str("headPic"),
                "phone" to guard.str("phone"),
                "page" to linkedMapOf("totalPage" to totalPage, "totalCount" to all.size, "pageSize" to pageSize, "currPage" to pageNo,
                    "list" to all.drop((pageNo - 1) * pageSize).take(pageSize)),
                "workerNames" to rows(store, "parkGuards").map { it.str("username") }))
        }

        // ---- scanned codes ----
        // A code resolves to the page it stands for; the guards' sign-in code signs the scanning guard in.
        server.get("qrCodeScan/scan.htm") { call ->
            val customer = call.customerId ?: return@get needLogin()
            val code = rows(store, "qrCodes").firstOrNull { it.str("code") == call.param("code") } ?: return@get fail(1, "无效的二维码")
            if (code.str("pagePath") == "PARK_WORKER_SIGN_IN") {
                val guard = guard(store, customer) ?: return@get fail(1, "您不是停车管理人员")
                guard.addProperty("status", 1)
            }
            ok(linkedMapOf("pageData" to code.get("pageData"), "pagePath" to code.str("pagePath")))
        }
    }

    /** The fee of the stay so far: free minutes, then each started hour at the lot's rate. */
    fun fee(store: Store, entry: JsonObject): BigDecimal {
        val lot = lot(store, entry.str("parkId"))!!
        val minutes = elapsed(entry)
        if (minutes <= lot.int("freeMinutes")) return BigDecimal.ZERO
        return BigDecimal(lot.str("feePerHour")).multiply(BigDecimal((minutes + 59) / 60))
    }

    /** What is still due: the fee less the points and coupon hours used and the parking orders paid. */
    fun due(store: Store, entry: JsonObject): BigDecimal {
        val lot = lot(store, entry.str("parkId"))!!
        val paid = parkOrders(store).filter { it.str("entryId") == entry.str("id") && it.get("paid").asBoolean }
            .fold(BigDecimal.ZERO) { a, o -> a + BigDecimal(o.str("amount")) }
        val off = BigDecimal(entry.int("pointsUsed")).divide(BigDecimal(POINTS_PER_YUAN)) +
            BigDecimal(lot.str("feePerHour")).multiply(BigDecimal(entry.int("couponHours"))) + paid
        return (fee(store, entry) - off).max(BigDecimal.ZERO)
    }

    /** Minutes since the row's time. */
    fun elapsed(row: JsonObject): Long = (System.currentTimeMillis() - at(row)) / 60_000

    /** The row's time: seeded as minutesAgo, fixed on first use. */
    fun at(row: JsonObject): Long {
        if (!row.has("at")) row.addProperty("at", System.currentTimeMillis() - row.int("minutesAgo") * 60_000L)
        return row.get("at").asLong
    }

    /** The car of this plate now in a lot. */
    fun entry(store: Store, plate: String?): JsonObject? = rows(store, "parkEntries").firstOrNull { it.str("carNumber") == plate }

    private fun cars(store: Store, customer: String) = rows(store, "parkCars").filter { it.str("customerId") == customer }
    private fun member(store: Store, customer: String) = rows(store, "parkMembers").firstOrNull { it.str("customerId") == customer }
    private fun guard(store: Store, customer: String) = rows(store, "parkGuards").firstOrNull { it.str("customerId") == customer }
    private fun lot(store: Store, id: String) = rows(store, "parkLots").firstOrNull { it.str("id") == id }
    private fun coupons(store: Store, customer: String) = rows(store, "parkCoupons").filter { it.str("customerId") == customer }
    private fun parkOrders(store: Store) = rows(store, "orders").filter { it.str("kind") == "parking" }
    private fun pointsRow(store: Store, customer: String) = rows(store, "parkPoints").firstOrNull { it.str("customerId") == customer }
        ?: obj("customerId" to customer, "integral" to 0).also { store.table("parkPoints").add(it) }
    private fun points(store: Store, customer: String) = pointsRow(store, customer).int("integral")

    /** A lot as the app reads it; its empty spaces are counted from the cars in it. */
    private fun lotView(store: Store, lot: JsonObject): Map<String, Any?> {
        val inside = rows(store, "parkEntries").count { it.str("parkId") == lot.str("id") }
        return linkedMapOf("id" to lot.str("id"), "name" to lot.str("name"), "totalNum" to lot.str("totalNum"),
            "emptyNum" to (lot.int("totalNum") - inside).coerceAtLeast(0).toString(), "address" to lot.str("address"),
            "lat" to lot.str("lat"), "lon" to lot.str("lon"))
    }

    private fun places(store: Store) = rows(store, "parkPlaces").map { it.str("placeNo") }
    private fun freePlaces(store: Store): List<String> {
        val taken = rows(store, "parkAppointments").filter { statusOf(store, it) == 1 || statusOf(store, it) == 2 }.map { it.str("parkingPlaceNo") }
        return places(store).filter { it !in taken }
    }
    private fun activeAppointment(store: Store, plate: String) =
        rows(store, "parkAppointments").firstOrNull { it.str("plateNo") == plate && statusOf(store, it) in 1..2 }

    /** 0 cancelled, 1 reserved, 2 entered, 3 done, 4 expired (not entered before the end). */
    private fun statusOf(store: Store, a: JsonObject): Int {
        val s = a.int("status")
        if (s != 1) return s
        if (entry(store, a.str("plateNo")) != null) return 2
        return if (System.currentTimeMillis() > a.get("endAt").asLong) 4 else 1
    }

    private fun paging(call: Call, total: Int): Triple<Int, Int, Int> {
        val pageNo = call.param("pageNo")?.toIntOrNull() ?: 1
        val pageSize = call.param("pageSize")?.toIntOrNull() ?: 20
        return Triple(pageNo, pageSize, (total + pageSize - 1) / pageSize)
    }

    private fun rows(store: Store, table: String) = store.table(table).map { it.asJsonObject }
    private fun JsonObject.str(name: String): String = get(name)?.takeIf { !it.isJsonNull }?.asString ?: ""
    private fun JsonObject.int(name: String): Int = get(name)?.takeIf { !it.isJsonNull }?.asInt ?: 0
    private fun obj(vararg pairs: Pair<String, Any?>) = JsonObject().apply {
        pairs.forEach { (k, v) ->
            when (v) {
                is Number -> addProperty(k, v); is Boolean -> addProperty(k, v); null -> add(k, null)
                else -> addProperty(k, v.toString())
            }
        }
    }
    private fun money(v: BigDecimal) = v.setScale(2, RoundingMode.HALF_UP).toPlainString()
    private fun now() = fmt(System.currentTimeMillis())
    private fun fmt(t: Long) = SimpleDateFormat("yyyy-MM-dd HH:mm").format(Date(t))
}
