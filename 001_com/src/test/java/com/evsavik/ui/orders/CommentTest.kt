package com.evsavik.ui.orders

import android.content.Intent
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.evsavik.R
import com.evsavik.support.AppHarness
import com.evsavik.ui.order.comment.CommentActivity
import com.evsavik.ui.order.comment.CommentListActivity
import com.evsavik.ui.order.comment.CommentStatusActivity
import me.zhanghai.android.materialratingbar.MaterialRatingBar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Reviews, from the order list's "评价" (it opens CommentStatusActivity with the order). */
@RunWith(RobolectricTestRunner::class)
class CommentTest {
    /** The reviews made from orders here (the goods seed keeps reviews with no order item). */
    private fun reviews() = AppHarness.server.store.table("comments").map { it.asJsonObject }.filter { (it.get("orderItemsId")?.asLong ?: 0L) != 0L }

    private fun received(flow: OrderFlow): String {
        val sn = flow.paidOrder(501 to 1, 502 to 2)
        stubserver.routes.OrderRoutes.ship(AppHarness.server.store, sn, "顺丰速运", "SF", listOf("SF100"))
        flow.call("POST", "order/confirmReceipt.htm", "sn" to sn)
        return sn
    }

    private fun statusScreen(flow: OrderFlow, sn: String): CommentStatusActivity {
        val intent = Intent().putExtra("BUNDLE", flow.listItem(sn))
        return AppHarness.launch(CommentStatusActivity::class.java, intent).get()
    }

    @Test
    fun reviewGoodsOfAReceivedOrder() {
        val server = AppHarness.reset()
        val flow = OrderFlow(server).login()
        val sn = received(flow)
        val status = statusScreen(flow, sn)
        val rows = status.findViewById<LinearLayout>(R.id.ll_comment_goodlist)
        assertEquals(2, rows.childCount)
        assertTrue(AppHarness.texts(status).containsAll(listOf("纯棉T恤", "帆布包")))

        rows.getChildAt(1).findViewById<TextView>(R.id.btn_goodInfo_operate).performClick()
        AppHarness.settle(100)
        val comment = AppHarness.follow(status) as CommentActivity
        assertTrue(AppHarness.texts(comment).contains("帆布包"))
        comment.findViewById<MaterialRatingBar>(R.id.ratingbar_evaluation).rating = 3f
        comment.findViewById<EditText>(R.id.et_evaluation_content).setText("包很结实")
        comment.findViewById<TextView>(R.id.btn_evaluation_submit).performClick()
        AppHarness.waitUntil { reviews().size == 1 }

        val saved = reviews()[0]
        assertEquals("包很结实", saved.get("content").asString)
        assertEquals(3, saved.get("score").asInt)
        assertEquals(5, saved.get("logisticsScore").asInt)
        AppHarness.waitUntil { comment.isFinishing }
        assertEquals("已评价", rows.getChildAt(1).findViewById<TextView>(R.id.btn_goodInfo_operate).text.toString())
        assertEquals("评价", rows.getChildAt(0).findViewById<TextView>(R.id.btn_goodInfo_operate).text.toString())

        // Opened again, the reviewed goods shows the saved review, read-only.
        rows.getChildAt(1).findViewById<TextView>(R.id.btn_goodInfo_operate).performClick()
        AppHarness.settle(100)
        val again = AppHarness.follow(status) as CommentActivity
        AppHarness.waitUntil { AppHarness.texts(again).contains("包很结实") }
        assertEquals("一般", again.findViewById<TextView>(R.id.tv_evaluation_result).text.toString())
        assertFalse(again.findViewById<TextView>(R.id.btn_evaluation_submit).isShown)

        // The goods detail's review list (it passes GOODSID) shows the new review.
        val goodsReviews = AppHarness.launch(CommentListActivity::class.java, Intent().putExtra("GOODSID", "51")).get()
        AppHarness.waitUntil { AppHarness.texts(goodsReviews).contains("包很结实") }
    }

    @Test
    fun emptyTextCannotBeSentAndUnreceivedGoodsAreRefused() {
        val server = AppHarness.reset()
        val flow = OrderFlow(server).login()
        val sn = flow.paidOrder(501 to 1)
        val status = statusScreen(flow, sn)
        status.findViewById<LinearLayout>(R.id.ll_comment_goodlist).getChildAt(0)
            .findViewById<TextView>(R.id.btn_goodInfo_operate).performClick()
        AppHarness.settle(100)
        val comment = AppHarness.follow(status) as CommentActivity
        val submit = comment.findViewById<TextView>(R.id.btn_evaluation_submit)
        comment.findViewById<EditText>(R.id.et_evaluation_content).setText("")
        assertFalse(submit.isEnabled)

        // The order is paid but not received yet: the server refuses the review.
        comment.findViewById<EditText>(R.id.et_evaluation_content).setText("还没收到")
        assertTrue(submit.isEnabled)
        submit.performClick()
        AppHarness.waitUntil { server.requests.any { it.endsWith("comment/add.htm") } }
        AppHarness.settle()
        assertEquals(0, reviews().size)
        assertFalse(comment.isFinishing)
    }
}
