package com.evsavik.ui.component

import android.app.Activity
import com.evsavik.support.AppHarness
import com.evsavik.support.AppHarness.waitUntil
import com.evsavik.support.Home
import com.evsavik.ui.component.event.ClickEvent
import com.evsavik.ui.couponcenter.ReceiveCouponActivity
import com.evsavik.ui.gooddetail.GoodDetailActivity
import com.evsavik.ui.mine.assets.voucher.coupon.buycoupons.BuyCouponsActivity
import com.evsavik.ui.mine.assets.voucher.coupon.buycoupons.record.BuyCouponsRecordActivity
import com.evsavik.ui.mine.assets.voucher.coupon.offline.CouponOfflineActivity
import com.evsavik.ui.mine.assets.voucher.coupon.online.CouponOnlineActivity
import com.evsavik.ui.mine.coupocenter.CouponCenterActivity
import com.evsavik.ui.mine.helpcenter.parking.ParkingActivity
import com.evsavik.ui.mine.offlinecard.mycard.MyCardListActivity
import com.evsavik.ui.mine.promotions.redeem.integral.IntegralActivity
import com.evsavik.ui.mine.promotions.redeem.rebate.PointRebateActivity
import com.evsavik.ui.mine.rights.WebRightsActivity
import com.evsavik.ui.order.list.OrderListActivity
import com.evsavik.ui.page.BrandListActivity
import com.evsavik.ui.page.PageHomeActivity
import com.evsavik.ui.search.SearchActivity
import com.evsavik.ui.share.couponlist.ShareListActivity
import com.evsavik.ui.store.home.StoreHomeActivity
import com.evsavik.ui.vipvideo.home.VideoHomeActivity
import com.evsavik.ui.web.WebActivity
import com.evsavik.ui.web.WebThreeDActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.ParameterizedRobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The floors' link router: each link type that opens a screen, clicked as a floor does
 * (from the home screen, customer 1 signed in), starts its screen with the extras it builds, and
 * the screen opens. Customer 1 holds a card of store 101 and none of store 102.
 */
@RunWith(ParameterizedRobolectricTestRunner::class)
class FloorLinkTest(
    private val linkType: String,
    private val linkVal: String,
    private val storeId: String?,
    private val screen: Class<out Activity>,
    private val extras: Map<String, Any?>
) {
    companion object {
        private fun link(type: String, value: String, screen: Class<out Activity>, vararg extras: Pair<String, Any?>, storeId: String? = null) =
            arrayOf(type, value, storeId, screen, mapOf(*extras))

        private const val THREE_D = """{"title":"三维导航","url":"http://127.0.0.1/3d/1.html","groupId":"g1"}"""

        @JvmStatic
        @ParameterizedRobolectricTestRunner.Parameters(name = "{0} {1}")
        fun links(): List<Array<Any?>> = listOf(
            link("wujieIndex", "19", VideoHomeActivity::class.java, "storeId" to "19"),
            link("entryTicket", "", ReceiveCouponActivity::class.java, "type" to "entrance"),
            link("threeDNavi", THREE_D, WebThreeDActivity::class.java, "URL" to "http://127.0.0.1/3d/1.html", "GROUPID" to "g1", "TITLE" to "三维导航"),
            link("rights", "", WebRightsActivity::class.java, storeId = "101"),
            link("ticket", "T1", ReceiveCouponActivity::class.java, "type" to "ticket", "value" to "T1"),
            link("offCouponHistory", "101", BuyCouponsRecordActivity::class.java),
            link("parking", "", ParkingActivity::class.java),
            link("offCouponGroup", "G1", BuyCouponsActivity::class.java, "OFFCOUPONGROUPID" to "G1"),
            link("url", "http://127.0.0.1/page.html", WebActivity::class.java, "URL" to "http://127.0.0.1/page.html"),
            link("vip", "", MyCardListActivity::class.java),
            link("home", "20", StoreHomeActivity::class.java, "STOREID" to "20"),
            link("home", "19", ReceiveCouponActivity::class.java, "type" to "north"),
            link("page", "P1", PageHomeActivity::class.java, "PAGEID" to "P1"),
            link("show", "S1", ReceiveCouponActivity::class.java, "type" to "show", "showId" to "S1"),
            link("personalCenter", "V1", ReceiveCouponActivity::class.java, "type" to "vipCenter", "value" to "V1"),
            link("goodsList_brand", "71", SearchActivity::class.java, "BRAND_ID" to "71", "STORE_ID" to "19", storeId = "19"),
            link("goodsList_catId", "3", SearchActivity::class.java, "CATE_ID" to "3"),
            link("gifts", "V2", ReceiveCouponActivity::class.java, "type" to "vipGood", "value" to "V2"),
            link("goods", "50", GoodDetailActivity::class.java, "GOODSID" to 50),
            link("hotel", "", ReceiveCouponActivity::class.java, "type" to "hotel"),
            link("order", "", OrderListActivity::class.java, "TYPE" to "ALL"),
            link("credits_rebate", "101", PointRebateActivity::class.java, "CUSTOMERCARDID" to "9001"),
            link("offCoupon", "101", CouponOfflineActivity::class.java, "STOREID" to "101"),
            link("offCoupon", "102", MyCardListActivity::class.java, "STOREID" to 102),
            link("pointsStore", "V3", ReceiveCouponActivity::class.java, "type" to "vipStore", "value" to "V3"),
            link("couponCenter", "", ReceiveCouponActivity::class.java, "type" to "couponCenter"),
            link("newcomer", "", CouponCenterActivity::class.java),
            link("brandsList", "", BrandListActivity::class.java),
            link("goodsPage", "PG1", SearchActivity::class.java, "PAGE" to "PG1"),
            link("myOnCoupon", "", CouponOnlineActivity::class.java),
            link("credits_exchange", "101", IntegralActivity::class.java, "CUSTOMERCARDID" to "9001"),
            link("goodsList_storeCateId", "SC1", SearchActivity::class.java, "STORECATE_IDS" to "SC1", "STORE_ID" to "19", storeId = "19"),
            link("customerPromotion", "", ShareListActivity::class.java),
        )
    }

    @Test
    fun opensItsScreenWithItsExtras() {
        AppHarness.reset()
        AppHarness.signIn()
        val home = Home.open()
        ClickEvent(home, linkType, linkVal, storeId).doJump()
        waitUntil { shadowOf(home).peekNextStartedActivity() != null }
        val started = shadowOf(home).peekNextStartedActivity()
        assertEquals(screen.name, started.component!!.className)
        assertEquals(extras, extras.keys.associateWith { @Suppress("DEPRECATION") started.extras!!.get(it) })
        assertEquals(screen, AppHarness.follow(home)!!.javaClass)
        AppHarness.settle(500) // the screen's own requests answer within this test
    }
}
