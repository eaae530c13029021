package com.evsavik.ui.account

import android.content.Intent
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import com.evsavik.R
import com.evsavik.base.HBBaseContainerActivity
import com.evsavik.support.AppHarness
import com.evsavik.support.AppHarness.waitUntil
import com.evsavik.ui.login.login.LoginFragment
import com.evsavik.ui.login.register.RegisterFragment
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Register in the login graph. No screen of the app navigates to the register page, so the
 * test opens the login graph as startLoginAty does and goes to the graph's register destination.
 */
@RunWith(RobolectricTestRunner::class)
class RegisterTest {
    @Test
    fun registersThePhoneWithCodeAndPasswordThenGoesToLogin() {
        AppHarness.reset()
        MMKV.defaultMMKV().encode("deviceNo", "D-TEST")
        val container = AppHarness.launch(HBBaseContainerActivity::class.java,
            Intent().putExtra("NAV_GRAPH", R.navigation.nav_login)).get()
        AppHarness.settle()
        val host = container.supportFragmentManager.fragments.first { it is NavHostFragment } as NavHostFragment
        host.navController.navigate(R.id.register)
        AppHarness.settle()
        assertTrue(host.childFragmentManager.primaryNavigationFragment is RegisterFragment)

        container.findViewById<EditText>(R.id.et_register_phone).setText("13900000008")
        container.findViewById<TextView>(R.id.tv_register_registerVerify).performClick()
        waitUntil { AppHarness.server.store.table("smsCodes").any { it.asJsonObject.get("phone").asString == "13900000008" } }
        waitUntil { !container.findViewById<TextView>(R.id.tv_register_registerVerify).isEnabled }
        container.findViewById<EditText>(R.id.et_register_registerCode).setText(AccountFlow.sentCode("13900000008"))
        container.findViewById<EditText>(R.id.et_register_registerPass).setText("star2024")
        container.findViewById<EditText>(R.id.et_register_registerRepeatPass).setText("star2024")
        container.findViewById<TextView>(R.id.btn_register_register).performClick()
        waitUntil { host.childFragmentManager.primaryNavigationFragment is LoginFragment }
        val c = AppHarness.server.store.table("customers").map { it.asJsonObject }.first { it.get("phone").asString == "13900000008" }
        assertEquals("star2024", c.get("password").asString)
    }
}
