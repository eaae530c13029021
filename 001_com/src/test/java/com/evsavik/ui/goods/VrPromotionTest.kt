package com.evsavik.ui.goods

import android.content.Intent
import com.evsavik.support.AppHarness
import com.evsavik.ui.vr.VrPromotionActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The 3D store map opens a counter's promotion with the extras it passes (title, deptCode). */
@RunWith(RobolectricTestRunner::class)
class VrPromotionTest {
    private fun open(title: String, deptCode: String) = AppHarness.launch(
        VrPromotionActivity::class.java, Intent().putExtra("title", title).putExtra("deptCode", deptCode)
    ).get()

    @Test
    fun showsTheCountersPromotion() {
        val server = AppHarness.reset()
        val screen = open("花漾美妆", "1001")
        AppHarness.waitUntil { AppHarness.texts(screen).contains("羊绒专柜全场九折") }
        assertTrue(AppHarness.texts(screen).contains("花漾美妆活动"))
        assertTrue(server.requests.contains("/xiaomeiTab/getPromsEffect.htm"))
    }

    @Test
    fun counterWithoutPromotionShowsTheEmptyPage() {
        AppHarness.reset()
        val screen = open("针织", "1002")
        AppHarness.waitUntil { AppHarness.texts(screen).contains("暂无活动") }
        assertFalse(AppHarness.texts(screen).contains("羊绒专柜全场九折"))
    }
}
