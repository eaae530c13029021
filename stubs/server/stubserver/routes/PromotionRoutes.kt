// Stand-in server routes of promotions: invite-friends campaigns (the list, a campaign's detail, its
// share picture, and each member's invite records with the friends who joined through them), group
// buy (groups that fill as members join and close when full, with their orders), event sign-up
// orders per member.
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

object PromotionRoutes : RouteSet {
    override fun register(server: StandInServer) {
        val store = server.store

        // ---- invite friends ----
        // Campaigns running today; this reply is read as a bean with its own code, as text.
        server.get("customerPromotion/list") { call ->
            if (call.customerId == null) return@get linkedMapOf("code" to "5005", "message" to "请先登录", "data" to null)
            val list = rows(store, "invitePromotions").map { p ->
                linkedMapOf("id" to p.get("id").asInt, "promotionName" to p.str("promotionName"),
                    "promotionContent" to p.str("promotionContent"), "startDate" to p.str("startDate"),
                    "endDate" to p.str("endDate"), "rewardType" to p.get("rewardType").asInt,
                    "couponList" to p.get("couponList"), "isExpand" to false)
            }
            linkedMapOf("code" to "0", "message" to "success", "data" to list)
        }
        server.get("customerPromotion/detail") { call ->
            if (call.customerId == null) return@get needLogin()
            val p = promotion(store, call.param("customerPromotionId")) ?: return@get fail(1, "活动不存在")
            ok(p.deepCopy().apply { addProperty("isExpand", false) })
        }
        // The share picture carries the campaign and the sharer; each share is counted for the
        // sharer's invite records.
        server.post("customerPromotion/shareImage") { call ->
            val customer = call.customerId ?: return@post needLogin()
            val p = promotion(store, call.param("customerPromotionId")) ?: return@post fail(1, "活动不存在")
            store.table("inviteShares").add(JsonObject().apply {
                addProperty("customerId", customer); addProperty("customerPromotionId", p.str("id"))
            })
            ok("${baseOf(call)}img/share/${p.str("id")}-$customer.png")
        }
        // The member's invite records, one a campaign with the friends who joined through it.
        server.get("customer/customerInviteRecordList.htm") { call ->
            val customer = call.customerId ?: return@get needLogin()
            val pageNo = call.param("pageNo")?.toIntOrNull() ?: 1
            val pageSize = call.param("pageSize")?.toIntOrNull() ?: 20
            val joins = rows(store, "inviteJoins").filter { it.str("inviterId") == customer }
            val records = joins.groupBy { it.str("customerPromotionId") }.mapNotNull { (pid, friends) ->
                val p = promotion(store, pid) ?: return@mapNotNull null
                linkedMapOf("customerId" to customer.toInt(), "customerPromotionId" to pid.toInt(),
                    "promotionName" to p.str("promotionName"), "joinNum" to friends.size,
                    "customerInviteDtoList" to friends.map {
                        linkedMapOf("nickName" to it.str("nickName"), "headPic" to it.str("headPic"),
                            "recommendSucceededTime" to it.str("recommendSucceededTime"))
                    })
            }
            // Each friend who joined earns the campaign's reward coupons once.
            val couponNum = joins.sumOf { j -> promotion(store, j.str("customerPromotionId"))?.getAsJsonArray("couponList")?.size() ?: 0 }
            val shareNum = rows(store, "inviteShares").count { it.str("customerId") == customer }
            val totalPage = maxOf(1, (records.size + pageSize - 1) / pageSize)
            ok(linkedMapOf("nickName" to nickName(store, customer),
                "shareNum" to shareNum, "couponNum" to couponNum,
                "pageData" to linkedMapOf("currPage" to pageNo, "pageSize" to pageSize, "totalCount" to records.size,
                    "totalPage" to totalPage, "list" to records.drop((pageNo - 1) * pageSize).take(pageSize))))
        }

        // ---- group buy ----
        // purchaseGoods: goods sold in groups (purchaseSize members make a group, at purchasePrice);
        // groups: one a group, its members in order (the first opened it), open (status 0) until
        // full, then complete (status 1) and closed to further joins.
        server.post("purchase/findPurchaseGapList.htm") { call ->
            val goodsId = call.param("goodsId")
            val pageNo = call.param("pageNo")?.toIntOrNull() ?: 1
            val pageSize = call.param("pageSize")?.toIntOrNull() ?: 10
            val open = rows(store, "groups").filter { it.str("goodsId") == goodsId && it.get("status").asInt == 0 }.map { g ->
                val master = g.getAsJsonArray("members")[0].asJsonObject
                linkedMapOf("id" to g.get("id").asInt, "goodsId" to g.get("goodsId").asInt,
                    "masterNickName" to master.str("nickName"), "masterHeadPic" to master.str("headPic"),
                    "gapSize" to gap(store, g))
            }
            ok(linkedMapOf("totalPage" to (open.size + pageSize - 1) / pageSize,
                "list" to open.drop((pageNo - 1) * pageSize).take(pageSize)))
        }
        server.post("purchase/getPurchaseCompleteSize.htm") { call ->
            linkedMapOf("code" to 0, "message" to "success", "data" to completed(store, call.param("goodsId")))
        }
        server.post("purchase/getGoodsPurchaseData.htm") { call ->
            val pg = purchaseGoods(store, call.param("goodsId")) ?: return@post fail(1, "该商品没有拼团活动")
            val goodsId = pg.str("goodsId")
            val done = rows(store, "groups").filter { it.str("goodsId") == goodsId && it.get("status").asInt == 1 }
            ok(linkedMapOf("goodsName" to pg.str("goodsName"), "goodsImg" to pg.str("goodsImg"), "specValues" to pg.str("specValues"),
                "price" to pg.str("price"), "adjustPrice" to "", "purchasePrice" to pg.str("purchasePrice"),
                "purchaseCompleteNum" to pg.get("purchaseSize").asInt,
                "purchaseCompleteSkuSum" to done.sumOf { g -> g.getAsJsonArray("members").sumOf { it.asJsonObject.get("num").asInt } }))
        }
        server.post("purchase/getOrderPurchaseById.htm") { call ->
            val g = group(store, call.param("orderPurchaseId")) ?: return@post fail(1, "该团不存在")
            val mine = g.getAsJsonArray("members").map { it.asJsonObject }.firstOrNull { it.str("customerId") == call.customerId }
            val pg = purchaseGoods(store, g.str("goodsId"))
            ok(linkedMapOf("goodsId" to g.get("goodsId").asInt, "goodsName" to pg?.str("goodsName"),
                "status" to g.get("status").asInt, "purchaseCompleteNum" to (pg?.get("purchaseSize")?.asInt ?: 0),
                "gapSize" to gap(store, g), "payDeadTime" to g.str("payDeadTime"), "isJoined" to (mine != null),
                "myOrderSn" to (mine?.str("orderSn") ?: ""),
                "purchaseItems" to g.getAsJsonArray("members").map { linkedMapOf("customerHeadPic" to it.asJsonObject.str("headPic")) }))
        }
        server.post("purchase/getRules.htm") { call ->
            val pg = purchaseGoods(store, call.param("goodsId"))
            linkedMapOf("code" to 0, "message" to "success", "data" to (pg?.str("rules") ?: ""))
        }
        server.post("purchase/findSuggestPurchaseGoods.htm") { call ->
            val pageNo = call.param("pageNo")?.toIntOrNull() ?: 1
            val pageSize = call.param("pageSize")?.toIntOrNull() ?: 10
            val list = rows(store, "purchaseGoods").map { pg ->
                linkedMapOf("goodsId" to pg.get("goodsId").asInt, "goodsName" to pg.str("goodsName"), "goodsImg" to pg.str("goodsImg"),
                    "price" to pg.str("price"), "purchasePrice" to pg.str("purchasePrice"),
                    "purchaseCompleteNum" to pg.get("purchaseSize").asInt)
            }
            ok(linkedMapOf("list" to list.drop((pageNo - 1) * pageSize).take(pageSize)))
        }
        server.post("purchase/purchaseShareImage.htm") { call ->
            val g = group(store, call.param("orderPurchaseId")) ?: return@post linkedMapOf("code" to 1, "message" to "该团不存在", "data" to null)
            linkedMapOf("code" to 0, "message" to "success", "data" to "${baseOf(call)}img/purchase/${g.str("id")}.png")
        }
        // Places the group-buy order: without purchaseId it opens a new group with the buyer first,
        // with one it joins that group while it has room; the order goes to the "orders" table the
        // pay routes read, unpaid.
        server.post("purchase/submit.htm") { call ->
            val customer = call.customerId ?: return@post needLogin()
            val item = (call.param("productIds") ?: "").split(";").firstOrNull { it.isNotBlank() }?.split(":")
                ?: return@post fail(1, "请选择商品")
            val sku = rows(store, "skus").firstOrNull { it.str("skuId") == item[0] } ?: return@post fail(1, "商品不存在")
            val num = item.getOrElse(1) { "1" }.toInt()
            val pg = purchaseGoods(store, sku.str("goodsId")) ?: return@post fail(1, "该商品没有拼团活动")
            val purchaseId = call.param("purchaseId") ?: ""
            val g = if (purchaseId.isEmpty()) null else group(store, purchaseId) ?: return@post fail(1, "该团不存在")
            if (g != null) {
                if (g.get("status").asInt != 0) return@post fail(1, "该团已满")
                if (g.getAsJsonArray("members").any { it.asJsonObject.str("customerId") == customer }) return@post fail(1, "您已参加该团")
            }
            if (num > sku.get("stock").asInt) return@post fail(2003, "商品库存不足")
            val mainSn = "M" + store.nextId()
            val amount = java.math.BigDecimal(pg.str("purchasePrice")).multiply(java.math.BigDecimal(num)).setScale(2).toPlainString()
            val now = java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.CHINA).format(java.util.Date())
            val group = g ?: JsonObject().apply {
                addProperty("id", store.nextId()); addProperty("goodsId", pg.get("goodsId").asInt); addProperty("status", 0)
                addProperty("payDeadTime", ""); add("members", JsonArray())
            }.also { store.table("groups").add(it) }
            group.getAsJsonArray("members").add(JsonObject().apply {
                addProperty("customerId", customer); addProperty("nickName", nickName(store, customer))
                addProperty("headPic", ""); addProperty("orderSn", mainSn); addProperty("num", num)
            })
            if (gap(store, group) == 0) group.addProperty("status", 1)
            store.table("orders").add(JsonObject().apply {
                addProperty("orderId", store.nextId()); addProperty("sn", "S" + store.nextId()); addProperty("mainSn", mainSn)
                addProperty("customerId", customer); addProperty("storeId", sku.get("storeId").asInt)
                addProperty("storeName", sku.str("storeName")); addProperty("type", "purchase"); addProperty("status", 1)
                addProperty("statusName", "待付款"); addProperty("amount", amount); addProperty("freight", "0.00")
                addProperty("createTime", now); addProperty("addressId", call.param("addressId") ?: ""); addProperty("paid", false)
                addProperty("purchaseId", group.str("id"))
                add("skus", JsonArray().apply {
                    add(JsonObject().apply {
                        addProperty("goodsId", sku.get("goodsId").asInt); addProperty("skuId", sku.get("skuId").asInt)
                        addProperty("skuName", sku.str("skuName")); addProperty("brandName", sku.str("brandName"))
                        addProperty("skuImg", sku.str("skuImg")); addProperty("specs", sku.str("specs")); addProperty("skuNum", num)
                        addProperty("origSinglePrice", pg.str("purchasePrice")); addProperty("storeName", sku.str("storeName")); addProperty("status", 1)
                    })
                })
            })
            ok(linkedMapOf("amount" to amount.toDouble(), "mainSn" to mainSn, "createTime" to now, "purchaseId" to group.str("id")))
        }

