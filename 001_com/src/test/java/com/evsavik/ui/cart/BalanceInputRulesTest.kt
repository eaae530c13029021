package com.evsavik.ui.cart

import android.app.Activity
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.evsavik.R
import com.evsavik.support.AppHarness
import com.evsavik.ui.order.balance.popupwindow.OrderInputPop
import com.evsavik.ui.order.balance.popupwindow.PickTypePop
import com.lxj.xpopup.XPopup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/**
 * The confirm-order screen's rules on its popups: a deduction may not exceed what the order can
 * use and must be entered; the way of delivery is limited to what the goods allow and must be chosen.
 */
@RunWith(RobolectricTestRunner::class)
class BalanceInputRulesTest {
    private lateinit var host: Activity

    @Before
    fun host() {
        AppHarness.reset()
        host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    }

    /** The tips close themselves later from a timer thread; closed here so none outlives the test. */
    @After
    fun closeTips() {
        ShadowDialog.getShownDialogs().forEach { it.dismiss() }
    }

    private fun tip(): String = AppHarness.texts(ShadowDialog.getLatestDialog().window!!.decorView).last()

    @Test
    fun aVoucherAmountIsCheckedAgainstWhatTheOrderCanUse() {
        val used = mutableListOf<Double>()
        val pop = OrderInputPop(host, "30.00", OrderInputPop.CHARGE)
        pop.onConfirmListener = object : OrderInputPop.OnConfirmListener {
            override fun onConfirm(count: Double) { used.add(count) }
        }
        XPopup.Builder(host).asCustom(pop).show()
        assertEquals("本次订单最多可使用¥30.00", pop.findViewById<TextView>(R.id.tv_count_num).text.toString())
        val input = pop.findViewById<EditText>(R.id.et_input)
        val commit = pop.findViewById<TextView>(R.id.tv_commit)

        commit.performClick()
        assertEquals("请输入金额", tip())
        input.setText(".")
        commit.performClick()
        assertEquals("请输入金额", tip())
        input.setText("30.01")
        commit.performClick()
        assertEquals("输入金额不能大于可用金额", tip())
        assertTrue(used.isEmpty() && pop.isShow)

        input.setText("30")
        commit.performClick()
        assertEquals(listOf(30.0), used)
        assertFalse(pop.isShow)
    }

    @Test
    fun goodsSentByExpressOnlyCannotBePickedUpAndAWayMustBeChosen() {
        val picked = mutableListOf<Int>()
        val pop = PickTypePop(host, 1, null)
        pop.onConfirmListener = object : PickTypePop.OnConfirmListener {
            override fun onConfirm(type: Int) { picked.add(type) }
        }
        XPopup.Builder(host).asCustom(pop).show()
        assertFalse(pop.findViewById<CheckBox>(R.id.cb_selflifting).isEnabled)

        pop.findViewById<TextView>(R.id.tv_commit).performClick()
        assertEquals("请选择配送方式", tip())
        pop.findViewById<android.view.View>(R.id.ll_selflifting).performClick()
        pop.findViewById<TextView>(R.id.tv_commit).performClick()
        assertTrue(picked.isEmpty())

        pop.findViewById<android.view.View>(R.id.ll_express).performClick()
        pop.findViewById<TextView>(R.id.tv_commit).performClick()
        assertEquals(listOf(1), picked)
    }
}
