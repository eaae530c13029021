package com.evsavik.ui.goods

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evsavik.R
import com.evsavik.model.network.domain.response.cart.OrderPayBean
import com.evsavik.support.AppHarness
import com.evsavik.ui.cart.CartActivity
import com.evsavik.ui.gooddetail.GoodDetailActivity
import com.evsavik.ui.order.balance.OrderBalanceActivity
import com.evsavik.ui.search.coupon.SearchCouponActivity
import com.evsavik.ui.mine.offlinecard.OfflineCardListActivity
import com.evsavik.ui.mine.rights.appointment.AppointmentActivity
import com.evsavik.support.AppHarness.signIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Buying from a search result's detail screen, signed in: add to cart (the cart screen shows the line),
 * buy now (a members-only store first asks to bind the member's card), presale, the special order of a
 * reservation member, and claiming a coupon (its goods are then searched with it).
 */
@RunWith(RobolectricTestRunner::class)
class BuyFromDetailTest {
    private fun cartNum(customer: String, skuId: Int): Int? = AppHarness.server.store.table("cart").map { it.asJsonObject }
        .firstOrNull { it.get("customerId").asString == customer && it.get("skuId").asInt == skuId }?.get("num")?.asInt

    /** Taps a button of the detail's bottom bar, then the SKU pop-up's confirm button. */
    private fun buy(detail: GoodDetailActivity, button: Int, plus: Int = 0) {
        detail.findViewById<View>(button).performClick()
        AppHarness.settle()
        repeat(plus) { detail.findViewById<View>(R.id.view_plus).performClick() }
        detail.findViewById<View>(R.id.tv_confirm).performClick()
    }

    private fun <T : Activity> opened(from: Activity, screen: Class<T>): T {
        AppHarness.waitUntil { GoodsFlow.started(from) == screen.name }
        @Suppress("UNCHECKED_CAST")
        return AppHarness.follow(from) as T
    }

    @Test
    fun addsToTheCartTheCartScreenReadsAndBuysNow() {
        AppHarness.reset()
        signIn("81")
        val detail = GoodsFlow.detailFromHome("大衣", "羊绒大衣")
        buy(detail, R.id.tv_addCart, plus = 1)
        AppHarness.waitUntil { cartNum("81", 8011) == 2 }
        AppHarness.waitUntil { detail.findViewById<TextView>(R.id.mv_cartNum).text.toString() == "2" }

        detail.findViewById<View>(R.id.cl_cart).performClick()
        val cart = opened(detail, CartActivity::class.java)
        AppHarness.waitUntil { AppHarness.texts(cart).contains("Aurora 羊绒大衣 驼色 M") }
        // the recommended goods under the cart show
        AppHarness.waitUntil { cart.findViewById<RecyclerView>(R.id.rv_recommand_list).adapter!!.itemCount > 0 }
        assertEquals(View.VISIBLE, cart.findViewById<View>(R.id.ll_recommand).visibility)

        buy(detail, R.id.tv_buyNow)
        val balance = opened(detail, OrderBalanceActivity::class.java)
        val pay = balance.intent.getSerializableExtra("orderPayBean") as OrderPayBean
        assertEquals("8011:1:0:0:0", pay.productIds)
        assertEquals(2, cartNum("81", 8011))
    }

    @Test
    fun buyingInAMembersOnlyStoreOpensTheMembersCardsToBind() {
        val server = AppHarness.reset()
        signIn("81")
        val detail = GoodsFlow.detailFromHome("礼盒", "会员礼盒")
        buy(detail, R.id.tv_buyNow)
        val cards = opened(detail, OfflineCardListActivity::class.java)
        assertEquals(27, cards.intent.getIntExtra("STOREID", 0))
        AppHarness.waitUntil { AppHarness.texts(cards).contains("会员卡:C8121") }
        assertTrue(server.requests.contains("/customerCard/showCard.htm"))
    }

    @Test
    fun presalesAndMakesASpecialOrderAsAReservationMember() {
        val server = AppHarness.reset()
        signIn("82")
        val gloves = GoodsFlow.detailFromHome("手套", "针织手套")
        assertTrue(AppHarness.texts(gloves).contains("预售( 预计10天后发货)"))
        gloves.findViewById<View>(R.id.ll_preSale).performClick()
        AppHarness.settle()
        gloves.findViewById<View>(R.id.tv_confirm).performClick()
        opened(gloves, OrderBalanceActivity::class.java)
        assertTrue(server.requests.contains("/cart/reserveNow.htm"))

        val coat = GoodsFlow.detailFromHome("大衣", "羊绒大衣")
        buy(coat, R.id.tv_goodDetail_reserve)
        opened(coat, AppointmentActivity::class.java)
        assertEquals(listOf(8011), server.store.table("exDateOrders").map { it.asJsonObject }
            .filter { it.get("customerId").asString == "82" }.map { it.get("skuId").asInt })
    }

    @Test
    fun claimsAStoreCouponAndSearchesTheGoodsItServes() {
        val server = AppHarness.reset()
        signIn("81")
        val detail = GoodsFlow.detailFromHome("围巾", "羊毛围巾")
        AppHarness.waitUntil { AppHarness.texts(detail).contains("满500减50 ") }
        detail.findViewById<View>(R.id.layout_promotion_coupon).performClick()
        AppHarness.settle()
        AppHarness.clickText(detail.findViewById<RecyclerView>(R.id.rv_coupons), "领取")
        AppHarness.waitUntil { AppHarness.texts(detail.findViewById<RecyclerView>(R.id.rv_coupons)).contains("去使用") }
        assertTrue(server.store.table("receivedCoupons").map { it.asJsonObject }
            .any { it.get("customerId").asString == "81" && it.get("couponCodeId").asString == "8801" })

        AppHarness.clickText(detail.findViewById<RecyclerView>(R.id.rv_coupons), "去使用")
        val goods = AppHarness.follow(detail) as SearchCouponActivity
        AppHarness.waitUntil { AppHarness.texts(goods).contains("Aurora 羊毛围巾") }
        assertTrue(AppHarness.texts(goods).containsAll(listOf("Aurora 羊绒大衣", "Borealis 羊绒衫")))
        assertTrue(server.requests.contains("/goodsSite/searchByType.htm"))
    }
}
