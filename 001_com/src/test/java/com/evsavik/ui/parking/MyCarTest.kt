package com.evsavik.ui.parking

import com.evsavik.R
import com.evsavik.support.AppHarness
import com.evsavik.ui.mine.helpcenter.parking.MyCarActivity
import com.evsavik.ui.parking.ParkingSupport.click
import com.evsavik.ui.parking.ParkingSupport.dialogTexts
import com.evsavik.ui.parking.ParkingSupport.login
import com.evsavik.ui.parking.ParkingSupport.next
import com.evsavik.ui.parking.ParkingSupport.type
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Parking, the cars: the list, adding one (the list reloads), removing one. */
@RunWith(RobolectricTestRunner::class)
class MyCarTest {
    @Test
    fun addACarAndSeeItListed() {
        login("1")
        val cars = AppHarness.launch(MyCarActivity::class.java).get()
        AppHarness.waitUntil { AppHarness.texts(cars).contains("沪B 66666") }
        click(cars, R.id.tv_add)
        val add = next(cars)
        type(add, R.id.edit_text, "浙A12345")
        click(add, R.id.tv_add)
        AppHarness.waitUntil { AppHarness.texts(cars).contains("浙A 12345") }
    }

    @Test
    fun removeACar() {
        val server = login("1")
        val cars = AppHarness.launch(MyCarActivity::class.java).get()
        AppHarness.waitUntil { AppHarness.texts(cars).contains("沪B 66666") }
        val rv = cars.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv)
        ParkingSupport.layout(rv)
        rv.getChildAt(0).findViewById<android.view.View>(R.id.iv_close).performClick()
        AppHarness.clickText(ShadowDialogRoot.latest(), "确定")
        AppHarness.waitUntil { dialogTexts().contains("删除成功") }
        assertFalse(server.store.table("parkCars").any { it.asJsonObject.get("carNumber").asString == "沪B66666" })
        AppHarness.waitUntil { !AppHarness.texts(cars).contains("沪B 66666") || rv.adapter!!.itemCount == 1 }
        assertTrue(rv.adapter!!.itemCount == 1)

        // removing the last car empties the list
        ParkingSupport.layout(rv)
        rv.getChildAt(0).findViewById<android.view.View>(R.id.iv_close).performClick()
        AppHarness.clickText(ShadowDialogRoot.latest(), "确定")
        AppHarness.waitUntil { server.store.table("parkCars").none { it.asJsonObject.get("customerId").asString == "1" } }
        AppHarness.waitUntil { rv.adapter!!.itemCount == 0 }
    }

    @Test
    fun signedOutTheRefusedListIsToldAsATip() {
        AppHarness.reset()
        AppHarness.launch(MyCarActivity::class.java).get()
        AppHarness.waitUntil { dialogTexts().contains("请先登录") }
    }
}
