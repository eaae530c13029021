package com.evsavik.ui.account

import android.view.View
import android.view.ViewGroup
import android.widget.NumberPicker
import com.evsavik.R
import com.evsavik.support.AppHarness
import com.evsavik.support.Home
import com.evsavik.ui.mine.setting.SettingActivity
import com.google.gson.JsonObject
import com.tencent.mmkv.MMKV
import org.robolectric.shadows.ShadowDialog

/** Shared steps of the account tests: the seed customer 1 (13700000001, "小张") signed in, its settings. */
object AccountFlow {
    const val PHONE = "13700000001"

    /** Signed in as the login screen leaves it (token, phone; the device number the splash stored). */
    fun signedIn() {
        AppHarness.reset()
        MMKV.defaultMMKV().encode("deviceNo", "D-TEST")
        AppHarness.signIn("1")
        MMKV.defaultMMKV().encode("phone", PHONE)
        MMKV.defaultMMKV().encode("customerId", "1")
    }

    /** Home, the mine tab once it shows the customer, its settings button. */
    fun settings(): SettingActivity {
        val home = Home.open()
        Home.tab(home, Home.MINE)
        AppHarness.waitUntil { AppHarness.texts(home).contains("小张") }
        val s = Home.mineEntry(home, R.id.iv_setting, R.id.layout_top) as SettingActivity
        AppHarness.waitUntil { AppHarness.texts(s).contains(PHONE.take(3) + "****" + PHONE.takeLast(4)) }
        return s
    }

    /** Taps the settings row with the given title and opens the screen it started. */
    fun row(s: android.app.Activity, title: String): android.app.Activity? {
        val rows = s.findViewById<ViewGroup>(R.id.ll_content)
        val row = (0 until rows.childCount).map { rows.getChildAt(it) }.first { AppHarness.texts(it).firstOrNull() == title }
        row.performClick()
        AppHarness.settle(50)
        return AppHarness.follow(s)
    }

    fun customer(id: String = "1"): JsonObject? = AppHarness.server.store.table("customers").map { it.asJsonObject }
        .firstOrNull { it.get("customerId").asString == id }

    fun sentCode(phone: String) = AppHarness.server.store.table("smsCodes").map { it.asJsonObject }
        .first { it.get("phone").asString == phone }.get("code").asString

    /** The text of the latest tip dialog. */
    fun tip(): String? = ShadowDialog.getLatestDialog()?.let { AppHarness.texts(it.window!!.decorView).lastOrNull() }

    /** The wheels of a shown picker under root, in order. */
    fun wheels(root: View): List<NumberPicker> {
        val out = mutableListOf<NumberPicker>()
        fun walk(v: View) {
            if (v is NumberPicker) out.add(v) else if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return out
    }
}
