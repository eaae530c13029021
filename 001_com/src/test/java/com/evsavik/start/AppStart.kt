package com.evsavik.start

import com.evsavik.support.AppHarness
import com.evsavik.ui.splash.SplashActivity
import com.tencent.mmkv.MMKV
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The app's start (README): starts the stand-in server, launches the launcher screen under
 * Robolectric, lets the countdown and the agreement pass and prints each screen it reaches.
 * Run with: mvn -B test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {
    @Test
    fun start() {
        val server = AppHarness.reset()
        println("stand-in server at " + System.getProperty("evsavik.baseUrl"))
        val splash = AppHarness.launch(SplashActivity::class.java).get()
        println("== " + splash.javaClass.simpleName + " " + AppHarness.texts(splash))
        AppHarness.waitUntil(8000) { ShadowDialog.getLatestDialog()?.isShowing == true || shadowOf(splash).peekNextStartedActivity() != null }
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { dialog ->
            println("== agreement dialog " + AppHarness.texts(dialog.window!!.decorView))
            dialog.findViewById<android.view.View>(com.evsavik.R.id.ok).performClick()
            println("   (agreed)")
        }
        AppHarness.waitUntil { shadowOf(splash).peekNextStartedActivity() != null }
        val home = AppHarness.follow(splash)!!
        AppHarness.settle(1000)
        println("== " + home.javaClass.simpleName + " " + AppHarness.texts(home))
        println("device number stored: " + MMKV.defaultMMKV().decodeString("deviceNo") +
            " (issued by the stand-in server: " + server.store.table("devices") + ")")
    }
}
