package com.evsavik.ui.coupons

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.evsavik.R
import androidx.recyclerview.widget.RecyclerView
import com.evsavik.support.AppHarness
import com.evsavik.support.Home
import com.evsavik.ui.home.HomeActivity
import com.google.gson.JsonObject
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Small steps the coupon tests share: rows of a list, the tip shown, the screen started next. */
object Coupons {
    /** The rows of a list, laid out as on a phone screen. */
    fun rows(rv: RecyclerView): List<View> {
        rv.measure(0, 0); rv.layout(0, 0, 1080, 5000)
        return (0 until rv.childCount).map { rv.getChildAt(it) }
    }

    fun waitTip(text: String) = AppHarness.waitUntil {
        ShadowDialog.getLatestDialog()?.let { AppHarness.texts(it.window!!.decorView).contains(text) } == true
    }

    /** Waits for the screen the app starts next (on an answer from the server) and opens it. */
    fun next(from: Activity): Activity {
        try { AppHarness.waitUntil { shadowOf(from).peekNextStartedActivity() != null } }
        catch (e: AssertionError) { throw AssertionError("nothing started; asked " + AppHarness.server.requests.takeLast(8)) }
        return AppHarness.follow(from)!!
    }

    /** An entry of the mine tab, once the tab has its data (the entries are wired when it comes). */
    fun mineEntry(home: HomeActivity, id: Int, parent: Int = 0): Activity? {
        val mine = Home.tab(home, Home.MINE).requireView()
        AppHarness.waitUntil { mine.findViewById<TextView>(R.id.tv_userName).text.isNotEmpty() }
        return Home.mineEntry(home, id, parent)
    }

    fun rows(table: String, vararg match: Pair<String, String>): List<JsonObject> = synchronized(AppHarness.server.store) {
        AppHarness.server.store.table(table).map { it.asJsonObject }
            .filter { r -> match.all { (k, v) -> r.get(k)?.takeIf { !it.isJsonNull }?.asString == v } }
    }
}
