package com.evsavik.ui.account

import android.app.Activity
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import com.evsavik.R
import com.evsavik.base.HBBaseContainerActivity
import com.evsavik.support.AppHarness
import com.evsavik.support.AppHarness.waitUntil
import com.evsavik.support.Home
import com.evsavik.ui.login.login.LoginActivity
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** The login screen a signed-out "mine" tab opens, one-tap and SMS code. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {
    private fun tip(): String = AppHarness.texts(ShadowDialog.getLatestDialog().window!!.decorView).last()

    /** Signed out, the mine tab's centre call answers 5005 and the app opens the login graph. */
    private fun openLoginFromMineTab(): Pair<com.evsavik.ui.home.HomeActivity, HBBaseContainerActivity> {
        AppHarness.reset()
        MMKV.defaultMMKV().encode("deviceNo", "D-TEST") // as the splash leaves it
        val home = Home.open()
        Home.tab(home, Home.MINE)
        waitUntil { org.robolectric.Shadows.shadowOf(home).peekNextStartedActivity() != null }
        val login = AppHarness.follow(home) as HBBaseContainerActivity
        AppHarness.settle()
        return home to login
    }

    private fun smsLogin(screen: Activity, phone: String, code: () -> String) {
        screen.findViewById<EditText>(R.id.et_phone).setText(phone)
        screen.findViewById<CheckBox>(R.id.cb_agree).isChecked = true
        screen.findViewById<TextView>(R.id.tv_register_registerVerify).performClick()
        waitUntil { tip() == "验证码已发送" }
        screen.findViewById<EditText>(R.id.et_code).setText(code())
        screen.findViewById<TextView>(R.id.btn_login_login).performClick()
    }

    private fun sentCode(phone: String) = AppHarness.server.store.table("smsCodes").map { it.asJsonObject }
        .first { it.get("phone").asString == phone }.get("code").asString

    @Test
    fun oneTapFallsBackToOtherWaysWhenTheCarrierGivesNoNumber() {
        val (_, login) = openLoginFromMineTab()
        // the graph starts on the SMS page; its back arrow leads to the one-tap page
        login.findViewById<android.view.View>(R.id.img_login_back).performClick()
        AppHarness.settle()
        waitUntil { login.findViewById<TextView>(R.id.tv_phone)?.text?.toString() == "无法获取" }
        val button = login.findViewById<TextView>(R.id.btn_login_login)
        assertEquals("无法获取本机号码，请更换登录方式", button.text.toString())
        assertFalse(button.isClickable)
        assertFalse(AppHarness.server.requests.any { it.contains("getMobile") || it.contains("verifyMobile") })
        // "other ways / SMS" opens the SMS login screen
        login.findViewById<android.view.View>(R.id.ll_sms).performClick()
        assertTrue(AppHarness.follow(login) is LoginActivity)
    }

    @Test
    fun smsCodeLogsInStoresTheSessionAndReturnsToTheMineTab() {
        val (home, login) = openLoginFromMineTab()
        smsLogin(login, "13700000001") { sentCode("13700000001") }
        waitUntil { login.isFinishing }
        val kv = MMKV.defaultMMKV()
        val token = kv.decodeString("token")!!
        assertEquals("1", AppHarness.server.store.sessions[token])
        assertEquals("1", kv.decodeString("customerId"))
        assertEquals("13700000001", kv.decodeString("phone"))
        // back on the mine tab, which reloads with the new session
        waitUntil { AppHarness.texts(home).contains("小张") }
    }
}
