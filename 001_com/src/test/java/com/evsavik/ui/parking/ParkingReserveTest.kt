package com.evsavik.ui.parking

import android.content.Intent
import com.evsavik.R
import com.evsavik.support.AppHarness
import com.evsavik.ui.mine.helpcenter.parking.ParkingReserveActivity
import com.evsavik.ui.parking.ParkingSupport.click
import com.evsavik.ui.parking.ParkingSupport.dialogTexts
import com.evsavik.ui.parking.ParkingSupport.login
import com.evsavik.ui.parking.ParkingSupport.next
import com.evsavik.ui.parking.ParkingSupport.text
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Reserving a parking space, cancelling it, and a car that was not added. */
@RunWith(RobolectricTestRunner::class)
class ParkingReserveTest {
    private fun reserveScreen(plate: String) =
        AppHarness.launch(ParkingReserveActivity::class.java, Intent().putExtra("PLATENO", plate)).get()

    @Test
    fun reserveASpaceThenSeeItInTheRecords() {
        val server = login("1")
        val screen = reserveScreen("苏E88888")
        AppHarness.waitUntil { text(screen, R.id.tv_available_count) == "当前可选车位数 2" }
        assertEquals("13800000001", text(screen, R.id.tv_phone))

        click(screen, R.id.submit_tv)
        assertTrue(dialogTexts().contains("您已选车位：C002停放，是否确认预约？"))
        AppHarness.clickText(ShadowDialogRoot.latest(), "确定")
        AppHarness.waitUntil { text(screen, R.id.tv_park_num) == "C002" }
        assertEquals("取消预约", text(screen, R.id.submit_tv))
        assertEquals(1, server.store.table("parkAppointments").size())

        click(screen, R.id.tv_reserve_record)
        val records = next(screen)
        AppHarness.waitUntil { AppHarness.texts(records).contains("预约中") }
        assertTrue(AppHarness.texts(records).containsAll(listOf("苏E88888", "C002")))
    }

    @Test
    fun cancellingFreesTheSpace() {
        val server = login("1")
        val screen = reserveScreen("苏E88888")
        AppHarness.waitUntil { text(screen, R.id.tv_available_count) == "当前可选车位数 2" }
        click(screen, R.id.submit_tv)
        AppHarness.clickText(ShadowDialogRoot.latest(), "确定")
        AppHarness.waitUntil { text(screen, R.id.submit_tv) == "取消预约" }

        click(screen, R.id.submit_tv)
        AppHarness.waitUntil { dialogTexts().contains("您已取消预约") }
        assertEquals(0, server.store.table("parkAppointments")[0].asJsonObject.get("status").asInt)
        val again = reserveScreen("苏E88888")
        AppHarness.waitUntil { text(again, R.id.tv_available_count) == "当前可选车位数 2" }
    }

    @Test
    fun aCarNotAddedIsTurnedAway() {
        login("1")
        val screen = reserveScreen("京A00000")
        AppHarness.waitUntil { dialogTexts().contains("请先添加该车辆") }
    }
}
