package com.evsavik.ui.account

import android.content.Intent
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import com.evsavik.R
import com.evsavik.support.AppHarness
import com.evsavik.support.AppHarness.waitUntil
import com.evsavik.ui.account.AccountFlow.tip
import com.evsavik.ui.login.login.LoginActivity
import com.evsavik.ui.mine.address.detail.AddressDetailActivity
import com.evsavik.ui.mine.address.management.AddressManageActivity
import com.evsavik.ui.mine.setting.CommonUpdateActivity
import com.evsavik.ui.mine.setting.SettingActivity
import com.evsavik.ui.mine.setting.UpdatePwdActivity
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The rules the account jobs rest on: the SMS code, the fields the screens check, 5005 without a session. */
@RunWith(RobolectricTestRunner::class)
class AccountRulesTest {

    @Test
    fun smsLoginChecksAgreementPhoneAndTheIssuedCode() {
        AppHarness.reset()
        MMKV.defaultMMKV().encode("deviceNo", "D-TEST")
        val login = AppHarness.launch(LoginActivity::class.java).get()
        val verify = login.findViewById<TextView>(R.id.tv_register_registerVerify)
        verify.performClick()
        assertEquals("请先阅读并勾选同意《用户注册协议》和《个人隐私协议》", tip())
        login.findViewById<CheckBox>(R.id.cb_agree).isChecked = true
        verify.performClick()
        assertEquals("手机号码不能为空", tip())
        login.findViewById<EditText>(R.id.et_phone).setText("1370000")
        verify.performClick()
        assertEquals("请输入正确手机号", tip())
        assertFalse(AppHarness.server.requests.any { it.contains("sendVerificationCode") })

        // only the code the server issued logs in
        login.findViewById<EditText>(R.id.et_phone).setText(AccountFlow.PHONE)
        verify.performClick()
        waitUntil { tip() == "验证码已发送" }
        val right = AccountFlow.sentCode(AccountFlow.PHONE)
        login.findViewById<EditText>(R.id.et_code).setText(if (right == "111111") "222222" else "111111")
        login.findViewById<TextView>(R.id.btn_login_login).performClick()
        waitUntil { tip() == "验证码错误" }
        assertFalse(login.isFinishing)
        assertEquals("", MMKV.defaultMMKV().decodeString("token").orEmpty())
    }

    @Test
    fun fieldsAreCheckedBeforeAnyRequest() {
        AccountFlow.signedIn()
        val server = AppHarness.server
        val nick = AppHarness.launch(CommonUpdateActivity::class.java, Intent().putExtra("TYPE", "nickName").putExtra("CONTENT", "")).get()
        nick.findViewById<TextView>(R.id.save_btn).performClick()
        assertEquals("请填写昵称", tip())
        nick.findViewById<EditText>(R.id.update_content_et).setText("小 张!")
        nick.findViewById<TextView>(R.id.save_btn).performClick()
        assertEquals("昵称格式错误", tip())

        val pwd = AppHarness.launch(UpdatePwdActivity::class.java).get()
        pwd.findViewById<EditText>(R.id.et_phone).setText(AccountFlow.PHONE)
        pwd.findViewById<EditText>(R.id.etCode).setText("123456")
        pwd.findViewById<EditText>(R.id.etPass).setText("abcdef")
        pwd.findViewById<TextView>(R.id.tv_submit).performClick()
        assertEquals("密码必须由6-20位英文和数字组成", tip())
        pwd.findViewById<EditText>(R.id.etPass).setText("abc12345")
        pwd.findViewById<EditText>(R.id.etRepeatPass).setText("abc12346")
        pwd.findViewById<TextView>(R.id.tv_submit).performClick()
        assertEquals("两次输入的密码不一致", tip())

        val address = AppHarness.launch(AddressDetailActivity::class.java, Intent().putExtra("TYPE", "ADD")).get()
        address.findViewById<android.view.View>(R.id.tv_add_address).performClick()
        assertEquals("收货人不能为空", tip())
        address.findViewById<EditText>(R.id.et_receving_name).setText("王五")
        address.findViewById<EditText>(R.id.et_receving_phone).setText("13900000005")
        address.findViewById<android.view.View>(R.id.tv_add_address).performClick()
        assertEquals("请选择收货区域", tip())
        AppHarness.settle()
        assertFalse(server.requests.any { it.contains("customer/update") || it.contains("findPsw") || it.contains("customerAddress/save") })
    }

    @Test
    fun withoutASessionTheServerAnswers5005AndTheScreensSaySo() {
        AppHarness.reset()
        AppHarness.launch(SettingActivity::class.java).get()
        waitUntil { tip() == "请先登录" }
        org.robolectric.shadows.ShadowDialog.reset()
        AppHarness.launch(AddressManageActivity::class.java).get()
        waitUntil { tip() == "请先登录" }
        assertEquals(0, AppHarness.server.store.table("addresses").size())
    }
}
