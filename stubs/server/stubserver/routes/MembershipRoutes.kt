// Stand-in server routes of membership and stored value: member cards of the stores (joining, binding
// an offline card, the member's details, the stores a member holds cards of), points and spending
// records, gifts for points and their exchange records, the advance card's balance changes and refund
// orders. Points move only through exchanges on this server: a gift takes its points from the card
// and cannot be had without enough of them.
// Member cards live in "memberCards" (the table the browse and goods routes read for findMemberInfo
// and showCard); a joined or bound card is also put in "couponCards", which the coupon routes read.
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
import java.text.SimpleDateFormat
import java.util.Date

object MembershipRoutes : RouteSet {
    override fun register(server: StandInServer) {
        val store = server.store

        // ---- member cards ----
        // The stores the customer holds or can get a card of; a store whose card is not bound yet
        // has no customerCardId and no card code.
        server.post("customerCard/myStore.htm") { call ->
            val customer = call.customerId ?: return@post needLogin()
            val list = rows(store, "memberStores").map { st ->
                val card = rows(store, "memberCards").firstOrNull {
                    it.str("customerId") == customer && it.str("storeId") == st.str("storeId") && it.str("customerCardId").isNotEmpty()
                }
                linkedMapOf("carCodes" to "", "cardCode" to card?.str("cardCode"), "cardTypeName" to (card?.str("cardTypeName") ?: ""),
                    "customerCardId" to card?.str("customerCardId"), "customCardType" to (card?.str("customCardType") ?: "0"),
                    "erpParkingPayStatus" to 0, "storeId" to st.get("storeId").asInt, "storeLogo" to st.str("storeLogo"),
                    "storeName" to st.str("storeName"))
            }
            ok(linkedMapOf("currPage" to 1, "list" to list, "pageSize" to 20, "totalCount" to list.size, "totalPage" to 1))
        }
        // Joins the store's membership with a new card; one card a store.
        server.post("customerCard/add.htm") { call ->
            val customer = call.customerId ?: return@post needLogin()
            val storeId = call.param("storeId") ?: ""
            val st = memberStore(store, storeId) ?: return@post fail(1, "门店不存在")
            if (boundCard(store, customer, storeId) != null) return@post fail(1, "您已是本店会员")
            missing(call)?.let { return@post it }
            val card = JsonObject().apply {
                addProperty("customerId", customer); addProperty("storeId", storeId)
                addProperty("cardId", store.nextId().toInt()); addProperty("cardCode", "M" + store.nextId())
                addProperty("cardTypeName", "会员卡"); addProperty("customCardType", "5")
                addProperty("memberName", call.param("memberName"))
            }
            store.table("memberCards").add(card)
            bind(store, card, st, call)
            ok(bindBean(card, st))
        }
        // Binds one of the store's offline cards that showCard listed for this customer.
        server.post("customerCard/bindCard.htm") { call ->
            val customer = call.customerId ?: return@post needLogin()
            val storeId = call.param("storeId") ?: ""
            val st = memberStore(store, storeId) ?: return@post fail(1, "门店不存在")
            val card = rows(store, "memberCards").firstOrNull {
                it.str("customerId") == customer && it.str("storeId") == storeId && it.str("cardId") == call.param("cardId")
            } ?: return@post fail(1, "会员卡不存在")
            if (card.str("cardCode") != call.param("cardCode")) return@post fail(1, "卡号不匹配")
            if (card.str("customerCardId").isNotEmpty()) return@post fail(1, "该卡已绑定")
            missing(call)?.let { return@post it }
            bind(store, card, st, call)
            ok(bindBean(card, st))
        }
        server.post("customerCard/updateMemberInfo.htm") { call ->
            val card = ownCard(call) ?: return@post cardFail(call)
            missing(call)?.let { return@post it }
            card.getAsJsonObject("info").add("customerInfo", customerInfo(call))
            card.addProperty("memberName", call.param("memberName"))
            linkedMapOf("code" to 0, "message" to "修改成功")
        }

        // ---- points and spending records ----
        server.get("customerCard/integral.htm") { call ->
            val card = ownCard(call) ?: return@get cardFail(call)
            ok(linkedMapOf("canUseIntegral" to card.int("integral").toString(), "yearIntegral" to card.int("yearIntegral").toString(),
                "sumIntegral" to card.int("sumIntegral").toString()))
        }
        server.get("customerCard/records.htm") { call ->
            val card = ownCard(call) ?: return@get cardFail(call)
            val all = rows(store, "saleRecords").filter { it.str("customerCardId") == card.str("customerCardId") }
            ok(mapOf("records" to page(call, "pageNo", all)))
        }
        // recordIds is comma separated; only the card's own records go.
        server.post("customerCard/deleteRecords.htm") { call ->
            val card = ownCard(call) ?: return@post cardFail(call)
            val ids = (call.param("recordIds") ?: "").split(',').map { it.trim() }.filter { it.isNotEmpty() }
            if (ids.isEmpty()) return@post fail(1, "请选择消费记录")
            val table = store.table("saleRecords")
            val gone = table.filter { it.asJsonObject.str("customerCardId") == card.str("customerCardId") && it.asJsonObject.str("recordId") in ids }
            if (gone.isEmpty()) return@post fail(1, "记录不存在")
            gone.forEach { table.remove(it) }
            linkedMapOf("code" to 0, "message" to "删除成功")
        }

        // ---- gifts for points ----
        server.post("customerCard/gift/list.htm") { call ->
            call.customerId ?: return@post needLogin()
            val type = call.param("giftType") ?: ""
            val all = rows(store, "gifts").filter { type.isEmpty() || it.str("giftType") == type }
            linkedMapOf("code" to "0", "message" to "success", "data" to page(call, "page", all))
        }
        // A gift takes its points from the card, and its stock goes down by one.
        server.post("customerCard/gift/exchange.htm") { call ->
            val card = ownCard(call) ?: return@post cardFail(call)
            val gift = rows(store, "gifts").firstOrNull { it.str("id") == call.param("giftId") } ?: return@post fail(1, "礼品不存在")
            val need = gift.str("needIntegral").toInt()
            if (gift.int("stockNum") <= 0) return@post fail(1, "礼品已兑完")
            if (card.int("integral") < need) return@post fail(1, "积分不足")
            card.addProperty("integral", card.int("integral") - need)
            gift.addProperty("stockNum", gift.int("stockNum") - 1)
            val qr = "GX" + store.nextId()
            store.table("giftRecords").add(JsonObject().apply {
                addProperty("customerCardId", card.str("customerCardId")); addProperty("exchangeDate", now())
                addProperty("giftName", gift.str("giftName")); addProperty("giftType", gift.int("giftType"))
                addProperty("integral", need.toString()); addProperty("status", "0"); addProperty("qrCode", qr)
            })
            ok(mapOf("qrCode" to qr), "兑换成功")
        }
        server.post("customerCard/gift/recordList.htm") { call ->
            val card = ownCard(call) ?: return@post cardFail(call)
            val all = rows(store, "giftRecords").filter { it.str("customerCardId") == card.str("customerCardId") }.reversed()
            linkedMapOf("code" to "0", "message" to "success", "totalNum" to all.sumOf { it.str("integral").toInt() },
                "data" to page(call, "page", all).map { it.deepCopy().apply { remove("customerCardId") } })
        }

        // ---- advance card ----
        server.get("advance/queryAdvanceOrderHistory.htm") { call ->
            val customer = call.customerId ?: return@get needLogin()
            val type = call.param("type") ?: ""
            val list = rows(store, "advanceHistory").filter {
                it.str("customerId") == customer && it.str("erpId") == call.param("erpId") && (type.isEmpty() || it.str("typeValue") == type)
            }.reversed().map { it.deepCopy().apply { remove("customerId"); remove("erpId") } }
            linkedMapOf("code" to "0", "message" to "success", "data" to list)
        }
        server.get("advance/queryAdvanceBackOrderHistory.htm") { call ->
            val customer = call.customerId ?: return@get needLogin()
            val status = call.param("status") ?: ""
            val list = rows(store, "advanceBacks").filter {
                it.str("customerId") == customer && it.str("erpDeptId") == call.param("erpId") && (status.isEmpty() || it.str("status") == status)
            }.reversed()
            linkedMapOf("code" to "0", "message" to "success", "data" to list)
        }
    }

