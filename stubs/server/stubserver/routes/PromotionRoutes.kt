// Stand-in server routes of promotions: invite-friends campaigns (the list, a campaign's detail, its
// share picture, and each member's invite records with the friends who joined through them), group
// buy (groups that fill as members join and close when full, with their orders), event sign-up
// orders per member, and the customer service (Zhichi) info.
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
            ok(linkedMapOf("nickName" to (rows(store, "inviteMembers").firstOrNull { it.str("customerId") == customer }?.str("nickName") ?: ""),
                "shareNum" to shareNum, "couponNum" to couponNum,
                "pageData" to linkedMapOf("currPage" to pageNo, "pageSize" to pageSize, "totalCount" to records.size,
                    "totalPage" to totalPage, "list" to records.drop((pageNo - 1) * pageSize).take(pageSize))))
        }
    }

    private fun promotion(store: Store, id: String?): JsonObject? = rows(store, "invitePromotions").firstOrNull { it.str("id") == id }

    /** The server's own address as the app called it, for the pictures it hands out. */
    private fun baseOf(call: Call): String = "http://" + (call.header("Host") ?: "127.0.0.1") + "/"

    private fun rows(store: Store, table: String): List<JsonObject> = store.table(table).map { it.asJsonObject }

    private fun JsonObject.str(name: String): String = get(name)?.takeIf { !it.isJsonNull }?.asString ?: ""
}
