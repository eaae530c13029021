// Stand-in server routes of the browse area: configurable pages and their floors (home, any page, store
// home), the paged tab lists under a floor, the search placeholder, the category tree, stores and their
// coupons, brands (A-Z list and the paged brand search), page share info, entrance tickets and the member
// card info. Paths under c3RhdGlj/ are matched exactly as the app writes them.
package stubserver.routes

import com.google.gson.JsonArray
import stubserver.RouteSet
import stubserver.StandInServer
import stubserver.fail
import stubserver.needLogin
import stubserver.ok

object BrowseRoutes : RouteSet {
    override fun register(server: StandInServer) {
        val store = server.store
        fun rows(table: String) = store.table(table).map { it.asJsonObject }
        fun page(key: String, value: String) = rows("pages").firstOrNull { it.get(key)?.asString == value }

        // The home page is the page keyed "index".
        server.get("c3RhdGlj/index.htm") {
            page("pageId", "index")?.let { ok(it) } ?: fail(1, "页面不存在")
        }
        server.get("c3RhdGlj/page/{pageId}.htm") { call ->
            page("pageId", call.param("pageId")!!)?.let { ok(it) } ?: fail(1, "页面不存在")
        }
        server.get("c3RhdGlj/store/{storeId}.htm") { call ->
            val storeId = call.param("storeId")!!
            val shop = rows("stores").firstOrNull { it.get("storeId").asString == storeId }
            val home = page("storeId", storeId)
            if (shop == null || home == null) fail(1, "店铺不存在")
            else ok(home.deepCopy().apply {
                addProperty("storeName", shop.get("storeName").asString)
                addProperty("isStoreFollow", if (call.customerId != null && follows(store, call.customerId!!, storeId)) 1 else 0)
            })
        }
        // One page of a tab's list; a page past the last one is empty.
        server.get("c3RhdGlj//{dataUrl}/{pageNo}.htm") { call ->
            val tab = rows("tabs").firstOrNull { it.get("dataUrl").asString == call.param("dataUrl") }
            if (tab == null) {
                fail(1, "数据不存在")
            } else {
                val pages = tab.getAsJsonArray("pages")
                val no = call.param("pageNo")!!.toInt()
                ok(if (no in 1..pages.size()) pages[no - 1] else JsonArray())
            }
        }
        // The placeholder of a store, or the app-wide one; the reply is {data} with no code.
        server.post("page/serachPlaceholder.htm") { call ->
            val storeId = call.param("storeId") ?: ""
            val hit = rows("placeholders").firstOrNull { it.get("storeId").asString == storeId }
                ?: rows("placeholders").firstOrNull { it.get("storeId").asString == "" }
            mapOf("data" to (hit?.get("placeholder")?.asString ?: ""))
        }
        server.get("page/brandList.htm") {
            linkedMapOf("code" to "0", "message" to "success", "data" to rows("brands").sortedBy { it.get("index").asString })
        }
        server.post("goodsSite/salesDirTree.htm") {
            ok(mapOf("list" to store.table("categories")))
        }
        // Brands of the 3D mall whose name or keywords hold the typed words, optionally of one store, paged.
        server.post("goodsSite/searchWuJieBrandsByPage.htm") { call ->
            val words = call.param("keyWords") ?: ""
            val storeId = call.param("storeId") ?: ""
            val size = (call.param("pageSize") ?: "10").toInt()
            val no = (call.param("pageNo") ?: "1").toInt()
            val hits = rows("wujieBrands").filter {
                (storeId.isEmpty() || it.get("storeId").asString == storeId) &&
                    (words.isEmpty() || it.get("xiaomeiName").asString.contains(words) || it.get("keywords").asString.contains(words))
            }
            val total = if (hits.isEmpty()) 0 else (hits.size + size - 1) / size
            ok(mapOf("pb" to linkedMapOf("data" to hits.drop((no - 1) * size).take(size), "pageNo" to no, "pageSize" to size,
                "totalPages" to total, "rows" to hits.size)))
        }
        server.get("store/list.htm") {
            linkedMapOf("code" to "0", "message" to "success", "data" to rows("stores"))
        }
        // The store's coupons; each says whether this customer has already taken it (status 1).
        server.get("store/customerStoreCoupons.htm") { call ->
            val storeId = call.param("storeId") ?: ""
            if (rows("stores").none { it.get("storeId").asString == storeId }) {
                fail(1, "店铺不存在")
            } else {
                val taken = call.customerId?.let { c -> rows("couponReceipts").filter { it.get("customerId").asString == c }.map { it.get("couponCodeId").asString } } ?: emptyList()
                ok(mapOf("list" to rows("storeCoupons").filter { it.get("storeId")?.asString == storeId }.map {
                    it.deepCopy().apply { addProperty("status", if (get("couponCodeId").asString in taken) 1 else 0) }
                }))
            }
        }
        server.get("app/pageTmplShare.htm") { call ->
            val share = page("pageId", call.param("pageId") ?: "")?.getAsJsonObject("share")
            if (share == null) fail(1, "该页面不支持分享") else ok(share)
        }
        server.get("entranceTicketCode/list.htm") {
            linkedMapOf("code" to "0", "message" to "success", "data" to rows("tickets"))
        }
        // The member card of the signed-in customer.
        server.post("customerCard/findMemberInfo.htm") { call ->
            val customerId = call.customerId
            if (customerId == null) {
                needLogin()
            } else {
                val card = rows("memberCards").firstOrNull {
                    it.get("customerCardId").asString == call.param("customerCardId") && it.get("customerId").asString == customerId
                }
                if (card == null) fail(1, "会员卡不存在") else ok(card.getAsJsonObject("info"))
            }
        }
    }

    private fun follows(store: stubserver.Store, customerId: String, storeId: String): Boolean =
        store.table("storeFollows").map { it.asJsonObject }.any { it.get("customerId").asString == customerId && it.get("storeId").asString == storeId }

}
