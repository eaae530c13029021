package com.evsavik.ui.component

import android.content.Intent
import android.view.View
import com.evsavik.R
import com.evsavik.base.HBBaseContainerActivity
import com.evsavik.support.AppHarness
import com.evsavik.support.AppHarness.waitUntil
import com.evsavik.support.Home
import com.evsavik.ui.component.event.ClickEvent
import com.evsavik.ui.homepage.bean.VideoDoalogBean
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * The floor link router's links that open no screen (a toast, a WeChat mini-program, the mine tab,
 * the video-counter pop, a coupon claimed or shown, the phone dialog), and its login branch: every
 * link that needs a customer opens login when no one is signed in.
 */
@RunWith(RobolectricTestRunner::class)
class FloorLinkInPlaceTest {

    @Test
    fun inPlaceLinksOpenNoScreenAndLinksNeedingLoginOpenLoginWhenSignedOut() {
        val server = AppHarness.reset()
        AppHarness.signIn()
        val home = Home.open()
        fun jump(type: String, value: String = "", storeId: String? = null) {
            ClickEvent(home, type, value, storeId).doJump()
            AppHarness.settle()
        }

        jump("precharge")
        assertEquals("敬请期待", ShadowToast.getTextOfLatestToast())
        jump("stream", "R1")
        jump("streamLogin", "R1")
        assertNull(shadowOf(home).nextStartedActivity)

        jump("mine")
        assertTrue(home.findViewById<View>(R.id.tv_tab_mine).isSelected)

        val pops = mutableListOf<VideoDoalogBean>()
        LiveEventBus.get("showConfirmPop", VideoDoalogBean::class.java).observeForever { pops.add(it) }
        jump("vipvd", "1001")
        waitUntil { pops.isNotEmpty() }
        assertEquals(VideoDoalogBean("1001", ""), pops.single())

        jump("couponList", "601")
        waitUntil { server.store.table("onlineCoupons").any { it.asJsonObject.get("couponCodeId").asString == "601" && it.asJsonObject.get("customerId").asString == "1" } }

        jump("onCoupon", "19")
        waitUntil { AppHarness.texts(home).contains("店铺满减券") }

        jump("service")
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(AppHarness.texts(dialog.window!!.decorView).contains("01234567890"))
        dialog.findViewById<View>(R.id.tv_confirm).performClick()
        val dial = shadowOf(home).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:01234567890", dial.dataString)
        assertNull(shadowOf(home).nextStartedActivity)

        // signed out: each link that needs a customer opens login instead
        MMKV.defaultMMKV().encode("token", "")
        for (type in listOf("entryTicket", "rights", "parking", "offCouponGroup", "vip", "mine", "personalCenter", "gifts",
                "couponList", "credits_rebate", "offCoupon", "onCoupon", "pointsStore", "couponCenter", "newcomer",
                "credits_exchange", "streamLogin", "customerPromotion")) {
            ClickEvent(home, type, "101", "101").doJump()
            val login = shadowOf(home).nextStartedActivity
            assertEquals(type, HBBaseContainerActivity::class.java.name, login?.component?.className)
            assertEquals(type, R.navigation.nav_login, login.getIntExtra("NAV_GRAPH", 0))
        }
        AppHarness.settle()
        assertNull(shadowOf(home).nextStartedActivity)
    }
}
