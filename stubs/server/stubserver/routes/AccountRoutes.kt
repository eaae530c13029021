// Stand-in server routes of the account area: SMS codes and the logins they allow (SMS, carrier one-tap,
// WeChat), sessions, the profile, password, account deletion, image upload with ID-card reading, the
// real-name record and delivery addresses.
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

object AccountRoutes : RouteSet {
    // tables: customers, smsCodes (phone -> last code sent), carrierAccessCodes and wechatAuth (what
    // the carrier / WeChat would answer for a code; tests fill them), images, addresses, areas (seed)

    override fun register(server: StandInServer) {
        val store = server.store

        // A new 6-digit code for the phone; it replaces any earlier one and is the only one accepted.
        val sendCode = { call: Call ->
            val phone = call.param("phone") ?: ""
            if (!isMobile(phone)) fail(1, "手机号格式错误") else {
                val code = (100000 + store.nextId() * 7919 % 900000).toString()
                store.table("smsCodes").removeAll { it.asJsonObject.get("phone").asString == phone }
                store.table("smsCodes").add(row("phone" to phone, "code" to code))
                ok(null, "验证码已发送")
            }
        }
        server.get("app/sendVerificationCode.htm", sendCode)
        server.get("app/getValidateCode.htm", sendCode)

        server.post("app/loginByVerificationCode.htm") { call ->
            val phone = call.param("phone") ?: ""
            if (!takeCode(store, phone, call.param("code"))) fail(1, "验证码错误")
            else ok(userInfo(store, customerByPhone(store, phone, create = true)!!))
        }
        // One-tap: the access code the carrier gave the app stands for the phone it read.
        server.get("app/getMobile.htm") { call ->
            val phone = carrierPhone(store, call.param("accessCode"))
            if (phone == null) fail(1, "取号失败") else ok(mapOf("mobile" to phone))
        }
        server.post("app/verifyMobile.htm") { call ->
            val phone = call.param("phone") ?: ""
            if (carrierPhone(store, call.param("accessCode")) != phone || phone.isEmpty()) fail(1, "本机号码校验失败")
            else ok(userInfo(store, customerByPhone(store, phone, create = true)!!))
        }
        // WeChat: the auth code stands for a WeChat user (unionId), once; checkMark 1 when an account
        // already has that WeChat bound, 0 when a phone must be bound first.
        server.post("app/weChatCheck.htm") { call ->
            val auth = store.table("wechatAuth").map { it.asJsonObject }.firstOrNull { it.get("code").asString == call.param("code") }
            if (auth == null) fail(1, "微信授权失败") else {
                store.table("wechatAuth").remove(auth)
                val unionId = auth.get("unionId").asString
                ok(mapOf("checkMark" to if (customerBy(store, "unionId", unionId) != null) 1 else 0, "unionId" to unionId))
            }
        }
        server.post("app/weChatLogin.htm") { call ->
            val phone = call.param("phone") ?: ""
            val unionId = call.param("unionId") ?: ""
            val customer = when {
                unionId.isEmpty() -> null
                phone.isEmpty() -> customerBy(store, "unionId", unionId)
                takeCode(store, phone, call.param("code")) -> customerByPhone(store, phone, create = true)!!.also { it.addProperty("unionId", unionId) }
                else -> return@post fail(1, "验证码错误")
            }
            if (customer == null) fail(1, "请先绑定手机号") else {
                val info = userInfo(store, customer)
                ok(mapOf("phone" to info["phone"], "customerId" to info["customerId"], "token" to info["token"], "showRights" to "0"))
            }
        }
        server.get("app/logout.htm") { call ->
            val token = call.token
            if (call.customerId == null) needLogin() else { store.sessions.remove(token); ok() }
        }
        // Sets the password of the phone's account (made on the spot for a new phone).
        server.post("app/findPsw.htm") { call ->
            val phone = call.param("phone") ?: ""
            val password = call.param("password") ?: ""
            when {
                password.length !in 6..20 -> fail(1, "密码必须由6-20位英文和数字组成")
                !takeCode(store, phone, call.param("code")) -> fail(1, "验证码错误")
                else -> { customerByPhone(store, phone, create = true)!!.addProperty("password", password); ok(null, "设置成功") }
            }
        }

        server.get("customer/myAccount.htm") { call ->
            withCustomer(call) { c ->
                ok(mapOf("headPic" to s(c, "headPic"), "nickName" to s(c, "nickName"), "userName" to s(c, "userName"),
                    "realName" to s(c, "realName"), "levelName" to s(c, "levelName"), "gender" to s(c, "gender"),
                    "birthday" to s(c, "birthday"), "phone" to s(c, "phone"), "idCard" to s(c, "idCard")))
            }
        }
        // One field at a time, as each screen sends it.
        server.post("customer/update.htm") { call ->
            withCustomer(call) { c ->
                val nick = call.param("nickName")
                val gender = call.param("gender")
                when {
                    nick != null && nick.length !in 2..20 -> fail(1, "昵称格式错误")
                    gender != null && gender !in listOf("0", "1", "2") -> fail(1, "性别错误")
                    else -> {
                        for (f in listOf("nickName", "gender", "birthday", "realName")) call.param(f)?.let { c.addProperty(f, it) }
                        call.param("idCard")?.let { c.addProperty("idCard", it) }
                        ok(null, "修改成功")
                    }
                }
            }
        }
        server.post("customer/updateHeadPic.htm") { call ->
            withCustomer(call) { c ->
                val image = saveUpload(store, call) ?: return@withCustomer fail(1, "请选择图片")
                c.addProperty("headPic", image.get("url").asString)
                ok(mapOf("url" to image.get("url").asString))
            }
        }
        // Deletes the account with its sessions and addresses.
        server.get("customer/logOff.htm") { call ->
            withCustomer(call) { c ->
                val id = s(c, "customerId")
                store.table("customers").remove(c)
                store.sessions.values.removeAll { it == id }
                store.table("addresses").removeAll { it.asJsonObject.get("customerId").asString == id }
                ok(null, "注销成功")
            }
        }
        server.get("customer/center.htm") { call ->
            withCustomer(call) { c ->
                val auth = c.getAsJsonObject("realNameAuth")
                // the customer's orders by state, as the order list's tabs hold them, and their video orders
                val orders = OrderRoutes.mine(store, s(c, "customerId"))
                fun count(vararg states: Int) = orders.count { OrderRoutes.status(it) in states }.toString()
                val video = VideoRoutes.orders(store).filter { s(it, "customerId") == s(c, "customerId") }
                ok(mapOf(
                    "cust" to mapOf("customerId" to s(c, "customerId").toInt(), "headPic" to s(c, "headPic"), "nickName" to s(c, "nickName"),
                        "realName" to s(c, "realName"), "userName" to s(c, "userName")),
                    "realNameAuth" to mapOf("realName" to (auth?.get("realName")?.asString ?: ""), "idNo" to (auth?.get("idNo")?.asString ?: "")),
                    "goods" to store.table("goods").take(3).map { val g = it.asJsonObject
                        mapOf("goodsId" to g.get("goodsId").asInt, "goodsImg" to s(g, "goodsImg"), "goodsName" to s(g, "goodsName"), "goodsPrice" to s(g, "price")) },
                    "parkWorker" to (c.get("parkWorker")?.asBoolean ?: false), "couponGroupCount" to 0,
                    "waitPayCount" to count(0), "waitSendCount" to count(1), "deliveredCount" to count(2),
                    "waitComment" to orders.count { OrderRoutes.status(it) in 3..4 && OrderRoutes.skus(it).any { k -> k.get("commentId").asInt == 0 } }.toString(),
                    // the mine tab's card block, video-order and small-shop badges, and service phone
                    "customerCard" to (store.table("memberCards").map { it.asJsonObject }.firstOrNull { s(it, "customerId") == s(c, "customerId") && s(it, "customerCardId").isNotEmpty() }
                        ?.let { mapOf("customerCardId" to s(it, "customerCardId"), "cardCode" to s(it, "cardCode"), "cardName" to s(it, "cardTypeName"), "storeId" to s(it, "storeId").toInt()) }
                        ?: mapOf("customerCardId" to "", "cardCode" to "", "cardName" to "", "storeId" to 0)),
                    "bsetPhone" to PromotionRoutes.servicePhone(store, "0"), "byOrderWaitPayCount" to 0, "byOrderDeliveredCount" to 0,
                    "otherOrderCountPayed" to video.count { s(it, "status") == "2" }.toString(), "otherOrderCountDelivered" to video.count { s(it, "status") == "3" }.toString()))
            }
        }

        // Uploaded images keep the text they carry (PNG text chunks), which the ID-card reader reads.
        server.post("image/audit/upload.htm") { call ->
            val image = saveUpload(store, call)
            if (image == null) mapOf("code" to "1", "message" to "请选择图片", "url" to null)
            else mapOf("code" to "0", "message" to "上传成功", "url" to image.get("url").asString)
        }
        // Reads an uploaded ID card: the front has a name and a number, the back its issuing office.
        server.get("ocr/identityAuthenticate.htm") { call ->
            val text = store.table("images").map { it.asJsonObject }.firstOrNull { it.get("url").asString == call.param("url") }?.getAsJsonObject("text")
            val name = text?.get("name")?.asString
            val issue = text?.get("issue")?.asString
            if (text == null || (name == null && issue == null)) fail(100, "未能识别")
            else ok(mapOf("httpStatusCode" to 200, "result" to mapOf("name" to (name ?: ""), "number" to (text.get("number")?.asString ?: ""),
                "issue" to issue, "sex" to "", "ethnicity" to "", "birth" to "", "address" to "")))
        }
        server.post("customerAuth/add.htm") { call ->
            withCustomer(call) { c ->
                val idNo = call.param("idNo") ?: ""
                val realName = call.param("realName") ?: ""
                when {
                    (call.param("idImageFront") ?: "").isEmpty() || (call.param("idImageBack") ?: "").isEmpty() -> fail(1, "请上传身份证正反面照片")
                    !Regex("\\d{17}[\\dXx]").matches(idNo) || realName.isEmpty() -> fail(1, "身份信息有误")
                    else -> {
                        c.add("realNameAuth", row("realName" to realName, "idNo" to idNo,
                            "idImageFront" to call.param("idImageFront"), "idImageBack" to call.param("idImageBack")))
                        c.addProperty("realName", realName)
                        c.addProperty("idCard", idNo)
                        ok(null, "认证成功")
                    }
                }
            }
        }

        server.post("customerAddress/tree.htm") { ok(store.table("areas")) }
        server.get("customerAddress/list.htm") { call ->
            withCustomer(call) { c ->
                ok(mapOf("list" to addressesOf(store, s(c, "customerId")).sortedBy { it.get("isDefault").asInt }.map { a ->
                    mapOf("id" to a.get("id").asInt, "receiverName" to s(a, "receiverName"), "receiverPhone" to s(a, "receiverPhone"),
                        "area" to s(a, "area"), "address" to s(a, "address"), "isDefault" to a.get("isDefault").asInt)
                }))
            }
        }
        server.post("customerAddress/detail.htm") { call ->
            withCustomer(call) { c ->
                val a = addressesOf(store, s(c, "customerId")).firstOrNull { s(it, "id") == call.param("id") }
                if (a == null) fail(1, "地址不存在")
                else ok(mapOf("receiverName" to s(a, "receiverName"), "receiverPhone" to s(a, "receiverPhone"), "area" to s(a, "area"),
                    "address" to s(a, "address"), "isDefault" to a.get("isDefault").asInt))
            }
        }
        // A new address without an id, an edit with one; an edit keeps its area when none is picked.
        // A default address ("0") takes the mark from the others.
        server.post("customerAddress/save.htm") { call ->
            withCustomer(call) { c ->
                val id = call.param("id") ?: ""
                val mine = addressesOf(store, s(c, "customerId"))
                val old = if (id.isEmpty()) null else mine.firstOrNull { s(it, "id") == id } ?: return@withCustomer fail(1, "地址不存在")
                val areaId = call.param("areaId") ?: ""
                val area = if (areaId.isEmpty()) old?.get("area")?.asString else areaName(store.table("areas"), areaId)
                val isDefault = if (call.param("isDefault") == "0") 0 else 1
                when {
                    area == null -> fail(1, "请选择收货区域")
                    (call.param("receiverName") ?: "").isEmpty() || (call.param("address") ?: "").isEmpty() -> fail(1, "收货信息不完整")
                    !isMobile(call.param("receiverPhone") ?: "") -> fail(1, "手机号码错误")
                    else -> {
                        val a = old ?: row("id" to store.nextId(), "customerId" to s(c, "customerId")).also { store.table("addresses").add(it) }
                        if (isDefault == 0) mine.forEach { it.addProperty("isDefault", 1) }
                        a.addProperty("receiverName", call.param("receiverName"))
                        a.addProperty("receiverPhone", call.param("receiverPhone"))
                        a.addProperty("address", call.param("address"))
                        a.addProperty("area", area)
                        a.addProperty("isDefault", isDefault)
                        ok(null, "保存成功")
                    }
                }
            }
        }
        server.post("customerAddress/delete.htm") { call ->
            withCustomer(call) { c ->
                val ids = (call.param("ids") ?: "").split(',')
                val gone = addressesOf(store, s(c, "customerId")).filter { s(it, "id") in ids }
                if (gone.isEmpty()) fail(1, "地址不存在") else { gone.forEach { store.table("addresses").remove(it) }; ok(null, "删除成功") }
            }
        }
    }

