package com.evsavik.ui.membership

import com.evsavik.support.AppHarness.signIn
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evsavik.R
import com.evsavik.model.network.domain.response.customercard.GiftBean
import com.evsavik.support.AppHarness
import com.evsavik.ui.mine.promotions.redeem.RedeemActivity
import com.evsavik.ui.mine.promotions.redeem.detail.ExchangeDetailActivity
import com.evsavik.ui.mine.promotions.redeem.integral.IntegralActivity
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** Exchanging points for a gift: from the mine tab's points mall, and on the gift's detail as the mall opens it. */
@RunWith(RobolectricTestRunner::class)
class GiftExchangeTest {
    private fun gift(id: Int): GiftBean.DataBean = Gson().fromJson(
        AppHarness.server.store.table("gifts").map { it.asJsonObject }.first { it.get("id").asInt == id }, GiftBean.DataBean::class.java)

    private fun open(giftId: Int, mineScore: String) = AppHarness.launch(ExchangeDetailActivity::class.java, Intent()
        .putExtra("CUSTOMERCARDID", "9001").putExtra("BEAN", gift(giftId)).putExtra("MINESCORE", mineScore)).get()

    private fun card() = AppHarness.server.store.table("memberCards").map { it.asJsonObject }.first { it.get("customerCardId").asString == "9001" }

    private fun dialogTexts() = AppHarness.texts(ShadowDialog.getLatestDialog().window!!.decorView)

    @Test
    fun exchangeTakesThePointsAndTheStock() {
        val server = AppHarness.reset()
        val redeem = MemberStart.mine(R.id.ll_exchange, R.id.layout_activity) as RedeemActivity
        AppHarness.waitUntil { redeem.findViewById<TextView>(R.id.tv_redeem_totalIntegral).text == "500" }
        redeem.findViewById<View>(R.id.ll_redeem_redemption).performClick()
        AppHarness.settle()
        val mall = AppHarness.follow(redeem) as IntegralActivity
        AppHarness.waitUntil { AppHarness.texts(mall).containsAll(listOf("保温杯", "旅行箱")) && mall.mineScore == "500" }
        mall.findViewById<RecyclerView>(R.id.rv).getChildAt(0).findViewById<View>(R.id.ll_exchange).performClick()
        val screen = AppHarness.follow(mall) as ExchangeDetailActivity
        assertTrue(AppHarness.texts(screen).containsAll(listOf("保温杯", "300分", "5")))
        screen.findViewById<TextView>(R.id.exchange_tv).performClick()
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.ok).performClick()
        AppHarness.waitUntil { synchronized(server.store) { server.store.table("giftRecords").size() == 2 } }
        assertEquals(200, card().get("integral").asInt)
        assertEquals(4, server.store.table("gifts").map { it.asJsonObject }.first { it.get("id").asInt == 41 }.get("stockNum").asInt)
    }

    @Test
    fun exactlyTheNeededPointsAreEnough() {
        val server = AppHarness.reset()
        signIn()
        synchronized(server.store) { card().addProperty("integral", 300) }
        val screen = open(41, "300")
        screen.findViewById<TextView>(R.id.exchange_tv).performClick()
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.ok).performClick()
        AppHarness.waitUntil { synchronized(server.store) { server.store.table("giftRecords").size() == 2 } }
        assertEquals(0, card().get("integral").asInt)
    }

    @Test
    fun notEnoughPointsShownOnTheScreenSendsNothing() {
        val server = AppHarness.reset()
        signIn()
        val screen = open(41, "250")
        screen.findViewById<TextView>(R.id.exchange_tv).performClick()
        assertTrue(dialogTexts().contains("积分不足"))
        AppHarness.settle()
        assertFalse(server.requests.contains("/customerCard/gift/exchange.htm"))
    }
}
