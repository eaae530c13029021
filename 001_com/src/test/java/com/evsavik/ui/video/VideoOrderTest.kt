package com.evsavik.ui.video

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evsavik.R
import com.evsavik.support.AppHarness
import com.evsavik.support.Home
import com.evsavik.ui.mine.assets.voucher.advance.video.VideoOrderActivity
import com.evsavik.ui.mine.assets.voucher.advance.video.VideoOrderDetailActivity
import com.evsavik.ui.mine.assets.voucher.advance.video.search.VideoSearchActivity
import com.evsavik.ui.order.recevie.RecevieCodeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubserver.routes.VideoRoutes
import java.time.Duration

/** The video orders from the mine tab, an order's detail and receipt; the status lists and the goods search. */
@RunWith(RobolectricTestRunner::class)
class VideoOrderTest {
    private fun signIn() {
        AppHarness.reset()
        AppHarness.signIn("501")
    }

    private fun next(from: Activity): Activity {
        AppHarness.waitUntil { shadowOf(from).peekNextStartedActivity() != null }
        return AppHarness.follow(from)!!
    }

    private fun shows(screen: Activity, vararg texts: String) =
        AppHarness.waitUntil { AppHarness.texts(screen).containsAll(texts.toList()) }

    /** The list row holding the text. */
    private fun rowOf(list: RecyclerView, text: String): View {
        fun has(v: View): Boolean = (v is TextView && v.text.toString() == text) ||
            (v is ViewGroup && (0 until v.childCount).any { has(v.getChildAt(it)) })
        return (0 until list.childCount).map { list.getChildAt(it) }.first { has(it) }
    }

    private fun order(sn: String) = VideoRoutes.orders(AppHarness.server.store).first { it.get("sn").asString == sn }

    @Test
    fun openAnOrderFromTheMineTabAndConfirmItsReceipt() {
        signIn()
        val orders = Home.mineEntry(Home.open(), R.id.ll_video_myOrder, R.id.layout_video_order)!!
        assertTrue(orders is VideoOrderActivity)
        shows(orders, "V6001", "待收货", "¥399.00", "V6002", "待发货")

        rowOf(orders.findViewById(R.id.rv_order), "V6001").performClick()
        val detail = next(orders)
        assertTrue(detail is VideoOrderDetailActivity)
        shows(detail, "玫瑰精华", "G-101", "待收货", "中心路1号")
        detail.findViewById<View>(R.id.tv_commit).performClick()
        AppHarness.waitUntil { order("V6001").get("status").asInt == 4 }
        AppHarness.waitUntil { AppHarness.texts(detail).contains("已完成") }
        // The reloaded detail lists its goods once.
        assertEquals(1, AppHarness.texts(detail).count { it == "玫瑰精华" })
        assertEquals(View.GONE, detail.findViewById<View>(R.id.tv_commit).visibility)
    }

    @Test
    fun aSelfPickOrderShowsItsPickupCode() {
        signIn()
        val orders = Home.mineEntry(Home.open(), R.id.ll_video_unreceive, R.id.layout_video_order)!!
        shows(orders, "V6003")
        rowOf(orders.findViewById(R.id.rv_order), "V6003").performClick()
        val detail = next(orders)
        shows(detail, "丝绒口红", "提货地址：旗舰店一楼服务台", "提货码")
        detail.findViewById<View>(R.id.tv_commit).performClick()
        val code = next(detail)
        assertTrue(code is RecevieCodeActivity)
        assertNotNull(code.findViewById<ImageView>(R.id.iv_code).drawable)
    }

    @Test
    fun theStatusListsAndTheGoodsSearch() {
        signIn()
        val home = Home.open()
        // The mine tab's "to deliver" entry lists only the orders waiting to be sent: no receipt to confirm there.
        val toSend = Home.mineEntry(home, R.id.ll_video_undeliver, R.id.layout_video_order)!!
        shows(toSend, "V6002")
        assertFalse(AppHarness.texts(toSend).contains("V6001"))

        // Searching by goods name, from the list's search box.
        toSend.findViewById<View>(R.id.et_content).performClick()
        val history = next(toSend)
        history.findViewById<View>(R.id.tv_search).performClick()
        AppHarness.settle(50)
        assertTrue(AppHarness.texts(ShadowDialog.getLatestDialog().window!!.decorView).contains("搜索内容不能为空"))
        history.findViewById<EditText>(R.id.et_search).setText("玫瑰")
        history.findViewById<View>(R.id.tv_search).performClick()
        val found = next(history)
        assertTrue(found is VideoSearchActivity)
        shows(found, "V6001")
        assertFalse(AppHarness.texts(found).contains("V6002"))

    }

    @Test
    fun theSearchHistoryShowsTheFiveNewestWords() {
        signIn()
        val toSend = Home.mineEntry(Home.open(), R.id.ll_video_undeliver, R.id.layout_video_order)!!
        toSend.findViewById<View>(R.id.et_content).performClick()
        val history = next(toSend)
        history.findViewById<View>(R.id.iv_search_history_delete).performClick()
        AppHarness.settle()
        val words = listOf("玫瑰", "花瓶", "茶具", "香薰", "毛毯", "台灯")
        for (word in words) {
            history.findViewById<EditText>(R.id.et_search).setText(word)
            history.findViewById<View>(R.id.tv_search).performClick()
            next(history)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // the next search a second later
        }
        AppHarness.settle()
        // the list's search box opens the history screen again, which reads what was kept
        toSend.findViewById<View>(R.id.et_content).performClick()
        val again = next(toSend)
        val kept = again.findViewById<ViewGroup>(R.id.fl_search_history)
        AppHarness.waitUntil { kept.childCount > 0 }
        assertEquals(words.drop(1).reversed(), AppHarness.texts(kept))
    }
}
