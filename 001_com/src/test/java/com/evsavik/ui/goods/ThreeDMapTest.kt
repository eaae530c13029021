package com.evsavik.ui.goods

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.evsavik.R
import com.evsavik.model.network.domain.response.cart.OrderPayBean
import com.evsavik.support.AppHarness
import com.evsavik.support.AppHarness.signIn
import com.evsavik.ui.gooddetail.GoodDetailActivity
import com.evsavik.ui.order.balance.OrderBalanceActivity
import com.evsavik.ui.vipvideo.reserve.ReserveActivity
import com.evsavik.ui.vr.VrPromotionActivity
import com.evsavik.ui.web.WebThreeDActivity
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The 3D store map opened from a search result's VR mark, and the calls its page makes to the
 * app's bridge ("android".jsCallAndroidArgs): a goods' detail, buying a SKU, the counter's promotion.
 */
@RunWith(RobolectricTestRunner::class)
class ThreeDMapTest {
    private fun pv(key: String, dept: String): Int = AppHarness.server.store.values[key]?.get(dept)?.asInt ?: 0

    @Test
    fun opensTheCountersMapAndActsOnThePagesCalls() {
        val server = AppHarness.reset()
        signIn("81")
        val search = GoodsFlow.searchFromHome("丝巾")
        assertEquals(listOf("Aurora 真丝丝巾"), GoodsFlow.results(search))
        search.findViewById<RecyclerView>(R.id.rv_goods_list).findViewById<View>(R.id.clickview).performClick()
        val map = AppHarness.follow(search) as WebThreeDActivity
        AppHarness.waitUntil { pv("deptPv", "1001") == 1 && server.requests.contains("/xiaomeiTab/getPromsEffect.htm") }

        map.jsCallAndroidArgs("""{"type":"goodsdetail","value":"801"}""")
        AppHarness.settle()
        val detail = AppHarness.follow(map) as GoodDetailActivity
        AppHarness.waitUntil { AppHarness.texts(detail).contains("Aurora-羊绒大衣") }
        assertEquals(1, pv("goodsPagePv", "1001"))

        map.jsCallAndroidArgs("""{"type":"balance","value":"{\"skuId\":\"8051\",\"skuNum\":\"2\"}"}""")
        AppHarness.waitUntil { GoodsFlow.started(map) == OrderBalanceActivity::class.java.name }
        val balance = AppHarness.follow(map) as OrderBalanceActivity
        assertEquals("8051:2:0:0:0", (balance.intent.getSerializableExtra("orderPayBean") as OrderPayBean).productIds)

        map.jsCallAndroidArgs("""{"type":"brandPromotion"}""")
        val promotion = AppHarness.follow(map) as VrPromotionActivity
        AppHarness.waitUntil { AppHarness.texts(promotion).contains("羊绒专柜全场九折") }
        assertTrue(server.requests.count { it == "/xiaomeiTab/getPromsEffect.htm" } >= 2)
    }

    @Test
    fun theMapsReserveButtonOpensTheCountersSlots() {
        val server = AppHarness.reset()
        signIn("81")
        MMKV.defaultMMKV().encode("phone", "13900008181")
        val search = GoodsFlow.searchFromHome("丝巾")
        search.findViewById<RecyclerView>(R.id.rv_goods_list).findViewById<View>(R.id.clickview).performClick()
        val map = AppHarness.follow(search) as WebThreeDActivity
        map.findViewById<View>(R.id.iv_reserve).performClick()
        val reserve = AppHarness.follow(map) as ReserveActivity
        AppHarness.waitUntil { AppHarness.texts(reserve).contains("14:00-15:00") && "提交" in AppHarness.texts(reserve) }
        assertTrue(server.requests.contains("/XiaomeiVideoAppointment/videoAppointmentList/1001/13900008181"))
    }
}
