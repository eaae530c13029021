package com.evsavik.ui.membership

import android.Manifest
import android.app.Activity
import android.view.View
import android.widget.TextView
import com.evsavik.R
import com.evsavik.support.AppHarness
import com.evsavik.support.AppHarness.follow
import com.evsavik.support.AppHarness.texts
import com.evsavik.support.AppHarness.waitUntil
import com.evsavik.ui.mine.assets.voucher.advance.AdvanceActivity
import com.evsavik.ui.mine.assets.voucher.advance.change.refund.AdvanceRefundActivity
import com.evsavik.ui.mine.assets.voucher.advance.change.refund.AdvanceResultActivity
import com.evsavik.ui.mine.assets.voucher.advance.detail.AdvanceDetailActivity
import com.evsavik.ui.mine.photo.PhotoUpdateActivity
import com.evsavik.ui.mine.photo.PhotoUpdateRecordActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import org.robolectric.RuntimeEnvironment
import java.io.File
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The advance card and photo points from the app's start: the mine tab's entries, then as a member goes on. */
@RunWith(RobolectricTestRunner::class)
class MineStartTest {
    @Test
    fun theAdvanceCardShowsTheBrandsBalanceAndARefundTakesIt() {
        AppHarness.reset()
        val advance = MemberStart.mine(R.id.ll_prepaid, R.id.layout_assets) as AdvanceActivity
        waitUntil { texts(advance).containsAll(listOf("羊绒专柜", "800.00")) }
        advance.findViewById<View>(R.id.tv_next).performClick()
        AppHarness.settle()
        val detail = follow(advance) as AdvanceDetailActivity
        assertEquals("3001", detail.intent.getStringExtra("ERPID"))
        waitUntil { texts(detail).contains("卡号:C8101") }
        assertTrue(texts(detail).contains("800.00"))

        // refunding the balance takes it off the card and waits for review
        detail.findViewById<View>(R.id.tv_refund).performClick()
        AppHarness.settle()
        val refund = follow(detail) as AdvanceRefundActivity
        waitUntil { refund.findViewById<TextView>(R.id.tv_amount).text == "800.00" }
        refund.findViewById<android.widget.EditText>(R.id.et_remark).setText("不再需要")
        refund.findViewById<View>(R.id.tv_submit).performClick()
        waitUntil { shadowOf(refund).peekNextStartedActivity() != null }
        assertTrue(follow(refund) is AdvanceResultActivity)
        val server = AppHarness.server
        assertEquals("0.00", server.store.table("advanceAccounts")[0].asJsonObject.get("ableAmount").asString)
        val back = server.store.table("advanceBacks").last().asJsonObject
        assertEquals(listOf("800.00", "不再需要", "审核中"), listOf("amount", "reason", "statusName").map { back.get(it).asString })
    }

    @Test
    fun aRefusedBalanceQueryIsToldAsATip() {
        AppHarness.reset()
        // signed out, the brand's balance query is refused
        AppHarness.launch(AdvanceDetailActivity::class.java, android.content.Intent().putExtra("ERPID", "3001").putExtra("BRANDNAME", "羊绒专柜"))
        waitUntil { ShadowDialog.getLatestDialog()?.let { texts(it.window!!.decorView).contains("请先登录") } == true }
    }

    @Test
    fun aReceiptPhotoIsSentForTheChosenStoreAndWaitsForTheStore() {
        val server = AppHarness.reset()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val screen = MemberStart.mine(R.id.ll_photo, R.id.layout_top) as PhotoUpdateActivity
        waitUntil { server.requests.contains("/offIntegral/findStoreInfo.htm") }
        AppHarness.settle()
        screen.findViewById<View>(R.id.select_title).performClick()
        AppHarness.clickText(screen.window.decorView, "中心店")
        // the gallery hands back one (compressed) photo
        screen.findViewById<View>(R.id.iv_add_photo).performClick()
        AppHarness.clickText(screen.window.decorView, "相册")
        val asked = shadowOf(screen).nextStartedActivityForResult
        val photo = File.createTempFile("receipt", ".png").apply { writeBytes(byteArrayOf(0x89.toByte(), 0x50, 0x4e, 0x47, 1, 2, 3)) }
        val media = LocalMedia().apply { path = photo.path; compressPath = photo.path; isCompressed = true }
        shadowOf(screen).receiveResult(asked.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(arrayListOf(media)))

        screen.findViewById<View>(R.id.tv_upload).performClick()
        waitUntil { synchronized(server.store) { server.store.table("photoRecords").size() == 3 } }
        val sent = server.store.table("photoRecords").last().asJsonObject
        assertEquals("101", sent.get("storeId").asString)
        assertEquals(0, sent.get("status").asInt)
        waitUntil { ShadowDialog.getLatestDialog()?.let { texts(it.window!!.decorView).contains("提交成功，请等待审核") } == true }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_intellidentity).performClick()
        AppHarness.settle()
        val records = follow(screen) as PhotoUpdateRecordActivity
        waitUntil { texts(records).count { it == "待处理" } == 3 }
        assertEquals(500, MemberStart.card().get("integral").asInt)
    }
}
