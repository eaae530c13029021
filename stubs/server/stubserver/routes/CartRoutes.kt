// Stand-in server routes of the cart and the order confirmation: the cart lines of each customer
// (table "cart"), the settlement computed from them (goods total, freight, store coupons and the
// deductions the app sends), and the order made from the settled lines (table "orders", read by the
// orders area), which empties the cart of those lines; the member check and the reservation of cart
// lines that the cart's reserve button makes.
package stubserver.routes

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
import java.util.Locale

object CartRoutes : RouteSet {
    /** A store's express freight when its goods come to less than FREE_FREIGHT. */
    val FREIGHT = BigDecimal("10")
    val FREE_FREIGHT = BigDecimal("99")

    override fun register(server: StandInServer) {
        val store = server.store
        server.get("cart/list.htm") { call ->
            val customer = call.customerId ?: return@get needLogin()
            val lines = lines(store, customer)
            val stores = lines.groupBy { sku(store, it.get("skuId").asInt)!!.get("storeId").asInt }.map { (storeId, ls) ->
                val skus = ls.map { cartSku(store, it) }
                linkedMapOf(
                    "coupons" to emptyList<Any>(), "skus" to skus, "storeId" to storeId,
                    "storeName" to skus.first()["storeName"], "isSelect" to false
                )
            }
            ok(linkedMapOf("list" to stores, "crLimitAmount" to "5000"))
        }
        server.post("cart/add.htm") { call ->
            val customer = call.customerId ?: return@post needLogin()
            val skuId = call.param("skuId")!!.toInt()
            val num = call.param("goodsNum")!!.toInt()
            val sku = sku(store, skuId) ?: return@post fail(1, "商品不存在")
            val line = lines(store, customer).firstOrNull { it.get("skuId").asInt == skuId }
            val total = (line?.get("num")?.asInt ?: 0) + num
            if (total > sku.get("stock").asInt) return@post fail(1, "库存不足")
            if (line != null) line.addProperty("num", total) else store.table("cart").add(JsonObject().apply {
                addProperty("cartId", store.nextId()); addProperty("customerId", customer)
                addProperty("skuId", skuId); addProperty("num", num)
                addProperty("pushUserId", call.param("pushUserId") ?: "")
            })
            ok(linkedMapOf("cartCount" to lines(store, customer).sumOf { it.get("num").asInt }))
        }
        server.post("cart/updateNum.htm") { call ->
            val customer = call.customerId ?: return@post needLogin()
            val line = lines(store, customer).firstOrNull { it.get("cartId").asString == call.param("cartId") }
                ?: return@post fail(1, "购物车中没有该商品")
            val num = call.param("goodsNum")!!.toInt()
            if (num < 1) return@post fail(1, "数量不能小于1")
            if (num > sku(store, line.get("skuId").asInt)!!.get("stock").asInt) return@post fail(1, "库存不足")
            line.addProperty("num", num)
            ok("")
        }
        server.post("cart/del.htm") { call ->
            val customer = call.customerId ?: return@post needLogin()
            removeLines(store, customer, ids(call.param("cartIds")))
            ok("")
        }
        // Moves the goods to the customer's followed goods and takes their lines out of the cart.
        server.post("cart/addGoodsFollow.htm") { call ->
            val customer = call.customerId ?: return@post needLogin()
            for (goodsId in ids(call.param("goodsIds"))) {
                val follows = store.table("goodsFollows")
                if (follows.none { it.asJsonObject.get("customerId").asString == customer && it.asJsonObject.get("goodsId").asString == goodsId }) {
                    follows.add(JsonObject().apply { addProperty("customerId", customer); addProperty("goodsId", goodsId.toInt()) })
                }
            }
            removeLines(store, customer, ids(call.param("cartIds")))
            ok("")
        }
        // The chosen cart lines as a settlement, each store sent by express to the default address.
        server.post("cart/balance.htm") { call ->
            val customer = call.customerId ?: return@post needLogin()
            val cartIds = ids(call.param("cartIds"))
            val chosen = lines(store, customer).filter { it.get("cartId").asString in cartIds }
            if (chosen.isEmpty()) return@post fail(1, "请选择商品")
            val items = chosen.map { Item(it.get("skuId").asInt, it.get("num").asInt, it.get("pushUserId")?.asString ?: "") }
            ok(orderPay(store, customer, items, cartIds.joinToString(",")))
        }
        // One store settled again with the deductions the app chose for it.
        server.post("cart/balanceAgain.htm") { call ->
            call.customerId ?: return@post needLogin()
            val items = items(call.param("productIds"))
            if (items.isEmpty()) return@post fail(1, "请选择商品")
            ok(storeBalance(store, items, call, "", null))
        }
        // Every store settled again, with the platform-wide choices.
        server.post("cart/balanceAgainAll.htm") { call ->
            call.customerId ?: return@post needLogin()
            val items = items(call.param("productIds"))
            if (items.isEmpty()) return@post fail(1, "请选择商品")
            val stores = items.groupBy { sku(store, it.skuId)!!.get("storeId").asString }.map { (storeId, its) ->
                storeBalance(store, its, call, storeId, pick(call.param("selfPick"), storeId))
            }
            val amount = stores.fold(BigDecimal.ZERO) { a, s -> a + BigDecimal(s["amount"] as String) }
            val commission = BigDecimal(call.param("useCommissionAmo")?.ifEmpty { "0" } ?: "0").min(amount)
            ok(linkedMapOf(
                "stores" to stores, "amount" to money(amount - commission, true),
                "freight" to money(stores.fold(BigDecimal.ZERO) { a, s -> a + BigDecimal(s["freight"] as String) }),
                "vipDisAmount" to "0", "offsetDisAmount" to "0", "exchangeDisAmount" to "0", "integralChangeDisAmount" to "0",
                "couponDisAmount" to money(stores.fold(BigDecimal.ZERO) { a, s -> a + BigDecimal(s["couponDisAmount"] as String) }),
                "plateformCouponAmount" to "0", "canUsePlateformCous" to emptyList<Any>(),
                "canUseCommissionAmount" to "0", "commissionAmount" to money(commission),
                "consumeDisAmount" to "0", "canUseConsumptionAmo" to "0", "isShowConsumeCoupon" to false,
                "showConsumeCoupon" to false, "unUseAbleGoodsImgs" to emptyList<String>(),
                "isInsure" to "0", "insurePrice" to "0", "oriInsurePrice" to "0", "msgDigest" to "", "realNameAuth" to null
            ))
        }
        // Makes the order from the settled goods: one order a store under one main sn, unpaid; the
        // cart lines it came from leave the cart.
        server.post("order/submit.htm") { call ->
            val customer = call.customerId ?: return@post needLogin()
            val items = items(call.param("productIds"))
            if (items.isEmpty()) return@post fail(1, "请选择商品")
            val selfPick = call.param("selfPick") ?: ""
            if (call.param("addressId").isNullOrEmpty() && selfPick.split(";").any { it.endsWith(":0") }) {
                return@post fail(1, "请填写收货地址")
            }
            for (it in items) {
                if (it.num > sku(store, it.skuId)!!.get("stock").asInt) return@post fail(2003, "商品库存不足")
            }
            val mainSn = "M" + store.nextId()
            val now = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(Date())
            var total = BigDecimal.ZERO
            items.groupBy { sku(store, it.skuId)!!.get("storeId").asString }.forEach { (storeId, its) ->
                val b = storeBalance(store, its, call, storeId, pick(selfPick, storeId))
                total += BigDecimal(b["amount"] as String)
                store.table("orders").add(JsonObject().apply {
                    addProperty("orderId", store.nextId()); addProperty("sn", "S" + store.nextId())
                    addProperty("mainSn", mainSn); addProperty("customerId", customer)
                    addProperty("storeId", storeId.toInt()); addProperty("storeName", sku(store, its[0].skuId)!!.get("storeName").asString)
                    addProperty("type", "0"); addProperty("status", 1); addProperty("statusName", "待付款")
                    addProperty("amount", b["amount"] as String); addProperty("freight", b["freight"] as String)
                    addProperty("createTime", now); addProperty("addressId", call.param("addressId") ?: "")
                    addProperty("paid", false)
                    add("skus", com.google.gson.JsonArray().apply {
                        its.forEach { i ->
                            val s = sku(store, i.skuId)!!
                            add(JsonObject().apply {
                                addProperty("goodsId", s.get("goodsId").asInt); addProperty("skuId", i.skuId)
                                addProperty("skuName", s.get("skuName").asString); addProperty("brandName", s.get("brandName").asString)
                                addProperty("skuImg", s.get("skuImg").asString); addProperty("specs", s.get("specs").asString)
                                addProperty("skuNum", i.num); addProperty("origSinglePrice", s.get("price").asString)
                                addProperty("storeName", s.get("storeName").asString); addProperty("status", 1)
                            })
                        }
                    })
                })
            }
            val skuIds = items.map { it.skuId }
            val cartIds = ids(call.param("cartIds"))
            store.table("cart").removeAll { l ->
                val o = l.asJsonObject
                o.get("customerId").asString == customer && (o.get("cartId").asString in cartIds || (cartIds.isEmpty() && o.get("skuId").asInt in skuIds))
            }
            ok(linkedMapOf("amount" to total.setScale(2, RoundingMode.HALF_UP).toDouble(), "mainSn" to mainSn, "createTime" to now, "purchaseId" to ""))
        }
        // Whether the signed-in customer is a reservation member: the exCustomer flag of the account.
        server.post("exCard/verifyIdentity.htm") { call ->
            val customer = call.customerId ?: return@post needLogin()
            val c = store.table("customers").map { it.asJsonObject }.firstOrNull { it.get("customerId").asString == customer }
            ok(if (c?.get("exCustomer")?.asBoolean == true) "true" else "false")
        }
        // A reservation of the chosen cart lines (one piece each, reservable goods of a member only);
        // the reply's data is the time the reservation was made.
        server.post("exDateOrder/cartOrderGoods.htm") { call ->
            val customer = call.customerId ?: return@post needLogin()
            val c = store.table("customers").map { it.asJsonObject }.firstOrNull { it.get("customerId").asString == customer }
            if (c?.get("exCustomer")?.asBoolean != true) return@post fail(1, "您还不是预约会员")
            val cartIds = ids(call.param("cartIds"))
            val chosen = lines(store, customer).filter { it.get("cartId").asString in cartIds }
            if (chosen.isEmpty() || chosen.size != cartIds.size) return@post fail(1, "请先选择预约商品")
            val now = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(Date())
            for (l in chosen) {
                store.table("exDateOrders").add(JsonObject().apply {
                    addProperty("id", store.nextId()); addProperty("customerId", customer)
                    addProperty("skuId", l.get("skuId").asInt); addProperty("goodsNum", 1); addProperty("createTime", now)
                })
            }
            ok(now)
        }
        server.get("helpCross/detail/{helpCrossId}") { call ->
            val doc = store.table("helpCross").map { it.asJsonObject }.firstOrNull { it.get("helpCrossId").asString == call.param("helpCrossId") }
                ?: return@get fail(1, "文档不存在")
            ok(linkedMapOf("title" to doc.get("title").asString, "content" to doc.get("content").asString))
        }
    }

