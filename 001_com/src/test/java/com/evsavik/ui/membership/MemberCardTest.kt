package com.evsavik.ui.membership

import com.evsavik.support.AppHarness.signIn
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evsavik.R
import com.evsavik.support.AppHarness
import com.evsavik.ui.mine.offlinecard.OfflineCardListActivity
import com.evsavik.ui.mine.offlinecard.memberdetail.MemberDetailActivity
import com.evsavik.ui.mine.offlinecard.mycard.MyCardListActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Binding a store's offline card: the mine tab's card list, its card picker, then the member's details. */
@RunWith(RobolectricTestRunner::class)
class MemberCardTest {
    private fun card(storeId: String) = AppHarness.server.store.table("memberCards").map { it.asJsonObject }
        .first { it.get("storeId").asString == storeId && it.get("customerId").asString == "1" }

    private fun fill(screen: MemberDetailActivity, name: String, sex: String, birthday: String, region: String) {
        screen.findViewById<EditText>(R.id.name_edit).setText(name)
        screen.findViewById<TextView>(R.id.sex_tv).text = sex
        screen.findViewById<TextView>(R.id.birth_tv).text = birthday
        screen.findViewById<TextView>(R.id.add_tv).text = region
    }

    private fun tip(): String = AppHarness.texts(ShadowDialog.getLatestDialog().window!!.decorView).last()

    @Test
    fun signedOutTheCardListSaysSo() {
        AppHarness.reset()
        AppHarness.launch(MyCardListActivity::class.java)
        AppHarness.waitUntil { ShadowDialog.getLatestDialog() != null && tip() == "请先登录" }
    }

    @Test
    fun picksTheStoresCardAndBindsItWithTheMembersDetails() {
        val server = AppHarness.reset()
        val list = MemberStart.mine(R.id.tv_cardInfo, R.id.layout_top) as MyCardListActivity
        AppHarness.waitUntil { list.findViewById<RecyclerView>(R.id.rv_card).childCount == 2 }
        // the rows show the cards, not the stores' names: 中心店's bound card, then 东区店 without one
        assertTrue(AppHarness.texts(list).contains("卡号    C8101"))
        // 东区店 holds an unbound card of the member: the picker opens
        list.findViewById<RecyclerView>(R.id.rv_card).getChildAt(1).findViewById<View>(R.id.layout_linecard).performClick()
        AppHarness.waitUntil { shadowOf(list).peekNextStartedActivity() != null }
        val picker = AppHarness.follow(list) as OfflineCardListActivity
        AppHarness.waitUntil { AppHarness.texts(picker).contains("银卡:C8201") }
        picker.findViewById<RecyclerView>(R.id.rv_card).getChildAt(0).performClick()
        AppHarness.settle()
        val detail = AppHarness.follow(picker) as MemberDetailActivity
        AppHarness.settle()
        assertEquals("张三", detail.findViewById<EditText>(R.id.name_edit).text.toString())

        fill(detail, "李四", "女", "1992-05-06", "上海-上海市-黄浦区")
        detail.findViewById<EditText>(R.id.address_et).setText("南京东路2号")
        detail.findViewById<TextView>(R.id.tv_submit).performClick()
        AppHarness.waitUntil { synchronized(server.store) { server.store.table("couponCards").any { it.asJsonObject.get("storeId").asString == "102" } } }
        AppHarness.settle()
        assertTrue(detail.isFinishing)
        val info = card("102").getAsJsonObject("info").getAsJsonObject("customerInfo")
        assertEquals("李四", info.get("memberName").asString)
        assertEquals("女", info.get("sex").asString)
        assertEquals("南京东路2号", info.get("contactAddress").asString)
        // the coupon routes see the new card too
        assertTrue(server.store.table("couponCards").any { it.asJsonObject.get("storeId").asString == "102" })
    }

    @Test
    fun requiredFieldsAreCheckedBeforeAnyRequest() {
        val server = AppHarness.reset()
        signIn()
        val detail = AppHarness.launch(MemberDetailActivity::class.java, Intent().putExtra("STOREID", 102)).get()
        fill(detail, "李四", "", "1992-05-06", "上海-上海市-黄浦区")
        detail.findViewById<TextView>(R.id.tv_submit).performClick()
        assertEquals("请完善资料", tip())
        AppHarness.settle()
        assertFalse(server.requests.any { it.startsWith("/customerCard/") })
    }

    @Test
    fun updatesTheDetailsOfABoundCardAndRefusesASecondCardAtTheSameStore() {
        val server = AppHarness.reset()
        signIn()
        val detail = AppHarness.launch(MemberDetailActivity::class.java, Intent().putExtra("customerCardId", "9001")).get()
        AppHarness.waitUntil { detail.findViewById<TextView>(R.id.birth_tv).text.toString() == "1990-01-01" }
        detail.findViewById<EditText>(R.id.address_et).setText("淮海中路9号")
        detail.findViewById<TextView>(R.id.tv_submit).performClick()
        AppHarness.waitUntil { card("101").getAsJsonObject("info").getAsJsonObject("customerInfo").get("contactAddress").asString == "淮海中路9号" }

        val join = AppHarness.launch(MemberDetailActivity::class.java, Intent().putExtra("STOREID", 101)).get()
        fill(join, "张三", "男", "1990-01-01", "上海-上海市-黄浦区")
        join.findViewById<TextView>(R.id.tv_submit).performClick()
        AppHarness.waitUntil { ShadowDialog.getLatestDialog()?.let { tip() == "您已是本店会员" } == true }
        assertEquals(1, server.store.table("memberCards").count { it.asJsonObject.get("storeId").asString == "101" })
    }
}
