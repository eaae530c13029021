package com.evsavik.ui.video

import android.content.Intent
import com.evsavik.support.AppHarness
import com.evsavik.ui.vipvideo.goodslist.VRGoodsListActivity
import com.evsavik.ui.vipvideo.vrclass.VRClassActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A counter's VR class (nothing opens it: started directly), its goods and one tab's goods. */
@RunWith(RobolectricTestRunner::class)
class VrClassTest {
    private fun vrClass(deptCode: String) = AppHarness.launch(VRClassActivity::class.java,
        Intent().putExtra("deptCode", deptCode).putExtra("title", "Aurora")).get()

    @Test
    fun aTabListsItsGoods() {
        AppHarness.reset()
        val screen = vrClass("1001")
        AppHarness.waitUntil { AppHarness.texts(screen).containsAll(listOf("精华", "面霜", "Aurora-玫瑰精华", "Aurora-保湿面霜")) }

        AppHarness.clickText(screen.window.decorView, "精华")
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(VRGoodsListActivity::class.java.name, started.component!!.className)
        val goods = AppHarness.launch(VRGoodsListActivity::class.java, started).get()
        AppHarness.waitUntil { AppHarness.texts(goods).contains("Aurora-玫瑰精华") }
        assertFalse(AppHarness.texts(goods).contains("Aurora-保湿面霜"))
        assertTrue(AppHarness.server.requests.contains("/xiaomeiTab/getGoodsList.htm"))
    }

    @Test
    fun aCounterWithoutGoodsShowsNone() {
        AppHarness.reset()
        val screen = vrClass("1002")
        AppHarness.waitUntil { AppHarness.server.requests.count { it == "/xiaomeiTab/getGoodsList.htm" } == 1 }
        AppHarness.settle()
        assertFalse(AppHarness.texts(screen).any { it.startsWith("Aurora-") })
        assertFalse(AppHarness.texts(screen).contains("精华"))
    }
}
