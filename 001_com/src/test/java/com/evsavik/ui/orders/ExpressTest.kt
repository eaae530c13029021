package com.evsavik.ui.orders

import android.content.Intent
import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evsavik.R
import com.evsavik.support.AppHarness
import com.evsavik.ui.order.express.ExpressDetailActivity
import com.evsavik.ui.order.express.ExpressListActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import stubserver.routes.OrderRoutes

/** Tracking, as the order detail opens it for an order sent in several parcels. */
@RunWith(RobolectricTestRunner::class)
class ExpressTest {
    @Test
    fun parcelsAndTheirTracks() {
        val server = AppHarness.reset()
        val flow = OrderFlow(server).login()
        val sn = flow.paidOrder(501 to 1, 601 to 1)
        OrderRoutes.ship(server.store, sn, "顺丰速运", "SF", listOf("SF100", "SF200"))
        val d = flow.detail(sn)
        val intent = Intent().putExtra("SHIPPER", d.shipper)
            .putStringArrayListExtra("TRACKINGNO", ArrayList(d.trackingNo))
            .putExtra("SHIPPERCODE", d.shipperCode).putExtra("shippingPhone", d.receiverPhone)
        val list = AppHarness.launch(ExpressListActivity::class.java, intent).get()
        assertTrue(AppHarness.texts(list).containsAll(listOf("2个包裹已发出", "包裹1", "顺丰速运: SF100", "包裹2", "顺丰速运: SF200")))

        list.findViewById<LinearLayout>(R.id.ll_express).getChildAt(1).performClick()
        AppHarness.settle(100)
        val detail = AppHarness.follow(list) as ExpressDetailActivity
        val rv = detail.findViewById<RecyclerView>(R.id.rv_express)
        AppHarness.waitUntil { rv.adapter?.itemCount == 2 }
        rv.measure(0, 0); rv.layout(0, 0, 1080, 1920)
        val texts = AppHarness.texts(detail)
        assertTrue(texts.contains("快递公司：顺丰速运"))
        assertTrue(texts.contains("快递单号：SF200"))
        // Newest first: the courier's message, whose phone number offers a call.
        val first = rv.getChildAt(0).findViewById<TextView>(R.id.tv_express_text)
        assertTrue(first.text.contains("正在派件"))
        val span = (first.text as Spanned).getSpans(0, first.text.length, ClickableSpan::class.java).single()
        assertEquals("13800138000", first.text.subSequence((first.text as Spanned).getSpanStart(span), (first.text as Spanned).getSpanEnd(span)).toString())
        span.onClick(first)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun unknownTrackingNumberShowsNoTracks() {
        val server = AppHarness.reset()
        OrderFlow(server).login()
        val intent = Intent().putExtra("SHIPPER", "顺丰速运").putExtra("TRACKINGNO", "SF999")
            .putExtra("SHIPPERCODE", "SF").putExtra("shippingPhone", "")
        val detail = AppHarness.launch(ExpressDetailActivity::class.java, intent).get()
        AppHarness.waitUntil { server.requests.any { it.endsWith("order/getTracks.htm") } }
        AppHarness.settle()
        val rv = detail.findViewById<RecyclerView>(R.id.rv_express)
        assertNull(rv.adapter)
        assertFalse(rv.isShown)
    }

    @Test
    fun aRefusedTrackingRequestShowsTheServersMessage() {
        AppHarness.reset()
        // without a session the server answers 5005
        val intent = Intent().putExtra("SHIPPER", "顺丰速运").putExtra("TRACKINGNO", "SF100")
            .putExtra("SHIPPERCODE", "SF").putExtra("shippingPhone", "")
        AppHarness.launch(ExpressDetailActivity::class.java, intent).get()
        AppHarness.waitUntil { ShadowDialog.getShownDialogs().any { AppHarness.texts(it.window!!.decorView).contains("请先登录") } }
    }
}
