package com.evsavik.ui.account

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evsavik.R
import com.evsavik.support.AppHarness
import com.evsavik.support.AppHarness.waitUntil
import com.evsavik.support.Home
import com.evsavik.ui.account.AccountFlow.tip
import com.evsavik.ui.mine.address.detail.AddressDetailActivity
import com.evsavik.ui.mine.address.management.AddressManageActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Delivery addresses from the mine tab's address entry; picking one as checkout opens the list. */
@RunWith(RobolectricTestRunner::class)
class AddressTest {
    private fun addresses() = AppHarness.server.store.table("addresses").map { it.asJsonObject }

    private fun rows(manage: Activity) = manage.findViewById<RecyclerView>(R.id.rv_address)

    /** The detail screen returns RESULT_OK; the list screen reloads on it. */
    private fun back(manage: Activity, detail: Activity) {
        waitUntil { detail.isFinishing }
        shadowOf(manage).receiveResult(detail.intent, Activity.RESULT_OK, Intent())
        AppHarness.settle()
    }

    @Test
    fun addsEditsAndDeletesAnAddress() {
        AccountFlow.signedIn()
        val manage = Home.mineEntry(Home.open(), R.id.ll_address, R.id.layout_help) as AddressManageActivity
        AppHarness.settle()

        manage.findViewById<View>(R.id.tv_add_address).performClick()
        val add = AppHarness.follow(manage) as AddressDetailActivity
        AppHarness.settle()
        add.findViewById<EditText>(R.id.et_receving_name).setText("王五")
        add.findViewById<EditText>(R.id.et_receving_phone).setText("13900000005")
        add.findViewById<View>(R.id.cl_receving_area).performClick()
        val wheels = AccountFlow.wheels(add.window.decorView)
        wheels[2].value = 1 // 江苏省 / 苏州市 / 姑苏区
        AppHarness.clickText(add.window.decorView, "确定")
        assertEquals("江苏省-苏州市-姑苏区", add.findViewById<TextView>(R.id.et_receving_area).text.toString())
        add.findViewById<EditText>(R.id.et_receving_detail).setText("人民路1号")
        add.findViewById<CheckBox>(R.id.cb_def).isChecked = true
        add.findViewById<View>(R.id.tv_add_address).performClick()
        waitUntil { addresses().size == 1 }
        val a = addresses()[0]
        assertEquals("江苏省-苏州市-姑苏区", a.get("area").asString)
        assertEquals("13900000005", a.get("receiverPhone").asString)
        assertEquals(0, a.get("isDefault").asInt)
        back(manage, add)
        waitUntil { AppHarness.texts(manage).contains("王五") }
        assertTrue(AppHarness.texts(manage).containsAll(listOf("139****0005", "江苏省-苏州市-姑苏区人民路1号", "默认")))

        // edit: the starred phone and the area stay; a new street, no longer the default
        rows(manage).getChildAt(0).findViewById<View>(R.id.ll_edit).performClick()
        val edit = AppHarness.follow(manage) as AddressDetailActivity
        waitUntil { edit.findViewById<EditText>(R.id.et_receving_detail).text.toString() == "人民路1号" }
        assertEquals("139****0005", edit.findViewById<EditText>(R.id.et_receving_phone).text.toString())
        edit.findViewById<EditText>(R.id.et_receving_detail).setText("人民路2号")
        edit.findViewById<CheckBox>(R.id.cb_def).isChecked = false
        edit.findViewById<View>(R.id.tv_add_address).performClick()
        waitUntil { addresses()[0].get("address").asString == "人民路2号" }
        assertEquals("13900000005", addresses()[0].get("receiverPhone").asString)
        assertEquals("江苏省-苏州市-姑苏区", addresses()[0].get("area").asString)
        assertEquals(1, addresses()[0].get("isDefault").asInt)
        back(manage, edit)
        waitUntil { AppHarness.texts(manage).contains("江苏省-苏州市-姑苏区人民路2号") }

        // delete by a long press
        rows(manage).getChildAt(0).findViewById<View>(R.id.cl_address_layout).performLongClick()
        AppHarness.settle(50)
        AppHarness.clickText(manage.window.decorView, "删除")
        waitUntil { addresses().isEmpty() }
        waitUntil { tip() == "删除成功" }
    }

    @Test
    fun aRefusedSaveIsToldAsATip() {
        AccountFlow.signedIn()
        AppHarness.server.store.table("addresses").add(com.google.gson.JsonParser.parseString(
            """{"id": 601, "customerId": "1", "receiverName": "赵六", "receiverPhone": "13900000006", "area": "上海市-上海市-黄浦区", "address": "南京东路1号", "isDefault": 0}""").asJsonObject)
        val edit = AppHarness.launch(AddressDetailActivity::class.java,
            Intent().putExtra(AddressDetailActivity.TYPE, AddressDetailActivity.EDIT).putExtra(AddressDetailActivity.ADDRESSID, "601")).get()
        waitUntil { edit.findViewById<EditText>(R.id.et_receving_detail).text.toString() == "南京东路1号" }
        // the session ends before the save
        AppHarness.server.store.sessions.clear()
        edit.findViewById<View>(R.id.tv_add_address).performClick()
        waitUntil { tip() == "请先登录" }
    }

    @Test
    fun pickingAnAddressHandsItBack() {
        AccountFlow.signedIn()
        AppHarness.server.store.table("addresses").add(com.google.gson.JsonParser.parseString(
            """{"id": 601, "customerId": "1", "receiverName": "赵六", "receiverPhone": "13900000006", "area": "上海市-上海市-黄浦区", "address": "南京东路1号", "isDefault": 0}""").asJsonObject)
        val pick = AppHarness.launch(AddressManageActivity::class.java, Intent().putExtra("SELECTADDRESS", true)).get()
        waitUntil { AppHarness.texts(pick).contains("赵六") }
        rows(pick).getChildAt(0).findViewById<View>(R.id.cl_address_layout).performClick()
        AppHarness.settle()
        assertTrue(pick.isFinishing)
        val data = shadowOf(pick).resultIntent
        assertEquals(Activity.RESULT_OK, shadowOf(pick).resultCode)
        assertEquals("601", data.getStringExtra(AddressManageActivity.ADDRESSID))
        assertEquals("南京东路1号", data.getStringExtra(AddressManageActivity.ADDRESS_EXTRA))
        assertEquals("上海市-上海市-黄浦区", data.getStringExtra(AddressManageActivity.AREA_EXTRA))
        assertEquals("0", data.getStringExtra(AddressManageActivity.ISDEFAULT))
    }
}
