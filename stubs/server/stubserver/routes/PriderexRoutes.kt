// Stand-in server routes of the device-fingerprint SDK's server (its HOST_URL, served under the path
// prefix "did"): the device-id request. It checks the request's signature against the app key of the
// appId, decodes the collected device info and makes the device id from the device's stable fields,
// so the same device always gets the same id; replies have the SDK's shape {status, data | errorMessage}.
package stubserver.routes

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import stubserver.RouteSet
import stubserver.StandInServer
import stubserver.Store
import java.security.MessageDigest
import java.util.Base64
import java.util.UUID

object PriderexRoutes : RouteSet {
    /** The collected fields that stay the same for a device (the SDK's key info). */
    val STABLE_FIELDS = listOf("android_id", "brand", "manufacturer", "device", "product", "board", "hardware", "fingerprint")

    /** The SDK's status codes the stand-in answers with: 1 success, 104 illegal request, 111 authorisation failed. */
    const val STATUS_OK = 1
    const val STATUS_ILLEGAL = 104
    const val STATUS_AUTH_FAILURE = 111

    override fun register(server: StandInServer) {
        val store = server.store
        server.post("did/rest/device/deviceId/asyn/flatten") { call ->
            val appId = call.header("userId") ?: ""
            val app = store.table("didApps").map { it.asJsonObject }.firstOrNull { it.get("appId").asString == appId }
                ?: return@post refuse(STATUS_AUTH_FAILURE, "未知的appId")
            val timestamp = call.header("timestamp") ?: ""
            val expected = md5("timestamp=$timestamp&userId=$appId&userKey=${app.get("appKey").asString}")
            if (!expected.equals(call.header("signature") ?: "", true)) return@post refuse(STATUS_AUTH_FAILURE, "签名校验失败")
            val info = runCatching {
                JsonParser.parseString(String(Base64.getDecoder().decode(call.param("data") ?: ""), Charsets.UTF_8)).asJsonObject
            }.getOrNull() ?: return@post refuse(STATUS_ILLEGAL, "数据格式错误")
            if (STABLE_FIELDS.none { info.has(it) }) return@post refuse(STATUS_ILLEGAL, "缺少设备信息")
            val device = findDevice(store, call.param("quick") == "1", call.param("uuid") ?: "", info)
            device.addProperty("requests", device.get("requests").asInt + 1)
            linkedMapOf("status" to STATUS_OK, "data" to linkedMapOf(
                "deviceId" to device.get("deviceId").asString,
                "uuid" to device.get("uuid").asString,
                "repScore" to score(info).toString()
            ))
        }
    }

    /**
     * The device record: on a quick request the one its uuid names, otherwise the one whose id the
     * stable fields make, recorded with a new uuid the first time it is seen.
     */
    private fun findDevice(store: Store, quick: Boolean, uuid: String, info: JsonObject): JsonObject {
        val devices = store.table("didDevices").map { it.asJsonObject }
        if (quick && uuid.isNotEmpty()) devices.firstOrNull { it.get("uuid").asString == uuid }?.let { return it }
        val deviceId = deviceIdOf(info)
        devices.firstOrNull { it.get("deviceId").asString == deviceId }?.let { return it }
        val device = JsonObject()
        device.addProperty("deviceId", deviceId)
        device.addProperty("uuid", UUID.randomUUID().toString().replace("-", ""))
        device.addProperty("requests", 0)
        store.table("didDevices").add(device)
        return device
    }

    /** The device id: md5 of the stable fields the SDK sent, in a fixed order. */
    fun deviceIdOf(info: JsonObject): String =
        md5(STABLE_FIELDS.joinToString("|") { f -> info.get(f)?.takeIf { it.isJsonPrimitive }?.asString ?: "" }).uppercase()

    /** A score out of 100, lowered for a rooted device and for one behind a proxy. */
    private fun score(info: JsonObject): Int {
        var score = 100
        if (flag(info, "is_root")) score -= 40
        if (flag(info, "is_proxy")) score -= 20
        return score
    }

    private fun flag(info: JsonObject, name: String): Boolean =
        info.get(name)?.takeIf { it.isJsonPrimitive }?.asString == "true"

    private fun refuse(status: Int, message: String): Map<String, Any?> = linkedMapOf("status" to status, "errorMessage" to message)

    private fun md5(s: String): String =
        MessageDigest.getInstance("MD5").digest(s.toByteArray(Charsets.UTF_8)).joinToString("") { "%02x".format(it) }
}
