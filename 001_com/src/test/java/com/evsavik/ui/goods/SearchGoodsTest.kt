package com.evsavik.ui.goods

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evsavik.R
import com.evsavik.support.AppHarness
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Searching goods from the home tab's search box, sorting by price and filtering by price. */
@RunWith(RobolectricTestRunner::class)
class SearchGoodsTest {
    @Test
    fun searchesFromTheHomeBoxThenSortsAndFiltersByPrice() {
        val server = AppHarness.reset()
        val search = GoodsFlow.searchFromHome("羊绒")
        assertEquals(listOf("Aurora 羊绒大衣", "Borealis 羊绒衫"), GoodsFlow.results(search))
        assertTrue(server.requests.contains("/goodsSite/search.htm"))

        // the price sort of the list's filter bar: cheapest first
        val list = search.findViewById<RecyclerView>(R.id.rv_goods_list)
        list.findViewById<View>(R.id.rl_filter_price).performClick()
        AppHarness.waitUntil { GoodsFlow.results(search) == listOf("Borealis 羊绒衫", "Aurora 羊绒大衣") }

        // the filter drawer counts the goods of a price range as it is typed, and confirming shows them
        list.findViewById<View>(R.id.rl_filter).performClick()
        AppHarness.settle()
        val drawer = search.window.decorView
        val low = drawer.findViewById<EditText>(R.id.et_filter_lowPrice)
        low.requestFocus()
        low.setText("1000")
        AppHarness.waitUntil { drawer.findViewById<TextView>(R.id.tv_filter_goodnum).text.toString() == "(1)" }
        assertTrue(server.requests.contains("/goodsSite/searchGoodsTotalCount.htm"))
        drawer.findViewById<View>(R.id.ll_filter_submit).performClick()
        AppHarness.waitUntil { GoodsFlow.results(search) == listOf("Aurora 羊绒大衣") }

        // searching again drops the filter; a brand of the brand row (its info checked first) narrows to it
        GoodsFlow.search(search, "羊绒")
        val brand = list.findViewWithText("Borealis")
        var tap: View = brand
        while (!tap.hasOnClickListeners()) tap = tap.parent as View
        tap.performClick()
        AppHarness.waitUntil { GoodsFlow.results(search) == listOf("Borealis 羊绒衫") }
        assertTrue(server.requests.contains("/brand/info.htm"))
    }

    @Test
    fun listsGoodsWhoseBrandIsUnknownWithTheFilterBar() {
        AppHarness.reset()
        val search = GoodsFlow.searchFromHome("亚麻桌布")
        assertEquals(listOf("Cirrus 亚麻桌布"), GoodsFlow.results(search))
        assertTrue(search.findViewById<RecyclerView>(R.id.rv_goods_list).findViewById<View>(R.id.rl_filter) != null)
    }

    private fun View.findViewWithText(text: String): View {
        val found = ArrayList<View>()
        findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
        return found.first { it is TextView && it.text.toString() == text }
    }
}
