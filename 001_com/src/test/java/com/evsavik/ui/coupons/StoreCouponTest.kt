package com.evsavik.ui.coupons

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.evsavik.R
import com.evsavik.support.AppHarness
import com.evsavik.support.AppHarness.clickText
import com.evsavik.support.AppHarness.signIn
import com.evsavik.support.AppHarness.texts
import com.evsavik.support.AppHarness.waitUntil
import com.evsavik.support.Home
import com.evsavik.ui.couponcenter.ReceiveCouponActivity
import com.evsavik.ui.coupons.Coupons.next
import com.evsavik.ui.coupons.Coupons.rows
import com.evsavik.ui.mine.assets.voucher.coupon.offline.CouponOfflineActivity
import com.evsavik.ui.mine.assets.voucher.coupon.offline.MineCouponFragment
import com.evsavik.ui.mine.assets.voucher.coupon.offline.ReceiveCouponFragment
import com.evsavik.ui.mine.offlinecard.mycard.MyCardListActivity
import com.evsavik.ui.widgets.OfflineCouponQrDialog
import com.flyco.tablayout.CommonTabLayout
import com.jeremyliao.liveeventbus.LiveEventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** A store's coupons of the member card, opened by the member store page's "offCoupon" link. */
@RunWith(RobolectricTestRunner::class)
class StoreCouponTest {
    private inline fun <reified T> fragment(screen: CouponOfflineActivity): T =
        screen.supportFragmentManager.fragments.filterIsInstance<T>().first()

    private fun receiveTab(screen: CouponOfflineActivity): ReceiveCouponFragment {
        val tabs = screen.findViewById<CommonTabLayout>(R.id.ctl_focus)
        var v: android.view.View = tabs.getTitleView(1)
        while (v.parent.parent !== tabs) v = v.parent as android.view.View
        v.performClick()
        AppHarness.settle(100)
        assertEquals(1, screen.findViewById<ViewPager>(R.id.vp).currentItem)
        return fragment(screen)
    }

    private fun cardCoupons() = rows("storeCoupons", "customerCardId" to "9001")

    @Test
    fun storeCouponsUsedAndClaimedFromTheMineTab() {
        val server = AppHarness.reset()
        signIn()
        val page = Coupons.mineEntry(Home.open(), R.id.ll_store) as ReceiveCouponActivity
        page.clickEvent("""{"linkType":"offCoupon","linkVal":"101"}""")
        val screen = next(page) as CouponOfflineActivity
        waitUntil { screen.findViewById<TextView>(R.id.mv_num).text.toString() == "1" }
        val mine = fragment<MineCouponFragment>(screen)
        waitUntil { mine.adapter.data.map { it.couponName } == listOf("满200减20") }

        // "立即使用" shows the card's QR code, fetched for the card
        clickText(rows(mine.requireView().findViewById<RecyclerView>(R.id.rv))[0], "立即使用")
        val qr = ShadowDialog.getLatestDialog() as OfflineCouponQrDialog
        waitUntil { qr.qrIv.drawable != null }
        // "refresh" asks the server for a fresh code
        assertEquals(1, server.requests.count { it.endsWith("customerCard/qrCode.htm") })
        qr.refreshTv.performClick()
        waitUntil { server.requests.count { it.endsWith("customerCard/qrCode.htm") } == 2 }
        qr.dismiss()

        val receive = receiveTab(screen)
        waitUntil { receive.adapter.data.map { it.ruleName } == listOf("满100减10", "咖啡体验券") }
        val rv = receive.requireView().findViewById<RecyclerView>(R.id.rv)
        assertTrue(texts(rows(rv)[1]).contains("已领完"))
        clickText(rows(rv)[0], "立即领取")
        waitUntil { cardCoupons().size == 2 }
        waitUntil { mine.adapter.data.map { it.couponName } == listOf("满200减20", "满100减10") }
        waitUntil { texts(rows(receive.requireView().findViewById(R.id.rv))[0]).contains("已领取") }
        assertEquals(2, screen.findViewById<ViewPager>(R.id.vp).adapter!!.count)
    }

