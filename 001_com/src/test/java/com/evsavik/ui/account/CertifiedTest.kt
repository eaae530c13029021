package com.evsavik.ui.account

import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import com.evsavik.R
import com.evsavik.support.AppHarness
import com.evsavik.support.AppHarness.waitUntil
import com.evsavik.ui.account.AccountFlow.customer
import com.evsavik.ui.account.AccountFlow.row
import com.evsavik.ui.mine.setting.CertifiedActivity
import com.evsavik.ui.mine.setting.CertifiedDetailActivity
import com.wildma.idcardcamera.camera.IDCardCamera
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.ByteArrayOutputStream
import java.io.File

/** The real-name check from the settings' "实名认证" row, both ID-card sides taken with the camera. */
@RunWith(RobolectricTestRunner::class)
class CertifiedTest {
    /** A PNG file whose text chunks carry what the card shows (the stand-in reader reads them). */
    private fun card(vararg text: Pair<String, String>): String {
        val out = ByteArrayOutputStream()
        out.write(byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte(), 13, 10, 26, 10))
        for ((k, v) in text) {
            val data = k.toByteArray() + byteArrayOf(0) + v.toByteArray(Charsets.UTF_8)
            out.write(byteArrayOf((data.size ushr 24).toByte(), (data.size ushr 16).toByte(), (data.size ushr 8).toByte(), data.size.toByte()))
            out.write("tEXt".toByteArray()); out.write(data); out.write(byteArrayOf(0, 0, 0, 0))
        }
        return File.createTempFile("idcard", ".png").apply { writeBytes(out.toByteArray()) }.absolutePath
    }

    /** The ID-card camera stand-in takes no picture; the test hands back the photo it would have taken. */
    private fun camera(screen: CertifiedActivity, side: Int, path: String) {
        shadowOf(screen).callOnActivityResult(side, IDCardCamera.RESULT_CODE, Intent().putExtra(IDCardCamera.IMAGE_PATH, path))
    }

    private fun takeWithCamera() = AppHarness.clickText(ShadowDialog.getLatestDialog().window!!.decorView, "拍照上传")

    @Test
    fun readsBothSidesAndRecordsTheRealName() {
        AccountFlow.signedIn()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA")
        val cert = row(AccountFlow.settings(), "实名认证:") as CertifiedActivity
        AppHarness.settle()

        cert.findViewById<View>(R.id.rl_font_root).performClick()
        takeWithCamera()
        camera(cert, IDCardCamera.TYPE_IDCARD_FRONT, card("name" to "张三", "number" to "320102199001011234"))
        waitUntil { cert.findViewById<TextView>(R.id.tv_id_num).text.toString() == "320102199001011234" }
        assertEquals("张三", cert.findViewById<TextView>(R.id.tv_real_name).text.toString())

        cert.findViewById<View>(R.id.rl_back_root).performClick()
        takeWithCamera()
        camera(cert, IDCardCamera.TYPE_IDCARD_BACK, card("issue" to "南京市公安局"))
        waitUntil { cert.findViewById<View>(R.id.rl_back).visibility == View.VISIBLE }

        cert.findViewById<CheckBox>(R.id.cb_agree).isChecked = true
        cert.findViewById<View>(R.id.tv_confirm).performClick()
        waitUntil { cert.isFinishing }
        assertTrue(AppHarness.follow(cert) is CertifiedDetailActivity)
        val auth = customer()!!.getAsJsonObject("realNameAuth")
        assertEquals("320102199001011234", auth.get("idNo").asString)
        assertEquals("张三", auth.get("realName").asString)
        assertTrue(auth.get("idImageFront").asString.contains("/upload/"))
        assertTrue(auth.get("idImageBack").asString.contains("/upload/"))
    }

    @Test
    fun signedOutTheDetailSaysSo() {
        AppHarness.reset()
        AppHarness.launch(CertifiedDetailActivity::class.java).get()
        waitUntil { AccountFlow.tip() == "请先登录" }
    }
}
