package com.evsavik.ui.membership

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.evsavik.R
import com.evsavik.support.AppHarness
import com.evsavik.support.AppHarness.follow
import com.evsavik.support.AppHarness.texts
import com.evsavik.support.AppHarness.waitUntil
import com.evsavik.ui.mine.promotions.redeem.RedeemActivity
import com.evsavik.ui.mine.promotions.redeem.rebate.PointRebateActivity
import com.evsavik.ui.mine.promotions.redeem.result.RebateResultActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Points rebate, from the mine tab's points entry; the stand-in's rate is 10 points a yuan, from 10 yuan up. */
@RunWith(RobolectricTestRunner::class)
class RebateTest {
    private fun dialogTexts() = ShadowDialog.getLatestDialog()?.let { texts(it.window!!.decorView) } ?: emptyList()

    private fun exchange(screen: PointRebateActivity, amount: String) {
        screen.findViewById<EditText>(R.id.et_point_rebate_exchange).setText(amount)
        screen.findViewById<View>(R.id.tv_point_rebate_submit).performClick()
        AppHarness.settle()
    }

    @Test
    fun pointsBecomeAVoucherAndLeaveTheCard() {
        val server = AppHarness.reset()
        val redeem = MemberStart.mine(R.id.ll_exchange, R.id.layout_activity) as RedeemActivity
        waitUntil { redeem.findViewById<TextView>(R.id.tv_redeem_totalIntegral).text == "500" }
        redeem.findViewById<View>(R.id.ll_redeem_pointRebate).performClick()
        AppHarness.settle()
        val rebate = follow(redeem) as PointRebateActivity
        waitUntil { rebate.findViewById<TextView>(R.id.tv_redeem_exchange_integral).text == "50元" }

        exchange(rebate, "20")
        waitUntil { dialogTexts().containsAll(listOf("兑换20元奖励券", "需要扣除200积分是否确认兑换？")) }
        assertEquals(500, MemberStart.card().get("integral").asInt)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.ok).performClick()
        waitUntil { shadowOf(rebate).peekNextStartedActivity() != null }
        val result = follow(rebate) as RebateResultActivity
        assertTrue(texts(result).contains("恭喜您成功兑换20元奖励券"))
        assertEquals(300, MemberStart.card().get("integral").asInt)
        assertEquals(1, server.store.table("rebateVouchers").size())
        waitUntil { server.requests.contains("/customerCard/matroQrCode.htm") }
    }

    @Test
    fun amountsOutsideTheRulesAreRefusedBeforeAnyExchange() {
        val server = AppHarness.reset()
        AppHarness.signIn()
        val screen = AppHarness.launch(PointRebateActivity::class.java,
            Intent().putExtra("CUSTOMERCARDID", "9001").putExtra("USAGERULE", false)).get()
        waitUntil { screen.findViewById<TextView>(R.id.tv_redeem_exchange_integral).text == "50元" }
        val warning = screen.findViewById<TextView>(R.id.tv_point_rebate_warning)
        for ((amount, said) in listOf("5" to "至少需兑换10元", "12.5" to "输入金额为10元的倍数", "60" to "最多可兑换50元")) {
            exchange(screen, amount)
            assertTrue("$amount: ${warning.text}", warning.text.contains(said))
        }
        assertFalse(server.requests.contains("/integral/exchange.htm"))
        assertEquals(500, MemberStart.card().get("integral").asInt)
    }
}
