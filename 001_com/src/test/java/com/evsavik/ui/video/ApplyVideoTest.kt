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
import java.time.Duration

/** Job 51: calling a counter's guide: the queue, the guide answering (the call screen opens) and hanging up while waiting. */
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

    @Test
    fun theGuideAnswersTheFirstInTheQueue() {
        val server = AppHarness.reset()
        val first = call("501", "正在呼叫导购，请稍候")
        assertTrue(AppHarness.texts(first).containsAll(listOf("Aurora", "示例商城旗舰店")))
        val second = call("502", "前面还有1人在排队，请耐心等待")
        val asked = VideoRoutes.calls(server.store)
        assertEquals(listOf("护肤", "护肤"), asked.map { it.get("tags").asString })

        VideoRoutes.answer(server.store, asked[0].get("recordId").asString)
        poll(first, "501") { shadowOf(first).peekNextStartedActivity() != null }
        val live = shadowOf(first).nextStartedActivity
        assertEquals(LiveActivity::class.java.name, live.component!!.className)
        assertEquals("room" + asked[0].get("recordId").asString, live.getStringExtra("channelName"))
        assertEquals("g1", live.getStringExtra("peerId"))

        // The call ahead is no longer waiting, so the second customer is next.
        poll(second, "502") { "正在呼叫导购，请稍候" in AppHarness.texts(second) }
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
