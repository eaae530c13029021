// Stand-in server routes of coupons and vouchers: store (offline) coupons of a member card and the ones
// a card can still claim, online coupons (gift-card codes, one-tap claims), coupon groups to claim or
// buy with their orders, records and refunds, and the cash, top-up and trade-in voucher wallets.
// A bought coupon order is also put in the "orders" table that the pay routes read, so it goes through
// pay like any order; it counts as paid only when a test's own call marks it paid.
package stubserver.routes

import com.google.gson.JsonArray
import com.google.gson.JsonElement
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

object CouponRoutes : RouteSet {
    override fun register(server: StandInServer) {
        val store = server.store

        // ---- store coupons of a member card ----
        // Result "1" with the card id when the customer holds a card of the store, "0" when not.
        server.post("wx/check4OffLineCoupon.htm") { call ->
            val customer = call.customerId ?: return@post needLogin()
            val card = rows(store, "couponCards").firstOrNull { it.str("customerId") == customer && it.str("storeId") == call.param("storeId") }
            linkedMapOf("code" to "0", "message" to "success", "result" to if (card == null) "0" else "1",
                "customerCardId" to card?.str("customerCardId"))
        }
        server.post("customerCard/coupons.htm") { call ->
            val card = ownCard(call) ?: return@post cardFail(call)
            deliverPaid(store)
            val coupons = rows(store, "storeCoupons").filter { it.str("customerCardId") == card.str("customerCardId") }
            ok(mapOf("coupons" to coupons))
        }
        // The rules of the card's store, each with its state for this card: "2" claimed, "1" none left,
        // "0" still to claim.
        server.post("customerCard/findCouponListFromMatro.htm") { call ->
            val card = ownCard(call) ?: return@post cardFail(call)
            val cardId = card.str("customerCardId")
            val list = rows(store, "storeCouponRules").filter { it.str("storeId") == card.str("storeId") }.map { rule ->
                rule.deepCopy().apply {
                    addProperty("status", when {
                        claimed(store, cardId, rule.str("ruleId")) -> "2"
                        rule.get("stock").asInt <= 0 -> "1"
                        else -> "0"
                    })
                    remove("stock"); remove("storeId")
                }
            }
            linkedMapOf("code" to "0", "message" to "success", "data" to list)
        }
        // Claims a rule for the card: once per card and only while stock lasts; the coupon then shows
        // under the card's coupons with its own check code.
        server.post("customerCard/fetchCouponFromMatro.htm") { call ->
            val card = ownCard(call) ?: return@post cardFail(call)
            val cardId = card.str("customerCardId")
            val rule = rows(store, "storeCouponRules").firstOrNull { it.str("ruleId") == call.param("ruleId") && it.str("storeId") == card.str("storeId") }
                ?: return@post linkedMapOf("code" to "1", "message" to "优惠券不存在")
            if (claimed(store, cardId, rule.str("ruleId"))) return@post linkedMapOf("code" to "1", "message" to "您已领取过该券")
            if (rule.get("stock").asInt <= 0) return@post linkedMapOf("code" to "1", "message" to "优惠券已领完")
            rule.addProperty("stock", rule.get("stock").asInt - 1)
            val checkWords = "CW" + store.nextId()
            store.table("storeCouponClaims").add(obj("customerCardId" to cardId, "ruleId" to rule.str("ruleId")))
            store.table("storeCoupons").add(obj("customerCardId" to cardId, "couponName" to rule.str("ruleName"),
                "couponType" to rule.str("ruleType"), "couponAmount" to rule.str("faceValue"), "couponDesc" to rule.str("remarks"),
                "couponDate" to rule.str("unenableDate"), "checkWords" to checkWords, "isQrcodeShow" to "1",
                "imgUrl" to rule.str("imgUrl"), "listImg" to "", "promImg" to rule.str("promImg")))
            linkedMapOf("code" to "0", "message" to "领取成功", "data" to mapOf("code" to checkWords))
        }
        // A fresh code on every call, so the shown QR code changes as the dialog refreshes it.
        server.post("customerCard/qrCode.htm") { call ->
            val card = ownCard(call) ?: return@post cardFail(call)
            ok(mapOf("qrCode" to "QR" + card.str("customerCardId") + "-" + store.nextId()))
        }
        server.get("customerCard/bindValidate.htm") { call ->
            val customer = call.customerId ?: return@get needLogin()
            ok(rows(store, "couponCards").any { it.str("customerId") == customer })
        }

        // ---- online coupons ----
        // The image of the home page's coupon pop-up that the store holds for the customer, "" for none.
        server.get("customer/publicity.htm") { call ->
            val customer = call.customerId ?: return@get needLogin()
            ok(rows(store, "publicity").firstOrNull { it.str("customerId") == customer }?.str("img") ?: "")
        }
        server.get("coupon/allList.htm") { call ->
            val customer = call.customerId ?: return@get needLogin()
            ok(rows(store, "onlineCoupons").filter { it.str("customerId") == customer })
        }
        // Exchanges a gift-card code for its coupon; a code works once.
        server.post("coupon/giftCardExchange.htm") { call ->
            val customer = call.customerId ?: return@post needLogin()
            val card = rows(store, "giftCards").firstOrNull { it.str("code") == call.param("code")?.trim() }
                ?: return@post fail(1, "兑换码无效")
            if (card.str("usedBy").isNotEmpty()) return@post fail(1, "兑换码已被使用")
            card.addProperty("usedBy", customer)
            addOnline(store, customer, card)
            ok("", "兑换成功")
        }
        // One-tap claim of the given coupon codes (comma separated); a code is claimed once a customer.
        server.post("coupon/fastReceive.htm") { call ->
            val customer = call.customerId ?: return@post needLogin()
            val ids = (call.param("couponCodeIds") ?: "").split(',').map { it.trim() }.filter { it.isNotEmpty() }
            val codes = ids.map { id -> rows(store, "couponCodes").firstOrNull { it.str("couponCodeId") == id } ?: return@post fail(1, "优惠券不存在") }
            if (codes.isEmpty()) return@post fail(1, "优惠券不存在")
            val mine = rows(store, "onlineCoupons").filter { it.str("customerId") == customer }.map { it.str("couponCodeId") }
            if (codes.any { it.str("couponCodeId") in mine }) return@post fail(1, "您已领取过该优惠券")
            codes.forEach { addOnline(store, customer, it) }
            ok("", "领取成功")
        }

        // ---- coupon groups: the centre, claiming and buying ----
        // Newcomer groups the customer can still get: a group leaves the centre once the customer
        // has reached its limit.
        server.get("customer/ticketCollectCenterList.htm") { call ->
            val customer = call.customerId ?: return@get needLogin()
            val all = rows(store, "couponGroups").filter { it.get("newcomer")?.asBoolean == true && taken(store, customer, it) < it.get("limitNum").asInt }
            val pageNo = call.param("pageNo")?.toIntOrNull() ?: 1
            val pageSize = call.param("pageSize")?.toIntOrNull() ?: 10
            val totalPage = (all.size + pageSize - 1) / pageSize
            val list = all.drop((pageNo - 1) * pageSize).take(pageSize).map { g ->
                linkedMapOf("offCouponGroupId" to g.get("offCouponGroupId").asInt, "name" to g.str("name"), "des" to g.str("des"),
                    "amount" to g.str("amount"), "integralAmount" to g.str("integralAmount"), "payType" to g.get("payType").asInt,
                    "startTimeStr" to g.str("startTimeStr"), "endTimeStr" to g.str("endTimeStr"),
                    "promotionRangeDes" to g.str("promotionRangeDes"), "isExpaned" to false,
                    "offCouponVoList" to g.getAsJsonArray("coupons").map { mapOf("oblongShowImg" to "", "squareShowImg" to "") })
            }
            ok(linkedMapOf("currPage" to pageNo, "list" to list, "pageSize" to pageSize, "totalCount" to all.size, "totalPage" to totalPage))
        }
        server.post("offCouponGroup/detail.htm") { call ->
            call.customerId ?: return@post needLogin()
            val g = group(store, call.param("offCouponGroupId")) ?: return@post fail(1, "券包不存在")
            ok(linkedMapOf("storeId" to g.str("storeId"), "tmplId" to g.get("tmplId").asInt,
                "tmpl" to mapOf("type" to "1", "bgImg" to "", "icon" to ""), "typeSetting" to g.get("typeSetting").asInt,
                "payType" to g.get("payType").asInt, "amount" to g.str("amount"), "integralAmount" to g.str("integralAmount"),
                "limitNum" to g.get("limitNum").asInt, "desImgList" to emptyList<Any>(),
                "offCouponDetailDtoList" to g.getAsJsonArray("coupons").map { c ->
                    c.asJsonObject.deepCopy().apply {
                        add("showImgObj", obj("url" to "")); add("desImgListX", JsonArray()); add("offCouponSampleList", JsonArray())
                        addProperty("isSelect", false)
                    }
                }))
        }
        // offCouponIds is "couponId:sampleId,couponId:sampleId". A free group or one paid in points is
        // done at once and its coupons go to the customer's card; points come off the member card, and
        // a card short of them is refused. A paid one waits for pay.
        server.post("offCoupon/order/create.htm") { call ->
            val customer = call.customerId ?: return@post needLogin()
            val g = group(store, call.param("offCouponGroupId")) ?: return@post fail(1, "券包不存在")
            val ids = (call.param("offCouponIds") ?: "").split(',').map { it.substringBefore(':').trim() }.filter { it.isNotEmpty() }
            val coupons = ids.map { id -> g.getAsJsonArray("coupons").map { it.asJsonObject }.firstOrNull { it.get("offCouponId").asString == id } ?: return@post fail(1, "优惠券不存在") }
            if (coupons.isEmpty()) return@post fail(1, "请选择优惠券")
            if (taken(store, customer, g) + coupons.size > g.get("limitNum").asInt) return@post fail(1, "已超出可领取数量")
            if (coupons.any { it.get("stock").asInt - it.get("saleNum").asInt <= 0 }) return@post fail(1, "优惠券已售罄")
            val card = rows(store, "couponCards").firstOrNull { it.str("customerId") == customer && it.str("storeId") == g.str("storeId") }
                ?: return@post fail(1, "请先领取本店会员卡")
            val integral = call.param("isIntegral") == "1"
            val member = rows(store, "memberCards").firstOrNull { it.str("customerCardId") == card.str("customerCardId") }
            val need = if (integral) BigDecimal(g.str("integralAmount")).toInt() else 0
            val balance = member?.get("integral")?.asInt ?: 0
            if (balance < need) return@post fail(1, "积分不足")
            if (need > 0) member!!.addProperty("integral", balance - need)
            coupons.forEach { it.addProperty("saleNum", it.get("saleNum").asInt + 1) }
            val free = !integral && BigDecimal(g.str("amount")).signum() == 0
            val sn = "CP" + store.nextId()
            val order = obj("offCouponOrderId" to store.nextId().toString(), "sn" to sn, "customerId" to customer,
                "customerCardId" to card.str("customerCardId"), "offCouponGroupId" to g.get("offCouponGroupId").asString,
                "offCouponGroupName" to g.str("name"), "des" to g.str("des"), "storeName" to "",
                "amount" to if (integral) g.str("integralAmount") else g.str("amount"), "paymentId" to if (integral) "3" else "1",
                "count" to coupons.size.toString(), "status" to if (free || integral) "4" else "0",
                "payTime" to if (free || integral) now() else "", "delivered" to "false")
            order.add("coupons", JsonArray().apply { coupons.forEach { add(it.deepCopy()) } })
            order.add("backList", JsonArray())
            store.table("couponOrders").add(order)
            if (free || integral) deliver(store, order)
            else store.table("orders").add(obj("kind" to "coupon", "sn" to sn, "mainSn" to sn, "customerId" to customer,
                "amount" to g.str("amount")).apply { addProperty("paid", false); addProperty("status", 0) })
            val message = if (free) "领取成功" else if (integral) "兑换成功" else "下单成功"
            ok(linkedMapOf("sn" to sn, "customerCardId" to card.str("customerCardId"), "message" to message), message)
        }
        // status 1 once the order is paid (or needed no pay), 0 while it waits.
        server.get("offCoupon/order/getBySn.htm") { call ->
            call.customerId ?: return@get needLogin()
            deliverPaid(store)
            val o = rows(store, "couponOrders").firstOrNull { it.str("sn") == call.param("sn") } ?: return@get fail(1, "订单不存在")
            ok(mapOf("status" to if (o.str("status") == "0") 0 else 1))
        }
        server.post("offCoupon/order/findOffCouponPurchaseHistory.htm") { call ->
            val customer = call.customerId ?: return@post needLogin()
            deliverPaid(store)
            val all = rows(store, "couponOrders").filter { it.str("customerId") == customer }.reversed()
            val pageNo = call.param("pageNo")?.toIntOrNull() ?: 1
            val pageSize = call.param("pageSize")?.toIntOrNull() ?: 20
            val list = all.drop((pageNo - 1) * pageSize).take(pageSize).map {
                linkedMapOf("offCouponOrderId" to it.str("offCouponOrderId").toInt(), "offCouponGroupName" to it.str("offCouponGroupName"),
                    "amount" to it.str("amount"), "paymentId" to it.str("paymentId").toInt(), "status" to it.str("status").toInt())
            }
            ok(linkedMapOf("list" to list, "totalPage" to (all.size + pageSize - 1) / pageSize))
        }
        server.post("offCoupon/order/detail.htm") { call ->
            val customer = call.customerId ?: return@post needLogin()
            deliverPaid(store)
            val o = rows(store, "couponOrders").firstOrNull { it.str("offCouponOrderId") == call.param("offCouponOrderId") && it.str("customerId") == customer }
                ?: return@post fail(1, "订单不存在")
            val refundable = o.str("status") == "4" && o.str("paymentId") == "1" && BigDecimal(o.str("amount")).signum() > 0
            ok(linkedMapOf("customerId" to customer.toIntOrNull(), "des" to o.str("des"), "offCouponGroupName" to o.str("offCouponGroupName"),
                "offCouponPayTime" to o.str("payTime"), "sn" to o.str("sn"), "status" to o.str("status"), "storeName" to o.str("storeName"),
                "offCouponOrderBackList" to o.getAsJsonArray("backList"),
                "statusBtnList" to if (refundable) listOf(mapOf("name" to "申请退款", "sort" to 1, "key" to "applyRefund")) else emptyList(),
                "isAllowRefund" to if (refundable) 0 else 1))
        }
        // Only a paid, finished order can be refunded, and only once; it then waits for the store.
        server.post("offCoupon/order/applyRefund.htm") { call ->
            val customer = call.customerId ?: return@post needLogin()
            deliverPaid(store)
            val o = rows(store, "couponOrders").firstOrNull { it.str("sn") == call.param("sn") && it.str("customerId") == customer }
                ?: return@post fail(1, "订单不存在")
            if (o.str("status") != "4" || o.str("paymentId") != "1" || BigDecimal(o.str("amount")).signum() == 0) return@post fail(1, "该订单不可退款")
            o.addProperty("status", "6")
            o.getAsJsonArray("backList").add(obj("refundApplyTime" to now(), "refundCompletionTime" to "", "storeRemark" to "").apply { addProperty("status", 0) })
            ok("", "申请成功")
        }

        // ---- voucher wallets ----
        server.get("cash/findCashVoInfo.htm") { call ->
            val customer = call.customerId ?: return@get needLogin()
            val byStore = rows(store, "cashVouchers").filter { it.str("customerId") == customer }.groupBy { it.get("storeId").asInt }
            ok(byStore.map { (storeId, list) ->
                linkedMapOf("storeId" to storeId, "storeName" to list[0].str("storeName"), "storeSumAmount" to sum(list.map { it.str("amount") }))
            })
        }
        server.post("cash/findCashDetailInfo.htm") { call ->
            val customer = call.customerId ?: return@post needLogin()
            val list = rows(store, "cashVouchers").filter { it.str("customerId") == customer && it.get("storeId").asString == call.param("storeId") }
            if (list.isEmpty()) return@post fail(1, "没有该门店的代金券")
            ok(linkedMapOf("storeName" to list[0].str("storeName"), "storeSumAmount" to sum(list.map { it.str("amount") }),
                "cashList" to list.map { linkedMapOf("name" to it.str("name"), "amount" to it.str("amount"), "description" to it.str("description"), "expireDate" to it.str("expireDate")) }))
        }
        server.get("cash/findPreChargeCoupon.htm") { call ->
            val customer = call.customerId ?: return@get needLogin()
            ok(rows(store, "preCharges").filter { it.str("customerId") == customer }.map {
                linkedMapOf("storeId" to it.str("storeId"), "storeName" to it.str("storeName"), "capitalAmount" to it.str("capitalAmount"), "giftAmount" to it.str("giftAmount"))
            })
        }
        server.post("cash/findPreChargeCouponDetail.htm") { call ->
            val p = preCharge(call) ?: return@post call.customerId?.let { fail(1, "没有该门店的充值券") } ?: needLogin()
            ok(linkedMapOf("promotionId" to "", "promotionDescription" to p.str("promotionDescription"), "storeName" to p.str("storeName"),
                "usableCapitalAmount" to p.str("capitalAmount"), "usableCapitalPromotionId" to "", "usableGiftAmount" to p.str("giftAmount"),
                "usableGiftPromotionId" to "", "notStartedCapitalAmount" to p.str("notStartedCapitalAmount"),
                "notStartedGiftAmount" to p.str("notStartedGiftAmount"), "effectDate" to p.str("effectDate"), "usablePromotionId" to ""))
        }
        server.post("cash/findPreChargeCouponRecord.htm") { call ->
            val p = preCharge(call) ?: return@post call.customerId?.let { fail(1, "没有该门店的充值券") } ?: needLogin()
            ok(mapOf("list" to page(call, p.getAsJsonArray("records"))))
        }
        server.post("cash/findPreChargeExpireRecord.htm") { call ->
            val p = preCharge(call) ?: return@post call.customerId?.let { fail(1, "没有该门店的充值券") } ?: needLogin()
            ok(mapOf("list" to page(call, p.getAsJsonArray("expired"))))
        }
        server.get("exchangeTicket/findExchangeTicketVoInfo.htm") { call ->
            val customer = call.customerId ?: return@get needLogin()
            val byStore = rows(store, "exchangeTickets").filter { it.str("customerId") == customer }.groupBy { it.str("storeName") }
            ok(byStore.map { (name, list) ->
                linkedMapOf("storeName" to name, "mExpand" to false, "exchangeTicketList" to list.map {
                    linkedMapOf("id" to it.get("id").asInt, "name" to it.str("name"), "amount" to it.get("amount").asDouble,
                        "description" to it.str("description"), "expireDate" to it.str("expireDate"), "isExpaned" to false)
                })
            })
        }
    }

