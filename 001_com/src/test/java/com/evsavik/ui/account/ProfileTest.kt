package com.evsavik.ui.account

import android.app.Activity
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import com.evsavik.R
import com.evsavik.base.HBBaseContainerActivity
import com.evsavik.support.AppHarness
import com.evsavik.support.AppHarness.waitUntil
import com.evsavik.ui.account.AccountFlow.customer
import com.evsavik.ui.account.AccountFlow.row
import com.evsavik.ui.account.AccountFlow.tip
import com.evsavik.ui.home.HomeActivity
import com.evsavik.ui.mine.accountdel.AccountDelActivity
import com.evsavik.ui.mine.setting.AccountSecurityActivity
import com.evsavik.ui.mine.setting.CommonUpdateActivity
import com.evsavik.ui.mine.setting.UpdatePwdActivity
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** The profile and settings, and security with account deletion, from the mine tab's settings. */
@RunWith(RobolectricTestRunner::class)
class ProfileTest {

    @Test
    fun editsNicknameGenderAndAvatarThenLogsOut() {
        AccountFlow.signedIn()
        val server = AppHarness.server
        val settings = AccountFlow.settings()
        assertTrue(AppHarness.texts(settings).containsAll(listOf("小张", "普通会员", "张三", "女")))

        val nick = row(settings, "昵  称:") as CommonUpdateActivity
        assertEquals("小张", nick.findViewById<EditText>(R.id.update_content_et).text.toString())
        nick.findViewById<EditText>(R.id.update_content_et).setText("星河小张")
        nick.findViewById<TextView>(R.id.save_btn).performClick()
        waitUntil { customer()!!.get("nickName").asString == "星河小张" }

        // gender from the picker: 男 is the first option, sent as "0"
        row(settings, "性  别:")
        AppHarness.clickText(settings.window.decorView, "确定")
        waitUntil { customer()!!.get("gender").asString == "0" }

        // avatar: the gallery's compressed picture is uploaded and becomes the head picture
        val (gallery, picked) = avatarPick(settings)
        shadowOf(settings).receiveResult(gallery, Activity.RESULT_OK, picked)
        waitUntil { customer()!!.get("headPic")?.asString?.contains("/upload/") == true }
        waitUntil { MMKV.defaultMMKV().decodeString("headImg") == customer()!!.get("headPic").asString }

        // logout ends the session and opens the login screen
        val token = MMKV.defaultMMKV().decodeString("token")
        settings.findViewById<TextView>(R.id.tv_loginout).performClick()
        waitUntil { settings.isFinishing }
        assertNull(server.store.sessions[token])
        assertEquals("", MMKV.defaultMMKV().decodeString("token"))
        assertTrue(AppHarness.follow(settings) is HBBaseContainerActivity)
    }

    /** Taps the avatar row; returns the gallery request and the gallery's answer with one compressed picture. */
    private fun avatarPick(settings: Activity): Pair<android.content.Intent, android.content.Intent> {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE")
        settings.findViewById<android.view.View>(R.id.cl_head).performClick()
        AppHarness.settle(50)
        val gallery = shadowOf(settings).nextStartedActivityForResult
        val png = File.createTempFile("head", ".png").apply { writeBytes(byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte(), 1, 2, 3)) }
        val media = LocalMedia().apply { isCompressed = true; compressPath = png.absolutePath; realPath = png.absolutePath }
        return gallery.intent to PictureSelector.putIntentResult(arrayListOf(media))
    }

    @Test
    fun aRefusedAvatarUploadTakesTheLoadingDialogDown() {
        AccountFlow.signedIn()
        val settings = AccountFlow.settings()
        val (gallery, picked) = avatarPick(settings)
        // the session has ended meanwhile, so the server refuses the upload
        AppHarness.server.store.sessions.clear()
        shadowOf(settings).receiveResult(gallery, Activity.RESULT_OK, picked)
        waitUntil { tip() == "请先登录" }
        assertFalse(settings.loadingDialog.isShowing)
    }

    @Test
    fun setsAPasswordByCodeAndDeletesTheAccount() {
        AccountFlow.signedIn()
        val server = AppHarness.server
        val security = row(AccountFlow.settings(), "隐私设置:") as AccountSecurityActivity

        security.findViewById<android.view.View>(R.id.no_pass_layout).performClick()
        val pwd = AppHarness.follow(security) as UpdatePwdActivity
        pwd.findViewById<EditText>(R.id.et_phone).setText(AccountFlow.PHONE)
        pwd.findViewById<TextView>(R.id.tvVerify).performClick()
        waitUntil { tip() == "验证码发送成功，请注意查收" }
        pwd.findViewById<EditText>(R.id.etCode).setText(AccountFlow.sentCode(AccountFlow.PHONE))
        pwd.findViewById<EditText>(R.id.etPass).setText("abc12345")
        pwd.findViewById<EditText>(R.id.etRepeatPass).setText("abc12345")
        pwd.findViewById<TextView>(R.id.tv_submit).performClick()
        waitUntil { tip() == "更新密码成功" }
        assertEquals("abc12345", customer()!!.get("password").asString)

        val del = row(security, "注销账号") as AccountDelActivity
        del.findViewById<TextView>(R.id.tv_loginout).performClick()
        assertEquals("请先阅读并勾选同意《用户注册协议》和《个人隐私协议》", tip())
        del.findViewById<CheckBox>(R.id.cb_agree).isChecked = true
        del.findViewById<TextView>(R.id.tv_loginout).performClick()
        AppHarness.settle(50)
        // the pop-up asks again, naming the phone, and lets "注销" be tapped after its countdown
        assertTrue(AppHarness.texts(del).any { it.contains("137****0001") })
        waitUntil(15000) { del.findViewById<TextView>(R.id.tv_confirm).isEnabled }
        del.findViewById<TextView>(R.id.tv_confirm).performClick()
        waitUntil { del.isFinishing }
        assertNull(customer())
        assertFalse(server.store.sessions.containsValue("1"))
        // back to the home screen, with the login screen over it
        val started = generateSequence { shadowOf(del).nextStartedActivity?.component?.className }.toList()
        assertTrue(started.containsAll(listOf(HomeActivity::class.java.name, HBBaseContainerActivity::class.java.name)))
    }
}
