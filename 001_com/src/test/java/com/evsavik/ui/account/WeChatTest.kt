package com.evsavik.ui.account

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import com.evsavik.R
import com.evsavik.base.HBBaseContainerActivity
import com.evsavik.support.AppHarness
import com.evsavik.support.AppHarness.waitUntil
import com.evsavik.support.Home
import com.evsavik.ui.account.AccountFlow.customer
import com.evsavik.ui.account.AccountFlow.tip
import com.evsavik.ui.home.HomeActivity
import com.evsavik.ui.login.login.LoginPhoneActivity
import com.evsavik.wxapi.WXEntryActivity
import com.google.gson.JsonParser
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** WeChat login from the login screen (WeChat is not installed here) and binding a phone to a WeChat account. */
@RunWith(RobolectricTestRunner::class)
class WeChatTest {
    /** The intent WeChat opens WXEntryActivity with after the user granted the login. */
    private fun wechatAnswers(code: String): WXEntryActivity {
        val b = Bundle()
        SendAuth.Resp().apply { errCode = 0; this.code = code; state = "wx_login" }.toBundle(b)
        val content = "weixin://sendresp"
        val sdk = com.tencent.mm.opensdk.constants.Build.SDK_INT
        val intent = Intent().putExtras(b).putExtra("wx_token_key", "com.tencent.mm.openapi.token")
            .putExtra("_mmessage_content", content).putExtra("_mmessage_sdkVersion", sdk)
            .putExtra("_mmessage_appPackage", "com.tencent.mm")
            .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, sdk, "com.tencent.mm"))
        return AppHarness.launch(WXEntryActivity::class.java, intent).get()
    }

    private fun wechatUser(code: String, unionId: String) =
        AppHarness.server.store.table("wechatAuth").add(JsonParser.parseString("""{"code": "$code", "unionId": "$unionId"}"""))

    /** The signed-out mine tab opens login; the agreement ticked, WeChat is tapped. */
    private fun tapWeChatOnLogin(): Pair<HomeActivity, HBBaseContainerActivity> {
        val home = Home.open()
        Home.tab(home, Home.MINE)
        waitUntil { shadowOf(home).peekNextStartedActivity() != null }
        val login = AppHarness.follow(home) as HBBaseContainerActivity
        AppHarness.settle()
        login.findViewById<CheckBox>(R.id.cb_agree).isChecked = true
        login.findViewById<TextView>(R.id.btn_login_wx).performClick()
        return home to login
    }

    @Test
    fun wechatLoginOfABoundAccountFromTheSignedOutMineTab() {
        AppHarness.reset()
        MMKV.defaultMMKV().encode("deviceNo", "D-TEST")
        customer()!!.addProperty("unionId", "U-ZHANG")
        wechatUser("WX-1", "U-ZHANG")
        val (home, login) = tapWeChatOnLogin()
        assertEquals("您还未安装微信客户端", tip())

        // WeChat's answer reaches the entry screen, which hands the code to the open login screen
        val entry = wechatAnswers("WX-1")
        assertTrue(entry.isFinishing)
        waitUntil { login.isFinishing }
        val kv = MMKV.defaultMMKV()
        assertEquals("1", AppHarness.server.store.sessions[kv.decodeString("token")])
        assertEquals(AccountFlow.PHONE, kv.decodeString("phone"))
        waitUntil { AppHarness.texts(home).contains("小张") }
    }

    @Test
    fun aWechatCodeIsCheckedOnceAfterGoingToOneTapLoginAndBack() {
        val server = AppHarness.reset()
        MMKV.defaultMMKV().encode("deviceNo", "D-TEST")
        val checks = { server.requests.count { it.endsWith("app/weChatCheck.htm") } }
        val (_, login) = tapWeChatOnLogin()
        // each open login screen checks the code once (screens of earlier tests in this JVM stay open)
        wechatAnswers("WX-UNKNOWN")
        waitUntil { checks() > 0 }
        AppHarness.settle()
        val once = checks()
        // the back arrow opens one-tap login, whose back arrow returns to a new view of the login screen
        repeat(2) { login.findViewById<View>(R.id.img_login_back).performClick(); AppHarness.settle() }
        wechatAnswers("WX-UNKNOWN")
        waitUntil { checks() >= 2 * once }
        AppHarness.settle()
        assertEquals(2 * once, checks())
    }

    @Test
    fun aNewWechatUserBindsAPhoneByCode() {
        AppHarness.reset()
        MMKV.defaultMMKV().encode("deviceNo", "D-TEST")
        wechatUser("WX-2", "U-NEW")
        val (home, login) = tapWeChatOnLogin()
        wechatAnswers("WX-2")

        // no account has this WeChat yet: the login screen hands the unionId on, the tab screen
        // opens the binding page
        waitUntil { shadowOf(home).peekNextStartedActivity()?.getStringExtra("CANONICAL_NAME") == LoginPhoneActivity::class.java.canonicalName }
        val bind = AppHarness.follow(home) as HBBaseContainerActivity
        AppHarness.settle()
        assertTrue(bind.supportFragmentManager.fragments.single() is LoginPhoneActivity)
        bind.findViewById<EditText>(R.id.et_phone).setText("13900000009")
        bind.findViewById<CheckBox>(R.id.cb_agree).isChecked = true
        bind.findViewById<TextView>(R.id.tv_register_registerVerify).performClick()
        waitUntil { tip() == "验证码已发送" }
        bind.findViewById<EditText>(R.id.et_code).setText(AccountFlow.sentCode("13900000009"))
        bind.findViewById<TextView>(R.id.btn_login_login).performClick()
        waitUntil { bind.isFinishing }
        val c = AppHarness.server.store.table("customers").map { it.asJsonObject }.first { it.get("phone").asString == "13900000009" }
        assertEquals("U-NEW", c.get("unionId").asString)
        assertEquals(c.get("customerId").asString, MMKV.defaultMMKV().decodeString("customerId"))
        assertEquals(c.get("customerId").asString, AppHarness.server.store.sessions[MMKV.defaultMMKV().decodeString("token")])
    }
}
