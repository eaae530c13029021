package com.evsavik.ui.parking

import android.app.Activity
import android.content.Intent
import com.evsavik.R
import com.evsavik.support.AppHarness
import com.evsavik.support.Home
import com.evsavik.ui.couponcenter.ReceiveCouponActivity
import com.evsavik.ui.gooddetail.GoodDetailActivity
import com.evsavik.ui.mine.assets.voucher.advance.order.AdvanceOrderActivity
import com.evsavik.ui.mine.helpcenter.parking.manage.ParkingManageActivity
import com.evsavik.ui.mine.scan.ScanActivity
import com.evsavik.ui.mine.scan.ScanResultActivity
import com.evsavik.ui.parking.ParkingSupport.dialogTexts
import com.evsavik.ui.parking.ParkingSupport.login
import com.evsavik.ui.parking.ParkingSupport.next
import com.evsavik.ui.parking.ParkingSupport.text
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

/** Scanning from the mine tab; a picked gallery image is decoded, and each kind of code goes to its screen. */
@RunWith(RobolectricTestRunner::class)
class ScanTest {
    private fun scanner(customer: String = "41"): ScanActivity {
        login(customer)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA",
            "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")
        return Home.mineEntry(Home.open(), R.id.iv_scan, R.id.layout_top) as ScanActivity
    }

    /** A PNG of the QR code of the text, as a photo in the gallery. */
    private fun qrImage(content: String): String {
        val m = QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, 300, 300)
        val img = BufferedImage(m.width, m.height, BufferedImage.TYPE_INT_RGB)
        for (x in 0 until m.width) for (y in 0 until m.height) img.setRGB(x, y, if (m.get(x, y)) 0 else 0xFFFFFF)
        val f = File.createTempFile("qrcode", ".png")
        ImageIO.write(img, "png", f)
        return f.absolutePath
    }

    /** The camera stand-in: the scanner's helper hands on a decoded text. */
    private fun camera(scan: ScanActivity, text: String): Activity? {
        scan.captureHelper.onResult(text)
        AppHarness.settle(50)
        return AppHarness.follow(scan)
    }

    @Test
    fun aGoodsCodePickedFromTheGalleryOpensTheGoods() {
        val scan = scanner()
        scan.findViewById<android.view.View>(R.id.ivRight).performClick()
        AppHarness.settle(50)
        val gallery = shadowOf(scan).nextStartedActivityForResult
        val path = qrImage("https://wx.evsavik.com/staticApp/app.html#/goods?goodsId=501")
        val media = LocalMedia().apply { realPath = path }
        shadowOf(scan).receiveResult(gallery.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(arrayListOf(media)))
        AppHarness.waitUntil { scan.isFinishing }
        val goods = shadowOf(scan).nextStartedActivity
        assertEquals(GoodDetailActivity::class.java.name, goods.component!!.className)
        assertEquals(501, goods.getIntExtra("GOODSID", 0))
    }

    @Test
    fun eachKindOfCodeGoesToItsScreen() {
        var scan = scanner()
        val advance = camera(scan, """{"type":"MATRO_ADVANCE_PAYMENT","advanceQrcodeId":"AQ1"}""")!!
        assertTrue(advance is AdvanceOrderActivity)
        assertEquals("AQ1", advance.intent.getStringExtra("ADVANCEQRCODEID"))

        scan = AppHarness.launch(ScanActivity::class.java).get()
        scan.captureHelper.onResult("matro:invitation:ABC123")
        AppHarness.settle(50)
        val invite = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(ReceiveCouponActivity::class.java.name, invite.component!!.className)
        assertEquals("invitaton", invite.getStringExtra("type"))

        // A shared goods link may carry more parameters after the id.
        scan = AppHarness.launch(ScanActivity::class.java).get()
        scan.captureHelper.onResult("https://wx.evsavik.com/staticApp/app.html#/goods?goodsId=501&shareId=41")
        AppHarness.settle(50)
        assertEquals(501, shadowOf(scan).nextStartedActivity.getIntExtra("GOODSID", 0))

        // Plain text is shown as it is; the server is not asked.
        scan = AppHarness.launch(ScanActivity::class.java).get()
        val plain = camera(scan, "hello 123")!!
        assertTrue(plain is ScanResultActivity)
        assertEquals("hello 123", text(plain, R.id.tv_content))
        assertTrue(AppHarness.server.requests.none { it.contains("qrCodeScan") })

        // An app code the store doesn't know is refused.
        scan = AppHarness.launch(ScanActivity::class.java).get()
        val unknown = camera(scan, """{"type":"matro_qrcode","code":"NOPE"}""")!!
        AppHarness.waitUntil { dialogTexts().contains("无效的二维码") }
        assertTrue(!unknown.isFinishing)
    }

    @Test
    fun theGuardsSignInCodeSignsTheGuardIn() {
        val scan = scanner("42")
        val result = camera(scan, """{"type":"matro_qrcode","code":"PARKSIGN01"}""")!!
        AppHarness.waitUntil { result.isFinishing }
        val manage = next(result)
        assertTrue(manage is ParkingManageActivity)
        AppHarness.waitUntil { text(manage, R.id.tv_status) == "已签到" }
        val guard = AppHarness.server.store.table("parkGuards").map { it.asJsonObject }.first { it.get("customerId").asString == "42" }
        assertEquals(1, guard.get("status").asInt)

        // A customer who is no guard is told so, and nobody is signed in.
        login("41")
        val other = AppHarness.launch(ScanResultActivity::class.java,
            Intent().putExtra("CONTENT", """{"type":"matro_qrcode","code":"PARKSIGN01"}""")).get()
        AppHarness.waitUntil { dialogTexts().contains("您不是停车管理人员") }
        assertTrue(!other.isFinishing)
    }
}
