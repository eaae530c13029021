package com.evsavik.ui.browse

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.evsavik.support.AppHarness
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import org.robolectric.Shadows.shadowOf

/** Small user steps the browse tests share. */
object Steps {
    /** Taps the row that shows the given text: the nearest view above it that handles a click. */
    fun tapRow(root: View, text: String) {
        fun find(v: View): View? {
            if (v.visibility != View.VISIBLE) return null
            if (v is TextView && v.text.toString() == text) return v
            if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i))?.let { return it }
            return null
        }
        var v: View? = find(root) ?: throw AssertionError("no view with text '$text' in ${AppHarness.texts(root)}")
        while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
        (v ?: throw AssertionError("nothing to tap around '$text'")).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The icon at the right end of the screen's title bar. */
    fun toolbarRightIcon(activity: Activity): View {
        fun find(v: View): Toolbar? = v as? Toolbar ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        val bar = (find(activity.window.decorView)!!.getChildAt(0) as ViewGroup)
        return bar.getChildAt(bar.childCount - 1)
    }

    /** Pulls a list up past its end, as a user asks for the next page. */
    fun pullUp(layout: com.scwang.smart.refresh.layout.SmartRefreshLayout) {
        val f = com.scwang.smart.refresh.layout.SmartRefreshLayout::class.java.getDeclaredField("mLoadMoreListener")
        f.isAccessible = true
        (f.get(layout) as OnLoadMoreListener).onLoadMore(layout)
        AppHarness.settle()
    }

    /** Pulls a list down, as a user asks for it afresh. */
    fun pullDown(layout: com.scwang.smart.refresh.layout.SmartRefreshLayout) {
        val f = com.scwang.smart.refresh.layout.SmartRefreshLayout::class.java.getDeclaredField("mRefreshListener")
        f.isAccessible = true
        (f.get(layout) as OnRefreshListener).onRefresh(layout)
        AppHarness.settle()
    }
}
