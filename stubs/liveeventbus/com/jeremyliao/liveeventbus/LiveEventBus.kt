// Stand-in for the 1.x LiveEventBus entry: the served live-event-bus-x 1.8.0 only has a generic
// get(String), which the app's untyped calls can't use; this class keeps both call shapes and hands
// every event on to the served bus core.
package com.jeremyliao.liveeventbus

import com.jeremyliao.liveeventbus.core.LiveEventBusCore
import com.jeremyliao.liveeventbus.core.Observable

object LiveEventBus {
    @JvmStatic
    fun get(key: String): Observable<Any> = LiveEventBusCore.get().with(key, Any::class.java)

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    @JvmName("getTyped")
    fun <T> get(key: String): Observable<T> = LiveEventBusCore.get().with(key, Any::class.java) as Observable<T>

    @JvmStatic
    fun <T> get(key: String, type: Class<T>): Observable<T> = LiveEventBusCore.get().with(key, type)
}
