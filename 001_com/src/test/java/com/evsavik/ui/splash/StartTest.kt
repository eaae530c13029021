package com.evsavik.ui.splash

import android.app.Dialog
import android.content.Intent
import android.widget.TextView
import com.evsavik.R
import com.evsavik.support.AppHarness
import com.evsavik.support.Home
import com.evsavik.support.AppHarness.waitUntil
import com.evsavik.ui.home.HomeActivity
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubserver.StandInServer

/** The start — device number, agreement, countdown, home. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        server = AppHarness.reset()
    }

    private fun agreementDialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it.findViewById<android.view.View>(R.id.tv_xieyi) != null }

    @Test
    fun firstStartStoresTheIssuedDeviceNumberAndAgreeingOpensHomeOnce() {
        val splash = AppHarness.launch(SplashActivity::class.java).get()
        val kv = MMKV.defaultMMKV()
        waitUntil { kv.decodeBool("isNotFirstIn") }
        assertEquals(server.store.table("devices")[0].asString, kv.decodeString("deviceNo"))

        // after the 3-second countdown the agreement shows; agreeing opens home
        waitUntil(8000) { agreementDialog() != null }
        agreementDialog()!!.findViewById<android.view.View>(R.id.ok).performClick()
        waitUntil { shadowOf(splash).peekNextStartedActivity() != null }
        assertTrue(AppHarness.follow(splash) is HomeActivity)
        assertTrue(splash.isFinishing)
        assertTrue(kv.decodeBool("notNeedShowAgreement"))

        // the second start asks for no device number and shows no agreement
        val asked = server.requests.count { it.endsWith("app/generateDeviceNo.htm") }
        val again = AppHarness.launch(SplashActivity::class.java).get()
        waitUntil(8000) { shadowOf(again).peekNextStartedActivity() != null }
        assertEquals(HomeActivity::class.java.name, shadowOf(again).nextStartedActivity.component!!.className)
        assertEquals(asked, server.requests.count { it.endsWith("app/generateDeviceNo.htm") })
        assertEquals(1, server.store.table("devices").size())
    }

    @Test
    fun decliningTheAgreementClosesTheApp() {
        val splash = AppHarness.launch(SplashActivity::class.java).get()
        waitUntil(8000) { agreementDialog() != null }
        agreementDialog()!!.findViewById<android.view.View>(R.id.cancel).performClick()
        AppHarness.settle()
        assertTrue(splash.isFinishing)
        assertNull(shadowOf(splash).nextStartedActivity)
        assertFalse(MMKV.defaultMMKV().decodeBool("notNeedShowAgreement"))
    }

    @Test
    fun homeOffersANewerVersionAndItsDownload() {
        server.store.values["latestVersion"]!!.addProperty("version", "1.1.0")
        val home = Home.open()
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("新版本", dialog.findViewById<TextView>(R.id.version_title).text.toString())
        dialog.findViewById<android.view.View>(R.id.ok).performClick()
        val download = shadowOf(home).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, download.action)
        assertEquals("http://127.0.0.1/app.apk", download.dataString)

        // an app as new as the server's shows no offer
        server.store.values["latestVersion"]!!.addProperty("version", "1.0.0")
        val shown = ShadowDialog.getShownDialogs().size
        val asked = server.requests.count { it.endsWith("version/update.htm") }
        val again = Home.open()
        waitUntil { server.requests.count { it.endsWith("version/update.htm") } > asked }
        AppHarness.settle()
        assertEquals(shown, ShadowDialog.getShownDialogs().size)
        assertNull(shadowOf(again).nextStartedActivity)
    }
}
