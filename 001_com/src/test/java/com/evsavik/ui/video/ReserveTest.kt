package com.evsavik.ui.video

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.evsavik.support.AppHarness
import com.evsavik.ui.vipvideo.reserve.ReserveActivity
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import stubserver.routes.VideoRoutes

/** Booking a video appointment at a counter, cancelling it, and a full slot as another customer sees it. */
@RunWith(RobolectricTestRunner::class)
class ReserveTest {
    private fun signIn(customer: String, phone: String) {
        AppHarness.server.store.sessions["TK-$customer"] = customer
        MMKV.defaultMMKV().encode("token", "TK-$customer")
        MMKV.defaultMMKV().encode("phone", phone)
    }

    private fun open(): Activity {
        val screen = AppHarness.launch(ReserveActivity::class.java, Intent().putExtra("deptCode", "1001")).get()
        AppHarness.waitUntil { AppHarness.texts(screen).contains("14:00-15:00") && "提交" in AppHarness.texts(screen) }
        return screen
    }

    /** The slot row (the time's parent) takes the tap. */
    private fun pick(screen: Activity, gap: String) {
        fun find(v: View): View? = if (v is TextView && v.text.toString() == gap) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        (find(screen.window.decorView)!!.parent as View).performClick()
        AppHarness.settle(50)
    }

    private fun lastDialogTexts() = AppHarness.texts(ShadowDialog.getLatestDialog().window!!.decorView)

    @Test
    fun bookThenCancel() {
        val server = AppHarness.reset()
        signIn("501", "13800000001")
        val screen = open()

        AppHarness.clickText(screen.window.decorView, "提交")
        assertTrue(lastDialogTexts().contains("请选择预约时间"))

        pick(screen, "14:00-15:00")
        AppHarness.clickText(screen.window.decorView, "提交")
        AppHarness.waitUntil { VideoRoutes.appointments(server.store).isNotEmpty() }
        val booked = VideoRoutes.appointments(server.store).single()
        assertEquals("14:00-15:00", booked.get("timeGap").asString)
        assertEquals("13800000001", booked.get("mobile").asString)
        AppHarness.waitUntil { ShadowDialog.getLatestDialog().isShowing && lastDialogTexts().contains("确定") }
        AppHarness.clickText(ShadowDialog.getLatestDialog().window!!.decorView, "确定")
        AppHarness.waitUntil { AppHarness.texts(screen).containsAll(listOf("当前预约", "取消预约")) }

        AppHarness.clickText(screen.window.decorView, "取消预约")
        AppHarness.waitUntil { "提交" in AppHarness.texts(screen) }
        assertEquals(VideoRoutes.CANCELLED, booked.get("status").asInt)
    }

    @Test
    fun aFullSlotShowsFull() {
        val server = AppHarness.reset()
        signIn("501", "13800000001")
        var screen = open()
        pick(screen, "14:00-15:00")
        AppHarness.clickText(screen.window.decorView, "提交")
        AppHarness.waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true && lastDialogTexts().contains("确定") }

        // Another customer sees the one-place slot full.
        signIn("502", "13800000002")
        screen = open()
        assertTrue(AppHarness.texts(screen).contains("已约满"))

        // Tapping the full slot does not choose it: it stays full and submitting still asks for a time.
        pick(screen, "14:00-15:00")
        assertTrue(AppHarness.texts(screen).contains("已约满"))
        AppHarness.clickText(screen.window.decorView, "提交")
        assertTrue(lastDialogTexts().contains("请选择预约时间"))
        assertEquals(1, server.requests.count { it.endsWith("/addVideoAppointment") })
    }
}