    private fun isMobile(phone: String) = Regex("1\\d{10}").matches(phone)

    private fun row(vararg pairs: Pair<String, Any?>) = JsonObject().apply {
        for ((k, v) in pairs) when (v) {
            is Number -> addProperty(k, v)
            is Boolean -> addProperty(k, v)
            null -> add(k, null)
            else -> addProperty(k, v.toString())
        }
    }

    private fun s(o: JsonObject, name: String): String = o.get(name)?.takeIf { !it.isJsonNull }?.asString ?: ""

    /** The code must be the last one sent to the phone; it is used up by a successful check. */
    private fun takeCode(store: Store, phone: String, code: String?): Boolean {
        val sent = store.table("smsCodes").firstOrNull { it.asJsonObject.get("phone").asString == phone } ?: return false
        if (code.isNullOrEmpty() || sent.asJsonObject.get("code").asString != code) return false
        store.table("smsCodes").remove(sent)
        return true
    }

    private fun carrierPhone(store: Store, accessCode: String?): String? =
        store.table("carrierAccessCodes").map { it.asJsonObject }.firstOrNull { it.get("accessCode").asString == accessCode }?.get("phone")?.asString

    private fun customerBy(store: Store, field: String, value: String): JsonObject? =
        store.table("customers").map { it.asJsonObject }.firstOrNull { s(it, field) == value }

