package com.evsavik.ui.video

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evsavik.R
import com.evsavik.support.AppHarness
import com.evsavik.support.Home
import com.evsavik.ui.search.SearchActivity
import com.evsavik.ui.vipvideo.home.VideoHomeActivity
import com.evsavik.ui.vipvideo.home.classhome.VideoClassActivity
import com.evsavik.ui.vipvideo.pop.QRDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The video-shopping home as a floor link opens it (linkType wujieIndex, the store id), and a category's counters. */
@RunWith(RobolectricTestRunner::class)
class VideoHomeTest {
    private fun videoHome(storeId: String): VideoHomeActivity {
        AppHarness.reset()
        Home.open()
        return AppHarness.launch(VideoHomeActivity::class.java, Intent().putExtra("storeId", storeId)
            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)).get()
    }

    @Test
    fun aCategoryShowsItsCounters() {
        val home = videoHome("19")
        AppHarness.waitUntil { AppHarness.texts(home).containsAll(listOf("美妆", "女装")) }
        val grid = home.findViewById<RecyclerView>(R.id.rv_brands)
        val cell = (0 until grid.childCount).map { grid.getChildAt(it) }
            .first { v -> (v.findViewById<TextView>(R.id.tv_class_name)).text.toString() == "美妆" }
        cell.findViewById<View>(R.id.ll_root).performClick()
        AppHarness.settle(50)
        val started = shadowOf(home).nextStartedActivity
        assertEquals(VideoClassActivity::class.java.name, started.component!!.className)
        val cls = AppHarness.launch(VideoClassActivity::class.java, started).get()
        assertEquals("美妆", (cls.findViewById<TextView>(R.id.tv_class_name)).text.toString())
        assertEquals("旗舰店", (cls.findViewById<TextView>(R.id.tv_store_name)).text.toString())
        AppHarness.waitUntil { AppHarness.texts(cls).contains("满300减50会员双倍积分") }
        // Unfolding the promotion shows it line by line.
        cls.findViewById<CheckBox>(R.id.cb_status).isChecked = true
        assertTrue(AppHarness.texts(cls).contains("满300减50\n会员双倍积分"))
    }

    @Test
    fun theSearchBarOpensTheSearchWithThePlaceholder() {
        val home = videoHome("19")
        AppHarness.waitUntil { home.findViewById<TextView>(R.id.et_search).hint?.toString() == "羊绒大衣" }
        home.findViewById<View>(R.id.ll_search).performClick()
        AppHarness.waitUntil { shadowOf(home).peekNextStartedActivity() != null }
        val search = AppHarness.follow(home) as SearchActivity
        assertEquals("羊绒大衣", search.intent.getStringExtra("KEY_WORD"))
        assertEquals("19", search.intent.getStringExtra("STORE_ID"))
    }

    @Test
    fun aStoreWithoutVideoShoppingSaysSo() {
        val home = videoHome("20")
        AppHarness.waitUntil { ShadowDialog.getLatestDialog()?.let { AppHarness.texts(it.window!!.decorView).contains("该门店暂未开通视频购物") } == true }
        assertEquals(0, home.findViewById<RecyclerView>(R.id.rv_brands).adapter!!.itemCount)
    }

    @Test
    fun theQrDialogShowsItsCodeAndItsCloseButton() {
        val home = videoHome("19")
        var closed = false
        QRDialog().showQRDialog(home, System.getProperty("evsavik.baseUrl") + "img/qr.png", object : QRDialog.EventCallBack {
            override fun longClick() {}
            override fun cancel() { closed = true }
        })
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.findViewById<View>(R.id.iv_qr).isShown)
        dialog.findViewById<View>(R.id.iv_closeQr).performClick()
        assertTrue(closed)
        assertFalse(dialog.isShowing)
    }
}
