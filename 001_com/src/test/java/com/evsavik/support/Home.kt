package com.evsavik.support

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment
import com.evsavik.R
import com.evsavik.ui.home.HomeActivity

/**
 * The app's start as the splash screen leaves it: HomeActivity with its six tabs. Tests open a tab,
 * or an entry of the "mine" tab, as a user would and follow the screen it starts.
 */
object Home {
    const val HOME = HomeActivity.TAB_HOME
    const val CATEGORY = HomeActivity.TAB_CATEGORY
    const val STORE = HomeActivity.TAB_STORE
    const val LIVE = HomeActivity.TAB_LIVE
    const val CART = HomeActivity.TAB_CART
    const val MINE = HomeActivity.TAB_MINE

    private val tabIds = intArrayOf(R.id.tv_tab_home, R.id.tv_tab_category, R.id.tv_tab_store,
        R.id.tv_tab_live, R.id.tv_tab_cart, R.id.tv_tab_mine)

    /** Opens the home screen (the splash screen's next screen) on its first tab. */
    fun open(): HomeActivity {
        val home = AppHarness.launch(HomeActivity::class.java).get()
        AppHarness.settle()
        return home
    }

    /** Taps a tab and returns the fragment it shows, once its view is up. */
    fun tab(home: HomeActivity, index: Int): Fragment {
        home.findViewById<View>(tabIds[index]).performClick()
        AppHarness.settle()
        return home.supportFragmentManager.fragments.first { it.isVisible && it.view != null }
    }

    /**
     * Opens the mine tab, waits until the view with the given id (under the optional parent) shows,
     * taps it and opens the screen it starts, or returns null when it started none.
     */
    fun mineEntry(home: HomeActivity, id: Int, parent: Int = 0): Activity? {
        val mine = tab(home, MINE).requireView()
        val root = if (parent == 0) mine else mine.findViewById(parent)
        AppHarness.waitUntil { root.findViewById<View>(id)?.isShown == true }
        root.findViewById<View>(id).performClick()
        AppHarness.settle()
        return AppHarness.follow(home)
    }
}
