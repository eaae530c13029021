package com.evsavik.ui.goods

import com.evsavik.R
import com.evsavik.support.AppHarness
import com.evsavik.ui.order.comment.CommentListActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A search result's goods detail with its newest review, and all its reviews. */
@RunWith(RobolectricTestRunner::class)
class GoodDetailTest {
    @Test
    fun showsTheGoodsWithItsNewestReviewAndOpensAllReviews() {
        val server = AppHarness.reset()
        val detail = GoodsFlow.detailFromHome("大衣", "羊绒大衣")
        val shown = AppHarness.texts(detail)
        assertTrue(shown.toString(), shown.containsAll(listOf("Aurora-羊绒大衣", "1299", "(2)", "很暖和，做工好")))
        assertTrue(server.requests.containsAll(listOf("/goodsDetail/data.htm", "/app/goodsShare.htm")))

        detail.findViewById<android.view.View>(R.id.layout_gooddetail_comment_head).performClick()
        AppHarness.settle()
        val reviews = AppHarness.follow(detail) as CommentListActivity
        AppHarness.waitUntil { AppHarness.texts(reviews).contains("颜色略深") }
        assertTrue(AppHarness.texts(reviews).contains("很暖和，做工好"))
        assertTrue(server.requests.contains("/goodsDetail/comments.htm"))
    }
}
