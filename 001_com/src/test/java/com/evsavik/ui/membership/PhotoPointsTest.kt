package com.evsavik.ui.membership

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.evsavik.R
import com.evsavik.support.AppHarness.signIn
import com.evsavik.support.AppHarness
import com.evsavik.ui.mine.photo.PhotoUpdateActivity
import com.evsavik.ui.mine.photo.PhotoUpdateRecordActivity
import com.evsavik.ui.mine.photo.PhotoUpdateRecordDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import org.robolectric.RobolectricTestRunner
import stubserver.routes.MembershipRoutes

/** The receipt photos sent for points and their state; an approved one adds its points to the card. */
@RunWith(RobolectricTestRunner::class)
class PhotoPointsTest {
    @Test
    fun anApprovedReceiptShowsItsPointsAndAddsThemToTheCard() {
        val server = AppHarness.reset()
        signIn()
        synchronized(server.store) { MembershipRoutes.approvePhoto(server.store, 7001, 50) }
        val screen = AppHarness.launch(PhotoUpdateRecordActivity::class.java).get()
        AppHarness.waitUntil { AppHarness.texts(screen).contains("已通过") }
        val texts = AppHarness.texts(screen)
        assertTrue(texts.containsAll(listOf("羊绒专柜", "+50", "手工皂", "待处理")))
        // newest first
        assertTrue(texts.indexOf("手工皂") < texts.indexOf("羊绒专柜"))
        val card = server.store.table("memberCards").map { it.asJsonObject }.first { it.get("customerCardId").asString == "9001" }
        assertEquals(550, card.get("integral").asInt)
    }

    @Test
    fun signedOutThePhotoScreenSaysSo() {
        AppHarness.reset()
        AppHarness.launch(PhotoUpdateActivity::class.java)
        AppHarness.waitUntil { org.robolectric.shadows.ShadowDialog.getLatestDialog()?.let { AppHarness.texts(it.window!!.decorView).contains("请先登录") } == true }
    }

    @Test
    fun aTappedRecordShowsItsStore() {
        AppHarness.reset()
        val photo = MemberStart.mine(R.id.ll_photo, R.id.layout_top) as PhotoUpdateActivity
        photo.findViewById<View>(R.id.tv_record).performClick()
        AppHarness.settle()
        val records = AppHarness.follow(photo) as PhotoUpdateRecordActivity
        AppHarness.waitUntil { AppHarness.texts(records).contains("羊绒专柜") }
        val rows = records.findViewById<RecyclerView>(R.id.rv_order)
        (0 until rows.childCount).map { rows.getChildAt(it) }.first { "羊绒专柜" in AppHarness.texts(it) }.performClick()
        AppHarness.settle()
        val detail = AppHarness.follow(records) as PhotoUpdateRecordDetailActivity
        assertTrue(AppHarness.texts(detail).containsAll(listOf("中心店", "羊绒专柜", "待处理", "2024-03-08 10:00:00")))
    }

    @Test
    fun aNextPageLostToTheNetworkStopsItsSpinnerAndIsAskedForAgain() {
        val server = AppHarness.reset()
        signIn()
        val records = server.store.table("photoRecords")
        repeat(20) { records.add(records[0].asJsonObject.deepCopy().apply { addProperty("id", 7100 + it) }) }
        val screen = AppHarness.launch(PhotoUpdateRecordActivity::class.java).get()
        AppHarness.waitUntil { screen.adapter.data.size == 20 }
        val srl = screen.findViewById<SmartRefreshLayout>(R.id.srl_order_list)
        fun loadMore(done: () -> Boolean) {
            srl.autoLoadMore()
            AppHarness.waitUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); done() }
        }
        // the network is down while the next page is asked for: the spinner stops, the page is given back
        val port = java.net.URI(System.getProperty("evsavik.baseUrl")).port
        server.stop()
        try {
            loadMore { AppHarness.texts(screen).contains("重试") }
            AppHarness.waitUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); srl.state == RefreshState.None && screen.pageNo == 1 }
        } finally {
            server.start(port)
        }
        loadMore { screen.adapter.data.size == 22 }
    }
}
