package com.evsavik.ui.coupons

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evsavik.R
import com.evsavik.support.AppHarness
import com.evsavik.support.AppHarness.clickText
import com.evsavik.support.AppHarness.signIn
import com.evsavik.support.AppHarness.texts
import com.evsavik.support.AppHarness.waitUntil
import com.evsavik.support.Home
import com.evsavik.ui.coupons.Coupons.rows
import com.evsavik.ui.mine.assets.voucher.charge.ChargeActivity
import com.evsavik.ui.mine.assets.voucher.charge.ChargeDetailActivity
import com.evsavik.ui.mine.assets.voucher.exchange.ExchangeActivity
import com.evsavik.ui.mine.assets.voucher.recharge.InvalidRechargeActivity
import com.evsavik.ui.mine.assets.voucher.recharge.RechargeActivity
import com.evsavik.ui.mine.assets.voucher.recharge.RechargeDetailActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** The voucher wallet's three entries of the mine tab: cash, top-up and trade-in vouchers. */
@RunWith(RobolectricTestRunner::class)
class VoucherWalletTest {
    private fun firstRow(screen: android.app.Activity, rv: Int): View {
        waitUntil { screen.findViewById<RecyclerView>(rv).adapter?.itemCount ?: 0 > 0 }
        return rows(screen.findViewById(rv))[0]
    }

    @Test
    fun cashTopUpAndTradeInVouchersFromTheMineTab() {
        AppHarness.reset()
        signIn()
        val home = Home.open()
        val charge = Coupons.mineEntry(home, R.id.ll_charge, R.id.layout_assets) as ChargeActivity
        val store = firstRow(charge, R.id.rv_charge)
        assertTrue(texts(store).toString(), texts(store).containsAll(listOf("中心店", "¥150.00")))
        clickText(store, "查看明细")
        AppHarness.settle(100)
        val detail = AppHarness.follow(charge) as ChargeDetailActivity
        waitUntil { detail.findViewById<TextView>(R.id.useable_count_tv).text.toString() == "150.00" }
        assertEquals(2, detail.findViewById<RecyclerView>(R.id.rv_charge_detail).adapter!!.itemCount)

        val recharge = Coupons.mineEntry(home, R.id.ll_voucher, R.id.layout_assets) as RechargeActivity
        firstRow(recharge, R.id.rv_recharge).performClick()
        AppHarness.settle(100)
        val topUp = AppHarness.follow(recharge) as RechargeDetailActivity
        waitUntil { texts(topUp).contains("中心店") }
        val record = texts(firstRow(topUp, R.id.rv_rechargeTicketDetail_list))
        assertTrue(record.toString(), record.containsAll(listOf("200", "20", "2024-01-01~2030-12-31")))
        clickText(topUp.window.decorView, "失效充值单")
        AppHarness.settle(100)
        val expired = AppHarness.follow(topUp) as InvalidRechargeActivity
        val gone = texts(firstRow(expired, R.id.rv))
        assertTrue(gone.toString(), gone.containsAll(listOf("50", "5", "2020-01-01~2021-01-01")))

        val tradeIn = Coupons.mineEntry(home, R.id.ll_exchange, R.id.layout_assets) as ExchangeActivity
        val shop = firstRow(tradeIn, R.id.rv_exchanges)
        clickText(shop, "中心店")
        val tickets = rows(tradeIn.findViewById(R.id.rv_exchanges))[0].findViewById<RecyclerView>(R.id.rv_coupons)
        assertTrue(texts(rows(tickets)[0]).containsAll(listOf("9.9", "换购券加9.9元换购", "有效期：至2030-12-31")))
    }

    @Test
    fun anEmptyWalletShowsNoStores() {
        val server = AppHarness.reset()
        signIn("2")
        val empty = AppHarness.launch(ChargeActivity::class.java).get()
        val trade = AppHarness.launch(ExchangeActivity::class.java).get()
        waitUntil { server.requests.any { it.endsWith("cash/findCashVoInfo.htm") } && server.requests.any { it.endsWith("exchangeTicket/findExchangeTicketVoInfo.htm") } }
        AppHarness.settle()
        assertEquals(0, empty.findViewById<RecyclerView>(R.id.rv_charge).adapter?.itemCount ?: 0)
        assertEquals(0, trade.findViewById<RecyclerView>(R.id.rv_exchanges).adapter?.itemCount ?: 0)
        assertTrue(texts(empty).none { it == "中心店" })
    }

    @Test
    fun signedOutTheWalletScreensSaySo() {
        AppHarness.reset()
        AppHarness.launch(ExchangeActivity::class.java)
        Coupons.waitTip("请先登录")
        ShadowDialog.reset()
        AppHarness.launch(RechargeActivity::class.java)
        Coupons.waitTip("请先登录")
        ShadowDialog.reset()
        AppHarness.launch(ChargeDetailActivity::class.java, Intent().putExtra("STOREID", "101"))
        Coupons.waitTip("请先登录")
    }

    @Test
    fun aRefusedRefreshOfExpiredTopUpsStopsItsSpinner() {
        AppHarness.reset()
        signIn()
        val expired = AppHarness.launch(InvalidRechargeActivity::class.java, Intent().putExtra("STOREID", "101")).get()
        firstRow(expired, R.id.rv)
        // the session ends, then the list is pulled down
        AppHarness.server.store.sessions.clear()
        val srl = expired.findViewById<SmartRefreshLayout>(R.id.srl)
        srl.autoRefresh()
        waitUntil {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            val tip = ShadowDialog.getLatestDialog()?.let { texts(it.window!!.decorView) } ?: emptyList()
            tip.contains("请先登录") && srl.state == RefreshState.None
        }
    }
}
