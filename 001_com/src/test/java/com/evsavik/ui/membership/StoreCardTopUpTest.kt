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
import com.evsavik.ui.mine.offlinecard.recharge.OfflineRechargeDescActivity
import com.evsavik.ui.mine.offlinecard.recharge.OfflineRechargeRecordActivity
import com.evsavik.ui.mine.offlinecard.recharge.RechargeMainActivity
import com.evsavik.ui.mine.offlinecard.recharge.RechargeStoreFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.routes.PayRoutes

/**
 * Store-card top-up. Nothing in the app opens RechargeMainActivity (only the unreachable card
 * detail did), so it is started as that screen would, with the card id.
 */
@RunWith(RobolectricTestRunner::class)
class StoreCardTopUpTest {
    @Test
    fun aTopUpIsPricedSubmittedUnpaidAndShownInTheHistoryOncePaid() {
        val server = AppHarness.reset()
        AppHarness.signIn()
        val main = AppHarness.launch(RechargeMainActivity::class.java, Intent().putExtra("CUSTOMERCARDID", "9001")).get()
        waitUntil { main.supportFragmentManager.fragments.any { it is RechargeStoreFragment && it.view != null } }
        val page = main.supportFragmentManager.fragments.first { it is RechargeStoreFragment }.requireView()
        waitUntil { page.findViewById<View>(R.id.ll_recharge_content).visibility == View.VISIBLE }
        assertTrue(texts(main).containsAll(listOf("中心店", "张三|金卡", "中心店新区")))

        page.findViewById<EditText>(R.id.et_recharge_money).setText("2000")
        page.findViewById<View>(R.id.tv_recharge_preSubmit).performClick()
        waitUntil { page.findViewById<View>(R.id.tv_submit).visibility == View.VISIBLE }
        assertTrue(page.findViewById<TextView>(R.id.tv_recharge_gift).text.startsWith("200"))
        page.findViewById<View>(R.id.tv_submit).performClick()
        waitUntil { synchronized(server.store) { server.store.table("prestorages").size() == 1 } }
        val sn = server.store.table("prestorages")[0].asJsonObject.get("payOrderNo").asString
        assertEquals("WeixinAPP", server.store.table("prestorages")[0].asJsonObject.get("payKey").asString)

        AppHarness.clickText(main.window.decorView, "充值记录")
        val unpaid = follow(main) as OfflineRechargeRecordActivity
        waitUntil { server.requests.contains("/customerCard/prestorage/cashHistory.htm") }
        AppHarness.settle()
        assertFalse(texts(unpaid).any { it.contains(sn) })

        PayRoutes.markPaid(server.store, sn)
        AppHarness.clickText(main.window.decorView, "充值记录")
        val paid = follow(main) as OfflineRechargeRecordActivity
        waitUntil { texts(paid).any { it.contains(sn) } }

        page.findViewById<View>(R.id.tv_recharge_tip).performClick()
        AppHarness.settle()
        val desc = follow(main) as OfflineRechargeDescActivity
        assertTrue(texts(desc).contains("预存满2000元赠200元券，当日有效"))
    }

    @Test
    fun theStorePagesComeBackWhenTheScreenIsRecreated() {
        AppHarness.reset()
        AppHarness.signIn()
        val screen = AppHarness.launch(RechargeMainActivity::class.java, Intent().putExtra("CUSTOMERCARDID", "9001"))
        waitUntil { screen.get().supportFragmentManager.fragments.any { it is RechargeStoreFragment && it.view != null } }
        screen.recreate()
        val page = screen.get().supportFragmentManager.fragments.first { it is RechargeStoreFragment }.requireView()
        waitUntil { page.findViewById<View>(R.id.ll_recharge_content).visibility == View.VISIBLE }
        page.findViewById<EditText>(R.id.et_recharge_money).setText("2000")
        page.findViewById<View>(R.id.tv_recharge_preSubmit).performClick()
        waitUntil { page.findViewById<View>(R.id.tv_submit).visibility == View.VISIBLE }
    }

    @Test
    fun signedOutTheTopUpSaysSo() {
        AppHarness.reset()
        AppHarness.launch(RechargeMainActivity::class.java, Intent().putExtra("CUSTOMERCARDID", "9001"))
        waitUntil { org.robolectric.shadows.ShadowDialog.getLatestDialog()?.let { texts(it.window!!.decorView).contains("请先登录") } == true }
    }

    @Test
    fun noAmountAsksForOneAndSendsNothing() {
        val server = AppHarness.reset()
        AppHarness.signIn()
        val main = AppHarness.launch(RechargeMainActivity::class.java, Intent().putExtra("CUSTOMERCARDID", "9001")).get()
        waitUntil { main.supportFragmentManager.fragments.any { it is RechargeStoreFragment && it.view != null } }
        val page = main.supportFragmentManager.fragments.first { it is RechargeStoreFragment }.requireView()
        page.findViewById<View>(R.id.tv_recharge_preSubmit).performClick()
        AppHarness.settle()
        assertFalse(server.requests.contains("/customerCard/prestorage/cashPrestorage.htm"))
        assertEquals(View.GONE, page.findViewById<View>(R.id.tv_submit).visibility)
    }
}
