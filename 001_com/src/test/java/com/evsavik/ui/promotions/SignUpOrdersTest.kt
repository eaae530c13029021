package com.evsavik.ui.promotions

import com.evsavik.R
import com.evsavik.support.AppHarness
import com.evsavik.support.Home
import com.evsavik.ui.mine.promotions.registration.RegistrationOrderActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The member's event sign-up orders, from the mine tab's "报名订单" entry. */
@RunWith(RobolectricTestRunner::class)
class SignUpOrdersTest {
    @Test
    fun mineTabShowsOnlyTheMembersOwnSignUps() {
        AppHarness.reset()
        AppHarness.signIn("1")
        val screen = Home.mineEntry(Home.open(), R.id.ll_sign_up, R.id.layout_activity) as RegistrationOrderActivity
        AppHarness.waitUntil { AppHarness.texts(screen).contains("新年插花沙龙") }
        val texts = AppHarness.texts(screen)
        assertTrue(texts.toString(), texts.containsAll(listOf("报名订单", "SU2026121002", "待支付", "¥0.00",
            "圣诞亲子烘焙课", "已支付", "¥99.00")))
        // the newest first; another member's order is not listed
        assertTrue(texts.indexOf("新年插花沙龙") < texts.indexOf("圣诞亲子烘焙课"))
        assertFalse(texts.contains("红酒品鉴会"))
    }

    @Test
    fun withoutSessionNothingIsListed() {
        val server = AppHarness.reset()
        val screen = AppHarness.launch(RegistrationOrderActivity::class.java).get()
        AppHarness.waitUntil { server.requests.contains("/signUp/mySignUp.htm") }
        AppHarness.settle()
        assertEquals(0, screen.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv).adapter!!.itemCount)
    }
}