    /** Coupon orders that pay reports paid are done, and their coupons go to the buyer's card. */
    fun deliverPaid(store: Store) {
        for (o in rows(store, "couponOrders")) {
            if (o.str("status") != "0") continue
            val paid = rows(store, "orders").firstOrNull { it.str("sn") == o.str("sn") }?.get("paid")?.asBoolean == true
            if (paid) {
                o.addProperty("status", "4"); o.addProperty("payTime", now())
                deliver(store, o)
            }
        }
    }

    private fun deliver(store: Store, order: JsonObject) {
        if (order.str("delivered") == "true") return
        order.addProperty("delivered", "true")
        for (c in order.getAsJsonArray("coupons").map { it.asJsonObject }) {
            store.table("storeCoupons").add(obj("customerCardId" to order.str("customerCardId"), "couponName" to c.str("name"),
                "couponType" to c.get("type").asString, "couponAmount" to c.str("amountX"), "couponDesc" to order.str("des"),
                "couponDate" to c.str("usageTime"), "checkWords" to "CW" + store.nextId(), "isQrcodeShow" to "1",
                "imgUrl" to "", "listImg" to "", "promImg" to ""))
        }
    }

    /** How many coupons of the group the customer has ordered, not counting refunded orders. */
    private fun taken(store: Store, customer: String, g: JsonObject): Int = rows(store, "couponOrders")
        .filter { it.str("customerId") == customer && it.str("offCouponGroupId") == g.get("offCouponGroupId").asString && it.str("status") != "7" }
        .sumOf { it.str("count").toInt() }