    class Item(val skuId: Int, val num: Int, val pushUserId: String)

    fun lines(store: Store, customer: String): List<JsonObject> =
        store.table("cart").map { it.asJsonObject }.filter { it.get("customerId").asString == customer }

    /** A sku of the catalogue: the goods area's "skus" table first, then this area's seed. */
    fun sku(store: Store, skuId: Int): JsonObject? =
        (store.table("skus") + store.table("cartSkus")).map { it.asJsonObject }.firstOrNull { it.get("skuId").asInt == skuId }

    private fun ids(s: String?): List<String> = (s ?: "").split(",", ";").map { it.trim() }.filter { it.isNotEmpty() }

    private fun removeLines(store: Store, customer: String, cartIds: List<String>) {
        store.table("cart").removeAll { it.asJsonObject.get("customerId").asString == customer && it.asJsonObject.get("cartId").asString in cartIds }
    }

    /** productIds as the app sends them: skuId:num:0:0:pushUserId, joined with ';'. */
    private fun items(productIds: String?): List<Item> = (productIds ?: "").split(";").filter { it.isNotBlank() }.map {
        val p = it.split(":")
        Item(p[0].toInt(), p[1].toInt(), p.getOrElse(4) { "0" })
    }

    /** The pick flag of a store in selfPick ("storeId:0" express, "storeId:1" self-pick). */
    private fun pick(selfPick: String?, storeId: String): String? =
        (selfPick ?: "").split(";").map { it.split(":") }.firstOrNull { it.size > 1 && it[0] == storeId }?.get(1)

