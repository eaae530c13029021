package com.evsavik.ui.goods

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evsavik.R
import com.evsavik.support.AppHarness
import com.evsavik.support.Home
import com.evsavik.ui.gooddetail.GoodDetailActivity
import com.evsavik.ui.search.SearchActivity
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The goods area's steps as a user takes them from the app's start. */
object GoodsFlow {
    /** Home → the search box → SearchActivity, the word typed and searched; waits for the results. */
    fun searchFromHome(word: String): SearchActivity {
        val search = openSearch()
        search(search, word)
        return search
    }

    /** Home → the search box → SearchActivity, as it opens (history and suggested words). */
    fun openSearch(): SearchActivity {
        val home = Home.open()
        home.findViewById<View>(R.id.stv_query).performClick()
        val search = AppHarness.follow(home) as SearchActivity
        AppHarness.settle()
        return search
    }

    /** Types a word into the search box and taps the search button; waits for the results. */
    fun search(screen: SearchActivity, word: String) {
        screen.findViewById<EditText>(R.id.et_search).setText(word)
        screen.findViewById<View>(R.id.tv_search).performClick()
        // the loading pop-up the search shows closes with its answer
        AppHarness.waitUntil { !screen.loadingPop!!.isShow && screen.findViewById<View>(R.id.rv_goods_list).isShown }
    }

    /** The goods cards the result list shows, as "brand name", in order. */
    fun results(screen: SearchActivity): List<String> {
        val rv = screen.findViewById<RecyclerView>(R.id.rv_goods_list)
        return (0 until rv.childCount).mapNotNull { rv.getChildAt(it).findViewById<TextView>(R.id.tv_common_good_name)?.text?.toString() }
    }

    /** Taps the result card with the given goods name and opens the detail screen it starts. */
    fun openDetail(screen: SearchActivity, name: String): GoodDetailActivity {
        val rv = screen.findViewById<RecyclerView>(R.id.rv_goods_list)
        val card = (0 until rv.childCount).map { rv.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.tv_common_good_name)?.text?.endsWith(name) == true }
        card.findViewById<View>(R.id.cl_good).performClick()
        AppHarness.settle()
        val detail = AppHarness.follow(screen) as GoodDetailActivity
        AppHarness.waitUntil { AppHarness.texts(detail).any { it.endsWith("-$name") } }
        AppHarness.settle()
        return detail
    }

    /** Home → search → the detail of the goods of that name. */
    fun detailFromHome(word: String, name: String): GoodDetailActivity = openDetail(searchFromHome(word), name)

    /** The words of every tip dialog shown so far. */
    fun tips(): List<String> = ShadowDialog.getShownDialogs().flatMap { AppHarness.texts(it.window!!.decorView) }

    /** The class name of the screen the activity started last, without opening it. */
    fun started(from: Activity): String? = shadowOf(from).peekNextStartedActivity()?.component?.className
}
