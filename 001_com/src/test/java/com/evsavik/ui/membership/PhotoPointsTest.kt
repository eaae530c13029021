package com.evsavik.ui.membership

import com.evsavik.support.AppHarness.signIn
import com.evsavik.support.AppHarness
import com.evsavik.ui.mine.photo.PhotoUpdateRecordActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.routes.MembershipRoutes

/** The receipt photos sent for points and their state; an approved one adds its points to the card. */
@RunWith(RobolectricTestRunner::class)
class PhotoPointsTest {
    @Test
    fun anApprovedReceiptShowsItsPointsAndAddsThemToTheCard() {
        val server = AppHarness.reset()
        signIn()
        synchronized(server.store) { MembershipRoutes.approvePhoto(server.store, 7001, 50) }
        val screen = AppHarness.launch(PhotoUpdateRecordActivity::class.java).get()
        AppHarness.waitUntil { AppHarness.texts(screen).contains("已通过") }
        val texts = AppHarness.texts(screen)
        assertTrue(texts.containsAll(listOf("羊绒专柜", "+50", "手工皂", "待处理")))
        // newest first
        assertTrue(texts.indexOf("手工皂") < texts.indexOf("羊绒专柜"))
        val card = server.store.table("memberCards").map { it.asJsonObject }.first { it.get("customerCardId").asString == "9001" }
        assertEquals(550, card.get("integral").asInt)
    }
}
