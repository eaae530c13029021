// Stand-in server routes of the goods area: the catalogue (table "goods", its skus in "skus", which the
// cart routes read too), the goods search with its filters and pages, the search box settings, brand
// info and hot categories, the goods detail with its comments (the orders area's table) and coupons,
// following goods and stores, buy now / presale / appointment, and the 3D store map's promotion and
// counters.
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
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object GoodsRoutes : RouteSet {
    override fun register(server: StandInServer) {
        val store = server.store
        server.post("goodsSite/search.htm") { call ->
            val found = search(store, call)
            val pageSize = (call.param("pageSize") ?: "20").toInt()
            val pageNo = (call.param("pageNo") ?: "1").toInt()
            val totalPages = (found.size + pageSize - 1) / pageSize
            val data = found.drop((pageNo - 1) * pageSize).take(pageSize).map { searchItem(it) }
            val brands = found.map { it.get("brandId").asString }.distinct().mapNotNull { id -> brand(store, id) }.map {
                linkedMapOf(
                    "brandId" to it.get("brandId").asString, "brandLogoUrl" to s(it, "brandLogoUrl"), "brandName" to s(it, "brandName"),
                    "brandNameLetter" to s(it, "brandName").take(1).uppercase(), "brandNameLetterIndex" to s(it, "brandName").take(1).uppercase(),
                    "brandShowImg" to s(it, "brandShowImg"),
                    "isChecked" to (call.param("brandIds") ?: "").split(",").contains(it.get("brandId").asString)
                )
            }
            ok(linkedMapOf(
                "brands" to brands, "goodsProps" to emptyList<Any>(), "promsTag" to emptyList<String>(), "skuSpecs" to emptyList<Any>(),
                "wuJieBrands" to null,
                "pb" to linkedMapOf(
                    "data" to data, "end" to 0, "endNo" to 0, "endRowNum" to 0, "firstPageNo" to 1, "lastPageNo" to totalPages,
                    "list" to emptyList<Any>(), "nextPageNo" to minOf(pageNo + 1, totalPages), "objectBean" to linkedMapOf<String, Any>(),
                    "pageNo" to pageNo, "pageSize" to pageSize, "prePageNo" to maxOf(pageNo - 1, 1), "rows" to found.size,
                    "start" to 0, "startNo" to 0, "startRowNum" to 0, "totalPages" to totalPages, "url" to ""
                )
            ))
        }
        server.post("goodsSite/searchGoodsTotalCount.htm") { call -> ok(linkedMapOf("result" to search(store, call).size)) }
        // Goods usable with a coupon (a goods coupon, a one-tap one or one from a gift code): the coupon's
        // store (any store when it has none) and, when it lists goods, those goods only, whose name holds
        // the words typed.
        server.post("goodsSite/searchByType.htm") { call ->
            val coupon = listOf("goodsCoupons", "couponCodes", "onlineCoupons").flatMap { store.table(it) }.map { it.asJsonObject }
                .firstOrNull { s(it, "couponCodeId") == call.param("couponCodeId") }
                ?: return@post fail(1, "优惠券不存在")
            val ids = s(coupon, "goodsIds").split(",").filter { it.isNotEmpty() }
            val name = call.param("goodsName") ?: ""
            val found = goods(store).filter {
                s(coupon, "storeId").let { st -> st.isEmpty() || it.get("storeId").asString == st } && (ids.isEmpty() || it.get("goodsId").asString in ids) &&
                    s(it, "goodsName").contains(name, true)
            }
            val pageSize = (call.param("pageSize") ?: "20").toInt()
            val pageNo = (call.param("pageNo") ?: call.param("currPage") ?: "1").toInt()
            ok(linkedMapOf(
                "currPage" to pageNo, "pageSize" to pageSize, "totalCount" to found.size,
                "totalPage" to (found.size + pageSize - 1) / pageSize,
                "list" to found.drop((pageNo - 1) * pageSize).take(pageSize).map { searchItem(it) }
            ))
        }
        server.post("page/serachConfig.htm") { call ->
            val conf = store.table("searchConfigs").map { it.asJsonObject }.firstOrNull { it.get("storeId").asString == (call.param("storeId") ?: "") }
                ?: return@post ok(linkedMapOf("defWords" to "", "hotWords" to emptyList<Any>()))
            ok(linkedMapOf("defWords" to s(conf, "defWords"), "hotWords" to conf.getAsJsonArray("hotWords").map { linkedMapOf("name" to it.asString) }))
        }
        server.get("brand/info.htm") { call ->
            val b = brand(store, call.param("brandId") ?: "") ?: return@get fail(1, "品牌不存在")
            ok(linkedMapOf(
                "authorize" to 1, "brandDesc" to s(b, "brandDesc"), "brandLogoUrl" to s(b, "brandLogoUrl"), "brandName" to s(b, "brandName"),
                "brandNameFullLetter" to s(b, "brandName"), "brandNameLetter" to s(b, "brandName").take(1).uppercase(), "brandNickname" to s(b, "brandName"),
                "brandPageStatus" to b.get("brandPageStatus").asInt, "brandShowImg" to s(b, "brandShowImg"), "brandUrl" to s(b, "brandUrl"),
                "createId" to 0, "createTime" to "", "erpDeptCode" to s(b, "erpDeptCode"), "id" to b.get("brandId").asInt,
                "offlineDep" to s(b, "erpDeptCode"), "privacyPolicyImg" to null, "status" to 1, "updateId" to 0, "updateTime" to "",
                "vrLink" to s(b, "vrLink"), "vrStoreId" to (b.get("vrStoreId")?.asInt ?: 0)
            ))
        }
        server.get("storeCategoryHot/findList.htm") { call ->
            ok(store.table("hotCategories").map { it.asJsonObject }.filter { it.get("storeId").asString == call.param("storeId") }
                .sortedBy { it.get("orderNum").asInt })
        }
        server.post("goodsDetail/data.htm") { call ->
            val g = goodsById(store, call.param("goodsId")) ?: return@post fail(1, "商品不存在或已下架")
            ok(detail(store, g, call.customerId))
        }
        // The coupons of the goods' store that can still be claimed.
        server.get("goodsDetail/coupons.htm") { call ->
            val g = goodsById(store, call.param("goodsId")) ?: return@get fail(1, "商品不存在或已下架")
            ok(linkedMapOf("coupons" to storeCoupons(store, g).filter { it.get("canSendNum").asInt > 0 }.map { coupon(it) }))
        }
        // The customer's coupons for the goods: claimed ones (type one) and ones still to claim (type zero).
        server.post("goodsDetail/myCoupons.htm") { call ->
            val customer = call.customerId ?: return@post needLogin()
            val g = goodsById(store, call.param("goodsId")) ?: return@post fail(1, "商品不存在或已下架")
            val mine = received(store, customer)
            val (taken, open) = storeCoupons(store, g).partition { it.get("couponCodeId").asString in mine }
            ok(linkedMapOf(
                "couponsSendTypeOneList" to taken.map { coupon(it) + ("couponId" to it.get("couponCodeId").asInt) + ("status" to 1) + ("couponType" to 2) },
                "couponsSendTypeZeroList" to open.map {
                    coupon(it) + ("couponId" to it.get("couponCodeId").asInt) + ("status" to 0) + ("storeId" to it.get("storeId").asInt)
                }
            ))
        }
        // Claims a goods coupon once per customer while the coupon has any left.
        server.post("coupon/receive.htm") { call ->
            val customer = call.customerId ?: return@post needLogin()
            val c = store.table("goodsCoupons").map { it.asJsonObject }.firstOrNull { it.get("couponCodeId").asString == call.param("couponCodeId") }
                ?: return@post fail(1, "优惠券不存在")
            if (c.get("couponCodeId").asString in received(store, customer)) return@post fail(1, "您已领取过该优惠券")
            if (c.get("canSendNum").asInt <= 0) return@post fail(1, "优惠券已领完")
            c.addProperty("canSendNum", c.get("canSendNum").asInt - 1)
            store.table("receivedCoupons").add(JsonObject().apply {
                addProperty("customerId", customer); addProperty("couponCodeId", c.get("couponCodeId").asString)
            })
            ok(null, "领取成功")
        }
        server.get("goodsDetail/videoPlayMsg.htm") { call ->
            goodsById(store, call.param("goodsId")) ?: return@get fail(1, "商品不存在或已下架")
            store.table("videoPlays").add(JsonObject().apply {
                addProperty("goodsId", call.param("goodsId")); addProperty("durationIndex", call.param("durationIndex"))
            })
            ok(null)
        }
        server.post("customerFollow/addGoods.htm") { call ->
            val customer = call.customerId ?: return@post needLogin()
            val g = goodsById(store, call.param("goodsId")) ?: return@post fail(1, "商品不存在或已下架")
            if (goodsFollows(store, customer).none { it.get("goodsId").asString == g.get("goodsId").asString }) {
                store.table("goodsFollows").add(JsonObject().apply {
                    addProperty("id", store.nextId()); addProperty("customerId", customer); addProperty("goodsId", g.get("goodsId").asInt)
                })
            }
            ok(null, "关注成功")
        }
        server.post("customerFollow/delGoods.htm") { call ->
            val customer = call.customerId ?: return@post needLogin()
            store.table("goodsFollows").removeAll {
                it.asJsonObject.get("customerId").asString == customer && it.asJsonObject.get("goodsId").asString == call.param("goodsId")
            }
            ok(null, "取消关注成功")
        }
        server.post("customerFollow/goodsList.htm") { call ->
            val customer = call.customerId ?: return@post needLogin()
            page(call, goodsFollows(store, customer).mapNotNull { f ->
                val g = goodsById(store, f.get("goodsId").asString) ?: return@mapNotNull null
                linkedMapOf(
                    "id" to f.get("id").asLong, "goodsId" to g.get("goodsId").asInt, "goodsName" to s(g, "goodsName"),
                    "goodsImg" to s(g, "goodsImg"), "brandName" to s(g, "brandName"), "price" to s(g, "price"), "isSelect" to false
                )
            })
        }
        server.post("customerFollow/storeList.htm") { call ->
            val customer = call.customerId ?: return@post needLogin()
            page(call, storeFollows(store, customer).mapNotNull { f ->
                val st = store.table("stores").map { it.asJsonObject }.firstOrNull { it.get("storeId").asString == f.get("storeId").asString }
                    ?: return@mapNotNull null
                linkedMapOf(
                    "id" to f.get("id").asLong, "storeId" to st.get("storeId").asInt, "storeName" to s(st, "storeName"),
                    "logo" to s(st, "logo"), "isSelect" to false
                )
            })
        }
        // Unfollows by follow record id, goods and stores alike.
        server.post("customerFollow/delete.htm") { call ->
            val customer = call.customerId ?: return@post needLogin()
            val ids = (call.param("ids") ?: "").split(",").map { it.trim() }.filter { it.isNotEmpty() }
            if (ids.isEmpty()) return@post fail(1, "请选择要删除的关注")
            goodsFollows(store, customer); storeFollows(store, customer)
            for (t in listOf("goodsFollows", "storeFollows")) store.table(t).removeAll {
                it.asJsonObject.get("customerId").asString == customer && it.asJsonObject.get("id").asString in ids
            }
            ok(null, "删除成功")
        }
        // Buys one sku now: the settlement of that sku alone, or, when its store sells only to
        // members and the customer has bound no card there, the flag that sends the app to bind one.
        server.post("cart/buyNow.htm") { call ->
            val customer = call.customerId ?: return@post needLogin()
            settle(store, call, customer, false)
        }
        server.post("cart/reserveNow.htm") { call ->
            val customer = call.customerId ?: return@post needLogin()
            settle(store, call, customer, true)
        }
        // An appointment for a sku (the "reserve" button), for reservation members only (the account's
        // exCustomer flag, as the cart's reservation checks): the reply's data is the time it was made,
        // which the app shows on the appointment page.
        server.post("exDateOrder/orderGoods.htm") { call ->
            val customer = call.customerId ?: return@post needLogin()
            val c = store.table("customers").map { it.asJsonObject }.firstOrNull { it.get("customerId").asString == customer }
            if (c?.get("exCustomer")?.asBoolean != true) return@post fail(1, "您还不是预约会员")
            val sku = CartRoutes.sku(store, (call.param("skuId") ?: "0").toInt()) ?: return@post fail(1, "商品不存在")
            val num = (call.param("goodsNum") ?: "0").toInt()
            if (num < 1) return@post fail(1, "数量不能小于1")
            val now = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(Date())
            store.table("exDateOrders").add(JsonObject().apply {
                addProperty("id", store.nextId()); addProperty("customerId", customer)
                addProperty("skuId", sku.get("skuId").asInt); addProperty("goodsNum", num); addProperty("createTime", now)
            })
            ok(now, "预约成功")
        }
        server.get("customerCard/showCard.htm") { call ->
            val customer = call.customerId ?: return@get needLogin()
            val storeId = call.param("storeId") ?: ""
            val st = store.table("memberStores").map { it.asJsonObject }.firstOrNull { it.get("storeId").asString == storeId }
            ok(linkedMapOf(
                "cards" to cards(store, customer, storeId).map { s ->
                    linkedMapOf(
                        "birthday" to "", "cardCode" to s(s, "cardCode"), "cardId" to s.get("cardId").asInt, "cardType" to 1,
                        "cardTypeName" to s(s, "cardTypeName"), "contactAddress" to "", "identityId" to null, "memberName" to s(s, "memberName"),
                        "province" to "", "qrCode" to s(s, "cardCode"), "sex" to ""
                    )
                },
                "customerInfo" to linkedMapOf("birthday" to "", "contactAddress" to "", "identityId" to "", "memberName" to "", "province" to "", "sex" to ""),
                "storeRules" to (st?.let { s(it, "memberRules") } ?: ""), "authStatus" to "0", "another" to false
            ))
        }
        server.get("app/goodsShare.htm") { call ->
            val g = goodsById(store, call.param("goodsId")) ?: return@get fail(1, "商品不存在或已下架")
            ok(linkedMapOf(
                "img" to s(g, "goodsImg"), "name" to s(g, "goodsName"), "remark" to s(g, "brandName"),
                "shareUrl" to "https://app.mall.example/goods/${g.get("goodsId").asInt}"
            ))
        }
        server.get("app/getZhichiInfo.htm") { call ->
            val st = store.table("stores").map { it.asJsonObject }.firstOrNull { it.get("storeId").asString == call.param("storeId") }
            linkedMapOf("code" to 0, "message" to "success", "bsetPhone" to (st?.let { s(it, "phone") }?.takeIf { it.isNotEmpty() } ?: PromotionRoutes.servicePhone(store, call.param("storeId"))))
        }
        server.post("xiaomeiTab/getPromsEffect.htm") { call ->
            val p = store.table("proms").map { it.asJsonObject }.firstOrNull { it.get("erpCode").asString == call.param("erpCode") }
            ok(linkedMapOf("content" to p?.let { s(it, "content") }, "dateBegin" to p?.let { s(it, "dateBegin") }, "dateEnd" to p?.let { s(it, "dateEnd") }))
        }
        for ((path, key) in listOf("XiaomeiCallVideoRecord/addDeptPv.htm" to "deptPv", "XiaomeiCallVideoRecord/addGoodsPgaePv.htm" to "goodsPagePv")) {
            server.get(path) { call ->
                val dept = call.param("deptCode") ?: return@get fail(1, "缺少门店编码")
                val counts = store.values.getOrPut(key) { JsonObject() }
                counts.addProperty(dept, (counts.get(dept)?.asInt ?: 0) + 1)
                ok(null)
            }
        }
        // The counter whose video consultation a goods offers: its brand's counter, "-1" for none.
        server.get("XiaomeiCallVideoRecord/getParams.htm") { call ->
            val g = goodsById(store, call.param("goodsId")) ?: return@get fail(1, "商品不存在或已下架")
            ok(linkedMapOf("deptCode" to (brand(store, g.get("brandId").asString)?.let { s(it, "erpDeptCode") }?.ifEmpty { null } ?: "-1")))
        }
        // Whether the counter's video service is open now: inside the counter's hours. An open counter answers its
        // consultation topics (the counter's tags, a JSON list) for the call pop-up to offer.
        server.get("XiaomeiCallVideoRecord/checkTime.htm") { call ->
            val b = store.table("goodsBrands").map { it.asJsonObject }.firstOrNull { s(it, "erpDeptCode") == call.param("deptCode") }
                ?: return@get fail(1, "柜台不存在")
            val now = SimpleDateFormat("HH:mm", Locale.CHINA).format(Date())
            val open = now >= s(b, "openTime").ifEmpty { "00:00" } && now < s(b, "closeTime").ifEmpty { "24:00" }
            ok(linkedMapOf("isOk" to open, "tags" to if (open) b.get("tags")?.takeIf { it.isJsonArray }?.toString() else "不在服务时间内"))
        }
    }

    private fun s(o: JsonObject, name: String): String = o.get(name)?.takeIf { !it.isJsonNull }?.asString ?: ""

    private fun goods(store: Store): List<JsonObject> = store.table("goods").map { it.asJsonObject }

    private fun goodsById(store: Store, id: String?): JsonObject? = goods(store).firstOrNull { it.get("goodsId").asString == id }

    private fun skus(store: Store, goodsId: String): List<JsonObject> =
        store.table("skus").map { it.asJsonObject }.filter { it.get("goodsId").asString == goodsId }

    private fun brand(store: Store, id: String): JsonObject? =
        store.table("goodsBrands").map { it.asJsonObject }.firstOrNull { it.get("brandId").asString == id }

    /** The goods' reviews, newest first, in the orders area's "comments" table. */
    private fun comments(store: Store, goodsId: String?): List<JsonObject> =
        store.table("comments").map { it.asJsonObject }.filter { it.get("goodsId").asString == goodsId }.sortedByDescending { it.get("commentId").asLong }

    private fun list(v: String?): List<String> = (v ?: "").split(",").map { it.trim() }.filter { it.isNotEmpty() }

    /** The goods matching every filter the app sent, sorted as asked ("1D" price up, "11D" price down). */
    private fun search(store: Store, call: Call): List<JsonObject> {
        val words = (call.param("keyWords") ?: "").split(Regex("\\s+")).filter { it.isNotEmpty() }
        val min = call.param("priceMin")?.toBigDecimalOrNull()
        val max = call.param("priceMax")?.toBigDecimalOrNull()
        fun inList(name: String, value: String) = list(call.param(name)).let { it.isEmpty() || value in it }
        val found = goods(store).filter { g ->
            val text = s(g, "goodsName") + " " + s(g, "brandName") + " " + s(g, "keywords")
            val price = BigDecimal(s(g, "price"))
            words.all { text.contains(it, true) } && inList("storeIds", g.get("storeId").asString) &&
                inList("brandIds", g.get("brandId").asString) && inList("goodsIds", g.get("goodsId").asString) &&
                inList("catIds", g.get("catId").asString) && inList("storeCateIds", g.get("catId").asString) &&
                (min == null || price >= min) && (max == null || price <= max) &&
                (call.param("showStock") != "1" || skus(store, g.get("goodsId").asString).any { it.get("stock").asInt > 0 }) &&
                (call.param("canOrder") != "1" || g.get("canOrder").asInt == 1)
        }
        return when (call.param("sort")) {
            "1D" -> found.sortedBy { BigDecimal(s(it, "price")) }
            "11D" -> found.sortedByDescending { BigDecimal(s(it, "price")) }
            else -> found
        }
    }

    private fun searchItem(g: JsonObject): Map<String, Any?> = linkedMapOf(
        "adjustPrice" to null, "brandName" to s(g, "brandName"), "goodRate" to s(g, "goodRate"), "goodsId" to g.get("goodsId").asInt,
        "goodsImg" to s(g, "goodsImg"), "goodsName" to s(g, "goodsName"), "hasCoupon" to 0, "isPurchase" to 0, "price" to s(g, "price"),
        "promotionIcons" to null, "purchaseCompleteNum" to 0, "purchasePrice" to "", "storeId" to g.get("storeId").asInt,
        "storeName" to s(g, "storeName"), "type" to g.get("type").asString, "vrUrl" to g.get("vrUrl")?.asString, "erpDeptCode" to s(g, "erpDeptCode"),
        "crType" to g.get("crType").asString, "nationalFlagLogo" to null, "nationalName" to null, "discountList" to null
    )

    /** A review as CommentBean reads it; anonymous ones (isAnon 0, as the orders area keeps them) without the name. */
    private fun comment(store: Store, c: JsonObject): Map<String, Any?> {
        val who = store.table("customers").map { it.asJsonObject }.firstOrNull { it.get("customerId")?.asString == c.get("customerId").asString }
        return linkedMapOf(
            "createTime" to s(c, "publishTime"), "specValues" to s(c, "specs"),
            "nickName" to if (c.get("isAnon").asInt == 0) "匿名用户" else (who?.let { s(it, "nickName") } ?: ""),
            "headPic" to who?.let { s(it, "headPic") }, "content" to s(c, "content")
        )
    }

    private fun storeCoupons(store: Store, g: JsonObject): List<JsonObject> = store.table("goodsCoupons").map { it.asJsonObject }.filter {
        it.get("storeId").asString == g.get("storeId").asString && list(s(it, "goodsIds")).let { ids -> ids.isEmpty() || g.get("goodsId").asString in ids }
    }

    private fun received(store: Store, customer: String): Set<String> = store.table("receivedCoupons").map { it.asJsonObject }
        .filter { it.get("customerId").asString == customer }.map { it.get("couponCodeId").asString }.toSet()

    private fun coupon(c: JsonObject): Map<String, Any?> = linkedMapOf(
        "amount" to s(c, "amount"), "canSendNum" to c.get("canSendNum").asInt, "couponCodeId" to c.get("couponCodeId").asInt,
        "couponDesc" to s(c, "couponDesc"), "couponName" to s(c, "couponName"), "couponType" to 1, "type" to 1,
        "effectDate" to s(c, "effectDate"), "expireDate" to s(c, "expireDate"), "limitDesc" to "满${s(c, "startPoint")}可用",
        "startPoint" to s(c, "startPoint"), "channelName" to "线上商城", "isExpaned" to false
    )

    /** The customer's follow records of a table; records the cart made without an id get one. */
    private fun follows(store: Store, table: String, customer: String): List<JsonObject> =
        store.table(table).map { it.asJsonObject }.filter { it.get("customerId").asString == customer }
            .onEach { if (it.get("id") == null) it.addProperty("id", store.nextId()) }

    private fun goodsFollows(store: Store, customer: String) = follows(store, "goodsFollows", customer)

    private fun storeFollows(store: Store, customer: String) = follows(store, "storeFollows", customer)

    private fun cards(store: Store, customer: String, storeId: String): List<JsonObject> = store.table("memberCards").map { it.asJsonObject }
        .filter { it.get("customerId").asString == customer && it.get("storeId").asString == storeId }

    private fun page(call: Call, rows: List<Map<String, Any?>>): Map<String, Any?> {
        val pageSize = (call.param("pageSize") ?: "20").toInt()
        val pageNo = (call.param("pageNo") ?: "1").toInt()
        return ok(linkedMapOf("totalPage" to (rows.size + pageSize - 1) / pageSize, "list" to rows.drop((pageNo - 1) * pageSize).take(pageSize)))
    }

    private fun settle(store: Store, call: Call, customer: String, reserve: Boolean): Map<String, Any?> {
        val sku = CartRoutes.sku(store, (call.param("skuId") ?: "0").toInt()) ?: return fail(1, "商品不存在")
        val num = (call.param("goodsNum") ?: "0").toInt()
        if (num < 1) return fail(1, "数量不能小于1")
        if (reserve && sku.get("isPresale")?.asInt != 1) return fail(1, "该商品不支持预订")
        if (!reserve && num > sku.get("stock").asInt) return fail(1, "库存不足")
        val st = store.table("stores").map { it.asJsonObject }.firstOrNull { it.get("storeId").asString == sku.get("storeId").asString }
        val needCard = st?.get("membersOnly")?.asBoolean == true && cards(store, customer, sku.get("storeId").asString).none { s(it, "customerCardId").isNotEmpty() }
        @Suppress("UNCHECKED_CAST")
        val pay = CartRoutes.orderPay(store, customer, listOf(CartRoutes.Item(sku.get("skuId").asInt, num, call.param("pushUserId") ?: "")), "")
            as MutableMap<String, Any?>
        pay["isJumpToCardBindPage"] = needCard
        return ok(pay)
    }

    /** The goods detail as GoodsDetailEntity reads it. */
    private fun detail(store: Store, g: JsonObject, customer: String?): Map<String, Any?> {
        val id = g.get("goodsId").asString
        val skus = skus(store, id)
        val cs = comments(store, id)
        val good = cs.count { it.get("score").asInt >= 4 }
        val specValues = skus.mapIndexed { i, k ->
            linkedMapOf("isDefault" to if (i == 0) 1 else 0, "specImg" to s(k, "skuImg"), "specValue" to s(k, "specs"),
                "specValueId" to k.get("skuId").asInt, "isSelect" to false)
        }
        return linkedMapOf(
            "baseInfo" to linkedMapOf(
                "adjustPrice" to null, "brandId" to g.get("brandId").asInt, "brandName" to s(g, "brandName"), "canOrder" to g.get("canOrder").asInt,
                "categoryId" to g.get("catId").asInt, "goodsDesc" to s(g, "goodsDesc"), "goodsId" to g.get("goodsId").asInt,
                "goodsImg" to s(g, "goodsImg"), "goodsImgs" to listOf(s(g, "goodsImg")), "goodsVideo" to null, "goodsVideoImg" to null,
                "goodsMobileDesc" to s(g, "goodsDesc"), "goodsName" to s(g, "goodsName"), "isCart" to (g.get("isCart")?.asInt ?: 0), "isInPlus" to 0,
                "isSale" to 1, "pickType" to (skus.firstOrNull()?.get("pickType")?.asInt ?: 3), "price" to s(g, "price"), "props" to emptyList<Any>(),
                "purchaseCompleteSkuSum" to 0, "saleEndDate" to "", "saleStartDate" to "", "salesNum" to g.get("salesNum").asInt,
                "score" to 5, "selfPickSiteAddress" to "", "selfPickSiteId" to "", "selfPickSiteName" to "", "sn" to "G$id",
                "sortWeight" to 0, "status" to 1, "storeGoodsNum" to goods(store).count { it.get("storeId") == g.get("storeId") },
                "storeId" to g.get("storeId").asInt, "storeLogo" to "", "storeName" to s(g, "storeName"), "type" to g.get("type").asInt,
                "virtualType" to 0, "offlineType" to 0, "offlineDep" to s(g, "erpDeptCode"), "crType" to g.get("crType").asInt,
                "crMadeType" to null, "crAbroadGoodsName" to null, "crPlaceOfOrigin" to null, "crCustomsGateName" to null,
                "crLimitAmount" to null, "logisticsTemplateId" to null, "logisticsTemplateName" to null, "logisticsTemplateRemark" to null,
                "erpDeptCode" to s(g, "erpDeptCode"), "vrUrl" to null
            ),
            "bottomInfo" to linkedMapOf(
                "cartCount" to (customer?.let { c -> CartRoutes.lines(store, c).sumOf { it.get("num").asInt } } ?: 0),
                "followGoods" to (customer != null && goodsFollows(store, customer).any { it.get("goodsId").asString == id }),
                "followStore" to (customer != null && storeFollows(store, customer).any { it.get("storeId").asString == g.get("storeId").asString })
            ),
            "commentInfo" to linkedMapOf(
                "total" to cs.size, "goodRate" to if (cs.isEmpty()) "" else "${good * 100 / cs.size}%",
                "comment" to cs.firstOrNull()?.let { comment(store, it) }
            ),
            "couponCodeInfo" to emptyList<Any>(),
            "customerServiceInfo" to linkedMapOf(
                "androidAppKey" to "", "appKey" to "", "bsetPhone" to "", "desc" to s(g, "goodsName"), "groupId" to "", "iosAppKey" to "",
                "label" to "", "link" to "", "price" to s(g, "price").toDouble(), "sysNum" to "", "thumbUrl" to s(g, "goodsImg"),
                "title" to s(g, "goodsName")
            ),
            "promotionInfo" to PromotionRoutes.purchasePromotions(store, id),
            "recommendInfo" to goods(store).filter { it.get("storeId") == g.get("storeId") && it.get("goodsId").asString != id }.take(6).map {
                linkedMapOf("goodsId" to it.get("goodsId").asInt, "goodsImg" to s(it, "goodsImg"), "goodsName" to s(it, "goodsName"),
                    "price" to s(it, "price"), "storeId" to it.get("storeId").asInt)
            },
            "customerPromotionInfo" to emptyList<Any>(),
            "specInfo" to linkedMapOf(
                "skus" to skus.mapIndexed { i, k ->
                    linkedMapOf(
                        "adjustPriceList" to emptyList<Any>(), "barCode" to "", "isDefault" to if (i == 0) 1 else 0,
                        "isPresale" to (k.get("isPresale")?.asInt ?: 0), "presaleSendday" to (k.get("presaleSendday")?.asInt ?: 0),
                        "presaleThreshold" to (k.get("presaleThreshold")?.asInt ?: 0), "price" to s(k, "price"), "skuId" to k.get("skuId").asInt, "skuImgs" to listOf(s(k, "skuImg")),
                        "skuName" to s(k, "skuName"), "skuSpecValueIdsList" to linkedMapOf<String, String>(),
                        "specValuesIds" to listOf(k.get("skuId").asInt), "stock" to k.get("stock").asInt, "weight" to "0"
                    )
                },
                "specs" to if (skus.isEmpty()) emptyList<Any>() else listOf(linkedMapOf("specId" to 1, "specName" to "规格", "specValues" to specValues, "type" to 0))
            )
        )
    }
}
