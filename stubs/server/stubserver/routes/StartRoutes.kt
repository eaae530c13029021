// Stand-in server routes of the app's start: the device number, the version check and the VR entry.
package stubserver.routes

import stubserver.RouteSet
import stubserver.StandInServer
import stubserver.fail
import stubserver.ok

object StartRoutes : RouteSet {
    override fun register(server: StandInServer) {
        val store = server.store
        // A new device number on every call, remembered as issued.
        server.get("app/generateDeviceNo.htm") {
            val deviceNo = "DEV" + store.nextId()
            store.table("devices").add(deviceNo)
            ok(mapOf("deviceNo" to deviceNo))
        }
        // Compares the app's version with the latest one in the store; a newer one comes with its
        // download address, an up-to-date app gets none.
        server.post("version/update.htm") { call ->
            val latest = store.values["latestVersion"]!!
            val appver = call.param("appver") ?: ""
            val newer = compareVersions(latest.get("version").asString, appver) > 0
            linkedMapOf(
                "code" to "0",
                "message" to if (newer) "发现新版本" else "已是最新版本",
                "isForce" to if (newer) latest.get("isForce").asInt else 0,
                "title" to if (newer) latest.get("title").asString else null,
                "content" to if (newer) latest.get("content").asString else null,
                "url" to if (newer) latest.get("url").asString else null
            )
        }
        server.get("vr/info.htm") { call ->
            val vr = store.table("vrInfo").map { it.asJsonObject }.firstOrNull { it.get("deptCode").asString == call.param("deptCode") }
            if (vr == null) fail(1, "暂无VR") else ok(mapOf("vrTitle" to vr.get("vrTitle").asString, "vrUrl" to vr.get("vrUrl").asString))
        }
    }

    /** Compares dotted version numbers part by part. */
    fun compareVersions(a: String, b: String): Int {
        val x = a.split('.').map { it.toIntOrNull() ?: 0 }
        val y = b.split('.').map { it.toIntOrNull() ?: 0 }
        for (i in 0 until maxOf(x.size, y.size)) {
            val c = (x.getOrElse(i) { 0 }).compareTo(y.getOrElse(i) { 0 })
            if (c != 0) return c
        }
        return 0
    }
}