    @Test
    fun noCardAtTheStoreOpensTheCardListAndAClaimWorksOnce() {
        AppHarness.reset()
        signIn()
        val page = AppHarness.launch(ReceiveCouponActivity::class.java, Intent().putExtra("type", "vipStore")).get()
        page.clickEvent("""{"linkType":"offCoupon","linkVal":"102"}""")
        val cards = next(page)
        assertTrue(cards is MyCardListActivity)
        assertEquals(102, cards.intent.getIntExtra("STOREID", 0))

        // the card's screen as the mine tab opens it for a bound card
        val screen = AppHarness.launch(CouponOfflineActivity::class.java, Intent().putExtra("CUSTOMERCARDID", "9001")).get()
        AppHarness.settle()
        val receive = receiveTab(screen)
        waitUntil { receive.adapter.data.size == 2 }
        // the last one is taken by someone else before the tap: the row turns to "已领完", nothing claimed
        rows("storeCouponRules", "ruleId" to "R1").single().addProperty("stock", 0)
        clickText(rows(receive.requireView().findViewById<RecyclerView>(R.id.rv))[0], "立即领取")
        waitUntil { receive.adapter.data[0].status == "1" }
        assertEquals(1, cardCoupons().size)
    }

    @Test
    fun theCouponTabsComeBackWhenTheScreenIsRecreated() {
        AppHarness.reset()
        signIn()
        val screen = AppHarness.launch(CouponOfflineActivity::class.java, Intent().putExtra("CUSTOMERCARDID", "9001"))
        fun tabs() = screen.get().supportFragmentManager.fragments
        waitUntil { tabs().filterIsInstance<MineCouponFragment>().any { it.adapter.data.size == 1 } }
        screen.recreate()
        waitUntil { tabs().filterIsInstance<MineCouponFragment>().any { it.adapter.data.map { c -> c.couponName } == listOf("满200减20") } }
        waitUntil { tabs().filterIsInstance<ReceiveCouponFragment>().any { it.adapter.data.size == 2 } }
    }

    @Test
    fun eachRefreshEventReloadsTheScreenOnce() {
        AppHarness.reset()
        signIn()
        val screen = AppHarness.launch(CouponOfflineActivity::class.java, Intent().putExtra("CUSTOMERCARDID", "9001")).get()
        AppHarness.settle()
        // counted on this screen's pager: screens left open by earlier tests hear the event too
        var rebuilt = 0
        screen.findViewById<ViewPager>(R.id.vp).addOnAdapterChangeListener { _, _, _ -> rebuilt++ }
        repeat(3) { n ->
            LiveEventBus.get("refresh_offline_receive").post("refresh_offline_receive")
            waitUntil { rebuilt > n }
        }
        AppHarness.settle()
        assertEquals(3, rebuilt)
    }

    @Test
    fun normalCouponsScrolledIntoAnImageCouponsRowShowTheirAmountAndExpiry() {
        val server = AppHarness.reset()
        signIn()
        // an image coupon first, then enough normal ones that scrolling reuses its row
        val table = server.store.table("storeCoupons")
        val i = (0 until table.size()).first { table[it].asJsonObject.get("customerCardId")?.asString == "9001" }
        val normal = table[i].asJsonObject
        table.set(i, normal.deepCopy().apply { addProperty("listImg", """{"url":"http://127.0.0.1/img/c.png","picWidth":"750","picHeight":"300"}""") })
        repeat(8) { table.add(normal.deepCopy()) }
        val screen = AppHarness.launch(CouponOfflineActivity::class.java, Intent().putExtra("CUSTOMERCARDID", "9001")).get()
        waitUntil { screen.supportFragmentManager.fragments.filterIsInstance<MineCouponFragment>().any { it.adapter.data.size == 9 } }
        val mine = fragment<MineCouponFragment>(screen)
        val rv = mine.requireView().findViewById<RecyclerView>(R.id.rv)
        fun layout() { rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY)); rv.layout(0, 0, 1080, 200) }
        layout()
        repeat(15) {
            rv.scrollBy(0, 100); layout()
            for (row in (0 until rv.childCount).map { rv.getChildAt(it) })
                if (mine.adapter.getItem(rv.getChildAdapterPosition(row))!!.listImg.isEmpty())
                    assertTrue(texts(row).containsAll(listOf("¥", "20", "截止时间：2030-12-31", "立即使用")))
        }
    }
}
