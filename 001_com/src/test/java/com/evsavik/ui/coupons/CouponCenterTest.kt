package com.evsavik.ui.coupons

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.evsavik.R
import com.evsavik.base.HBBaseContainerActivity
import com.evsavik.support.AppHarness
import com.evsavik.support.AppHarness.clickText
import com.evsavik.support.AppHarness.signIn
import com.evsavik.support.AppHarness.texts
import com.evsavik.support.AppHarness.waitUntil
import com.evsavik.support.Home
import com.evsavik.ui.couponcenter.ReceiveCouponActivity
import com.evsavik.ui.coupons.Coupons.next
import com.evsavik.ui.coupons.Coupons.rows
import com.evsavik.ui.coupons.Coupons.waitTip
import com.evsavik.ui.mine.assets.voucher.coupon.buycoupons.BuyCouponsActivity
import com.evsavik.ui.mine.assets.voucher.coupon.online.CouponOnlineActivity
import com.evsavik.ui.mine.coupocenter.CouponCenterActivity
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The coupon centre page of the mine tab; its links open the newcomer centre and claim a
 * coupon in one tap (the page's JS bridge called with the link it passes).
 */
@RunWith(RobolectricTestRunner::class)
class CouponCenterTest {
    private fun claimed(code: String) = rows("onlineCoupons", "customerId" to "1", "couponCodeId" to code)

    @Test
    fun newcomerCentreAndAOneTapClaimFromTheMineTab() {
        AppHarness.reset()
        signIn()
        val page = Coupons.mineEntry(Home.open(), R.id.ll_couponCenter, R.id.layout_activity) as ReceiveCouponActivity
        page.clickEvent("""{"linkType":"newcomer","linkVal":""}""")
        val centre = AppHarness.follow(page) as CouponCenterActivity
        waitUntil { centre.adapter.data.map { it.name } == listOf("新人礼包", "50元代金券包") }
        val rv = centre.findViewById<RecyclerView>(R.id.rv_coupons)
        assertTrue(texts(rows(rv)[0]).contains("立即领取"))
        assertTrue(texts(rows(rv)[1]).contains("立即购买"))

        page.clickEvent("""{"linkType":"couponList","linkVal":"601"}""")
        waitTip("领取成功")
        assertEquals(1, claimed("601").size)
        centre.findViewById<View>(R.id.ll_mine_coupon).performClick()
        AppHarness.settle(100)
        val mine = AppHarness.follow(centre) as CouponOnlineActivity
        waitUntil { mine.couponAdapter!!.data.map { it.couponName }.contains("首页领券") }
    }

    @Test
    fun aCouponIsClaimedOnceAndAClaimedGroupLeavesTheCentre() {
        AppHarness.reset()
        signIn()
        val page = AppHarness.launch(ReceiveCouponActivity::class.java, Intent().putExtra("type", "couponCenter")).get()
        page.clickEvent("""{"linkType":"couponList","linkVal":"601"}""")
        waitTip("领取成功")
        page.clickEvent("""{"linkType":"couponList","linkVal":"601"}""")
        waitTip("您已领取过该优惠券")
        page.clickEvent("""{"linkType":"couponList","linkVal":"999"}""")
        waitTip("优惠券不存在")
        assertEquals(1, claimed("601").size)

        // the free newcomer group, claimed from the centre, no longer shows there
        val centre = AppHarness.launch(CouponCenterActivity::class.java).get()
        waitUntil { centre.adapter.data.size == 2 }
        clickText(rows(centre.findViewById(R.id.rv_coupons))[0], "立即领取")
        val buy = AppHarness.follow(centre) as BuyCouponsActivity
        waitUntil { buy.adapter.data.isNotEmpty() }
        buy.findViewById<View>(R.id.ll_buynow).performClick()
        val order = next(buy)
        order.findViewById<View>(R.id.ll_buy).performClick()
        waitUntil { rows("storeCoupons", "customerCardId" to "9001", "couponName" to "新人10元券").size == 1 }
        val again = AppHarness.launch(CouponCenterActivity::class.java).get()
        waitUntil { again.adapter.data.map { it.name } == listOf("50元代金券包") }

        // signed out, the centre link asks for a login first
        MMKV.defaultMMKV().encode("token", "")
        page.clickEvent("""{"linkType":"newcomer","linkVal":""}""")
        assertEquals(HBBaseContainerActivity::class.java.name, shadowOf(page).nextStartedActivity.component!!.className)
    }
}
