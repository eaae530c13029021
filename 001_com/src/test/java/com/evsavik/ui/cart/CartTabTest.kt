package com.evsavik.ui.cart

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.evsavik.R
import com.evsavik.model.network.domain.response.cart.OrderPayBean
import com.evsavik.support.AppHarness
import com.evsavik.support.AppHarness.waitUntil
import com.evsavik.support.Home
import com.evsavik.ui.order.balance.OrderBalanceActivity
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubserver.StandInServer

/** The cart from the app's start: the cart tab of a signed-in customer with lines of two stores. */
@RunWith(RobolectricTestRunner::class)
class CartTabTest {
    companion object {
        /** Puts lines (skuId to count) in customer 1's cart on the stand-in server. */
        fun fillCart(server: StandInServer, vararg lines: Pair<Int, Int>) {
            for ((skuId, num) in lines) server.store.table("cart").add(JsonObject().apply {
                addProperty("cartId", skuId * 10); addProperty("customerId", "1")
                addProperty("skuId", skuId); addProperty("num", num); addProperty("pushUserId", "")
            })
        }

        /** The row of the cart line whose goods name ends with the given name. */
        fun line(root: View, name: String): View {
            fun find(v: View): View? {
                if (v.id == R.id.ll_sku && v.findViewById<TextView>(R.id.tv_cart_goodname).text.endsWith(name)) return v
                if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i))?.let { return it }
                return null
            }
            return find(root) ?: throw AssertionError("no line $name in ${AppHarness.texts(root)}")
        }
    }

    private fun num(server: StandInServer, cartId: Int): Int? = server.store.table("cart").map { it.asJsonObject }
        .firstOrNull { it.get("cartId").asInt == cartId }?.get("num")?.asInt

    @Test
    fun selectsChangesACountDeletesAndGoesToCheckout() {
        val server = AppHarness.reset()
        AppHarness.signIn()
        fillCart(server, 501 to 2, 502 to 5, 601 to 1)
        val home = Home.open()
        val root = Home.tab(home, Home.CART).requireView()
        waitUntil { AppHarness.texts(root).contains("共3种商品") }
        assertEquals(listOf("示例百货一店", "示例百货二店"), AppHarness.texts(root).filter { it.startsWith("示例百货") })
        val total = root.findViewById<TextView>(R.id.tv_total)
        val checkOut = root.findViewById<TextView>(R.id.tv_check_out)

        // nothing chosen yet: checkout only says so
        checkOut.performClick()
        assertEquals("请选择商品", AppHarness.texts(ShadowDialog.getLatestDialog().window!!.decorView).last())
        assertNull(shadowOf(home).peekNextStartedActivity())

        // select the T-shirts (2 × 39.00)
        line(root, "纯棉T恤").performClick()
        AppHarness.settle()
        assertEquals("结算(1)", checkOut.text.toString())
        assertEquals("合计¥78", total.text.toString())

        // one more T-shirt: the server's line first, then the total
        line(root, "纯棉T恤").findViewById<View>(R.id.view_plus).performClick()
        waitUntil { total.text.toString() == "合计¥117" }
        assertEquals(3, num(server, 5010))

        // the bag is at its stock (5): one more is refused on the screen and its line stays
        line(root, "帆布包").findViewById<View>(R.id.view_plus).performClick()
        assertEquals("库存不足", AppHarness.texts(ShadowDialog.getLatestDialog().window!!.decorView).last())
        assertEquals(5, num(server, 5020))

        // delete the cup in edit mode
        AppHarness.clickText(root, "编辑")
        line(root, "保温杯").performClick()
        root.findViewById<View>(R.id.tv_del).performClick()
        waitUntil { num(server, 6010) == null && AppHarness.texts(root).contains("共2种商品") }
        assertEquals(listOf("示例百货一店"), AppHarness.texts(root).filter { it.startsWith("示例百货") })

        // back in checkout mode, settle the T-shirts
        AppHarness.settle()
        line(root, "纯棉T恤").performClick()
        checkOut.performClick()
        waitUntil { shadowOf(home).peekNextStartedActivity() != null }
        val started = shadowOf(home).nextStartedActivity
        assertEquals(OrderBalanceActivity::class.java.name, started.component!!.className)
        val settled = started.getSerializableExtra("orderPayBean") as OrderPayBean
        assertEquals("501:3:0:0:0", settled.productIds)
        assertEquals("117.00", settled.goodsCount)
    }
}