    private fun bind(store: Store, card: JsonObject, st: JsonObject, call: Call) {
        val customerCardId = store.nextId().toString()
        card.addProperty("customerCardId", customerCardId)
        card.addProperty("memberName", call.param("memberName"))
        if (!card.has("integral")) card.addProperty("integral", 0)
        card.add("info", JsonObject().apply {
            addProperty("storeId", st.get("storeId").asInt); addProperty("storeRules", st.str("memberRules"))
            add("customerInfo", customerInfo(call))
        })
        store.table("couponCards").add(JsonObject().apply {
            addProperty("customerId", card.str("customerId")); addProperty("storeId", card.str("storeId"))
            addProperty("customerCardId", customerCardId)
        })
    }

    private fun bindBean(card: JsonObject, st: JsonObject) = linkedMapOf("customerCardId" to card.str("customerCardId").toInt(),
        "customCardType" to card.str("customCardType"), "cardCode" to card.str("cardCode"), "storeId" to st.get("storeId").asInt,
        "storeName" to st.str("storeName"), "erpParkingPayStatus" to 0)

    /** The customer's details as the member detail screen sends them; sex goes back as its label. */
    private fun customerInfo(call: Call) = JsonObject().apply {
        addProperty("memberName", call.param("memberName"))
        addProperty("sex", when (call.param("sex")) { "0" -> "男"; "1" -> "女"; else -> "保密" })
        addProperty("birthday", call.param("birthday")); addProperty("identityId", call.param("identityId") ?: "")
        addProperty("province", call.param("province")); addProperty("contactAddress", call.param("contactAddress") ?: "")
    }

