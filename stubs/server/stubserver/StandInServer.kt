// Stand-in for the app's backend (BASE_URL and VIP_URL): a small HTTP server on 127.0.0.1 that serves the
// paths the app's jobs call, on an in-memory store seeded from seed/*.json. Each area registers its routes
// in its own file under stubserver/routes/ (an object implementing RouteSet); replies have the shape the
// app's beans read: {code, message, data}.
package stubserver

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder

/** An area's routes. */
interface RouteSet {
    fun register(server: StandInServer)
}

/** One request as a route handler sees it. */
class Call(
    val method: String,
    val path: String,
    val pathParams: Map<String, String>,
    val query: Map<String, String>,
    val form: Map<String, String>,
    val body: JsonObject?,
    val headers: Map<String, String>,
    val store: Store,
    /** The request body as sent (e.g. a multipart upload). */
    val bytes: ByteArray = ByteArray(0)
) {
    /** A parameter from the path, the query, the form or the JSON body, in that order. */
    fun param(name: String): String? = pathParams[name] ?: query[name] ?: form[name]
        ?: body?.get(name)?.let { if (it.isJsonPrimitive) it.asString else it.toString() }

    fun header(name: String): String? = headers.entries.firstOrNull { it.key.equals(name, true) }?.value

    /** The token the app sends in its TOKEN header, or null when it sends none. */
    val token: String? get() = header("TOKEN")?.takeIf { it.isNotEmpty() }

    /** The customer the token belongs to, or null when the token is missing or unknown. */
    val customerId: String? get() = token?.let { store.sessions[it] }
}

class StandInServer {
    val store = Store()
    private val gson: Gson = GsonBuilder().serializeNulls().create()
    private val routes = mutableListOf<Triple<String, Regex, Pair<List<String>, (Call) -> Any?>>>()
    private var http: HttpServer? = null
    /** Paths of every request served, for tests that check what the app asked for. */
    val requests = mutableListOf<String>()

    /** Adds a route; path may hold {name} parts, read with Call.param(name). */
    fun route(method: String, path: String, handler: (Call) -> Any?) {
        val names = Regex("\\{(\\w+)}").findAll(path).map { it.groupValues[1] }.toList()
        val rx = Regex("/?" + path.trim('/').split(Regex("\\{\\w+}")).joinToString("([^/]+)") { Regex.escape(it) })
        routes.add(Triple(method.uppercase(), rx, names to handler))
    }

    fun get(path: String, handler: (Call) -> Any?) = route("GET", path, handler)
    fun post(path: String, handler: (Call) -> Any?) = route("POST", path, handler)

    /** Starts on 127.0.0.1 (port 0: any free port) and returns the base URL, ending in a slash. */
    fun start(port: Int = 0): String {
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
        server.createContext("/") { handle(it) }
        server.start()
        http = server
        return "http://127.0.0.1:${server.address.port}/"
    }

    fun stop() {
        http?.stop(0)
        http = null
    }

    private fun handle(ex: HttpExchange) {
        val path = ex.requestURI.rawPath
        val reply: Any? = try {
            synchronized(this) { requests.add(path) }
            val route = routes.firstOrNull { it.first == ex.requestMethod.uppercase() && it.second.matches(path) }
            if (route == null) {
                send(ex, 404, gson.toJson(fail(404, "no such path: $path")))
                return
            }
            val m = route.second.matchEntire(path)!!
            val pathParams = route.third.first.mapIndexed { i, n -> n to decode(m.groupValues[i + 1]) }.toMap()
            val bytes = ex.requestBody.readBytes()
            val raw = bytes.toString(Charsets.UTF_8)
            val type = ex.requestHeaders.getFirst("Content-Type") ?: ""
            val form = if (type.contains("form-urlencoded") || (raw.contains('=') && !raw.trimStart().startsWith("{"))) parse(raw) else emptyMap()
            val body = if (raw.trimStart().startsWith("{")) JsonParser.parseString(raw).asJsonObject else null
            val headers = ex.requestHeaders.entries.associate { it.key to (it.value.firstOrNull() ?: "") }
            val call = Call(ex.requestMethod, path, pathParams, parse(ex.requestURI.rawQuery ?: ""), form, body, headers, store, bytes)
            synchronized(store) { route.third.second(call) }
        } catch (e: Exception) {
            fail(500, e.toString())
        }
        send(ex, 200, if (reply is String) reply else gson.toJson(reply))
    }

    private fun send(ex: HttpExchange, status: Int, text: String) {
        val bytes = text.toByteArray(Charsets.UTF_8)
        ex.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        ex.sendResponseHeaders(status, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    private fun decode(s: String) = URLDecoder.decode(s, "UTF-8")

    private fun parse(s: String): Map<String, String> = s.split('&').filter { it.isNotEmpty() }.associate {
        val i = it.indexOf('=')
        if (i < 0) decode(it) to "" else decode(it.substring(0, i)) to decode(it.substring(i + 1))
    }

    companion object {
        /** Loads every RouteSet object in stubserver.routes (compiled into a class folder). */
        fun withAllRoutes(): StandInServer {
            val server = StandInServer()
            val dir = StandInServer::class.java.classLoader.getResource("stubserver/routes")
            if (dir != null && dir.protocol == "file") {
                File(dir.toURI()).listFiles()!!.map { it.name }.filter { it.endsWith(".class") && !it.contains('$') }.sorted().forEach {
                    val cls = Class.forName("stubserver.routes." + it.removeSuffix(".class"))
                    val instance = runCatching { cls.getField("INSTANCE").get(null) }.getOrNull()
                    if (instance is RouteSet) instance.register(server)
                }
            }
            return server
        }
    }
}

/** A reply the beans read as success. */
fun ok(data: Any? = null, message: String = "success"): Map<String, Any?> = linkedMapOf("code" to 0, "message" to message, "data" to data)

/** A reply with a non-zero code; 5005 is what the app takes as "log in again". */
fun fail(code: Int, message: String): Map<String, Any?> = linkedMapOf("code" to code, "message" to message, "data" to null)

/** The reply for a call that needs a login and has none. */
fun needLogin(): Map<String, Any?> = fail(5005, "请先登录")
