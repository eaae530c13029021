package com.evsavik.ui.mine

import android.view.View
import android.widget.TextView
import com.evsavik.R
import com.evsavik.base.HBBaseContainerActivity
import com.evsavik.support.AppHarness
import com.evsavik.support.Home
import com.evsavik.ui.mine.offlinecard.mycard.MyCardListActivity
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The mine tab for a customer without a member card, and signed out. */
@RunWith(RobolectricTestRunner::class)
class MineAccessTest {
    @Test
    fun withoutACardTheCardEntriesLeadToTheCardListAndSignedOutTheTabAsksToLogIn() {
        AppHarness.reset()
        AppHarness.signIn("6")
        val home = Home.open()
        val mine = Home.tab(home, Home.MINE).requireView()
        AppHarness.waitUntil { mine.findViewById<TextView>(R.id.tv_userName).text == "小王" }
        assertEquals("绑定星河会员 >", mine.findViewById<TextView>(R.id.tv_cardInfo).text)
        for (id in listOf(R.id.tv_changeCard, R.id.iv_qr, R.id.tv_record)) assertEquals(View.GONE, mine.findViewById<View>(id).visibility)
        for ((id, parent) in listOf(R.id.tv_cardInfo to R.id.layout_top, R.id.ll_prepaid to R.id.layout_assets,
                R.id.ll_exchange to R.id.layout_activity, R.id.ll_rights to R.id.layout_activity)) {
            assertEquals(MyCardListActivity::class.java, Home.mineEntry(home, id, parent)!!::class.java)
        }

        // signed out: the tab's first load is refused (5005) and the login screen opens
        MMKV.defaultMMKV().remove("token")
        val out = Home.open()
        Home.tab(out, Home.MINE)
        AppHarness.waitUntil { shadowOf(out).peekNextStartedActivity() != null }
        val login = shadowOf(out).nextStartedActivity
        assertEquals(HBBaseContainerActivity::class.java.name, login.component!!.className)
        assertEquals(R.navigation.nav_login, login.getIntExtra("NAV_GRAPH", 0))
    }
}
