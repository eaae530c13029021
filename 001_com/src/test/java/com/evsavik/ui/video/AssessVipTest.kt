package com.evsavik.ui.video

import android.content.Intent
import android.widget.EditText
import android.widget.RatingBar
import com.evsavik.R
import com.evsavik.support.AppHarness
import com.evsavik.ui.vipvideo.assess.AssessVipActivity
import com.google.gson.JsonObject
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.routes.VideoRoutes

/** The end of a video call: rating the guide. */
@RunWith(RobolectricTestRunner::class)
class AssessVipTest {
    private fun callOf(status: Int): JsonObject {
        val server = AppHarness.reset()
        server.store.sessions["TK-501"] = "501"
        MMKV.defaultMMKV().encode("token", "TK-501")
        val row = JsonObject()
        row.addProperty("recordId", "9001"); row.addProperty("customerId", "501"); row.addProperty("deptCode", "1001")
        row.addProperty("status", status)
        server.store.table("videoCalls").add(row)
        return row
    }

    private fun rate(): AssessVipActivity {
        val screen = AppHarness.launch(AssessVipActivity::class.java, Intent().putExtra("recordId", "9001")
            .putExtra("serviceName", "导购小美").putExtra("brandName", "Aurora").putExtra("storeName", "示例商城旗舰店")).get()
        screen.findViewById<RatingBar>(R.id.ratingbar_attitude).rating = 5f
        screen.findViewById<RatingBar>(R.id.ratingbar_evaluation).rating = 3.5f
        screen.findViewById<EditText>(R.id.et_evaluation_content).setText("讲解很耐心")
        screen.findViewById<EditText>(R.id.et_phone).setText("13800000001")
        AppHarness.clickText(screen.window.decorView, "提交评价")
        return screen
    }

    @Test
    fun ratesTheEndedCall() {
        val call = callOf(VideoRoutes.ENDED)
        rate()
        AppHarness.waitUntil { call.has("commentServiceDesc") }
        assertEquals("5", call.get("commentServiceAttiScore").asString)
        assertEquals("3", call.get("commentServiceSatisfactionScore").asString)
        assertEquals("讲解很耐心", call.get("commentServiceDesc").asString)
        assertEquals("13800000001", call.get("commentUserPhone").asString)
    }
}
