package com.evsavik.ui.coupons

import android.content.Intent
import android.view.View
import android.widget.EditText
import com.evsavik.R
import com.evsavik.support.AppHarness
import com.evsavik.support.AppHarness.signIn
import com.evsavik.support.AppHarness.waitUntil
import com.evsavik.support.Home
import com.evsavik.ui.coupons.Coupons.rows
import com.evsavik.ui.coupons.Coupons.waitTip
import com.evsavik.base.HBBaseContainerActivity
import com.evsavik.model.network.domain.response.coupon.CouponDetail
import com.evsavik.ui.search.coupon.SearchCouponActivity
import com.evsavik.ui.mine.assets.voucher.coupon.CouponHomeActivity
import com.evsavik.ui.mine.assets.voucher.coupon.online.CouponJPGFragment
import com.evsavik.ui.mine.assets.voucher.coupon.online.CouponOnlineActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** My online coupons, opened by the hotel coupon page's "my coupons" call, and a gift code exchanged. */
@RunWith(RobolectricTestRunner::class)
class CouponOnlineTest {
    private fun names(screen: CouponOnlineActivity) = screen.couponAdapter!!.data.map { it.couponName }

    private fun exchange(screen: CouponOnlineActivity, code: String) {
        screen.findViewById<EditText>(R.id.et_code).setText(code)
        screen.findViewById<View>(R.id.tv_exchange).performClick()
    }

    @Test
    fun myCouponsFromTheHotelPageAndAGiftCodeExchanged() {
        AppHarness.reset()
        signIn()
        val hotel = Coupons.mineEntry(Home.open(), R.id.ll_hotel, R.id.layout_assets) as CouponOnlineActivity
        // the page's JS bridge, as its buttons call it: "use" a coupon, then "my coupons"
        hotel.toUseEvent("""{"amount":"5","id":"501","linkType":"","linkVal":"","storeId":""}""")
        val use = shadowOf(hotel).nextStartedActivity
        assertEquals(SearchCouponActivity::class.java.name, use.component!!.className)
        assertEquals("501", (use.getSerializableExtra("searchBean") as CouponDetail).couponCodeId)
        hotel.coupons()
        val mine = AppHarness.follow(hotel) as CouponOnlineActivity
        waitUntil { names(mine) == listOf("新人券") }

        mine.findViewById<View>(R.id.tv_exchange_title).performClick()
        exchange(mine, "GIFT2024")
        waitTip("兑换成功")
        waitUntil { names(mine) == listOf("新人券", "礼品卡券") }
        assertEquals("1", rows("giftCards", "code" to "GIFT2024").single().get("usedBy").asString)
    }

    @Test
    fun aGiftCodeIsCheckedAndWorksOnce() {
        val server = AppHarness.reset()
        signIn()
        // as the "myOnCoupon" link opens it
        val mine = AppHarness.launch(CouponOnlineActivity::class.java).get()
        waitUntil { names(mine).isNotEmpty() }
        exchange(mine, "")
        waitTip("请输入兑换码")
        assertFalse(server.requests.any { it.endsWith("customerCard/bindValidate.htm") })

        exchange(mine, "NOPE")
        waitTip("兑换码无效")
        exchange(mine, "GIFT2024")
        waitTip("兑换成功")
        exchange(mine, "GIFT2024")
        waitTip("兑换码已被使用")
        assertEquals(1, rows("onlineCoupons", "customerId" to "1", "couponName" to "礼品卡券").size)
    }

    @Test
    fun theAreasScreensNothingOpensOpenWhenStarted() {
        val server = AppHarness.reset()
        signIn()
        val home = AppHarness.launch(CouponHomeActivity::class.java).get()
        waitUntil { server.requests.any { it.endsWith("c3RhdGlj/page/708.htm") } }
        AppHarness.settle()
        assertFalse(home.isFinishing)
        val host = AppHarness.launch(HBBaseContainerActivity::class.java,
            Intent().putExtra("CANONICAL_NAME", CouponJPGFragment::class.java.name)).get()
        AppHarness.settle()
        assertTrue(host.supportFragmentManager.fragments.single().let { it is CouponJPGFragment && it.view != null })
    }
}
