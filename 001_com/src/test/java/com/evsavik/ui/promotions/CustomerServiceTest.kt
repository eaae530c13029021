package com.evsavik.ui.promotions

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.widget.TextView
import com.evsavik.R
import com.evsavik.support.AppHarness
import com.evsavik.support.Home
import com.evsavik.ui.order.recevie.RecevieCodeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Customer service by phone: the dial-confirm dialogs and the stores' service numbers (getZhichiInfo). */
@RunWith(RobolectricTestRunner::class)
class CustomerServiceTest {
    private fun dialog(): Dialog = ShadowDialog.getLatestDialog()!!

    private fun number(): String = dialog().findViewById<TextView>(R.id.tv_dialog_content).text.toString()

    private fun dialled(from: Activity): Intent? = shadowOf(from).nextStartedActivity

    @Test
    fun mineTabPhoneEntryDialsTheCentreAfterConfirming() {
        AppHarness.reset()
        AppHarness.signIn("1")
        val home = Home.open()
        assertNull(Home.mineEntry(home, R.id.ll_phone, R.id.layout_help))
        assertEquals("4000000000", number())
        dialog().findViewById<TextView>(R.id.tv_confirm).performClick()
        val dial = dialled(home)!!
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals(Uri.parse("tel:4000000000"), dial.data)
        assertFalse(dialog().isShowing)
    }

    @Test
    fun pickupCodeScreenCallsTheStoresOwnNumberOrTheCentresAndCancelDialsNothing() {
        val server = AppHarness.reset()
        AppHarness.signIn("1")
        for ((store, phone) in listOf("11" to "051255501011", "19" to "4000000000")) {
            val screen = AppHarness.launch(RecevieCodeActivity::class.java,
                Intent().putExtra("STOREID", store).putExtra("ORDERID", "1")).get()
            AppHarness.waitUntil { server.requests.count { it == "/app/getZhichiInfo.htm" } > 0 }
            AppHarness.settle()
            screen.findViewById<TextView>(R.id.tv_customer_service).performClick()
            assertEquals(phone, number())
            dialog().findViewById<TextView>(R.id.tv_cancel).performClick()
            assertNull(dialled(screen))
            server.requests.clear()
        }
    }
}
