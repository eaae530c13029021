package com.evsavik.ui.membership

import android.Manifest
import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evsavik.R
import com.evsavik.support.AppHarness
import com.evsavik.support.AppHarness.follow
import com.evsavik.support.AppHarness.texts
import com.evsavik.support.AppHarness.waitUntil
import com.evsavik.ui.mine.assets.voucher.advance.AdvanceActivity
import com.evsavik.ui.mine.assets.voucher.advance.change.refund.AdvanceRefundActivity
import com.evsavik.ui.mine.assets.voucher.advance.change.refund.AdvanceResultActivity
import com.evsavik.ui.mine.assets.voucher.advance.detail.AdvanceDetailActivity
import com.evsavik.ui.mine.offlinecard.OfflineCardListActivity
import com.evsavik.ui.mine.offlinecard.memberdetail.MemberDetailActivity
import com.evsavik.ui.mine.offlinecard.mycard.MyCardListActivity
import com.evsavik.ui.mine.offlinecard.record.RecordActivity
import com.evsavik.ui.mine.photo.PhotoUpdateActivity
import com.evsavik.ui.mine.photo.PhotoUpdateRecordActivity
import com.evsavik.ui.mine.promotions.redeem.RedeemActivity
import com.evsavik.ui.mine.promotions.redeem.detail.ExchangeDetailActivity
import com.evsavik.ui.mine.promotions.redeem.integral.IntegralActivity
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

/** Jobs 33, 34, 35, 37 and 40 from the app's start: the mine tab's entries, then as a member goes on. */
@RunWith(RobolectricTestRunner::class)
class MineStartTest {
    @Test
    fun job33_theCardListBindsTheOtherStoresCard() {
        val server = AppHarness.reset()
        val list = MemberStart.mine(R.id.tv_cardInfo, R.id.layout_top) as MyCardListActivity
        waitUntil { list.findViewById<RecyclerView>(R.id.rv_card).childCount == 2 }
        // the rows show the cards, not the stores' names: 中心店's bound card, then 东区店 without one
        assertTrue(texts(list).contains("卡号    C8101"))
        // 东区店 holds an unbound card of the member: the picker opens
        list.findViewById<RecyclerView>(R.id.rv_card).getChildAt(1).findViewById<View>(R.id.layout_linecard).performClick()
        waitUntil { server.requests.contains("/customerCard/showCard.htm") }
        waitUntil { shadowOf(list).peekNextStartedActivity() != null }
        val picker = follow(list) as OfflineCardListActivity
        waitUntil { texts(picker).contains("银卡:C8201") }
        picker.findViewById<RecyclerView>(R.id.rv_card).getChildAt(0).performClick()
        AppHarness.settle()
        val detail = follow(picker) as MemberDetailActivity
        AppHarness.settle()
        detail.findViewById<TextView>(R.id.sex_tv).text = "男"
        detail.findViewById<TextView>(R.id.birth_tv).text = "1990-01-01"
        detail.findViewById<TextView>(R.id.add_tv).text = "上海-上海市-黄浦区"
        detail.findViewById<TextView>(R.id.tv_submit).performClick()
        waitUntil { synchronized(server.store) { server.store.table("couponCards").any { it.asJsonObject.get("storeId").asString == "102" } } }
        val bound = server.store.table("memberCards").map { it.asJsonObject }.first { it.get("storeId").asString == "102" }
        assertTrue(bound.get("customerCardId").asString.isNotEmpty())
    }

    @Test
    fun job34_theRecordEntryShowsPointsAndSpending() {
        AppHarness.reset()
        val records = MemberStart.mine(R.id.tv_record, R.id.layout_top) as RecordActivity
        assertEquals("9001", records.intent.getStringExtra("CUSTOMERCARDID"))
        waitUntil { texts(records).contains("交易号：R20240301") }
        assertTrue(texts(records).containsAll(listOf("500", "交易号：R20240215")))
    }

    @Test
    fun job35_aGiftOfThePointsMallIsExchangedWithTheMembersPoints() {
        val server = AppHarness.reset()
        val redeem = MemberStart.mine(R.id.ll_exchange, R.id.layout_activity) as RedeemActivity
        waitUntil { redeem.findViewById<TextView>(R.id.tv_redeem_totalIntegral).text == "500" }
        redeem.findViewById<View>(R.id.ll_redeem_redemption).performClick()
        AppHarness.settle()
        val mall = follow(redeem) as IntegralActivity
        waitUntil { texts(mall).containsAll(listOf("保温杯", "旅行箱")) }
        waitUntil { mall.mineScore == "500" }
        mall.findViewById<RecyclerView>(R.id.rv).getChildAt(0).findViewById<View>(R.id.ll_exchange).performClick()
        val detail = follow(mall) as ExchangeDetailActivity
        assertEquals("500", detail.intent.getStringExtra("MINESCORE"))
        detail.findViewById<TextView>(R.id.exchange_tv).performClick()
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.ok).performClick()
        waitUntil { synchronized(server.store) { server.store.table("giftRecords").size() == 2 } }
        assertEquals(200, MemberStart.card().get("integral").asInt)
    }

    @Test
    fun job40_theAdvanceCardShowsTheBrandsBalanceAndARefundTakesIt() {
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
    fun job37_aReceiptPhotoIsSentForTheChosenStoreAndWaitsForTheStore() {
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
