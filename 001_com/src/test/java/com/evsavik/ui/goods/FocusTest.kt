package com.evsavik.ui.goods

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evsavik.R
import com.evsavik.support.AppHarness
import com.evsavik.support.AppHarness.signIn
import com.evsavik.support.Home
import com.evsavik.ui.gooddetail.GoodDetailActivity
import com.evsavik.ui.mine.focus.FocusActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * The favourites from the mine tab's entry: the followed goods and stores, unfollowing and
 * following again from a goods' detail, and deleting followed goods in the list's edit mode.
 */
@RunWith(RobolectricTestRunner::class)
class FocusTest {
    private fun followed(customer: String): List<Int> = AppHarness.server.store.table("goodsFollows").map { it.asJsonObject }
        .filter { it.get("customerId").asString == customer }.map { it.get("goodsId").asInt }

    /** Taps the row of the list that shows the text. */
    private fun tapRow(list: RecyclerView, text: String) {
        (0 until list.childCount).map { list.getChildAt(it) }.first { AppHarness.texts(it).contains(text) }
            .findViewById<View>(R.id.cl_content).performClick()
        AppHarness.settle()
    }

    @Test
    fun listsFollowsUnfollowsFromTheDetailAndDeletesInEditMode() {
        AppHarness.reset()
        signIn("81")
        val home = Home.open()
        val mine = Home.tab(home, Home.MINE).requireView()
        AppHarness.waitUntil { mine.findViewById<TextView>(R.id.tv_userName).text.toString() == "顾客8181" }
        val focus = Home.mineEntry(home, R.id.tv_focus, R.id.layout_top) as FocusActivity
        val goods = focus.findViewById<RecyclerView>(R.id.rv_goods)
        AppHarness.waitUntil { AppHarness.texts(goods).contains("羊绒衫") }

        // the goods' detail shows it followed; a tap unfollows it, another follows it again
        tapRow(goods, "羊绒衫")
        val detail = AppHarness.follow(focus) as GoodDetailActivity
        AppHarness.waitUntil { AppHarness.texts(detail).contains("Borealis-羊绒衫") }
        AppHarness.settle()
        detail.findViewById<View>(R.id.iv_goodDetail_focus).performClick()
        AppHarness.waitUntil { followed("81").isEmpty() }
        AppHarness.settle()
        detail.findViewById<View>(R.id.iv_goodDetail_focus).performClick()
        AppHarness.waitUntil { followed("81") == listOf(803) }

        // back to the mine tab and into the favourites again: edit mode, select the goods and delete it
        val again = Home.mineEntry(home, R.id.tv_focus, R.id.layout_top) as FocusActivity
        val list = again.findViewById<RecyclerView>(R.id.rv_goods)
        AppHarness.waitUntil { AppHarness.texts(list).contains("羊绒衫") }
        AppHarness.clickText(again.window.decorView, "编辑")
        AppHarness.settle()
        tapRow(list, "羊绒衫")
        again.findViewById<View>(R.id.tv_delete).performClick()
        AppHarness.waitUntil { followed("81").isEmpty() }
        AppHarness.waitUntil { !AppHarness.texts(list).contains("羊绒衫") }

        // the stores tab lists the followed store
        AppHarness.clickText(again.findViewById(R.id.ctl_focus), "店铺")
        AppHarness.waitUntil { AppHarness.texts(again.window.decorView).contains("奥特莱斯店") }
        assertEquals(1, AppHarness.server.store.table("storeFollows").count { it.asJsonObject.get("customerId").asString == "81" })
    }

    @Test
    fun aRefusedRefreshOfTheGoodsSaysSoAndStopsItsSpinner() {
        AppHarness.reset()
        signIn("81")
        val focus = AppHarness.launch(FocusActivity::class.java).get()
        val goods = focus.findViewById<RecyclerView>(R.id.rv_goods)
        AppHarness.waitUntil { AppHarness.texts(goods).contains("羊绒衫") }
        // the session ends, then the list is pulled down
        AppHarness.server.store.sessions.clear()
        val srl = goods.parent as SmartRefreshLayout
        srl.autoRefresh()
        AppHarness.waitUntil {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            val tip = ShadowDialog.getLatestDialog()?.let { AppHarness.texts(it.window!!.decorView) } ?: emptyList()
            tip.contains("请先登录") && srl.state == RefreshState.None
        }
    }
}