    /** Name, birthday and region are required, as on the screen. */
    private fun missing(call: Call): Map<String, Any?>? =
        if (listOf("memberName", "birthday", "province").any { (call.param(it) ?: "").isBlank() }) fail(1, "请完善资料") else null

    private fun memberStore(store: Store, storeId: String) = rows(store, "memberStores").firstOrNull { it.str("storeId") == storeId }

    private fun boundCard(store: Store, customer: String, storeId: String) = rows(store, "memberCards").firstOrNull {
        it.str("customerId") == customer && it.str("storeId") == storeId && it.str("customerCardId").isNotEmpty()
    }

    /** The customer's own bound card named in the call, or null. */
    private fun ownCard(call: Call): JsonObject? {
        val customer = call.customerId ?: return null
        return rows(call.store, "memberCards").firstOrNull {
            it.str("customerId") == customer && it.str("customerCardId").isNotEmpty() && it.str("customerCardId") == call.param("customerCardId")
        }
    }

    private fun cardFail(call: Call) = if (call.customerId == null) needLogin() else fail(1, "会员卡不存在")

    private fun page(call: Call, pageParam: String, list: List<JsonObject>): List<JsonObject> {
        val pageNo = call.param(pageParam)?.toIntOrNull() ?: 1
        val pageSize = call.param("pageSize")?.toIntOrNull() ?: 20
        return list.drop((pageNo - 1) * pageSize).take(pageSize)
    }

    private fun now() = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date())

    private fun rows(store: Store, table: String): List<JsonObject> = store.table(table).map { it.asJsonObject }

    private fun JsonObject.str(name: String): String = get(name)?.takeIf { !it.isJsonNull }?.asString ?: ""

    private fun JsonObject.int(name: String): Int = get(name)?.takeIf { !it.isJsonNull }?.asInt ?: 0
}
