package com.evsavik.ui.promotions

import android.content.Intent
import com.evsavik.support.AppHarness
import com.evsavik.ui.home.BuyInfoAty
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The purchase notes the ticket list opens, with the ticket's notice passed as "value" (the portal's notes are in ShopPortalTest). */
@RunWith(RobolectricTestRunner::class)
class PurchaseNotesTest {
    @Test
    fun ticketNotesShowTheParkingNotice() {
        val screen = AppHarness.launch(BuyInfoAty::class.java, Intent().putExtra("value", "凭票可免费停车2小时")).get()
        assertTrue(AppHarness.texts(screen).containsAll(listOf("购买须知", "凭票可免费停车2小时")))
    }
}
