package com.evsavik.ui.parking

import com.evsavik.R
import com.evsavik.support.AppHarness
import com.evsavik.ui.mine.helpcenter.parking.AddCarActivity
import com.evsavik.ui.parking.ParkingSupport.click
import com.evsavik.ui.parking.ParkingSupport.dialogTexts
import com.evsavik.ui.parking.ParkingSupport.login
import com.evsavik.ui.parking.ParkingSupport.type
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Adding a car: the add button waits for a whole plate; the server refuses a car added before. */
@RunWith(RobolectricTestRunner::class)
class AddCarTest {
    @Test
    fun addsAWholePlateOnly() {
        val server = login("1")
        val screen = AppHarness.launch(AddCarActivity::class.java).get()
        type(screen, R.id.edit_text, "浙A1234")
        assertFalse(screen.findViewById<android.view.View>(R.id.tv_add).isEnabled)
        type(screen, R.id.edit_text, "浙A12345")
        assertTrue(screen.findViewById<android.view.View>(R.id.tv_add).isEnabled)
        click(screen, R.id.tv_add)
        AppHarness.waitUntil { dialogTexts().contains("添加成功") }
        assertTrue(server.store.table("parkCars").any { it.asJsonObject.get("carNumber").asString == "浙A12345" })
        AppHarness.waitUntil(4000) { screen.isFinishing }
    }

    @Test
    fun aCarAddedBeforeIsRefused() {
        val server = login("1")
        val screen = AppHarness.launch(AddCarActivity::class.java).get()
        type(screen, R.id.edit_text, "沪B66666")
        click(screen, R.id.tv_add)
        AppHarness.waitUntil { dialogTexts().contains("该车辆已添加") }
        assertFalse(screen.isFinishing)
        assertTrue(server.store.table("parkCars").count { it.asJsonObject.get("carNumber").asString == "沪B66666" } == 1)
    }
}
