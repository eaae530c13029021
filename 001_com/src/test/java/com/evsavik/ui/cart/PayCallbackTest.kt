package com.evsavik.ui.cart

import android.content.Intent
import android.net.Uri
import com.evsavik.support.AppHarness
import com.evsavik.ui.pay.activity.PayResultActivity
import com.evsavik.ui.pay.event.PayEvent
import com.jeremyliao.liveeventbus.LiveEventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Paying, the UnionPay (ChinaUMS) wallet's way back: the wallet opens PayResultActivity with its
 * result code in the link, and the screen hands the outcome on to the pay screen over "payEvent".
 * Only code 0000 counts as paid.
 */
@RunWith(RobolectricTestRunner::class)
class PayCallbackTest {

    private fun walletReturns(query: String): List<PayEvent> {
        AppHarness.reset()
        val events = mutableListOf<PayEvent>()
        LiveEventBus.get("payEvent", PayEvent::class.java).observeForever { events.add(it) }
        val screen = AppHarness.launch(PayResultActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("pay://result?$query"))).get()
        AppHarness.waitUntil { events.isNotEmpty() }
        assertTrue(screen.isFinishing)
        return events
    }

    @Test
    fun code0000IsReportedPaid() {
        val e = walletReturns("errCode=0000&errStr=success").single()
        assertTrue(e.isSuccess)
        assertEquals(2, e.payType)
        assertEquals("success", e.message)
    }

    @Test
    fun anyOtherCodeIsReportedUnpaid() {
        for ((code, text) in listOf("1000" to "cancel", "2003" to "fail")) {
            val e = walletReturns("errCode=$code&errStr=$text").last()
            assertEquals(false, e.isSuccess)
            assertEquals(text, e.message)
        }
    }
}
