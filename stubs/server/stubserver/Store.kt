// Stand-in server's in-memory store: each area keeps its records in `tables` (name -> list of rows) or in
// the typed maps below, seeded from seed/*.json on the classpath; reset() puts the seed back.
package stubserver

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.util.concurrent.atomic.AtomicLong

class Store {
    /** token -> customerId */
    val sessions = mutableMapOf<String, String>()
    /** Rows by table name; each row is a JSON object. */
    val tables = mutableMapOf<String, JsonArray>()
    /** Values by key, for single settings (e.g. the latest app version). */
    val values = mutableMapOf<String, JsonObject>()
    private val ids = AtomicLong(1000)

    init {
        reset()
    }

    /** A new id, unique in this store. */
    fun nextId(): Long = ids.incrementAndGet()

    fun table(name: String): JsonArray = tables.getOrPut(name) { JsonArray() }

    /** Empties the store and loads every seed/<area>.json: {"tables": {...}, "values": {...}}. */
    @Synchronized
    fun reset() {
        sessions.clear(); tables.clear(); values.clear()
        for (name in SEEDS) {
            val text = Store::class.java.classLoader.getResourceAsStream("seed/$name.json")?.use { it.readBytes().toString(Charsets.UTF_8) } ?: continue
            val seed = JsonParser.parseString(text).asJsonObject
            seed.getAsJsonObject("tables")?.entrySet()?.forEach { (k, v) -> table(k).addAll(v.asJsonArray.deepCopy()) }
            seed.getAsJsonObject("values")?.entrySet()?.forEach { (k, v) -> values[k] = v.asJsonObject.deepCopy() }
        }
    }

    companion object {
        /** The seed files, one an area. */
        val SEEDS = listOf("start", "account", "browse", "goods", "cart", "orders", "coupons", "membership",
            "promotions", "parking", "video", "priderex")
    }
}
