package com.evsavik.ui.mine

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evsavik.R
import com.evsavik.support.AppHarness
import com.evsavik.support.Home
import com.evsavik.ui.couponcenter.ReceiveCouponActivity
import com.evsavik.ui.gooddetail.GoodDetailActivity
import com.evsavik.ui.home.HomeActivity
import com.evsavik.ui.mine.address.management.AddressManageActivity
import com.evsavik.ui.mine.assets.voucher.advance.AdvanceActivity
import com.evsavik.ui.mine.assets.voucher.advance.video.VideoOrderActivity
import com.evsavik.ui.mine.assets.voucher.charge.ChargeActivity
import com.evsavik.ui.mine.assets.voucher.coupon.online.CouponOnlineActivity
import com.evsavik.ui.mine.assets.voucher.exchange.ExchangeActivity
import com.evsavik.ui.mine.assets.voucher.recharge.RechargeActivity
import com.evsavik.ui.mine.focus.FocusActivity
import com.evsavik.ui.mine.helpcenter.parking.ParkingActivity
import com.evsavik.ui.mine.helpcenter.parking.manage.ParkingManageActivity
import com.evsavik.ui.mine.offlinecard.OfflineCardListActivity
import com.evsavik.ui.mine.offlinecard.mycard.MyCardListActivity
import com.evsavik.ui.mine.offlinecard.record.RecordActivity
import com.evsavik.ui.mine.photo.PhotoUpdateActivity
import com.evsavik.ui.mine.promotions.purchase.PurchaseHomeActivity
import com.evsavik.ui.mine.promotions.recharge.RechargeListActivity
import com.evsavik.ui.mine.promotions.redeem.RedeemActivity
import com.evsavik.ui.mine.promotions.registration.RegistrationOrderActivity
import com.evsavik.ui.mine.rights.WebRightsActivity
import com.evsavik.ui.mine.scan.ScanActivity
import com.evsavik.ui.mine.setting.SettingActivity
import com.evsavik.ui.mine.videoreserve.VideoReserveActivity
import com.evsavik.ui.order.list.AfterSalesListActivity
import com.evsavik.ui.order.list.OrderListActivity
import com.evsavik.ui.web.WebActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.ParameterizedRobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Each entry of the mine tab, for a signed-in member with a card, opens its screen with the extras it passes. */
@RunWith(ParameterizedRobolectricTestRunner::class)
class MineEntriesTest(private val entry: Entry) {
    class Entry(val name: String, val id: Int, val parent: Int, val screen: Class<out Activity>?, val extra: Pair<String, Any>? = null) {
        override fun toString() = name
    }

