package com.evsavik.ui.cart

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import com.evsavik.R
import com.evsavik.support.AppHarness
import com.evsavik.support.AppHarness.waitUntil
import com.evsavik.support.Home
import com.evsavik.ui.mine.address.management.AddressManageActivity
import com.evsavik.ui.order.balance.OrderBalanceActivity
import com.evsavik.ui.order.list.OrderListActivity
import com.evsavik.ui.order.pay.PayOrderResultActivity
import com.evsavik.ui.pay.activity.PayActivity
import com.evsavik.ui.pay.activity.PayResultActivity
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubserver.StandInServer
import stubserver.routes.PayRoutes

/**
 * Confirm order and pay from the app's start: the cart tab's checkout opens the confirm-order screen,
 * which submits the order to the address the customer picks and opens the pay screen; the pay
 * services answer nothing (unpaid) unless the test itself says paid.
 */
@RunWith(RobolectricTestRunner::class)
class CheckoutTest {
    private lateinit var server: StandInServer

    @Before
    fun cartWithTShirts() {
        server = AppHarness.reset()
        AppHarness.signIn()
        CartTabTest.fillCart(server, 501 to 2)
        for ((id, street) in listOf(8801 to "南京东路1号", 8802 to "淮海中路2号")) server.store.table("addresses").add(JsonObject().apply {
            addProperty("id", id); addProperty("customerId", "1"); addProperty("receiverName", "王五")
            addProperty("receiverPhone", "13800001111"); addProperty("area", "上海-上海市-黄浦区")
            addProperty("address", street); addProperty("isDefault", id - 8801)
        })
    }

    private fun orders() = server.store.table("orders").map { it.asJsonObject }

    /** The cart tab's checkout of the T-shirts, followed to the confirm-order screen. */
    private fun confirmScreen(): OrderBalanceActivity {
        val home = Home.open()
        val root = Home.tab(home, Home.CART).requireView()
        waitUntil { AppHarness.texts(root).contains("共1种商品") }
        CartTabTest.line(root, "纯棉T恤").performClick()
        root.findViewById<View>(R.id.tv_check_out).performClick()
        waitUntil { shadowOf(home).peekNextStartedActivity() != null }
        val confirm = AppHarness.follow(home) as OrderBalanceActivity
        AppHarness.settle()
        return confirm
    }

    /** Confirms to the second address and follows to the pay screen, its ways shown. */
    private fun payScreen(): PayActivity {
        val confirm = confirmScreen()
        assertTrue(AppHarness.texts(confirm).contains("南京东路1号"))
        confirm.findViewById<View>(R.id.layout_balance_express).performClick()
        val picker = AppHarness.follow(confirm) as AddressManageActivity
        val list = picker.findViewById<RecyclerView>(R.id.rv_address)
        waitUntil { list.childCount == 2 }
        list.getChildAt(1).findViewById<View>(R.id.cl_address_layout).performClick()
        shadowOf(confirm).receiveResult(picker.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        AppHarness.settle()
        assertTrue(AppHarness.texts(confirm).contains("淮海中路2号"))

        confirm.findViewById<View>(R.id.layout_balance_bottom).findViewById<View>(R.id.tv_check_out).performClick()
        waitUntil { shadowOf(confirm).peekNextStartedActivity() != null }
        val order = orders().single()
        assertEquals("8802", order.get("addressId").asString)
        assertEquals("88.00", order.get("amount").asString) // 2 × 39.00 and 10.00 freight under 99
        assertTrue(server.store.table("cart").isEmpty)
        val started = shadowOf(confirm).peekNextStartedActivity()
        assertEquals(order.get("mainSn").asString, started.getStringExtra("SN"))
        assertEquals("order", started.getStringExtra("RESOURCE"))
        val pay = AppHarness.follow(confirm) as PayActivity
        waitUntil { AppHarness.texts(pay).contains("银联支付宝支付") }
        return pay
    }

    /** Picks a pay way by its name and submits. */
    private fun payWith(pay: PayActivity, name: String) {
        val rows = pay.findViewById<RecyclerView>(R.id.rv)
        (0 until rows.childCount).map { rows.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.tv_payway_name).text == name }.performClick()
        pay.findViewById<View>(R.id.submit_tv).performClick()
        AppHarness.settle()
    }