    private fun customerByPhone(store: Store, phone: String, create: Boolean): JsonObject? =
        customerBy(store, "phone", phone) ?: if (!create) null else row(
            "customerId" to store.nextId(), "phone" to phone, "userName" to phone, "nickName" to "用户" + phone.takeLast(4),
            "levelName" to "普通会员", "gender" to "2"
        ).also { store.table("customers").add(it) }

    /** A new session for the customer, in the shape of UsrInfoEntity. */
    private fun userInfo(store: Store, c: JsonObject): Map<String, Any?> {
        val token = "TK" + store.nextId() + "-" + s(c, "customerId")
        store.sessions[token] = s(c, "customerId")
        return mapOf("customerId" to s(c, "customerId"), "token" to token, "nickName" to s(c, "nickName"), "userName" to s(c, "userName"),
            "customerImg" to s(c, "headPic"), "headPic" to s(c, "headPic"), "phone" to s(c, "phone"), "exCustomer" to false)
    }

    /** Runs block with the caller's account, or answers 5005 when the call has no valid session. */
    private fun withCustomer(call: Call, block: (JsonObject) -> Any?): Any? {
        val id = call.customerId ?: return needLogin()
        val c = customerBy(call.store, "customerId", id) ?: return needLogin()
        return block(c)
    }

