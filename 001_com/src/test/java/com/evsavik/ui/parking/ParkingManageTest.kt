package com.evsavik.ui.parking

import android.content.Intent
import android.view.View
import com.evsavik.R
import com.evsavik.support.AppHarness
import com.evsavik.support.Home
import com.evsavik.ui.mine.helpcenter.parking.manage.ParkingManageActivity
import com.evsavik.ui.mine.helpcenter.parking.pay.PayParkingActivity
import com.evsavik.ui.mine.helpcenter.parking.score.ParkingScoreActivity
import com.evsavik.ui.parking.ParkingSupport.click
import com.evsavik.ui.parking.ParkingSupport.dialogTexts
import com.evsavik.ui.parking.ParkingSupport.login
import com.evsavik.ui.parking.ParkingSupport.next
import com.evsavik.ui.parking.ParkingSupport.text
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A guard's parking management page from the mine tab; the points screen that nothing opens. */
@RunWith(RobolectricTestRunner::class)
class ParkingManageTest {
    @Test
    fun aGuardSeesTheirDeductionsFromTheMineTab() {
        login("42")
        val manage = Home.mineEntry(Home.open(), R.id.ll_park_manage, R.id.layout_help)!!
        assertTrue(manage is ParkingManageActivity)
        AppHarness.waitUntil { AppHarness.texts(manage).contains("沪C33333") }
        assertEquals("赵保安", text(manage, R.id.tv_name))
        assertEquals("未签到", text(manage, R.id.tv_status))
        assertTrue(AppHarness.texts(manage).contains("-300积分"))
        assertFalse(AppHarness.texts(manage).contains("沪C11111"))
    }

    @Test
    fun onlyGuardsHaveTheEntryAndThePage() {
        login("41")
        val home = Home.open()
        val mine = Home.tab(home, Home.MINE).requireView()
        // The entry goes once the mine tab has loaded the customer.
        AppHarness.waitUntil { !mine.findViewById<View>(R.id.ll_park_manage).isShown }
        AppHarness.launch(ParkingManageActivity::class.java, Intent().putExtra("resoure", "person"))
        AppHarness.waitUntil { dialogTexts().contains("您不是停车管理人员") }
    }

    @Test
    fun pointsAreSpentInHundredsWithinTheBalance() {
        val server = login("41")
        val screen = AppHarness.launch(ParkingScoreActivity::class.java, Intent().putExtra("CARNUMBER", "沪A12345")).get()
        AppHarness.waitUntil { text(screen, R.id.tv_score) == "500" }
        click(screen, R.id.tv_confirm)
        assertEquals("请选择抵扣积分", dialogTexts().last())
        repeat(6) { click(screen, R.id.iv_plus) }
        assertEquals("积分不足", dialogTexts().last())
        assertEquals("500", text(screen, R.id.tv_cur_score))
        click(screen, R.id.iv_minus)
        click(screen, R.id.tv_confirm)
        AppHarness.waitUntil { dialogTexts().contains("积分抵扣成功") }
        assertEquals(100, server.store.table("parkPoints").map { it.asJsonObject }.first { it.get("customerId").asString == "41" }.get("integral").asInt)
        AppHarness.clickText(ShadowDialogRoot.latest(), "去缴费")
        val pay = next(screen)
        assertTrue(pay is PayParkingActivity)
        AppHarness.waitUntil { text(pay, R.id.tv_amount) == "¥11.00" }
    }
}