    @Test
    fun confirmsToThePickedAddressAndPaysOnlyWhenThePayServiceSaysPaid() {
        val pay = payScreen()
        val sn = orders().single().get("mainSn").asString
        payWith(pay, "银联支付宝支付")
        waitUntil { server.store.table("payments").any { it.asJsonObject.get("mainSn").asString == sn } }
        assertFalse(orders().single().get("paid").asBoolean)

        // the test's own word: the pay service has the order paid and the wallet comes back with 0000
        PayRoutes.markPaid(server.store, sn)
        AppHarness.launch(PayResultActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("pay://result?errCode=0000&errStr=success")))
        waitUntil { shadowOf(pay).peekNextStartedActivity() != null }
        val result = AppHarness.follow(pay) as PayOrderResultActivity
        assertTrue(AppHarness.texts(result).containsAll(listOf("订单支付成功", "支付方式： 支付宝")))
        assertTrue(orders().single().get("paid").asBoolean)
    }

    @Test
    fun comingBackFromAWalletThatAnsweredNothingLeavesTheOrderUnpaid() {
        val pay = payScreen()
        payWith(pay, "银联支付宝支付")
        InstrumentationRegistry.getInstrumentation().run { callActivityOnPause(pay); callActivityOnResume(pay) }
        AppHarness.settle()
        val next = shadowOf(pay).nextStartedActivity
        assertEquals(OrderListActivity::class.java.name, next.component!!.className)
        assertEquals("ALL", next.getStringExtra("TYPE"))
        assertTrue(pay.isFinishing)
        assertFalse(orders().single().get("paid").asBoolean)

        // the wallets the phone lacks refuse before any payment is asked for
        val again = AppHarness.launch(PayActivity::class.java, Intent().putExtra("SN", orders().single().get("mainSn").asString).putExtra("RESOURCE", "order")).get()
        waitUntil { AppHarness.texts(again).contains("支付宝支付") }
        payWith(again, "支付宝支付")
        assertEquals(1, server.store.table("payments").size())
        // no payment was started, so coming back to the screen keeps it open
        InstrumentationRegistry.getInstrumentation().run { callActivityOnPause(again); callActivityOnResume(again) }
        AppHarness.settle()
        assertFalse(again.isFinishing)
    }

    @Test
    fun switchingAStoreToPickupSettlesItAgainWithoutFreight() {
        val confirm = confirmScreen()
        assertTrue(AppHarness.texts(confirm).containsAll(listOf("快递到家", "应付: ¥88")))
        confirm.findViewById<View>(R.id.ll_receipt_type).performClick()
        AppHarness.settle()
        assertTrue(AppHarness.texts(confirm).containsAll(listOf("商场自提", "应付: ¥78")))
    }

    @Test
    fun anAmountConfirmedInAStoreRowsVoucherPopupSettlesTheStoreAgainWithIt() {
        server.store.table("cashVouchers").add(JsonObject().apply {
            addProperty("customerId", "1"); addProperty("storeId", 11); addProperty("amount", "5")
        })
        val confirm = confirmScreen()
        confirm.findViewById<View>(R.id.layout_bill).performClick()
        AppHarness.settle()
        confirm.findViewById<EditText>(R.id.et_input).setText("3")
        confirm.findViewById<View>(R.id.tv_commit).performClick()
        AppHarness.settle()
        assertTrue(AppHarness.texts(confirm).containsAll(listOf("¥3.00", "应付: ¥85")))
    }

    @Test
    fun withoutAnAddressTheConfirmScreenAsksForOneAndMakesNoOrder() {
        server.store.table("addresses").removeAll { true }
        val confirm = confirmScreen()
        assertTrue(AppHarness.texts(confirm).contains("添加收货地址"))
        confirm.findViewById<View>(R.id.layout_balance_bottom).findViewById<View>(R.id.tv_check_out).performClick()
        AppHarness.settle()
        assertEquals("请填写收货地址", AppHarness.texts(ShadowDialog.getLatestDialog().window!!.decorView).last())
        assertFalse(server.requests.any { it.endsWith("order/submit.htm") })
        assertTrue(orders().isEmpty())
    }
}