    private fun addressesOf(store: Store, customerId: String) =
        store.table("addresses").map { it.asJsonObject }.filter { s(it, "customerId") == customerId }

    /** "Province-City-District" for a leaf (or any node) of the area tree, null for an unknown id. */
    private fun areaName(nodes: JsonArray, id: String): String? {
        for (n in nodes.map { it.asJsonObject }) {
            if (s(n, "id") == id) return s(n, "name")
            val children = n.get("children")?.takeIf { it.isJsonArray }?.asJsonArray ?: continue
            areaName(children, id)?.let { return s(n, "name") + "-" + it }
        }
        return null
    }

    /** Stores the "file" part of a multipart upload and the text its PNG chunks carry. */
    private fun saveUpload(store: Store, call: Call): JsonObject? {
        val boundary = call.header("Content-Type")?.substringAfter("boundary=", "")?.trim('"') ?: return null
        if (boundary.isEmpty()) return null
        val body = String(call.bytes, Charsets.ISO_8859_1)
        val part = body.split("--$boundary").firstOrNull { it.contains("name=\"file\"") } ?: return null
        val data = part.substringAfter("\r\n\r\n").removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1)
        if (data.isEmpty()) return null
        val id = store.nextId()
        val image = row("id" to id, "url" to "http://${call.header("Host")}/upload/$id.png", "size" to data.size)
        image.add("text", pngText(data))
        store.table("images").add(image)
        return image
    }

    /** The keyword/text pairs of a PNG's tEXt chunks (text read as UTF-8). */
    private fun pngText(png: ByteArray): JsonObject {
        val text = JsonObject()
        var i = 8
        while (i + 8 <= png.size) {
            val len = ((png[i].toInt() and 0xff) shl 24) or ((png[i + 1].toInt() and 0xff) shl 16) or
                ((png[i + 2].toInt() and 0xff) shl 8) or (png[i + 3].toInt() and 0xff)
            val type = String(png, i + 4, 4, Charsets.ISO_8859_1)
            if (len < 0 || i + 8 + len > png.size) break
            if (type == "tEXt") {
                val chunk = png.copyOfRange(i + 8, i + 8 + len)
                val zero = chunk.indexOf(0.toByte())
                if (zero > 0) text.addProperty(String(chunk, 0, zero, Charsets.ISO_8859_1), String(chunk, zero + 1, chunk.size - zero - 1, Charsets.UTF_8))
            }
            i += 12 + len
        }
        return text
    }
}
