package com.evsavik.ui.goods

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evsavik.R
import com.evsavik.base.HBBaseContainerActivity
import com.evsavik.support.AppHarness
import com.evsavik.support.AppHarness.signIn
import com.evsavik.ui.gooddetail.GoodDetailActivity
import com.evsavik.ui.widgets.FlowLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import java.time.Duration

/** The rules the goods jobs rest on: login, stock, a coupon claimed once, the search history. */
@RunWith(RobolectricTestRunner::class)
class GoodsRulesTest {
    private fun cartNum(customer: String, skuId: Int): Int? = AppHarness.server.store.table("cart").map { it.asJsonObject }
        .firstOrNull { it.get("customerId").asString == customer && it.get("skuId").asInt == skuId }?.get("num")?.asInt

    /** The login screen, when the activity started it last (the started screen is taken off the list). */
    private fun loginOpened(from: Activity): Boolean {
        val intent = shadowOf(from).nextStartedActivity ?: return false
        return intent.component!!.className == HBBaseContainerActivity::class.java.name &&
            intent.getIntExtra("NAV_GRAPH", 0) == R.navigation.nav_login
    }

    private fun addToCart(detail: GoodDetailActivity, plus: Int) {
        detail.findViewById<View>(R.id.tv_addCart).performClick()
        AppHarness.settle()
        repeat(plus) { detail.findViewById<View>(R.id.view_plus).performClick() }
        detail.findViewById<View>(R.id.tv_confirm).performClick()
    }

    @Test
    fun withoutALoginBuyingFollowingAndCouponsOpenTheLoginScreen() {
        val server = AppHarness.reset()
        val detail = GoodsFlow.detailFromHome("大衣", "羊绒大衣")
        assertTrue(detail.findViewById<View>(R.id.ll_login).isShown)

        detail.findViewById<View>(R.id.tv_buyNow).performClick()
        assertTrue(loginOpened(detail))
        detail.findViewById<View>(R.id.iv_goodDetail_focus).performClick()
        assertTrue(loginOpened(detail))
        detail.findViewById<View>(R.id.ll_login).performClick()
        assertTrue(loginOpened(detail))
        // adding to the cart asks the server, which wants a login
        addToCart(detail, 0)
        AppHarness.waitUntil { GoodsFlow.started(detail) == HBBaseContainerActivity::class.java.name }
        assertTrue(loginOpened(detail))
        assertEquals(0, server.store.table("cart").size())
    }

    @Test
    fun theStockBoundsTheCountInThePopUpAndAtTheServer() {
        AppHarness.reset()
        signIn("81")
        val detail = GoodsFlow.detailFromHome("大衣", "羊绒大衣")
        // three in stock: a fourth tap on plus is refused in the pop-up
        addToCart(detail, 3)
        AppHarness.waitUntil { cartNum("81", 8011) == 3 }
        assertTrue(GoodsFlow.tips().contains("库存不足"))
        // the cart already holds all three: the server refuses one more
        addToCart(detail, 0)
        AppHarness.waitUntil { GoodsFlow.tips().count { it == "库存不足" } == 2 }
        assertEquals(3, cartNum("81", 8011))
        // the black coat sells only on presale, and none is left to presell
        detail.findViewById<View>(R.id.tv_addCart).performClick()
        AppHarness.settle()
        AppHarness.clickText(detail.findViewById<RecyclerView>(R.id.rv_props), "黑色 L")
        val confirm = detail.findViewById<TextView>(R.id.tv_confirm)
        assertEquals("预售( 预计15天发货 )", confirm.text.toString())
        confirm.performClick()
        AppHarness.settle()
        assertTrue(GoodsFlow.tips().contains("超卖库存不足"))
        assertFalse(AppHarness.server.requests.contains("/cart/reserveNow.htm"))
    }

    @Test
    fun aCouponIsClaimedOnceThoughAnotherScreenStillOffersIt() {
        val server = AppHarness.reset()
        signIn("81")
        val screens = List(2) { GoodsFlow.detailFromHome("围巾", "羊毛围巾") }
        for (detail in screens) {
            AppHarness.waitUntil { AppHarness.texts(detail).contains("满500减50 ") }
            detail.findViewById<View>(R.id.layout_promotion_coupon).performClick()
            AppHarness.settle()
            AppHarness.clickText(detail.findViewById<RecyclerView>(R.id.rv_coupons), "领取")
            AppHarness.settle(500)
        }
        assertTrue(AppHarness.texts(screens[0].findViewById<RecyclerView>(R.id.rv_coupons)).contains("去使用"))
        assertTrue(AppHarness.texts(screens[1].findViewById<RecyclerView>(R.id.rv_coupons)).contains("领取"))
        assertTrue(GoodsFlow.tips().containsAll(listOf("领取优惠券成功", "您已领取过该优惠券")))
        assertEquals(1, server.store.table("receivedCoupons").count { it.asJsonObject.get("customerId").asString == "81" })
        assertEquals(9, server.store.table("goodsCoupons").map { it.asJsonObject }
            .first { it.get("couponCodeId").asInt == 8801 }.get("canSendNum").asInt)
    }

    @Test
    fun theSearchHistoryShowsEachWordOnceNewestFirstAndIsCleared() {
        AppHarness.reset()
        val search = GoodsFlow.openSearch()
        val history = search.findViewById<FlowLayout>(R.id.fl_searchHistory)
        // the words suggested for no store show; earlier searches are cleared first
        AppHarness.waitUntil { AppHarness.texts(search.findViewById(R.id.fl_searchRecommond)) == listOf("羊绒", "围巾") }
        search.findViewById<View>(R.id.iv_searchHistory_delete).performClick()
        AppHarness.waitUntil { !history.isShown }

        for (word in listOf("羊绒", "围巾", "羊绒")) {
            GoodsFlow.search(search, word)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // the next search a second later
        }
        // clearing the box shows the history: each word once, the newest first
        search.findViewById<View>(R.id.iv_clear).performClick()
        AppHarness.waitUntil { history.isShown && history.childCount == 2 }
        assertEquals(listOf("羊绒", "围巾"), AppHarness.texts(history))

        // a history word searches again
        AppHarness.clickText(history, "围巾")
        AppHarness.waitUntil { GoodsFlow.results(search) == listOf("Aurora 羊毛围巾") }

        search.findViewById<View>(R.id.iv_clear).performClick()
        AppHarness.waitUntil { history.isShown }
        search.findViewById<View>(R.id.iv_searchHistory_delete).performClick()
        AppHarness.waitUntil { !history.isShown }
        assertFalse(search.findViewById<View>(R.id.tv_searchHistory_title).isShown)
    }

    @Test
    fun theSearchHistoryShowsTheFiveNewestWords() {
        AppHarness.reset()
        val search = GoodsFlow.openSearch()
        val history = search.findViewById<FlowLayout>(R.id.fl_searchHistory)
        AppHarness.waitUntil { AppHarness.texts(search.findViewById(R.id.fl_searchRecommond)).isNotEmpty() }
        search.findViewById<View>(R.id.iv_searchHistory_delete).performClick()
        AppHarness.waitUntil { !history.isShown }

        val words = listOf("羊绒", "围巾", "大衣", "真丝", "羊毛", "Aurora")
        for (word in words) {
            GoodsFlow.search(search, word)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        }
        search.findViewById<View>(R.id.iv_clear).performClick()
        // the history that the delete's reload drew may still be there: wait for the newest word
        AppHarness.waitUntil { history.isShown && AppHarness.texts(history).firstOrNull() == words.last() }
        assertEquals(words.drop(1).reversed(), AppHarness.texts(history))
    }
}