    /** "0" for nothing, else two decimals; amounts the app adds up always get two decimals. */
    private fun money(v: BigDecimal, always: Boolean = false): String =
        if (!always && v.signum() == 0) "0" else v.setScale(2, RoundingMode.HALF_UP).toPlainString()

    private fun cartSku(store: Store, line: JsonObject): Map<String, Any?> {
        val s = sku(store, line.get("skuId").asInt)!!
        return linkedMapOf(
            "adjustPrice" to null, "brandId" to 0, "brandName" to s.get("brandName").asString, "canOrder" to 1,
            "cartId" to line.get("cartId").asInt, "code" to 0, "couponTag" to "", "discountRules" to emptyList<String>(),
            "goodsId" to s.get("goodsId").asInt, "goodsImg" to s.get("skuImg").asString, "mobileTag" to "", "num" to line.get("num").asInt,
            "pcTag" to emptyList<String>(), "pickType" to s.get("pickType").asInt, "price" to s.get("price").asString,
            "promotionInfo" to emptyList<Any>(), "selfPickSiteId" to 0, "skuId" to s.get("skuId").asInt,
            "skuImg" to s.get("skuImg").asString, "skuName" to s.get("skuName").asString, "specs" to s.get("specs").asString,
            "stock" to s.get("stock").asInt, "storeId" to s.get("storeId").asInt, "storeName" to s.get("storeName").asString,
            "isSelect" to false, "isXiaomei" to 0, "pushUserId" to line.get("pushUserId")?.asString, "isSale" to 1, "crType" to 0
        )
    }

