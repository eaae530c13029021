// Stand-in server routes of the orders area: the customer's orders (table "orders", made by the cart
// routes) listed by tab, keyword and date, their detail, cancel / confirm receipt / delete / buy again,
// the tracking of a shipped order (the events recorded on it), the pickup code of a self-pick order or
// of a points gift (seed "giftOrders"), the reviews of its goods (table "comments") and the after-sale
// requests (table "backOrders").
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
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object OrderRoutes : RouteSet {
    /** The order states the app knows: 0 unpaid, 1 paid, 2 shipped / ready for pickup, 3 received, 4 done, 5 cancelled. */
    val STATUS_NAMES = listOf("待付款", "待发货", "待收货", "已签收", "交易完成", "已取消")

    override fun register(server: StandInServer) {
        registerAfterSale(server)
        val store = server.store
        server.get("order/list.htm") { call ->
            val customer = call.customerId ?: return@get needLogin()
            val tab = call.param("status") ?: ""
            val keyWord = call.param("keyWord") ?: ""
            val start = call.param("startDate") ?: ""
            val end = call.param("endDate") ?: ""
            val unrated = call.param("evaluateFlag") == "0"
            val rows = mine(store, customer).filter { o ->
                val s = status(o)
                (tab.isEmpty() || (tab == "3" && s in 3..4) || (tab != "3" && tab == s.toString())) &&
                    (keyWord.isEmpty() || o.get("sn").asString.contains(keyWord) ||
                        skus(o).any { it.get("skuName").asString.contains(keyWord) || it.get("brandName").asString.contains(keyWord) }) &&
                    (start.isEmpty() || day(o) >= start) && (end.isEmpty() || day(o) <= end) &&
                    (!unrated || skus(o).any { it.get("commentId").asInt == 0 })
            }.sortedByDescending { it.get("orderId").asLong }
            val size = (call.param("pageSize") ?: "20").toInt()
            val page = (call.param("pageNo") ?: "1").toInt()
            val totalPage = (rows.size + size - 1) / size
            ok(linkedMapOf("list" to rows.drop((page - 1) * size).take(size).map { listItem(it) }, "totalPage" to totalPage))
        }
        server.post("order/detail.htm") { call ->
            val customer = call.customerId ?: return@post needLogin()
            val o = order(store, customer, call.param("sn")) ?: return@post fail(1, "订单不存在")
            ok(detail(store, o))
        }
        server.post("order/cancelOrder.htm") { call ->
            val customer = call.customerId ?: return@post needLogin()
            val o = order(store, customer, call.param("sn")) ?: return@post fail(1, "订单不存在")
            if (status(o) != 0) return@post fail(1, "订单已支付，不能取消")
            setStatus(o, 5)
            ok()
        }
        server.post("order/confirmReceipt.htm") { call ->
            val customer = call.customerId ?: return@post needLogin()
            val o = order(store, customer, call.param("sn")) ?: return@post fail(1, "订单不存在")
            if (status(o) != 2) return@post fail(1, "订单未发货")
            setStatus(o, 3)
            track(o, "已签收，感谢您的购物")
            ok()
        }
        server.post("order/delete.htm") { call ->
            val customer = call.customerId ?: return@post needLogin()
            val o = order(store, customer, call.param("sn")) ?: return@post fail(1, "订单不存在")
            if (status(o) !in listOf(3, 4, 5)) return@post fail(1, "订单未完成，不能删除")
            o.addProperty("deleted", true)
            ok()
        }
        // Puts the order's goods back into the customer's cart.
        server.post("order/buyAgain.htm") { call ->
            val customer = call.customerId ?: return@post needLogin()
            val o = order(store, customer, call.param("sn")) ?: return@post fail(1, "订单不存在")
            for (s in skus(o)) {
                val sku = CartRoutes.sku(store, s.get("skuId").asInt) ?: return@post fail(1, "商品已下架")
                val line = CartRoutes.lines(store, customer).firstOrNull { it.get("skuId").asInt == s.get("skuId").asInt }
                val num = (line?.get("num")?.asInt ?: 0) + s.get("skuNum").asInt
                if (num > sku.get("stock").asInt) return@post fail(1, "库存不足")
                if (line != null) line.addProperty("num", num) else store.table("cart").add(JsonObject().apply {
                    addProperty("cartId", store.nextId()); addProperty("customerId", customer)
                    addProperty("skuId", s.get("skuId").asInt); addProperty("num", num); addProperty("pushUserId", "")
                })
            }
            ok()
        }
        server.post("order/invoiceDetail.htm") { call ->
            val customer = call.customerId ?: return@post needLogin()
            val o = order(store, customer, call.param("sn")) ?: return@post fail(1, "订单不存在")
            val url = o.get("invoiceUrl")?.asString ?: return@post fail(1, "该订单未开具发票")
            ok(linkedMapOf("invoiceUrl" to url))
        }
        // The events recorded on the shipped order that carries this tracking number.
        server.post("order/getTracks.htm") { call ->
            call.customerId ?: return@post needLogin()
            val no = call.param("trackingNo") ?: ""
            val o = store.table("orders").map { it.asJsonObject }.firstOrNull { o ->
                o.get("trackingNo")?.asJsonArray?.any { it.asString == no } == true
            } ?: return@post ok(linkedMapOf("expName" to null, "list" to emptyList<Any>()))
            ok(linkedMapOf("expName" to o.get("shipper").asString, "list" to o.getAsJsonArray("tracks").reversed()))
        }
        // The pickup code of a self-pick order: its goods at the pickup site, split by what is picked up.
        server.post("order/scanDeliveryCodeInfo.htm") { call ->
            val customer = call.customerId ?: return@post needLogin()
            val o = mine(store, customer).firstOrNull { it.get("orderId").asString == call.param("orderId") }
                ?: return@post fail(1, "订单不存在")
            if (status(o) != 2 || o.get("pickSite") == null) return@post fail(1, "订单暂不能提货")
            val picked = status(o) >= 3
            val goods = skus(o).map { linkedMapOf("skuName" to it.get("skuName").asString, "skuNum" to it.get("skuNum").asInt, "lockedSkuNum" to 0) }
            ok(linkedMapOf(
                "uuid" to "PICK" + o.get("sn").asString, "finalPickTime" to o.get("finalPickTime").asString,
                "selfPickSiteList" to listOf(linkedMapOf(
                    "address" to o.get("pickSite").asString,
                    "noDeliverySkus" to if (picked) emptyList() else goods, "lockedSkus" to emptyList<Any>(),
                    "deliverySkus" to if (picked) goods else emptyList()
                ))
            ))
        }
        // The pickup code of a points gift (ordered on the member portal, kept in "giftOrders" by the phone it was ordered with).
        server.get("pointGiftOrder/scanDeliveryCodeInfo.htm") { call ->
            val customer = call.customerId ?: return@get needLogin()
            val phone = store.table("customers").map { it.asJsonObject }.firstOrNull { it.get("customerId")?.asString == customer }?.get("phone")?.asString
            val g = store.table("giftOrders").map { it.asJsonObject }.firstOrNull { it.get("sn").asString == call.param("sn") && it.get("phone").asString == phone }
                ?: return@get fail(1, "礼品订单不存在")
            if (g.get("picked").asBoolean) return@get fail(1, "礼品已提取")
            ok(linkedMapOf(
                "giftName" to g.get("giftName").asString, "giftNum" to g.get("giftNum").asString,
                "selfPickSiteAddress" to g.get("selfPickSiteAddress").asString, "storeId" to g.get("storeId").asInt,
                "uuid" to "GIFT" + g.get("sn").asString
            ))
        }
        server.post("comment/add.htm") { call ->
            val customer = call.customerId ?: return@post needLogin()
            val itemId = call.param("orderItemsId") ?: ""
            val o = mine(store, customer).firstOrNull { o -> skus(o).any { it.get("orderItemsId").asString == itemId } }
                ?: return@post fail(1, "订单商品不存在")
            if (status(o) !in 3..4) return@post fail(1, "收货后才能评价")
            val sku = skus(o).first { it.get("orderItemsId").asString == itemId }
            if (sku.get("commentId").asInt != 0) return@post fail(1, "该商品已评价")
            val scores = listOf("score", "logisticsScore", "storeServiceScore").map { (call.param(it) ?: "").toIntOrNull() ?: 0 }
            if (scores.any { it !in 1..5 }) return@post fail(1, "请选择评分")
            val content = call.param("content") ?: ""
            if (content.isBlank()) return@post fail(1, "请填写评价内容")
            val id = store.nextId()
            store.table("comments").add(JsonObject().apply {
                addProperty("commentId", id); addProperty("orderItemsId", itemId.toInt()); addProperty("customerId", customer)
                addProperty("goodsId", sku.get("goodsId").asInt); addProperty("skuId", sku.get("skuId").asInt)
                addProperty("specs", sku.get("specs").asString); addProperty("content", content)
                addProperty("isAnon", (call.param("isAnon") ?: "1").toInt())
                addProperty("score", scores[0]); addProperty("logisticsScore", scores[1]); addProperty("storeServiceScore", scores[2])
                addProperty("publishTime", now()); addProperty("replyContent", "")
            })
            sku.addProperty("commentId", id)
            sku.addProperty("comment_id", id)
            ok(linkedMapOf("comment_id" to id))
        }
        // A goods' reviews (the goods detail's preview and its review list), newest first, with their
        // average score; anonymous ones without the name.
        server.post("goodsDetail/comments.htm") { call ->
            val all = store.table("comments").map { it.asJsonObject }.filter { it.get("goodsId").asString == call.param("goodsId") }
                .sortedByDescending { it.get("commentId").asLong }
            val size = (call.param("pageSize") ?: "20").toInt()
            val page = (call.param("pageNo") ?: "1").toInt()
            val avg = if (all.isEmpty()) 0.0 else all.sumOf { it.get("score").asInt }.toDouble() / all.size
            ok(linkedMapOf("avgScore" to String.format(Locale.US, "%.1f", avg), "page" to linkedMapOf(
                "totalPage" to (all.size + size - 1) / size,
                "list" to all.drop((page - 1) * size).take(size).map { c ->
                    val who = store.table("customers").map { it.asJsonObject }.firstOrNull { it.get("customerId")?.asString == c.get("customerId").asString }
                    linkedMapOf(
                        "customerHeadPic" to who?.get("headPic")?.takeIf { !it.isJsonNull }?.asString,
                        "customerNickname" to if (c.get("isAnon").asInt == 0) "匿名用户" else (who?.get("nickName")?.takeIf { !it.isJsonNull }?.asString ?: ""),
                        "score" to c.get("score").asInt, "publishTime" to c.get("publishTime").asString,
                        "specs" to c.get("specs").asString, "content" to c.get("content").asString, "replyContent" to c.get("replyContent").asString
                    )
                }
            )))
        }
        server.post("comment/view.htm") { call ->
            val customer = call.customerId ?: return@post needLogin()
            val c = store.table("comments").map { it.asJsonObject }
                .firstOrNull { it.get("commentId")?.asString == call.param("commentId") && it.get("customerId")?.asString == customer }
                ?: return@post fail(1, "评价不存在")
            ok(linkedMapOf(
                "content" to c.get("content").asString, "isAnon" to c.get("isAnon").asInt, "score" to c.get("score").asInt,
                "commentId" to c.get("commentId").asLong, "logisticsScore" to c.get("logisticsScore").asInt,
                "storeServiceScore" to c.get("storeServiceScore").asInt
            ))
        }
    }


    /** After-sale states: 0 under review, 1 approved (goods to send back), 2 sent back, 3 refund due, 4 refunded, 6 refused. */
    val BACK_STATUS_NAMES = mapOf(0 to "待审核", 1 to "待寄回", 2 to "寄回中", 3 to "待退款", 4 to "退款成功", 6 to "已驳回")

    private fun registerAfterSale(server: StandInServer) {
        val store = server.store
        // What an order offers for a refund (type 1, before shipping) or a return / exchange (after).
        server.post("backOrder/addInfo.htm") { call ->
            val customer = call.customerId ?: return@post needLogin()
            val o = byAnySn(store, customer, call.param("sn")) ?: return@post fail(1, "订单不存在")
            if (status(o) !in 1..4) return@post fail(1, "该订单不能申请售后")
            ok(linkedMapOf(
                "storeName" to o.get("storeName").asString,
                "reasons" to if (status(o) == 1) listOf("不想要了", "拍错了", "其他") else listOf("质量问题", "尺码不合适", "与描述不符", "其他"),
                "skus" to skus(o).filter { it.get("backOrderId") == null }.map { s ->
                    linkedMapOf(
                        "orderItemsId" to s.get("orderItemsId").asLong, "skuId" to s.get("skuId").asInt,
                        "brandName" to s.get("brandName").asString, "skuName" to s.get("skuName").asString,
                        "goodsImg" to s.get("skuImg").asString, "specs" to s.get("specs").asString,
                        "price" to s.get("origSinglePrice").asString, "maxNum" to s.get("skuNum").asInt, "isXiaomei" to 0,
                        "isSelect" to false, "reason" to "", "remark" to ""
                    )
                }
            ))
        }
        // A refund of the whole unshipped order (no skus sent), or a return / exchange of the chosen goods.
        server.post("backOrder/add.htm") { call ->
            val customer = call.customerId ?: return@post needLogin()
            val body = call.body ?: return@post fail(1, "参数错误")
            val o = byAnySn(store, customer, body.get("sn")?.asString) ?: return@post fail(1, "订单不存在")
            val chosen = body.get("skus")?.takeIf { it.isJsonArray }?.asJsonArray?.map { it.asJsonObject } ?: emptyList()
            val items = if (chosen.isEmpty()) {
                if (status(o) != 1) return@post fail(1, "已发货订单请申请退货")
                skus(o).map { s -> Triple(s, s.get("skuNum").asInt, body.get("backReason")?.asString ?: "") }
            } else {
                if (status(o) !in 2..4) return@post fail(1, "未发货订单请申请退款")
                chosen.map { c ->
                    val s = skus(o).firstOrNull { it.get("orderItemsId").asString == c.get("orderItemsId").asString } ?: return@post fail(1, "商品不存在")
                    if (c.get("num").asInt !in 1..s.get("skuNum").asInt) return@post fail(1, "退货数量错误")
                    Triple(s, c.get("num").asInt, c.get("backReason")?.asString ?: "")
                }
            }
            if (items.any { it.third.isEmpty() }) return@post fail(1, "请选择退货原因")
            if (items.any { it.first.get("backOrderId") != null }) return@post fail(1, "商品已申请售后")
            val id = store.nextId()
            val amount = items.fold(java.math.BigDecimal.ZERO) { t, (s, n, _) -> t + java.math.BigDecimal(s.get("origSinglePrice").asString) * java.math.BigDecimal(n) }
            items.forEach { it.first.addProperty("backOrderId", id) }
            store.table("backOrders").add(JsonObject().apply {
                addProperty("backOrderId", id); addProperty("backOrderSn", "B$id"); addProperty("customerId", customer)
                addProperty("orderSn", o.get("sn").asString); addProperty("mainSn", o.get("mainSn").asString)
                addProperty("type", if (chosen.isEmpty()) 0 else (body.get("type")?.asString?.toIntOrNull() ?: 1))
                addProperty("status", 0); addProperty("backAmount", amount.setScale(2).toPlainString())
                addProperty("backImgs", body.get("backImgs")?.asString ?: "")
                add("skus", JsonArray().apply {
                    items.forEach { (s, n, r) ->
                        add(JsonObject().apply {
                            addProperty("orderItemsId", s.get("orderItemsId").asLong); addProperty("num", n); addProperty("backReason", r)
                            addProperty("backRemark", chosen.firstOrNull { it.get("orderItemsId").asString == s.get("orderItemsId").asString }
                                ?.get("backRemark")?.asString ?: body.get("backRemark")?.asString ?: "")
                        })
                    }
                })
            })
            ok(linkedMapOf("backOrderId" to id.toString()))
        }
        server.post("backOrder/list.htm") { call ->
            val customer = call.customerId ?: return@post needLogin()
            val rows = store.table("backOrders").map { it.asJsonObject }
                .filter { it.get("customerId").asString == customer && it.get("deleted") == null }
                .sortedByDescending { it.get("backOrderId").asLong }
            val size = (call.param("pageSize") ?: "20").toInt()
            val page = (call.param("pageNo") ?: "1").toInt()
            ok(linkedMapOf("totalPage" to (rows.size + size - 1) / size, "list" to rows.drop((page - 1) * size).take(size).map { b ->
                val o = PayRoutes.orders(store, b.get("orderSn").asString)[0]
                val st = b.get("status").asInt
                linkedMapOf(
                    "backOrderId" to b.get("backOrderId").asLong, "type" to b.get("type").asInt, "storeId" to o.get("storeId").asInt,
                    "storeName" to o.get("storeName").asString, "statusName" to BACK_STATUS_NAMES[st],
                    "skus" to backSkus(o, b).map { (s, n) ->
                        linkedMapOf("brandName" to s.get("brandName").asString, "skuName" to s.get("skuName").asString,
                            "goodsImg" to s.get("skuImg").asString, "specs" to s.get("specs").asString, "num" to n, "isXiaomei" to 0)
                    },
                    "btns" to listOfNotNull(
                        if (st == 1) linkedMapOf("key" to "addExpressInfoBtn", "name" to "填写物流") else null,
                        if (st == 4 || st == 6) linkedMapOf("key" to "deleteBackOrderBtn", "name" to "删除退单") else null,
                        linkedMapOf("key" to "returnShowBtn", "name" to "查看退单")
                    )
                )
            }))
        }
        server.post("backOrder/delete.htm") { call ->
            val customer = call.customerId ?: return@post needLogin()
            val b = backOrder(store, customer, call.param("backOrderId")) ?: return@post fail(1, "退单不存在")
            if (b.get("status").asInt !in listOf(4, 6)) return@post fail(1, "退单处理中，不能删除")
            b.addProperty("deleted", true)
            ok()
        }
        server.post("backOrder/detail.htm") { call ->
            val customer = call.customerId ?: return@post needLogin()
            val b = backOrder(store, customer, call.param("backOrderId")) ?: return@post fail(1, "退单不存在")
            val o = PayRoutes.orders(store, b.get("orderSn").asString)[0]
            val first = b.getAsJsonArray("skus")[0].asJsonObject
            fun str(name: String) = b.get(name)?.asString ?: ""
            ok(linkedMapOf(
                "isShow" to false, "confirmBtnIsShow" to if (b.get("status").asInt == 3) 1 else 0,
                "backOrder" to linkedMapOf(
                    "type" to b.get("type").asInt, "status" to b.get("status").asInt, "statusName" to BACK_STATUS_NAMES[b.get("status").asInt],
                    "orderSn" to b.get("orderSn").asString, "backOrderSn" to b.get("backOrderSn").asString,
                    "backReason" to first.get("backReason").asString, "backRemark" to first.get("backRemark").asString,
                    "backImgs" to str("backImgs").split(",").filter { it.isNotEmpty() }, "backAmount" to b.get("backAmount").asString,
                    "balanceAmount" to "0", "returnAmount" to b.get("backAmount").asString, "isInsure" to 0,
                    "shippingPerson" to str("shippingPerson"), "shippingPhone" to str("shippingPhone"), "shippingAddress" to str("shippingAddress")
                ),
                "express" to linkedMapOf("shipper" to str("shipper"), "trackingNo" to str("trackingNo")),
                // Once refunded, the breakdown of what went back where (all to the online payment here).
                "balancePayment" to linkedMapOf(
                    "isShow" to if (b.get("status").asInt == 4) 1 else 0, "status" to if (b.get("status").asInt == 4) 3 else 0, "totalCashAmount" to "0", "realDeductAmount" to "0", "returnCashAmount" to "0",
                    "returnIntegralChangeAmount" to "0", "returnCapitalAmount" to "0", "returnAppreAmount" to "0",
                    "returnAmount" to b.get("backAmount").asString, "realRetreatAmount" to b.get("backAmount").asString,
                    "returnConsumeAmount" to "0",
                    "items" to if (b.get("status").asInt == 4) listOf(listOf("退款去向", "金额"), listOf("在线支付", b.get("backAmount").asString)) else emptyList()
                ),
                "customerServiceInfo" to linkedMapOf("storeName" to o.get("storeName").asString, "bsetPhone" to PromotionRoutes.servicePhone(store, o.get("storeId").asString)),
                "exchangeTicketInfo" to linkedMapOf("exchangeTicket" to linkedMapOf("amount" to "0")),
                "skus" to backSkus(o, b).map { (s, n) ->
                    linkedMapOf(
                        "goodsId" to s.get("goodsId").asString, "brandName" to s.get("brandName").asString, "skuName" to s.get("skuName").asString,
                        "goodsImg" to s.get("skuImg").asString, "specs" to s.get("specs").asString, "price" to s.get("origSinglePrice").asString,
                        "num" to n, "isXiaomei" to 0, "backReason" to first.get("backReason").asString, "backRemark" to first.get("backRemark").asString
                    )
                }
            ))
        }
        // The customer sends the approved return back by express (or books an insured pickup).
        val sendBack = { call: Call, fields: List<String> ->
            val customer = call.customerId
            val b = customer?.let { backOrder(store, it, call.param("backOrderId")) }
            when {
                customer == null -> needLogin()
                b == null -> fail(1, "退单不存在")
                b.get("status").asInt != 1 -> fail(1, "退单未审核通过")
                fields.any { call.param(it).isNullOrBlank() } -> fail(1, "请填写完整的物流信息")
                else -> {
                    fields.forEach { b.addProperty(it, call.param(it)) }
                    b.addProperty("status", 2)
                    ok(linkedMapOf("needPay" to 0, "mainSn" to b.get("mainSn").asString))
                }
            }
        }
        server.post("backOrder/addExpressInfo.htm") { call -> sendBack(call, listOf("shipper", "trackingNo")) }
        server.post("backOrder/addInsureExpressInfo.htm") { call -> sendBack(call, listOf("shippingPerson", "shippingPhone", "shippingAddress")) }
        server.post("backOrder/confirmBalance.htm") { call ->
            val customer = call.customerId ?: return@post needLogin()
            val b = backOrder(store, customer, call.param("backOrderId")) ?: return@post fail(1, "退单不存在")
            if (b.get("status").asInt != 3) return@post fail(1, "退单暂不能确认")
            b.addProperty("status", 4)
            ok(linkedMapOf("mainSn" to b.get("mainSn").asString, "needPay" to 0))
        }
    }

    private fun byAnySn(store: Store, customer: String, sn: String?): JsonObject? = mine(store, customer)
        .firstOrNull { it.get("sn").asString == sn || it.get("mainSn").asString == sn || it.get("orderId").asString == sn }

    private fun backOrder(store: Store, customer: String, id: String?): JsonObject? = store.table("backOrders").map { it.asJsonObject }
        .firstOrNull { it.get("backOrderId").asString == id && it.get("customerId").asString == customer && it.get("deleted") == null }

    private fun backSkus(o: JsonObject, b: JsonObject): List<Pair<JsonObject, Int>> = b.getAsJsonArray("skus").map { it.asJsonObject }.map { c ->
        skus(o).first { it.get("orderItemsId").asString == c.get("orderItemsId").asString } to c.get("num").asInt
    }

    /** A test's own call standing for the store's after-sale desk: the request approved (1) or refused (6), the goods received (3). */
    fun review(store: Store, backOrderId: String, status: Int) {
        store.table("backOrders").map { it.asJsonObject }.first { it.get("backOrderId").asString == backOrderId }.addProperty("status", status)
    }

    /** The app's order state: the one this area set, else unpaid / paid as the pay routes left it. */
    fun status(o: JsonObject): Int = o.get("orderStatus")?.asInt ?: if (o.get("paid").asBoolean) 1 else 0

    private fun setStatus(o: JsonObject, s: Int) {
        o.addProperty("orderStatus", s)
        o.addProperty("statusName", STATUS_NAMES[s])
    }

    /** The order's goods, each with an order item id and comment id (given once, on first read). */
    fun skus(o: JsonObject): List<JsonObject> = o.getAsJsonArray("skus").mapIndexed { i, e ->
        val s = e.asJsonObject
        if (s.get("orderItemsId") == null) s.addProperty("orderItemsId", o.get("orderId").asLong * 100 + i)
        if (s.get("commentId") == null) { s.addProperty("commentId", 0); s.addProperty("comment_id", 0) }
        s
    }

    fun mine(store: Store, customer: String): List<JsonObject> = store.table("orders").map { it.asJsonObject }
        .filter { it.get("customerId").asString == customer && it.get("deleted")?.asBoolean != true && it.get("kind") == null }

    private fun order(store: Store, customer: String, sn: String?): JsonObject? = mine(store, customer).firstOrNull { it.get("sn").asString == sn }

    private fun day(o: JsonObject) = o.get("createTime").asString.substring(0, 10)

    private fun now() = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(Date())

    private fun track(o: JsonObject, text: String) {
        if (o.get("tracks") == null) return
        o.getAsJsonArray("tracks").add(JsonObject().apply { addProperty("time", now()); addProperty("status", text) })
    }

    /** The buttons the list offers for an order in its state, first the one shown gold. */
    private fun buttons(o: JsonObject): List<Pair<String, String>> = when (status(o)) {
        0 -> listOf("payBtn" to "继续支付", "cancelBtn" to "取消订单")
        1 -> listOf("returnMoneyBtn" to "申请退款")
        2 -> listOf("receivedBtn" to "确认收货")
        3, 4 -> (if (skus(o).any { it.get("commentId").asInt == 0 }) listOf("pingjiaBtn" to "评价") else emptyList()) +
            listOf("buyAgainBtn" to "再次购买", "deleteOrderBtn" to "删除订单")
        else -> listOf("buyAgainBtn" to "再次购买", "deleteOrderBtn" to "删除订单")
    }

    private fun listItem(o: JsonObject): Map<String, Any?> = linkedMapOf(
        "orderId" to o.get("orderId").asLong, "sn" to o.get("sn").asString, "mainSn" to o.get("mainSn").asString,
        "storeId" to o.get("storeId").asInt, "storeName" to o.get("storeName").asString, "type" to "0",
        "status" to status(o), "statusName" to STATUS_NAMES[status(o)], "amount" to o.get("amount").asString,
        "createTime" to o.get("createTime").asString, "purchaseCompleteNum" to "0",
        "skus" to skus(o).map { s ->
            linkedMapOf(
                "backOrderId" to (s.get("backOrderId")?.asString ?: ""), "brandName" to s.get("brandName").asString,
                "commentId" to s.get("commentId").asLong, "comment_id" to s.get("comment_id").asLong,
                "goodsId" to s.get("goodsId").asInt, "orderItemsId" to s.get("orderItemsId").asLong,
                "origSinglePrice" to s.get("origSinglePrice").asString, "skuImg" to s.get("skuImg").asString,
                "skuName" to s.get("skuName").asString, "skuNum" to s.get("skuNum").asInt, "specs" to s.get("specs").asString,
                "status" to status(o), "storeName" to o.get("storeName").asString, "crType" to 0, "isXiaomei" to 0
            )
        },
        "statusBtns" to buttons(o).mapIndexed { i, (k, n) -> linkedMapOf("key" to k, "name" to n, "sort" to i) }
    )

    private fun detail(store: Store, o: JsonObject): Map<String, Any?> {
        val address = store.table("addresses").map { it.asJsonObject }.firstOrNull { it.get("id")?.asString == o.get("addressId").asString }
        fun a(name: String) = address?.get(name)?.takeIf { !it.isJsonNull }?.asString ?: ""
        val goods = skus(o).fold(java.math.BigDecimal.ZERO) { t, s -> t + java.math.BigDecimal(s.get("origSinglePrice").asString) * java.math.BigDecimal(s.get("skuNum").asInt) }
        val site = o.get("pickSite")?.asString
        return linkedMapOf(
            "orderId" to o.get("orderId").asLong, "mainSn" to o.get("mainSn").asString, "status" to status(o),
            "statusName" to STATUS_NAMES[status(o)], "createTime" to o.get("createTime").asString,
            "payTime" to (o.get("payTime")?.asString ?: ""), "payment" to if (status(o) in 1..4) "在线支付" else "",
            "finalPickTime" to o.get("finalPickTime")?.asString, "isVirtual" to 0, "crType" to 0,
            "receiverName" to a("receiverName"), "receiverPhone" to a("receiverPhone"),
            "address" to (a("area").split("-") + a("address")).filter { it.isNotEmpty() }.joinToString("/"),
            "shipper" to (o.get("shipper")?.asString ?: ""), "shipperCode" to (o.get("shipperCode")?.asString ?: ""),
            "trackingNo" to (o.get("trackingNo") ?: JsonArray()), "amount" to o.get("amount").asString,
            "goodsAmount" to goods.setScale(2).toPlainString(), "freight" to o.get("freight").asString,
            "isInsure" to "0", "insurePrice" to "0", "plateformCouponAmount" to "0", "consumeDisAmount" to "0",
            "commissionAmo" to "0", "vipDisAmount" to "0", "vipPlusDisAmount" to "0", "exchangeDisAmount" to "0",
            "integralChangeDisAmount" to "0", "cashDisAmount" to "0", "couponDisAmount" to "0", "offsetDisAmount" to "0",
            "appreDisAmount" to "0", "capitalDisAmount" to "0", "invoiceType" to "", "invoiceTaxNo" to "", "invoiceTitle" to "",
            "backService" to if (status(o) in 1..4 && skus(o).any { it.get("backOrderId") == null }) "true" else "", "btns" to when (status(o)) { 1 -> listOf(0); in 2..4 -> listOf(1, 2); else -> emptyList() },
            "list" to listOf(linkedMapOf(
                "storeId" to o.get("storeId").asString, "storeName" to o.get("storeName").asString,
                "selfPick" to if (site != null) "1" else "0", "customerRemark" to "",
                "shipping" to listOf(linkedMapOf("address" to (site ?: ""), "skus" to skus(o).map { s ->
                    linkedMapOf(
                        "goodsId" to s.get("goodsId").asString, "orderPurchaseId" to "0", "brandName" to s.get("brandName").asString,
                        "skuName" to s.get("skuName").asString, "skuImg" to s.get("skuImg").asString, "specs" to s.get("specs").asString,
                        "skuNum" to s.get("skuNum").asInt, "origSinglePrice" to s.get("origSinglePrice").asString,
                        "status" to status(o).toString(), "isXiaomei" to 0, "purchaseCompleteNum" to 0
                    )
                }))
            ))
        )
    }

    /** A test's own call standing for the store's back office: the paid order goes out by express. */
    fun ship(store: Store, sn: String, shipper: String, shipperCode: String, trackingNos: List<String>) {
        for (o in PayRoutes.orders(store, sn)) {
            setStatus(o, 2)
            o.addProperty("shipper", shipper); o.addProperty("shipperCode", shipperCode)
            o.add("trackingNo", JsonArray().apply { trackingNos.forEach { add(it) } })
            o.add("tracks", JsonArray())
            track(o, "【${o.get("storeName").asString}】已发货，$shipper 已揽收")
            track(o, "快件已到达派送网点，快递员电话 13800138000，正在派件")
        }
    }

    /** A test's own call standing for the back office: the paid order waits at a pickup site. */
    fun readyForPickup(store: Store, sn: String, site: String, finalPickTime: String) {
        for (o in PayRoutes.orders(store, sn)) {
            setStatus(o, 2)
            o.addProperty("pickSite", site); o.addProperty("finalPickTime", finalPickTime)
        }
    }
}
