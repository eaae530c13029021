package com.evsavik.ui.membership

import com.evsavik.support.AppHarness.signIn
import android.content.Intent
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import com.evsavik.R
import com.evsavik.support.AppHarness
import com.evsavik.ui.mine.offlinecard.record.RecordActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** The member's points and spending history, from the mine tab's record entry. */
@RunWith(RobolectricTestRunner::class)
class PointsRecordTest {
    private fun open(cardId: String) = AppHarness.launch(RecordActivity::class.java, Intent().putExtra("CUSTOMERCARDID", cardId)).get()

    @Test
    fun showsPointsAndRecordsThenDeletesTheChosenOne() {
        val server = AppHarness.reset()
        val screen = MemberStart.mine(R.id.tv_record, R.id.layout_top) as RecordActivity
        AppHarness.waitUntil { AppHarness.texts(screen).contains("交易号：R20240301") }
        val texts = AppHarness.texts(screen)
        assertTrue(texts.contains("500"))
        assertTrue(texts.contains("800"))
        assertTrue(texts.contains("交易号：R20240215"))

        AppHarness.clickText(screen.window.decorView, "删除")
        AppHarness.clickText(screen.window.decorView, "确认删除")
        // nothing chosen yet: no request goes out
        AppHarness.settle()
        assertFalse(server.requests.contains("/customerCard/deleteRecords.htm"))

        val list = screen.findViewById<RecyclerView>(R.id.rv_records)
        list.getChildAt(1).findViewById<CheckBox>(R.id.store_cb).isChecked = true
        AppHarness.clickText(screen.window.decorView, "确认删除")
        AppHarness.waitUntil { !AppHarness.texts(screen).contains("交易号：R20240215") && AppHarness.texts(screen).contains("交易号：R20240301") }
        assertEquals(listOf("R20240301"), server.store.table("saleRecords").map { it.asJsonObject.get("recordId").asString })
    }

    @Test
    fun anotherMembersCardIsRefused() {
        AppHarness.reset()
        signIn("2")
        val screen = open("9001")
        AppHarness.waitUntil { ShadowDialog.getLatestDialog()?.let { AppHarness.texts(it.window!!.decorView).contains("会员卡不存在") } == true }
        assertFalse(AppHarness.texts(screen).any { it.startsWith("交易号") })
    }
}