    /**
     * The store coupons usable on a goods total (its start point reached). Other areas' seeds add
     * rows of their own shape to "storeCoupons"; only rows with this area's "id" are settlement coupons.
     */
    private fun coupons(store: Store, storeId: String, goods: BigDecimal): List<JsonObject> =
        store.table("storeCoupons").map { it.asJsonObject }.filter { it.has("id") && it.has("storeId") && it.has("startPoint") }
            .filter { it.get("storeId").asString == storeId && goods >= BigDecimal(it.get("startPoint").asString) }

    /**
     * One store's figures: goods total, freight (none for self-pick or from FREE_FREIGHT up), the
     * chosen store coupon and the store-level deductions sent as "storeId:amount"; the vouchers the
     * customer holds at the store (table "cashVouchers") are what it can use as cash.
     */
    private fun storeBalance(store: Store, items: List<Item>, call: Call, storeId: String, pick: String?, customer: String? = call.customerId): MutableMap<String, Any?> {
        val sid = storeId.ifEmpty { sku(store, items[0].skuId)!!.get("storeId").asString }
        val goods = items.fold(BigDecimal.ZERO) { a, i -> a + BigDecimal(sku(store, i.skuId)!!.get("price").asString) * BigDecimal(i.num) }
        val freight = if (pick == "1" || goods >= FREE_FREIGHT) BigDecimal.ZERO else FREIGHT
        val usable = coupons(store, sid, goods)
        val chosen = ids(call.param("couponIds")).mapNotNull { id -> usable.firstOrNull { it.get("id").asString == id } }
        val coupon = chosen.fold(BigDecimal.ZERO) { a, c -> a + BigDecimal(c.get("amount").asString) }.min(goods)
        fun deduction(name: String): BigDecimal = (call.param(name) ?: "").split(";").map { it.split(":") }
            .firstOrNull { it.size > 1 && it[0] == sid }?.let { BigDecimal(it[1]) } ?: BigDecimal.ZERO
        val cash = deduction("cashCoupons")
        val appre = deduction("appreCoupons")
        val capital = deduction("capitalCoupons")
        val vouchers = store.table("cashVouchers").map { it.asJsonObject }.filter { it.get("customerId").asString == customer && it.get("storeId").asString == sid }
            .fold(BigDecimal.ZERO) { a, v -> a + BigDecimal(v.get("amount").asString) }
        val amount = (goods + freight - coupon - cash - appre - capital).max(BigDecimal.ZERO)
        return linkedMapOf(
            "storeId" to sid, "amount" to money(amount, true), "goodsAmount" to money(goods, true), "freight" to money(freight),
            "cashDisAmount" to money(cash), "canUseCashAmount" to money(vouchers), "canUseIntegralCouAmo" to "0", "integralChangeDisAmount" to "0",
            "exchangeDisAmount" to "0", "offsetDisAmount" to "0", "couponDisAmount" to money(coupon), "vipDisAmount" to "0",
            "vipPlusDisAmount" to "0", "canUseCouponAppreAmount" to "0", "canUseCouponCapitalAmount" to "0",
            "couponAppreAmount" to money(appre), "couponCapitalAmount" to money(capital),
            "coupons" to usable.map { couponOf(it) }, "realNameAuth" to null, "isShowConsumeCoupon" to false,
            "showConsumeCoupon" to false, "unUseAbleGoodsImgs" to emptyList<String>(), "canUseConsumptionAmo" to "0",
            "isInsure" to "0", "insurePrice" to "0", "oriInsurePrice" to "0"
        )
    }

