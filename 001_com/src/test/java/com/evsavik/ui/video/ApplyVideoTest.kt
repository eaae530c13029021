package com.evsavik.ui.video

import android.app.Activity
import android.content.Intent
import android.os.Looper
import com.evsavik.support.AppHarness
import com.evsavik.ui.vipvideo.apply.ApplyVideoActivity
import com.evsavik.ui.vipvideo.call.LiveActivity
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.routes.VideoRoutes
import com.evsavik.R
import com.evsavik.support.Home
import com.google.gson.JsonObject
import org.robolectric.RuntimeEnvironment
import java.time.Duration

/** Calling a counter's guide: the queue, the guide answering (the call screen opens) and hanging up while waiting. */
@RunWith(RobolectricTestRunner::class)
class ApplyVideoTest {
    private fun signIn(customer: String) {
        AppHarness.server.store.sessions["TK-$customer"] = customer
        MMKV.defaultMMKV().encode("token", "TK-$customer")
    }

    private fun call(customer: String, waitText: String): Activity {
        signIn(customer)
        val screen = AppHarness.launch(ApplyVideoActivity::class.java,
            Intent().putExtra("deptCode", "1001").putExtra("tag", "护肤")).get()
        AppHarness.waitUntil { waitText in AppHarness.texts(screen) }
        return screen
    }

    /** Lets the screen's next poll run and its answers arrive. */
    private fun poll(screen: Activity, customer: String, cond: () -> Boolean) {
        signIn(customer)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ApplyVideoActivity.POLL_MILLIS))
        AppHarness.waitUntil(cond = cond)
    }

    /** From the app's start: the mine tab's online appointments, the booked counter's call button, the time check, the queue, the call. */
    @Test
    fun callTheCounterOfABookingFromTheMineTab() {
        val server = AppHarness.reset()
        val booked = JsonObject()
        for ((k, v) in listOf("id" to "7001", "customerId" to "501", "mobile" to "13800000501", "deptCode" to "1001", "deptName" to "Aurora",
            "storeId" to "19", "date" to java.text.SimpleDateFormat("yyyy-MM-dd").format(java.util.Date()), "timeGap" to "10:00-11:00", "createTime" to "")) booked.addProperty(k, v)
        booked.addProperty("status", VideoRoutes.BOOKED)
        server.store.table("videoAppointments").add(booked)
        signIn("501")
        val records = Home.mineEntry(Home.open(), R.id.ll_video_reserve, R.id.layout_video_order)!!
        AppHarness.waitUntil { AppHarness.texts(records).contains("视频呼叫") }
        fun find(v: android.view.View): android.view.View? = if (v is android.widget.TextView && v.text.toString() == "视频呼叫") v
            else (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        (find(records.window.decorView)!!.parent as android.view.View).performClick()
        AppHarness.waitUntil { "立即呼叫" in AppHarness.texts(records) }
        assertTrue(server.requests.contains("/XiaomeiCallVideoRecord/checkTime.htm"))
        AppHarness.clickText(records.window.decorView, "立即呼叫")
        val apply = AppHarness.launch(ApplyVideoActivity::class.java, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity).get()
        AppHarness.waitUntil { "正在呼叫导购，请稍候" in AppHarness.texts(apply) }
        assertTrue(AppHarness.texts(apply).containsAll(listOf("Aurora", "旗舰店")))

        VideoRoutes.answer(server.store, VideoRoutes.calls(server.store).single().get("recordId").asString)
        poll(apply, "501") { shadowOf(apply).peekNextStartedActivity() != null }
        val live = AppHarness.follow(apply)!!
        assertTrue(live is LiveActivity)
        assertTrue(AppHarness.texts(live).contains("导购小美"))

        // Hanging up ends the call and opens the rating of the guide.
        live.findViewById<android.view.View>(R.id.btn_hangup_call).performClick()
        AppHarness.clickText(org.robolectric.shadows.ShadowDialog.getLatestDialog().window!!.decorView, "挂断")
        AppHarness.waitUntil { VideoRoutes.calls(server.store).single().get("status").asInt == VideoRoutes.ENDED }
        val rating = AppHarness.follow(live)!!
        assertTrue(rating is com.evsavik.ui.vipvideo.assess.AssessVipActivity)
    }

    @Test
    fun hangingUpWhileWaitingLeavesTheQueue() {
        val server = AppHarness.reset()
        call("501", "正在呼叫导购，请稍候")
        val second = call("502", "前面还有1人在排队，请耐心等待")
        AppHarness.clickText(second.window.decorView, "取消呼叫")
        AppHarness.waitUntil { second.isFinishing }
        assertEquals(VideoRoutes.CANCELLED, VideoRoutes.calls(server.store)[1].get("status").asInt)

        // A cancelled call is not in the queue: the next caller has one ahead, not two.
        call("503", "前面还有1人在排队，请耐心等待")
    }
}