        // Settles one group-buy sku as the confirm-order screen reads it, at the group price and
        // without the store's coupons, which a group buy does not take, with the group's members
        // and the buyer in purchaseList (as submit adds them); a group that is full or
        // that the buyer is in already is refused before checkout.
        server.post("purchase/balance.htm") { call ->
            val customer = call.customerId ?: return@post needLogin()
            val skuId = call.param("skuId")?.toIntOrNull() ?: return@post fail(1, "请选择商品")
            val sku = CartRoutes.sku(store, skuId) ?: return@post fail(1, "商品不存在")
            val pg = purchaseGoods(store, sku.str("goodsId")) ?: return@post fail(1, "该商品没有拼团活动")
            val g = (call.param("purchaseId") ?: "").takeIf { it.isNotEmpty() && it != "0" }?.let { group(store, it) ?: return@post fail(1, "该团不存在") }
            if (g != null && g.get("status").asInt != 0) return@post fail(1, "该团已满")
            if (g != null && g.getAsJsonArray("members").any { it.asJsonObject.str("customerId") == customer }) return@post fail(1, "您已参加该团")
            val num = call.param("goodsNum")?.toIntOrNull() ?: 1
            val bean = CartRoutes.orderPay(store, customer, listOf(CartRoutes.Item(skuId, num, "")), "")
            val amount = java.math.BigDecimal(pg.str("purchasePrice")).multiply(java.math.BigDecimal(num)).setScale(2).toPlainString()
            @Suppress("UNCHECKED_CAST")
            (bean as MutableMap<String, Any?>).putAll(linkedMapOf("amount" to amount, "goodsCount" to amount, "freight" to "0",
                "purchaseList" to (g?.getAsJsonArray("members")?.map { linkedMapOf("headPic" to it.asJsonObject.str("headPic")) } ?: emptyList()) +
                    linkedMapOf("headPic" to "")))
            @Suppress("UNCHECKED_CAST")
            (bean["list"] as List<MutableMap<String, Any?>>).forEach { st ->
                st.putAll(linkedMapOf("amount" to amount.toDouble(), "goodsAmount" to amount, "freight" to "0", "coupons" to emptyList<Any>()))
                (st["shipping"] as List<Map<String, Any?>>).forEach { sh ->
                    (sh["skus"] as List<MutableMap<String, Any?>>).forEach { it["purchasePrice"] = pg.str("purchasePrice"); it["price"] = pg.str("purchasePrice"); it["purchaseCompleteNum"] = pg.get("purchaseSize").asInt }
                }
            }
            ok(bean)
        }
        // The member's group-buy orders: status "0" unpaid; "1" paid, with purchaseComplete "0" while
        // the group waits for members and "1" once it is full; "2" and "3" further on.
        server.post("order/purchaseOrderList.htm") { call ->
            val customer = call.customerId ?: return@post needLogin()
            val status = call.param("status") ?: ""
            val complete = call.param("purchaseComplete") ?: ""
            val pageNo = call.param("pageNo")?.toIntOrNull() ?: 1
            val pageSize = call.param("pageSize")?.toIntOrNull() ?: 20
            val rows = OrderRoutes.mine(store, customer).filter { it.str("type") == "purchase" }.filter { o ->
                val full = group(store, o.str("purchaseId"))?.get("status")?.asInt == 1
                (status.isEmpty() || OrderRoutes.status(o).toString() == status) && (complete.isEmpty() || (complete == "1") == full)
            }.sortedByDescending { it.get("orderId").asLong }.map { o ->
                val g = group(store, o.str("purchaseId"))
                linkedMapOf("orderId" to o.get("orderId").asInt, "sn" to o.str("sn"), "mainSn" to o.str("mainSn"),
                    "storeId" to o.get("storeId").asInt, "storeName" to o.str("storeName"), "type" to "purchase",
                    "status" to OrderRoutes.status(o), "amount" to o.str("amount"), "createTime" to o.str("createTime"),
                    "purchaseCompleteNum" to (purchaseGoods(store, g?.str("goodsId"))?.str("purchaseSize") ?: "0"),
                    "skus" to OrderRoutes.skus(o), "statusBtns" to if (OrderRoutes.status(o) == 0)
                        listOf(linkedMapOf("key" to "payBtn", "name" to "继续支付", "sort" to 0), linkedMapOf("key" to "cancelBtn", "name" to "取消订单", "sort" to 1))
                    else emptyList())
            }
            ok(linkedMapOf("totalPage" to (rows.size + pageSize - 1) / pageSize, "list" to rows.drop((pageNo - 1) * pageSize).take(pageSize)))
        }