    companion object {
        private const val TOP = R.id.layout_top
        private const val ORDER = R.id.layout_order
        private const val SHOP = R.id.layout_xiaoshe_order
        private const val VIDEO = R.id.layout_video_order
        private const val ASSETS = R.id.layout_assets
        private const val ACTIVITY = R.id.layout_activity
        private const val HELP = R.id.layout_help
        private val COUPON = ReceiveCouponActivity::class.java

        @JvmStatic
        @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
        fun entries(): List<Array<Any>> = listOf(
            Entry("head", R.id.iv_head, TOP, SettingActivity::class.java),
            Entry("settings", R.id.iv_setting, TOP, SettingActivity::class.java),
            Entry("follows", R.id.tv_focus, TOP, FocusActivity::class.java),
            Entry("scan", R.id.iv_scan, TOP, ScanActivity::class.java),
            Entry("card info", R.id.tv_cardInfo, TOP, MyCardListActivity::class.java),
            Entry("change card", R.id.tv_changeCard, TOP, OfflineCardListActivity::class.java, "STOREID" to 101),
            Entry("points record", R.id.tv_record, TOP, RecordActivity::class.java, "CUSTOMERCARDID" to "9001"),
            Entry("receipt photo", R.id.ll_photo, TOP, PhotoUpdateActivity::class.java),
            Entry("vip centre", R.id.ll_vip_center, TOP, COUPON, "type" to "vipCenter"),
            Entry("coupons", R.id.ll_coupon, TOP, COUPON, "type" to "coupon"),
            Entry("vip store", R.id.ll_store, TOP, COUPON, "type" to "vipStore"),
            Entry("gifts", R.id.ll_gift, TOP, COUPON, "type" to "vipGift"),
            Entry("tickets", R.id.ll_ticket, TOP, COUPON, "type" to "entrance"),
            Entry("all orders", R.id.ll_myOrder, ORDER, OrderListActivity::class.java, "TYPE" to "ALL"),
            Entry("unpaid orders", R.id.ll_unpay, ORDER, OrderListActivity::class.java, "TYPE" to "UNPAY"),
            Entry("undelivered orders", R.id.ll_undeliver, ORDER, OrderListActivity::class.java, "TYPE" to "UNDELIVER"),
            Entry("unreceived orders", R.id.ll_unreceive, ORDER, OrderListActivity::class.java, "TYPE" to "UNRECEIVE"),
            Entry("orders to review", R.id.ll_evaluation, ORDER, OrderListActivity::class.java, "TYPE" to "EVALUATION"),
            Entry("after sale", R.id.ll_aftersale, ORDER, AfterSalesListActivity::class.java),
            Entry("shop orders", R.id.ll_xiaoshe_myOrder, SHOP, COUPON, "type" to "xiaosheall"),
            Entry("shop unpaid", R.id.ll_xiaoshe_unpay, SHOP, COUPON, "type" to "xiaoshedfk"),
            Entry("shop to receive", R.id.ll_dsh, SHOP, COUPON, "type" to "xiaoshedsy"),
            Entry("shop after sale", R.id.ll_xiaoshe_sh, SHOP, COUPON, "type" to "xiaoshesh"),
            Entry("video orders", R.id.ll_video_myOrder, VIDEO, VideoOrderActivity::class.java),
            Entry("video paid", R.id.ll_video_undeliver, VIDEO, VideoOrderActivity::class.java, "STATUS" to "2"),
            Entry("video delivered", R.id.ll_video_unreceive, VIDEO, VideoOrderActivity::class.java, "STATUS" to "3"),
            Entry("video done", R.id.ll_video_done, VIDEO, VideoOrderActivity::class.java, "STATUS" to "4"),
            Entry("video reserve", R.id.ll_video_reserve, VIDEO, VideoReserveActivity::class.java),
            Entry("advance card", R.id.ll_prepaid, ASSETS, AdvanceActivity::class.java),
            Entry("cash vouchers", R.id.ll_charge, ASSETS, ChargeActivity::class.java),
            Entry("exchange tickets", R.id.ll_exchange, ASSETS, ExchangeActivity::class.java),
            Entry("top-up vouchers", R.id.ll_voucher, ASSETS, RechargeActivity::class.java),
            Entry("entrance tickets", R.id.ll_entrance, ASSETS, COUPON, "type" to "entrance"),
            Entry("expense vouchers", R.id.ll_expense, ASSETS, COUPON, "type" to "expense"),
            Entry("hotel coupons", R.id.ll_hotel, ASSETS, CouponOnlineActivity::class.java, "resource" to "hotel"),
            Entry("group buy", R.id.ll_purchase, ACTIVITY, PurchaseHomeActivity::class.java),
            Entry("prepaid top-up", R.id.ll_charge, ACTIVITY, RechargeListActivity::class.java),
            Entry("sign-ups", R.id.ll_sign_up, ACTIVITY, RegistrationOrderActivity::class.java),
            Entry("points redeem", R.id.ll_exchange, ACTIVITY, RedeemActivity::class.java, "CUSTOMERCARDID" to "9001"),
            Entry("member rights", R.id.ll_rights, ACTIVITY, WebRightsActivity::class.java),
            Entry("coupon centre", R.id.ll_couponCenter, ACTIVITY, COUPON, "type" to "couponCenter"),
            Entry("service policy", R.id.ll_rule, HELP, WebActivity::class.java, "TITLE" to "服务政策"),
            Entry("addresses", R.id.ll_address, HELP, AddressManageActivity::class.java),
            Entry("parking", R.id.ll_paycar, HELP, ParkingActivity::class.java),
            Entry("parking management", R.id.ll_park_manage, HELP, ParkingManageActivity::class.java, "resoure" to "person"),
            Entry("online service", R.id.ll_online_service, HELP, null, "tel" to "4000000000"),
            Entry("phone", R.id.ll_phone, HELP, null, "tel" to "4000000000"),
            Entry("recommended goods", R.id.rv_goods, R.id.layout_recommand, GoodDetailActivity::class.java, "GOODSID" to 801)
        ).map { arrayOf<Any>(it) }
    }

    /** Home, signed in as the member with card 9001, on the mine tab once its data and card have come. */
    private fun mineLoaded(): HomeActivity {
        AppHarness.reset()
        AppHarness.signIn("1")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val home = Home.open()
        val mine = Home.tab(home, Home.MINE).requireView()
        AppHarness.waitUntil {
            mine.findViewById<TextView>(R.id.tv_userName).text == "小张" && mine.findViewById<TextView>(R.id.tv_cardNo).text == "No.C8101"
        }
        return home
    }

    @Test
    fun opensItsScreen() {
        val home = mineLoaded()
        val opened = if (entry.id == R.id.rv_goods) {
            Home.tab(home, Home.MINE).requireView().findViewById<RecyclerView>(R.id.rv_goods).getChildAt(0).performClick()
            AppHarness.settle()
            AppHarness.follow(home)
        } else Home.mineEntry(home, entry.id, entry.parent)

        if (entry.screen == null) {
            // a phone entry: the number is asked about first, then the dialler opens with it
            val dialog = ShadowDialog.getLatestDialog()
            assertEquals(true, AppHarness.texts(dialog.window!!.decorView).any { it.contains(entry.extra!!.second as String) })
            dialog.findViewById<View>(R.id.tv_confirm).performClick()
            val dial = shadowOf(home).nextStartedActivity
            assertEquals(Intent.ACTION_DIAL, dial.action)
            assertEquals("tel:" + entry.extra!!.second, dial.dataString)
            return
        }
        assertNotNull("${entry.name} opened nothing", opened)
        assertEquals(entry.screen, opened!!::class.java)
        entry.extra?.let { (key, value) -> assertEquals(value, opened.intent.extras!!.get(key)) }
    }
}
