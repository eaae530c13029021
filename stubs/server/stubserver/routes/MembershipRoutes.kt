// Stand-in server routes of membership and stored value: member cards of the stores (joining, binding
// an offline card, the member's details, the stores a member holds cards of), points and spending
// records, gifts for points and their exchange records, receipt photos for points, the advance card's
// balance changes and refund orders. Points move only through exchanges and approved receipt photos:
// a gift takes its points from the card and cannot be had without enough of them, and a photo adds its
// points once the store approves it (approvePhoto, a test's own call).
// Member cards live in "memberCards" (the table the browse and goods routes read for findMemberInfo
// and showCard); a joined or bound card is also put in "couponCards", which the coupon routes read.
package stubserver.routes

import com.google.gson.Gson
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
            linkedMapOf("code" to "0", "message" to "success", "totalNum" to all.size,
                "data" to page(call, "page", all).map { it.deepCopy().apply { remove("customerCardId") } })
        }

        // ---- points for receipt photos ----
        server.get("offIntegral/findStoreInfo.htm") { call ->
            call.customerId ?: return@get needLogin()
            linkedMapOf("code" to "0", "message" to "success",
                "data" to rows(store, "memberStores").map { linkedMapOf("storeId" to it.get("storeId").asInt, "storeName" to it.str("storeName")) })
        }
        // A receipt photo waits for the store (status 0); its points go to the card only once the store
        // approves it (approvePhoto).
        server.post("offIntegral/uploadSubmit.htm") { call ->
            val customer = call.customerId ?: return@post needLogin()
            val st = memberStore(store, call.param("storeId") ?: "") ?: return@post fail(1, "请选择门店")
            val img = call.param("imgUrl") ?: ""
            if (img.isEmpty()) return@post fail(1, "请上传小票照片")
            store.table("photoRecords").add(JsonObject().apply {
                addProperty("id", store.nextId().toInt()); addProperty("customerId", customer.toIntOrNull() ?: 0)
                addProperty("storeId", st.str("storeId")); addProperty("storeName", st.str("storeName")); addProperty("brandName", "")
                addProperty("amount", ""); addProperty("applyTimeStr", now()); addProperty("obtainIntegral", "0")
                addProperty("status", 0); addProperty("imgUrl", img); addProperty("rejectReason", "")
            })
            linkedMapOf("code" to 0, "message" to "提交成功")
        }
        server.post("offIntegral/findExchangeRecordList.htm") { call ->
            val customer = call.customerId ?: return@post needLogin()
            val all = rows(store, "photoRecords").filter { it.str("customerId") == customer }.reversed()
            val pageSize = call.param("pageSize")?.toIntOrNull() ?: 20
            ok(linkedMapOf("currPage" to (call.param("pageNo")?.toIntOrNull() ?: 1), "list" to page(call, "pageNo", all),
                "pageSize" to pageSize, "totalCount" to all.size, "totalPage" to (all.size + pageSize - 1) / pageSize))
        }

        // ---- advance card ----
        server.get("advance/queryAdvanceOrderHistory.htm") { call ->
            val customer = call.customerId ?: return@get needLogin()
            settleAdvance(store)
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

        // ---- the mine tab's member card ----
        // The customer's first bound card as the mine tab's card block reads it (CardBean); none bound: code 1.
        server.get("customer/card.htm") { call ->
            val customer = call.customerId ?: return@get needLogin()
            val card = rows(store, "memberCards").firstOrNull { it.str("customerId") == customer && it.str("customerCardId").isNotEmpty() }
                ?: return@get fail(1, "未绑定会员卡")
            ok(linkedMapOf("_resultType" to "", "canUseIntegral" to card.int("integral").toString(), "cardId" to card.str("cardId"),
                "cardImg" to "", "cardNo" to card.str("cardCode"), "cardType" to "102", "cardTypeName" to card.str("cardTypeName"),
                "consumeYear" to card.int("yearIntegral").toString(), "expireIntegral" to "0", "formatIntegral" to card.int("integral").toString(),
                "needConsume" to "500", "nextCardType" to "103", "nextCardTypeName" to "铂金卡", "percentage" to "30", "storeId" to card.str("storeId")))
        }

        // ---- points rebate: points become a reward voucher at the seed's rate ----
        server.post("integral/info.htm") { call ->
            val card = ownCard(call) ?: return@post cardFail(call)
            val rule = store.values["rebate"]!!
            ok(linkedMapOf("totalPoints" to card.int("integral").toString(), "exchangeableAmount" to (card.int("integral") / rule.int("pointsPerYuan")).toString(),
                "startAmount" to rule.str("startAmount"), "moneyUnit" to rule.int("moneyUnit"), "willExpireInte" to "0", "expireInteDate" to "",
                "desImgList" to emptyList<Any>(), "usageRuleImgList" to rule.getAsJsonArray("ruleImgs").map { mapOf("url" to it.asString) }))
        }
        // isCreate "0" prices the exchange; "1" takes the points and issues the voucher.
        server.post("integral/exchange.htm") { call ->
            val card = ownCard(call) ?: return@post cardFail(call)
            val rule = store.values["rebate"]!!
            val amount = call.param("amount")?.toBigDecimalOrNull() ?: return@post fail(1, "请输入兑换金额")
            if (amount < BigDecimal(rule.str("startAmount"))) return@post fail(1, "兑换金额不得少于${rule.str("startAmount")}元")
            val points = amount.multiply(BigDecimal(rule.int("pointsPerYuan"))).toInt()
            if (points > card.int("integral")) return@post fail(1, "积分不足")
            val bean = linkedMapOf("exchangeAmount" to amount.toPlainString(), "exchangePoints" to points.toString(), "expireDate" to rule.str("expireDate"))
            if (call.param("isCreate") == "1") {
                card.addProperty("integral", card.int("integral") - points)
                store.table("rebateVouchers").add(JsonObject().apply {
                    addProperty("customerCardId", card.str("customerCardId")); addProperty("amount", amount.toPlainString()); addProperty("points", points)
                })
            }
            ok(bean)
        }
        server.get("customerCard/matroQrCode.htm") { call ->
            val customer = call.customerId ?: return@get needLogin()
            val card = rows(store, "memberCards").firstOrNull { it.str("customerId") == customer && it.str("customerCardId").isNotEmpty() }
                ?: return@get fail(61074, "请先绑定会员卡")
            ok(linkedMapOf("qrCode" to "MQ" + card.str("cardCode"), "headPic" to "", "nickName" to card.str("memberName")))
        }

        // ---- online prepaid top-up: an order that goes through pay (an "orders" row), shown once paid ----
        server.post("customer/findPreChargeStoreList.htm") { call ->
            call.customerId ?: return@post needLogin()
            val list = rows(store, "preChargeStores").map { linkedMapOf("storeId" to it.str("storeId"), "storeName" to it.str("storeName"), "logo" to it.str("logo")) }
            ok(linkedMapOf("list" to list, "totalPage" to if (list.isEmpty()) 0 else 1))
        }
        server.post("customer/findPreChargeOperationPage.htm") { call ->
            val customer = call.customerId ?: return@post needLogin()
            val st = rows(store, "preChargeStores").firstOrNull { it.str("storeId") == call.param("storeId") } ?: return@post fail(1, "门店不存在")
            val (capital, gift) = todayPaid(store, customer, st.str("storeId"))
            ok(linkedMapOf("promotionId" to st.str("promotionId"), "storeName" to st.str("storeName"), "logo" to st.str("logo"),
                "nickName" to (rows(store, "customers").firstOrNull { it.str("customerId") == customer }?.str("nickName") ?: ""),
                "chargingAmount" to st.str("chargingAmount"), "originalAmount" to "0", "increaseAmount" to "0", "totalAmount" to "0",
                "hisOriginalAmount" to capital.toPlainString(), "hisIncreaseAmount" to gift.toPlainString(), "desc" to st.str("desc"),
                "promotionRuleList" to st.get("rules")))
        }
        server.post("customer/preChargeSettlement.htm") { call ->
            val customer = call.customerId ?: return@post needLogin()
            val (st, amount) = preCharge(store, call) ?: return@post fail(1, "请输入充值金额")
            val (capital, gift) = todayPaid(store, customer, st.str("storeId"))
            if (capital.signum() == 0 && amount < BigDecimal(st.str("chargingAmount"))) return@post fail(1, "当日首次充值不得小于${st.str("chargingAmount")}元")
            ok(linkedMapOf("capitalAmount" to amount.toPlainString(), "giftAmount" to giftOf(st, amount).toPlainString(),
                "preCapitalAmount" to capital.toPlainString(), "preGiftAmount" to gift.toPlainString()))
        }
        server.post("customer/createPreCharge.htm") { call ->
            val customer = call.customerId ?: return@post needLogin()
            val (st, amount) = preCharge(store, call) ?: return@post fail(1, "请输入充值金额")
            val (capital, _) = todayPaid(store, customer, st.str("storeId"))
            if (capital.signum() == 0 && amount < BigDecimal(st.str("chargingAmount"))) return@post fail(1, "当日首次充值不得小于${st.str("chargingAmount")}元")
            val sn = "PC" + store.nextId()
            payOrder(store, customer, sn, amount.toPlainString())
            store.table("preChargeOrders").add(JsonObject().apply {
                addProperty("sn", sn); addProperty("customerId", customer); addProperty("storeId", st.str("storeId"))
                addProperty("amount", amount.toPlainString()); addProperty("giftAmount", giftOf(st, amount).toPlainString())
                addProperty("payTime", now()); addProperty("status", "-1")
            })
            ok(linkedMapOf("sn" to sn, "capitalAmount" to amount.toPlainString()))
        }
        // Paid top-ups of the store, a row a day.
        server.post("customer/findPreChargeRecord.htm") { call ->
            val customer = call.customerId ?: return@post needLogin()
            val st = rows(store, "preChargeStores").firstOrNull { it.str("storeId") == call.param("storeId") }
            val days = paidPreCharges(store, customer, call.param("storeId") ?: "").groupBy { it.str("payTime").take(10) }.toSortedMap(reverseOrder())
            val list = days.map { (day, rs) ->
                val capital = rs.sumOf { BigDecimal(it.str("amount")) }; val gift = rs.sumOf { BigDecimal(it.str("giftAmount")) }
                linkedMapOf("storeName" to st?.str("storeName"), "payTime" to day, "capitalAmount" to capital.toPlainString(),
                    "giftAmount" to gift.toPlainString(), "totalAmount" to (capital + gift).toPlainString())
            }
            ok(mapOf("list" to page(call, "pageNo", list.map { Gson().toJsonTree(it).asJsonObject })))
        }
        server.post("customer/findPreChargeRecordDetail.htm") { call ->
            val customer = call.customerId ?: return@post needLogin()
            val st = rows(store, "preChargeStores").firstOrNull { it.str("storeId") == call.param("storeId") } ?: return@post fail(1, "门店不存在")
            val day = call.param("queryDate") ?: ""
            val rs = paidPreCharges(store, customer, st.str("storeId")).filter { it.str("payTime").startsWith(day) }
            val capital = rs.sumOf { BigDecimal(it.str("amount")) }; val gift = rs.sumOf { BigDecimal(it.str("giftAmount")) }
            ok(linkedMapOf("storeName" to st.str("storeName"), "queryDate" to day, "capitalAmount" to capital.toPlainString(),
                "giftAmount" to gift.toPlainString(), "totalAmount" to (capital + gift).toPlainString(), "effectDate" to st.str("effectDate"),
                "recordList" to rs.map { linkedMapOf("sn" to it.str("sn"), "status" to it.str("status"), "amount" to it.str("amount"),
                    "giftAmount" to it.str("giftAmount"), "payTime" to it.str("payTime")) }))
        }

        // A day's paid top-ups can be refunded (status "-1"); an application puts them in refund ("0") until the
        // store pays back ("2") or the member cancels it.
        server.post("customer/findPreChargeApplyRefundPage.htm") { call ->
            val customer = call.customerId ?: return@post needLogin()
            val rs = paidPreCharges(store, customer, call.param("storeId") ?: "")
                .filter { it.str("payTime").startsWith(call.param("queryDate") ?: "") && it.str("status") == "-1" }
            ok(linkedMapOf("reasons" to listOf("不想充了", "充错金额", "其他原因"),
                "recordList" to rs.map { linkedMapOf("sn" to it.str("sn"), "amount" to it.str("amount"), "giftAmount" to it.str("giftAmount"), "isSelect" to false) }))
        }
        server.post("customer/checkApplyRefund.htm") { call ->
            val customer = call.customerId ?: return@post needLogin()
            val rs = refundable(store, customer, call) ?: return@post fail(1, "充值单不可退款")
            ok(linkedMapOf("deductCapitalAmount" to rs.sumOf { BigDecimal(it.str("amount")) }.toPlainString(),
                "deductGiftAmount" to rs.sumOf { BigDecimal(it.str("giftAmount")) }.toPlainString()))
        }
        server.post("customer/applyRefundConfirm.htm") { call ->
            val customer = call.customerId ?: return@post needLogin()
            val rs = refundable(store, customer, call) ?: return@post fail(1, "充值单不可退款")
            if ((call.param("reason") ?: "").isBlank()) return@post fail(1, "请选择退款原因")
            rs.forEach { it.addProperty("status", "0") }
            store.table("preChargeRefunds").add(JsonObject().apply {
                addProperty("sn", "RF" + store.nextId()); addProperty("customerId", customer); addProperty("status", 0)
                addProperty("backReason", call.param("reason")); addProperty("payBackTime", "")
                add("orderSns", JsonArray().apply { rs.forEach { r -> add(r.str("sn")) } })
            })
            linkedMapOf("code" to 0, "message" to "提交成功")
        }
        server.post("customer/findRefundDetail.htm") { call ->
            val customer = call.customerId ?: return@post needLogin()
            val back = rows(store, "preChargeRefunds").lastOrNull { b -> b.str("customerId") == customer && b.getAsJsonArray("orderSns").any { it.asString == call.param("orderSn") } }
                ?: return@post fail(1, "退款单不存在")
            val rs = back.getAsJsonArray("orderSns").map { sn -> rows(store, "preChargeOrders").first { it.str("sn") == sn.asString } }
            val capital = rs.sumOf { BigDecimal(it.str("amount")) }; val gift = rs.sumOf { BigDecimal(it.str("giftAmount")) }
            ok(linkedMapOf("sn" to back.str("sn"), "status" to back.int("status"), "backReason" to back.str("backReason"), "payBackTime" to back.str("payBackTime"),
                "amount" to capital.toPlainString(), "capitalAmount" to capital.toPlainString(), "giftAmount" to gift.toPlainString(),
                "orderRecordVoList" to rs.map { linkedMapOf("sn" to it.str("sn"), "amount" to it.str("amount"), "capitalAmount" to it.str("amount"),
                    "giftAmount" to it.str("giftAmount"), "payTime" to it.str("payTime"), "promotionId" to "", "totalAmount" to it.str("amount"),
                    "storeName" to rows(store, "preChargeStores").firstOrNull { st -> st.str("storeId") == it.str("storeId") }?.str("storeName")) }))
        }
        // Only an application the store has not paid back yet can be cancelled; its top-ups are refundable again.
        server.post("customer/cancelRefund.htm") { call ->
            val customer = call.customerId ?: return@post needLogin()
            val back = rows(store, "preChargeRefunds").firstOrNull { it.str("customerId") == customer && it.str("sn") == call.param("backOrderSn") }
                ?: return@post fail(1, "退款单不存在")
            if (back.int("status") != 0) return@post fail(1, "退款已处理，无法取消")
            back.addProperty("status", 3)
            back.getAsJsonArray("orderSns").forEach { sn -> rows(store, "preChargeOrders").first { it.str("sn") == sn.asString }.addProperty("status", "-1") }
            linkedMapOf("code" to 0, "message" to "已取消")
        }

        // ---- store-card top-up (prestorage): paid through the wallet the submit names, shown in the history once paid ----
        server.post("customerCard/prestorage/init.htm") { call ->
            val card = ownCard(call) ?: return@post cardFail(call)
            val st = memberStore(store, card.str("storeId"))
            ok(linkedMapOf("cardTypeName" to card.str("cardTypeName"), "customerName" to card.str("memberName"),
                "storeLogo" to (st?.str("storeLogo") ?: ""), "storeName" to (st?.str("storeName") ?: ""),
                "childStoreList" to channels(store, card).map { mapOf("id" to it.str("channelId"), "value" to it.str("channelName")) }))
        }
        server.post("customerCard/prestorage/rules.htm") { call ->
            val card = ownCard(call) ?: return@post cardFail(call)
            val ch = channels(store, card).firstOrNull { it.str("channelId") == call.param("channelId") } ?: return@post fail(1, "门店不存在")
            val paid = paidPrestorages(store, card, ch.str("channelId")).filter { it.str("orderDate").startsWith(now().take(10)) }
            val capital = paid.sumOf { BigDecimal(it.str("amount")) }; val gift = paid.sumOf { BigDecimal(it.str("giftAmount")) }
            ok(linkedMapOf("id" to ch.int("ruleId"), "name" to ch.str("name"), "remarks" to ch.str("remarks"), "rules" to ch.get("rules"),
                "couOriginal" to linkedMapOf("amount" to "0", "couName" to ch.str("channelName") + "充值本金", "historyAmount" to capital.toPlainString(), "id" to "1"),
                "couIncrease" to linkedMapOf("amount" to "0", "couName" to ch.str("channelName") + "充值赠券", "historyAmount" to gift.toPlainString(), "id" to "2")))
        }
        server.post("customerCard/prestorage/cashPrestorage.htm") { call ->
            val card = ownCard(call) ?: return@post cardFail(call)
            val ch = channels(store, card).firstOrNull { it.str("channelId") == call.param("channelId") } ?: return@post fail(1, "门店不存在")
            val amount = call.param("amount")?.toBigDecimalOrNull()?.takeIf { it.signum() > 0 } ?: return@post fail(1, "请输入充值金额")
            ok(linkedMapOf("originalAmount" to amount.toDouble(), "increaseAmount" to prestorageGift(ch, amount).toDouble()))
        }
        server.post("customerCard/prestorage/submitPrestorage.htm") { call ->
            val card = ownCard(call) ?: return@post cardFail(call)
            val ch = channels(store, card).firstOrNull { it.str("channelId") == call.param("channelId") } ?: return@post fail(1, "门店不存在")
            val amount = call.param("amount")?.toBigDecimalOrNull()?.takeIf { it.signum() > 0 } ?: return@post fail(1, "请输入充值金额")
            val payKey = call.param("type") ?: ""
            if (PayRoutes.ways(store).none { it.get("payKey").asString == payKey }) return@post fail(1, "不支持的支付方式")
            val sn = "PS" + store.nextId()
            payOrder(store, card.str("customerId"), sn, amount.toPlainString())
            store.table("prestorages").add(JsonObject().apply {
                addProperty("payOrderNo", sn); addProperty("customerCardId", card.str("customerCardId")); addProperty("channelId", ch.str("channelId"))
                addProperty("channelName", ch.str("channelName")); addProperty("amount", amount.toPlainString())
                addProperty("giftAmount", prestorageGift(ch, amount).toPlainString()); addProperty("orderDate", now()); addProperty("payKey", payKey)
            })
            val data = if (payKey.startsWith("Weixin")) """{"appid":"YOUR_WX_APP_ID","partnerid":"1900000109","prepayid":"$sn","noncestr":"$sn","timestamp":"${System.currentTimeMillis() / 1000}","sign":"$sn"}"""
                else "app_id=2021000000000000&amp;out_trade_no=$sn&amp;total_amount=${amount.toPlainString()}&amp;sign=$sn"
            linkedMapOf("code" to "0", "message" to "success", "data" to data)
        }
        server.post("customerCard/prestorage/cashHistory.htm") { call ->
            val card = ownCard(call) ?: return@post cardFail(call)
            val st = memberStore(store, card.str("storeId"))
            val paid = paidPrestorages(store, card, null).reversed().map {
                JsonObject().apply {
                    addProperty("channelName", it.str("channelName")); addProperty("orderDate", it.str("orderDate"))
                    // the principal and the gift voucher the top-up issued
                    add("coupons", JsonArray().apply {
                        add(JsonObject().apply { addProperty("couAmount", it.str("amount")); addProperty("couName", it.str("channelName") + "充值本金") })
                        add(JsonObject().apply { addProperty("couAmount", it.str("giftAmount")); addProperty("couName", it.str("channelName") + "充值赠券") })
                    })
                    addProperty("payOrderNo", it.str("payOrderNo")); addProperty("total", (BigDecimal(it.str("amount")) + BigDecimal(it.str("giftAmount"))).toPlainString())
                }
            }
            linkedMapOf("code" to "0", "message" to "success", "data" to page(call, "page", paid),
                "customerServiceInfo" to linkedMapOf("androidAppKey" to "", "bsetPhone" to "4000000000", "face" to null, "groupId" to "",
                    "iosAppKey" to "", "partnerId" to null, "storeName" to (st?.str("storeName") ?: ""), "sysNum" to "", "uname" to null))
        }

        // ---- advance card: balances by brand, and a brand's card ----
        server.get("advance/queryBalance.htm") { call ->
            val customer = call.customerId ?: return@get needLogin()
            settleAdvance(store)
            val accounts = rows(store, "advanceAccounts").filter { it.str("customerId") == customer }
            val storeId = accounts.firstOrNull()?.int("storeId") ?: 101
            ok(linkedMapOf("jumpToCardBindPage" to (boundCard(store, customer, storeId.toString()) == null), "storeId" to storeId,
                "accounts" to accounts.map { linkedMapOf("ableAmount" to it.str("ableAmount"), "erpOuId" to it.str("erpOuId"), "erpOuName" to it.str("erpOuName"),
                    "erpStoreName" to it.str("erpStoreName"), "isSelect" to false, "refoundAmount" to it.str("ableAmount")) }))
        }
        server.get("advance/queryByErpDeptId.htm") { call ->
            val customer = call.customerId ?: return@get needLogin()
            settleAdvance(store)
            val a = rows(store, "advanceAccounts").firstOrNull { it.str("customerId") == customer && it.str("erpOuId") == call.param("erpId") }
                ?: return@get fail(1, "账户不存在")
            val card = boundCard(store, customer, a.str("storeId")) ?: return@get fail(1, "会员卡不存在")
            val st = memberStore(store, a.str("storeId"))
            ok(linkedMapOf("address" to a.str("address"), "amount" to a.str("ableAmount"), "cardCode" to card.str("cardCode"),
                "cardTypeName" to card.str("cardTypeName"), "customerCardId" to card.str("customerCardId").toInt(), "groupName" to a.str("erpOuName"),
                "storeId" to a.int("storeId"), "storeLogo" to (st?.str("storeLogo") ?: ""), "storeName" to a.str("erpStoreName")))
        }
        // A refund takes the amount off the brand's balance at once and waits for the brand and service desk (status 0).
        server.post("advance/createAdvanceBackOrder.htm") { call ->
            val customer = call.customerId ?: return@post needLogin()
            val a = rows(store, "advanceAccounts").firstOrNull { it.str("customerId") == customer && it.str("erpOuId") == call.param("erpId") }
                ?: return@post fail(1, "账户不存在")
            val amount = call.param("amount")?.toBigDecimalOrNull()?.takeIf { it.signum() > 0 } ?: return@post fail(1, "无可退金额")
            val balance = BigDecimal(a.str("ableAmount"))
            if (amount > balance) return@post fail(1, "退款金额超出余额")
            a.addProperty("ableAmount", balance.subtract(amount).setScale(2).toPlainString())
            val time = now()
            store.table("advanceBacks").add(JsonObject().apply {
                addProperty("customerId", customer); addProperty("erpDeptId", a.str("erpOuId")); addProperty("erpDeptName", a.str("erpOuName"))
                addProperty("sn", "RB" + store.nextId()); addProperty("amount", amount.setScale(2).toPlainString()); addProperty("reason", call.param("remark") ?: "")
                addProperty("status", 0); addProperty("statusName", "审核中"); addProperty("createTime", time); addProperty("storeId", a.int("storeId"))
                addProperty("storeName", a.str("erpStoreName")); addProperty("customerName", "")
            })
            ok(linkedMapOf("createTime" to time, "refundOrderInfos" to emptyList<Any>()))
        }
        // Scan to pay: the counter's QR names an advance order to place; placed, it goes through pay, and once paid
        // its amount goes on the brand's balance and into the change history (settleAdvance).
        server.post("advance/scanQrcode.htm") { call ->
            val customer = call.customerId ?: return@post needLogin()
            val q = rows(store, "advanceQrcodes").firstOrNull { it.str("id") == call.param("id") } ?: return@post fail(1111, "二维码已失效")
            ok(linkedMapOf("id" to q.int("id"), "amount" to q.str("amount"), "price" to q.str("amount"), "deptErpId" to q.int("deptErpId"),
                "deptName" to q.str("deptName"), "storeId" to q.int("storeId"), "storeName" to q.str("storeName"), "goodsName" to q.str("goodsName"),
                "jumpToCardBindPage" to (boundCard(store, customer, q.str("storeId")) == null), "counterPhone" to "", "createId" to 0, "createTime" to 0L,
                "descImg" to "", "expireTime" to 0L, "managerId" to 0, "promotionChannel" to 0, "qrCode" to "", "remark" to "", "updateId" to 0, "updateTime" to 0L))
        }
        server.post("advance/createAdvanceOrder.htm") { call ->
            val customer = call.customerId ?: return@post needLogin()
            val q = rows(store, "advanceQrcodes").firstOrNull { it.str("id") == call.param("id") } ?: return@post fail(1111, "二维码已失效")
            val selfPick = call.param("selfPick") ?: ""
            if (selfPick !in listOf("0", "1")) return@post fail(1, "请选择收货方式")
            if (selfPick == "0" && (call.param("shippingAddress") ?: "").isBlank()) return@post fail(1, "请选择收货地址")
            val sn = "AO" + store.nextId()
            payOrder(store, customer, sn, q.str("amount"))
            store.table("advanceOrders").add(JsonObject().apply {
                addProperty("sn", sn); addProperty("customerId", customer); addProperty("erpId", q.str("deptErpId")); addProperty("amount", q.str("amount"))
                addProperty("receiveType", if (selfPick == "1") "自提" else "快递"); addProperty("address", call.param("shippingAddress") ?: "")
                addProperty("consignee", call.param("shippingPerson") ?: ""); addProperty("phone", call.param("shippingPhone") ?: "")
                addProperty("remarks", call.param("remark") ?: ""); addProperty("credited", false)
            })
            ok(linkedMapOf("sn" to sn))
        }
    }

    /** Paid advance orders not yet credited: their amount goes on the brand's balance and a top-up row into the history. */
    private fun settleAdvance(store: Store) {
        for (o in rows(store, "advanceOrders").filter { !it.get("credited").asBoolean && paid(store, it.str("sn")) }) {
            o.addProperty("credited", true)
            val a = rows(store, "advanceAccounts").firstOrNull { it.str("customerId") == o.str("customerId") && it.str("erpOuId") == o.str("erpId") } ?: continue
            a.addProperty("ableAmount", BigDecimal(a.str("ableAmount")).add(BigDecimal(o.str("amount"))).setScale(2).toPlainString())
            store.table("advanceHistory").add(JsonObject().apply {
                addProperty("customerId", o.str("customerId")); addProperty("erpId", o.str("erpId")); addProperty("address", o.str("address"))
                addProperty("amount", BigDecimal(o.str("amount")).setScale(2).toPlainString()); addProperty("consignee", o.str("consignee")); addProperty("date", now())
                addProperty("erpOuName", a.str("erpOuName")); addProperty("erpStoreName", a.str("erpStoreName")); addProperty("memberName", "")
                addProperty("ouPayee", ""); addProperty("phone", o.str("phone")); addProperty("recePhone", o.str("phone")); addProperty("receiveType", o.str("receiveType"))
                addProperty("remarks", o.str("remarks")); addProperty("sn", o.str("sn")); addProperty("typeName", "预售充值"); addProperty("typeValue", 4)
            })
        }
    }

    /** An "orders" row for pay/ways and pay/payAction; unpaid until the pay service says paid (PayRoutes.markPaid). */
    private fun payOrder(store: Store, customer: String, sn: String, amount: String) {
        store.table("orders").add(JsonObject().apply {
            addProperty("sn", sn); addProperty("mainSn", sn); addProperty("customerId", customer); addProperty("amount", amount)
            addProperty("paid", false); addProperty("status", 1); addProperty("statusName", "待付款"); addProperty("kind", "topUp")
        })
    }

    private fun paid(store: Store, sn: String) = PayRoutes.orders(store, sn).let { it.isNotEmpty() && it.all { o -> o.get("paid").asBoolean } }

    private fun paidPreCharges(store: Store, customer: String, storeId: String) = rows(store, "preChargeOrders")
        .filter { it.str("customerId") == customer && it.str("storeId") == storeId && paid(store, it.str("sn")) }

    private fun todayPaid(store: Store, customer: String, storeId: String): Pair<BigDecimal, BigDecimal> {
        val rs = paidPreCharges(store, customer, storeId).filter { it.str("payTime").startsWith(now().take(10)) }
        return rs.sumOf { BigDecimal(it.str("amount")) } to rs.sumOf { BigDecimal(it.str("giftAmount")) }
    }

    /** The customer's paid, refundable top-ups the call names (preChargeOrderSns) at its store, or null when any is not. */
    private fun refundable(store: Store, customer: String, call: Call): List<JsonObject>? {
        val sns = (call.param("preChargeOrderSns") ?: "").split(',').map { it.trim() }.filter { it.isNotEmpty() }
        val rs = paidPreCharges(store, customer, call.param("storeId") ?: "").filter { it.str("sn") in sns && it.str("status") == "-1" }
        return if (sns.isEmpty() || rs.size != sns.size) null else rs
    }

    /** The store of the promotion named and the amount asked, or null when the amount is not a positive number. */
    private fun preCharge(store: Store, call: Call): Pair<JsonObject, BigDecimal>? {
        val st = rows(store, "preChargeStores").firstOrNull { it.str("promotionId") == call.param("promotionId") && it.str("promotionId") != "0" } ?: return null
        val amount = call.param("amount")?.toBigDecimalOrNull()?.takeIf { it.signum() > 0 } ?: return null
        return st to amount
    }

    /** The gift of the highest rule the amount reaches. */
    private fun giftOf(st: JsonObject, amount: BigDecimal): BigDecimal = st.getAsJsonArray("rules").map { it.asJsonObject }
        .filter { amount >= BigDecimal(it.str("startAmount")) }.maxByOrNull { BigDecimal(it.str("startAmount")) }?.let { BigDecimal(it.str("reduceAmount")) } ?: BigDecimal.ZERO

    private fun channels(store: Store, card: JsonObject) = rows(store, "prestorageChannels").filter { it.str("storeId") == card.str("storeId") }

    private fun prestorageGift(ch: JsonObject, amount: BigDecimal): BigDecimal = ch.getAsJsonArray("rules").map { it.asJsonObject }
        .filter { amount >= BigDecimal(it.str("payAmount")) }.maxByOrNull { BigDecimal(it.str("payAmount")) }?.let { BigDecimal(it.str("increaseAmount")) } ?: BigDecimal.ZERO

    private fun paidPrestorages(store: Store, card: JsonObject, channelId: String?) = rows(store, "prestorages").filter {
        it.str("customerCardId") == card.str("customerCardId") && (channelId == null || it.str("channelId") == channelId) && paid(store, it.str("payOrderNo"))
    }

    /** The store's call: approves a receipt photo with the points it earns, which go to the member's card of that store. */
    fun approvePhoto(store: Store, id: Int, points: Int) {
        val r = rows(store, "photoRecords").first { it.int("id") == id }
        r.addProperty("status", 2); r.addProperty("obtainIntegral", points.toString())
        boundCard(store, r.str("customerId"), r.str("storeId"))?.let { it.addProperty("integral", it.int("integral") + points) }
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