    private fun addOnline(store: Store, customer: String, from: JsonObject) {
        val id = store.nextId().toString()
        store.table("onlineCoupons").add(from.deepCopy().apply {
            addProperty("customerId", customer); addProperty("couponId", id)
            if (!has("couponCodeId")) addProperty("couponCodeId", id)
            remove("code"); remove("usedBy")
            if (!has("checkWords")) addProperty("checkWords", "")
        })
    }

    private fun claimed(store: Store, cardId: String, ruleId: String) =
        rows(store, "storeCouponClaims").any { it.str("customerCardId") == cardId && it.str("ruleId") == ruleId }

    /** The customer's own card named in the call, or null. */
    private fun ownCard(call: Call): JsonObject? {
        val customer = call.customerId ?: return null
        return rows(call.store, "couponCards").firstOrNull { it.str("customerId") == customer && it.str("customerCardId") == call.param("customerCardId") }
    }

    private fun cardFail(call: Call) = if (call.customerId == null) needLogin() else fail(1, "会员卡不存在")

    private fun preCharge(call: Call): JsonObject? {
        val customer = call.customerId ?: return null
        return rows(call.store, "preCharges").firstOrNull { it.str("customerId") == customer && it.str("storeId") == call.param("storeId") }
    }

    private fun group(store: Store, id: String?) = rows(store, "couponGroups").firstOrNull { it.get("offCouponGroupId").asString == id }

    private fun page(call: Call, list: JsonArray): List<JsonElement> {
        val pageNo = call.param("pageNo")?.toIntOrNull() ?: 1
        val pageSize = call.param("pageSize")?.toIntOrNull() ?: 20
        return list.drop((pageNo - 1) * pageSize).take(pageSize)
    }

    private fun sum(amounts: List<String>) = amounts.fold(BigDecimal.ZERO) { a, s -> a + BigDecimal(s) }.setScale(2).toPlainString()

    private fun now() = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date())

    private fun rows(store: Store, table: String): List<JsonObject> = store.table(table).map { it.asJsonObject }

    private fun JsonObject.str(name: String): String = get(name)?.takeIf { !it.isJsonNull }?.asString ?: ""

    private fun obj(vararg pairs: Pair<String, String>) = JsonObject().apply { pairs.forEach { (k, v) -> addProperty(k, v) } }
}