        // ---- event sign-up orders ----
        server.post("signUp/mySignUp.htm") { call ->
            val customer = call.customerId ?: return@post needLogin()
            val pageNo = call.param("pageNo")?.toIntOrNull() ?: 1
            val pageSize = call.param("pageSize")?.toIntOrNull() ?: 20
            val mine = rows(store, "signUps").filter { it.str("customerId") == customer }.sortedByDescending { it.str("createTime") }.map {
                linkedMapOf("sn" to it.str("sn"), "signUpName" to it.str("signUpName"), "amount" to it.str("amount"),
                    "createTime" to it.str("createTime"), "status" to it.get("status").asInt, "checkAble" to it.get("checkAble").asInt)
            }
            ok(linkedMapOf("totalPage" to (mine.size + pageSize - 1) / pageSize,
                "list" to mine.drop((pageNo - 1) * pageSize).take(pageSize)))
        }
    }

    /** A member's nickname: the account's own, else the one the invite records keep. */
    private fun nickName(store: Store, customer: String): String =
        rows(store, "customers").firstOrNull { it.str("customerId") == customer }?.str("nickName")
            ?: rows(store, "inviteMembers").firstOrNull { it.str("customerId") == customer }?.str("nickName") ?: ""

    /** The group-buy offer of a goods the catalogue sells in groups (isPurchase 1), as the goods detail's promotionInfo carries it (type 4). */
    fun purchasePromotions(store: Store, goodsId: String?): List<Map<String, Any?>> {
        if (rows(store, "goods").none { it.str("goodsId") == goodsId && it.str("isPurchase") == "1" }) return emptyList()
        val pg = purchaseGoods(store, goodsId) ?: return emptyList()
        val skus = rows(store, "skus").filter { it.str("goodsId") == pg.str("goodsId") }
        val end = rows(store, "groups").filter { it.str("goodsId") == pg.str("goodsId") }.maxOfOrNull { it.str("payDeadTime") } ?: ""
        return listOf(linkedMapOf("id" to pg.get("goodsId").asInt, "type" to 4, "name" to "拼团", "useType" to "0", "expireDate" to end,
            "purchasePrice" to pg.str("purchasePrice"), "purchaseCompleteNum" to pg.str("purchaseSize"), "purchaseNumLimit" to "-1",
            "purchaseSkuList" to skus.mapIndexed { i, k -> linkedMapOf("skuId" to k.get("skuId").asInt, "purchasePrice" to pg.str("purchasePrice"),
                "purchaseCompleteNum" to pg.get("purchaseSize").asInt, "purchaseNumLimit" to -1, "skuIsDefault" to if (i == 0) 1 else 0) }))
    }

    /** The customer-service phone of a store (getZhichiInfo), or the centre's (storeId 0). */
    fun servicePhone(store: Store, storeId: String?): String =
        (rows(store, "servicePhones").firstOrNull { it.str("storeId") == storeId } ?: rows(store, "servicePhones").first { it.str("storeId") == "0" }).str("bsetPhone")

    private fun purchaseGoods(store: Store, goodsId: String?): JsonObject? = rows(store, "purchaseGoods").firstOrNull { it.str("goodsId") == goodsId }

    private fun group(store: Store, id: String?): JsonObject? = rows(store, "groups").firstOrNull { it.str("id") == id }

    /** Members a group still needs. */
    private fun gap(store: Store, g: JsonObject): Int =
        maxOf(0, (purchaseGoods(store, g.str("goodsId"))?.get("purchaseSize")?.asInt ?: 0) - g.getAsJsonArray("members").size())

    /** Groups of a goods that filled up. */
    private fun completed(store: Store, goodsId: String?): Int = rows(store, "groups").count { it.str("goodsId") == goodsId && it.get("status").asInt == 1 }

    private fun promotion(store: Store, id: String?): JsonObject? = rows(store, "invitePromotions").firstOrNull { it.str("id") == id }

    /** The server's own address as the app called it, for the pictures it hands out. */
    private fun baseOf(call: Call): String = "http://" + (call.header("Host") ?: "127.0.0.1") + "/"

    private fun rows(store: Store, table: String): List<JsonObject> = store.table(table).map { it.asJsonObject }

    private fun JsonObject.str(name: String): String = get(name)?.takeIf { !it.isJsonNull }?.asString ?: ""
}
