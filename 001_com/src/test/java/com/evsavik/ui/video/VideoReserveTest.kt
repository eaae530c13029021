package com.evsavik.ui.video

import android.app.Activity
import com.evsavik.support.AppHarness
import com.evsavik.ui.mine.videoreserve.VideoReserveActivity
import com.google.gson.JsonObject
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import stubserver.routes.VideoRoutes
import java.text.SimpleDateFormat
import java.util.Date

/** The video appointment records: this month's appointments and cancelling one. */
@RunWith(RobolectricTestRunner::class)
class VideoReserveTest {
    private fun booking(id: String, deptCode: String, status: Int): JsonObject {
        val row = JsonObject()
        for ((k, v) in listOf("id" to id, "customerId" to "501", "mobile" to "13800000001", "deptCode" to deptCode,
            "deptName" to "Aurora", "storeId" to "19", "date" to SimpleDateFormat("yyyy-MM-dd").format(Date()),
            "timeGap" to "10:00-11:00", "createTime" to "")) row.addProperty(k, v)
        row.addProperty("status", status)
        AppHarness.server.store.table("videoAppointments").add(row)
        return row
    }

    private fun open(): Activity {
        AppHarness.server.store.sessions["TK-501"] = "501"
        MMKV.defaultMMKV().encode("token", "TK-501")
        val screen = AppHarness.launch(VideoReserveActivity::class.java).get()
        AppHarness.waitUntil { AppHarness.texts(screen).containsAll(listOf("已预约", "已取消")) }
        return screen
    }

    @Test
    fun cancelsABookedAppointment() {
        AppHarness.reset()
        val booked = booking("7001", "1001", VideoRoutes.BOOKED)
        booking("7002", "1001", VideoRoutes.CANCELLED)
        val screen = open()
        assertTrue(AppHarness.texts(screen).containsAll(listOf("Aurora", "13800000001")))

        AppHarness.clickText(screen.window.decorView, "取消预约")
        AppHarness.clickText(ShadowDialog.getLatestDialog().window!!.decorView, "确定")
        AppHarness.waitUntil { "已预约" !in AppHarness.texts(screen) }
        assertEquals(VideoRoutes.CANCELLED, booked.get("status").asInt)
        assertFalse(AppHarness.texts(screen).contains("视频呼叫"))
    }
}
