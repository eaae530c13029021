package com.evsavik.ui.membership

import android.app.Activity
import android.widget.TextView
import com.evsavik.R
import com.evsavik.support.AppHarness
import com.evsavik.support.Home

/** The membership jobs' start: home as the splash leaves it, the mine tab once its data is in, one of its entries tapped. */
object MemberStart {
    /** Signs the customer in, opens the mine tab, taps the entry and returns the screen it started. */
    fun mine(id: Int, parent: Int, customer: String = "1", nickName: String = "小张"): Activity {
        AppHarness.signIn(customer)
        val home = Home.open()
        val mine = Home.tab(home, Home.MINE).requireView()
        AppHarness.waitUntil { mine.findViewById<TextView>(R.id.tv_userName).text == nickName }
        return Home.mineEntry(home, id, parent) ?: throw AssertionError("the entry opened no screen")
    }

    fun card(customerCardId: String = "9001") = AppHarness.server.store.table("memberCards").map { it.asJsonObject }
        .first { it.get("customerCardId").asString == customerCardId }
}
