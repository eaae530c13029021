package com.evsavik.support

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.tencent.mmkv.MMKV
import evsavik.com.framework.base.AppManager
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubserver.StandInServer

/**
 * Runs the app as a user would under Robolectric, against the stand-in server: one server for the
 * JVM, its store reset for each test, and the app's base URL pointed at it.
 */
object AppHarness {
    val server: StandInServer by lazy {
        val s = StandInServer.withAllRoutes()
        val url = s.start()
        System.setProperty("evsavik.baseUrl", url)
        System.setProperty("evsavik.vipUrl", url)
        s
    }

    /**
     * A fresh store; call first in each test (the app's own storage is fresh per test already).
     * The screens an earlier test left open are finished and let go.
     */
    fun reset(): StandInServer {
        AppManager.finishAllActivity()
        server.store.reset()
        synchronized(server) { server.requests.clear() }
        return server
    }

    /** Signs a customer in as the login screen leaves it: a session on the server, its token stored. */
    fun signIn(customerId: String = "1") {
        val token = "TK-$customerId"
        server.store.sessions[token] = customerId
        MMKV.defaultMMKV().encode("token", token)
    }

    /** Runs the main looper until cond holds, letting the app's IO threads answer meanwhile. */
    fun waitUntil(timeoutMs: Long = 8000, cond: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (cond()) return
            if (System.currentTimeMillis() > end) throw AssertionError("condition not met in ${timeoutMs}ms")
            Thread.sleep(10)
        }
    }

    /** Lets pending work on the main looper and the IO threads settle for a moment. */
    fun settle(ms: Long = 300) {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun <T : Activity> launch(cls: Class<T>, intent: Intent? = null): ActivityController<T> {
        val i = intent ?: Intent()
        i.setClassName("com.evsavik", cls.name)
        return Robolectric.buildActivity(cls, i).setup()
    }

    /** Opens the screen the activity started last, as the system would, or null when it started none. */
    fun follow(from: Activity): Activity? {
        val intent = shadowOf(from).nextStartedActivity ?: return null
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /** The texts of the visible text views under a view, in layout order. */
    fun texts(view: View): List<String> {
        val out = mutableListOf<String>()
        fun walk(v: View) {
            if (v.visibility != View.VISIBLE) return
            if (v is TextView && v.text.isNotBlank()) out.add(v.text.toString())
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(view)
        return out
    }

    fun texts(activity: Activity): List<String> = texts(activity.window.decorView)

    /** Clicks the first visible view under root whose text is the given one. */
    fun clickText(root: View, text: String) {
        fun find(v: View): View? {
            if (v.visibility != View.VISIBLE) return null
            if (v is TextView && v.text.toString() == text) return v
            if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i))?.let { return it }
            return null
        }
        val v = find(root) ?: throw AssertionError("no view with text '$text' in ${texts(root)}")
        v.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }
}