    private fun couponOf(c: JsonObject): Map<String, Any?> = linkedMapOf(
        "id" to c.get("id").asInt, "name" to c.get("name").asString, "amount" to c.get("amount").asDouble,
        "startPoint" to c.get("startPoint").asString, "beginDate" to c.get("beginDate").asString,
        "endDate" to c.get("endDate").asString, "couponDesc" to c.get("couponDesc").asString,
        "limitDesc" to "满${c.get("startPoint").asString}可用", "isSelect" to false
    )

    /** The settlement of the chosen goods as OrderPayBean reads it. */
    fun orderPay(store: Store, customer: String, items: List<Item>, cartIds: String): Map<String, Any?> {
        val call = Call("POST", "", emptyMap(), emptyMap(), emptyMap(), null, emptyMap(), store)
        val byStore = items.groupBy { sku(store, it.skuId)!!.get("storeId").asString }
        val list = byStore.map { (storeId, its) ->
            val b = storeBalance(store, its, call, storeId, "0", customer)
            val first = sku(store, its[0].skuId)!!
            b.putAll(linkedMapOf(
                "storeId" to storeId, "storeName" to first.get("storeName").asString, "pickType" to 3, "defalultPickType" to 2,
                "curPick" to "1", "couponId" to "", "exchangeId" to "", "remark" to "", "amount" to (b["amount"] as String).toDouble(),
                "cartItemIds" to "", "skuRes" to emptyList<Any>(), "exchangeCous" to emptyList<Any>(),
                "shipping" to listOf(linkedMapOf("address" to first.get("storeName").asString, "skus" to its.map { i ->
                    val s = sku(store, i.skuId)!!
                    linkedMapOf(
                        "skuId" to i.skuId, "skuName" to s.get("skuName").asString, "brandName" to s.get("brandName").asString,
                        "skuImg" to s.get("skuImg").asString, "specs" to s.get("specs").asString, "num" to i.num,
                        "price" to s.get("price").asString, "adjustPrice" to "", "purchasePrice" to "", "purchaseCompleteNum" to 0,
                        "pickType" to s.get("pickType").asInt, "crType" to 0, "isXiaomei" to 0, "pushUserId" to i.pushUserId
                    )
                }))
            ))
            b
        }
        val goods = list.fold(BigDecimal.ZERO) { a, s -> a + BigDecimal(s["goodsAmount"] as String) }
        val address = store.table("addresses").map { it.asJsonObject }
            .filter { it.get("customerId").asString == customer }.sortedBy { it.get("isDefault")?.asInt ?: 1 }.firstOrNull()
        return linkedMapOf(
            "orderId" to "", "storeId" to byStore.keys.first().toInt(), "cartIds" to cartIds,
            "productIds" to items.joinToString(";") { "${it.skuId}:${it.num}:0:0:${it.pushUserId.ifEmpty { "0" }}" },
            "crType" to 0, "isVirtual" to 0, "goodsCount" to money(goods, true),
            "amount" to money(list.fold(BigDecimal.ZERO) { a, s -> a + BigDecimal(s["amount"].toString()) }, true),
            "freight" to money(list.fold(BigDecimal.ZERO) { a, s -> a + BigDecimal(s["freight"] as String) }),
            "isInsure" to "0", "insurePrice" to "0", "oriInsurePrice" to "0", "vipDisAmount" to "0", "vipPlusDisAmount" to "0",
            "consumeDisAmount" to "0", "cashDisAmount" to "0", "exchangeDisAmount" to "0", "offsetDisAmount" to "0",
            "couponDisAmount" to "0", "couponAppreAmount" to "0", "couponCapitalAmount" to "0",
            "canUseCommissionAmount" to "0", "canUseConsumptionAmo" to "0", "showConsumeCoupon" to false,
            "isShowConsumeCoupon" to false, "unUseAbleGoodsImgs" to emptyList<String>(),
            "defaultAddress" to linkedMapOf(
                "addressId" to (address?.get("id")?.asString ?: ""),
                "receiverName" to (address?.get("receiverName")?.asString ?: ""),
                "receiverPhone" to (address?.get("receiverPhone")?.asString ?: ""),
                "address" to (address?.let { it.get("area").asString + "/" + it.get("address").asString } ?: "")
            ),
            "realNameAuth" to null, "crossInvoiceDoc" to null, "crossHelpDocs" to emptyList<Any>(),
            "purchaseList" to emptyList<Any>(), "canUsePlateformCous" to emptyList<Any>(), "list" to list
        )
    }
}
