package com.evsavik.ui.promotions

import android.content.Intent
import com.evsavik.support.AppHarness
import com.evsavik.ui.component.TextActivity
import com.evsavik.ui.home.BuyInfoAty
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 45: the purchase notes the portal and the ticket list open, with the text they pass as "value". */
@RunWith(RobolectricTestRunner::class)
class PurchaseNotesTest {
    @Test
    fun portalNotesShowTheTextPassed() {
        val screen = AppHarness.launch(TextActivity::class.java, Intent().putExtra("value", "门票当日有效，过期作废")).get()
        assertTrue(AppHarness.texts(screen).containsAll(listOf("购买须知", "门票当日有效，过期作废")))
    }

    @Test
    fun ticketNotesShowTheParkingNotice() {
        val screen = AppHarness.launch(BuyInfoAty::class.java, Intent().putExtra("value", "凭票可免费停车2小时")).get()
        assertTrue(AppHarness.texts(screen).containsAll(listOf("购买须知", "凭票可免费停车2小时")))
    }
}
