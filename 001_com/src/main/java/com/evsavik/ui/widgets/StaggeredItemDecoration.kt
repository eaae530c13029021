package com.evsavik.ui.widgets

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * 瀑布流间距：列与列之间隔 horizontalSpace，上下 item 之间隔 verticalSpace（像素）
 */
class StaggeredItemDecoration(private val horizontalSpace: Int, private val verticalSpace: Int) :
    RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val lp = view.layoutParams
        if (lp is StaggeredGridLayoutManager.LayoutParams && !lp.isFullSpan) {
            // 左列右边留一半、右列左边留一半，两列之间合起来正好是 horizontalSpace
            if (lp.spanIndex % 2 == 0) {
                outRect.right = horizontalSpace / 2
            } else {
                outRect.left = horizontalSpace / 2
            }
        }
        outRect.bottom = verticalSpace
    }
}
